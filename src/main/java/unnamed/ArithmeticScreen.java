/*
 * Poses an arithmetic equation with one term replaced by question marks and checks the number the
 * player types in its place. newRound builds the operands, moves the hidden term into answer and
 * writes displayText. layoutText then finds where the question-mark run sits, so render can paint
 * the typed characters over it. Each key press rebuilds typedText from the shared input buffer;
 * once game.inputLength equals what game.coach.length reports for answer, submitAnswer scores the
 * round, and advance resets the input and starts the next one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ArithmeticScreen extends GameScreen
{
    
    private String displayText;
    
    /**
     * Terms of the current equation; newRound sets whichever one is hidden to -1, and the later
     * steps test for that marker.
     */
    private int leftOperand;
    private int rightOperand;
    private int result;
    
    /**
     * Value of the hidden term, which the typed input is compared against.
     */
    private int answer;
    
    private char operator;
    
    /**
     * Pixel left edge and width of the question-mark run inside the centered equation, set by
     * layoutText.
     */
    private int textX;
    private int textWidth;
    
    private int answerLength;
    
    private String typedText;
    /**
     * Up to 18 answer characters; fillTypedChars writes only the leading positions, but typedText
     * wraps the whole array.
     */
    private char[] typedChars;
    
    public ArithmeticScreen(GameCanvas context)
    {
        super(context);
        
        context.activityName = Translations.strings[14];
        context.themeIndex = 0;
    }
    
    public final void loadImages()
    {
        super.loadImages();
        
        answer = 0;

        newRound();

        // Allocated before fillTypedChars, the first method that writes into it; an answer length
        // above 18 would not fit.
        typedChars = new char[18];
        
        fillTypedChars(answer);
        
        answerLength = game.coach.length(answer);
        
        game.inputLength = 0;
        game.roundCount = 0;
        game.helpText = Translations.strings[95];
        markTime();
    }
    
    public final void render(Graphics g)
    {
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        g.fillRect(0, 37 + usableHeight / 2 - choicesHeight - 1, screenWidth, 2 * choicesHeight + 3);
        g.setColor(1, 230, 0);
        g.fillRect(0, 37 + usableHeight / 2 - choicesHeight - 3, screenWidth, 2);
        g.fillRect(0, 37 + usableHeight / 2 + choicesHeight + 2, screenWidth, 2);
        g.setColor(0, 0, 0);
        g.drawLine(0, 37 + usableHeight / 2 - choicesHeight - 3, screenWidth, 37 + usableHeight / 2 - choicesHeight - 3);
        g.drawLine(0, 37 + usableHeight / 2 + choicesHeight + 3, screenWidth, 37 + usableHeight / 2 + choicesHeight + 3);
        game.countRenderer.drawStringCentered(g, screenWidth / 2, 37 + usableHeight / 2, displayText, true);
        g.setColor(1, 230, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
        // Green box behind the question-mark run, so the typed text drawn next covers the
        // placeholders on screen.
        g.fillRect(textX - 3, 37 + usableHeight / 2 - CountRenderer.charHeight / 2 - 1, textWidth + 5, CountRenderer.charHeight + 2);
        game.countRenderer.drawPrefixCentered(g, textX + textWidth / 2, 37 + usableHeight / 2, typedText, answerLength, true);
        game.paintTimerBar(g, 2);
        drawPrompt(g, Translations.strings[37], Translations.strings[186], 0);
        drawPrompt(g, Translations.strings[93], Translations.strings[94], 2);
    }
    
    public final void advance()
    {
        game.inputLength = 0;
        game.roundCount++;
        displayText = "";

        newRound();
        fillTypedChars(answer);
        answerLength = game.coach.length(answer);
    }
    
    public final void submitAnswer()
    {
        game.correctFlag = 0;
        game.wrongFlag = 0;

        // Result 0 or 1 is recorded depending on whether the typed characters equal answer, and
        // result 2 follows either way.
        if(game.matchesNumber(game.inputBuffer, answer))
        {
            recordResult(0);
        }
        else
        {
            recordResult(1);
        }
        recordResult(2);
    }
    
    public final void keyPressed(int key)
    {
        // The key code is not read here; the typed characters come from game.inputBuffer and
        // game.inputLength, so this only refreshes the display and submits once the input is full.
        fillTypedChars(answer);
       
        answerLength = game.coach.length(answer); 
        
        if(game.inputLength == answerLength)
        {
            submitAnswer();
        }
    }
    
    public final void newRound()
    {
        displayText = "";
        
        // The remainder by 9 + level, made positive, gives 0 to 8 + level; at level 2 that is
        // 0..10, times 2 plus 1, so 1..21.
        leftOperand = Math.abs(random.nextInt() % (9 + level)) * level + 1;
        
        switch(Math.abs(random.nextInt()) % 4)
        {
            case 0:
                operator = '+';
                rightOperand = Math.abs(random.nextInt() % 31) + level * 4;
                result = leftOperand + rightOperand;
                break;
                
            case 1:
                operator = '-';
                // Right operand is below the left one, so the difference is at least 1.
                rightOperand = Math.abs(random.nextInt()) % leftOperand;
                result = leftOperand - rightOperand;
                break;
                
            case 2:
                operator = '*';
                
                // Left operand is cut down by steps of 10 to at most 11, e.g. 21 becomes 11 and 15
                // becomes 5.
                while(leftOperand > 11)
                {
                    leftOperand -= 10;
                }
                
                rightOperand = Math.abs(random.nextInt() % 13) + level * 3;
                result = leftOperand * rightOperand;
                break;
                
            case 3:
                operator = '/';
                
                // Division is built backwards from a divisor and quotient, so the left operand
                // divides exactly, e.g. quotient 4 and divisor 7 give 28 / 7 = 4.
                rightOperand = Math.abs(random.nextInt()) % 12 + 1;
                result = Math.abs(random.nextInt()) % 10 + 1;
                leftOperand = result * rightOperand;
                break;
        }
        
        // the hidden term becomes the answer and is marked with -1
        if(level == 1)
        {
            answer = result;
            result = -1;
        }
        else
        {
            // Above level 1 any of the three terms may be hidden; at level 1 only the result is.
            switch(Math.abs(random.nextInt() % 3))
            {
                case 0:
                    answer = leftOperand;
                    leftOperand = -1;
                    break;
                    
                case 1:
                    answer = rightOperand;
                    rightOperand = -1;
                    break;
                    
                case 2:
                    answer = result;
                    result = -1;
                    break;
            }
        }
        
        // A hidden term is written as one '?' per unit of game.coach.length(answer); for 7 + 12
        // with a hidden result and a length of 2 the text reads 7 + 12 = ??.
        if(leftOperand == -1)
        {
            for(index = 0; index < game.coach.length(answer); index++)
            {
                displayText += '?';
            }
        }
        else
        {
            displayText += leftOperand;
        }
        
        displayText += ' ';
        displayText += operator;
        displayText += ' ';
        
        if(rightOperand == -1)
        {
            for(index = 0; index < game.coach.length(answer); index++)
            {
                displayText += '?';
            }
        }
        else
        {
            displayText += rightOperand;
        }
        
        displayText += ' ';
        displayText += '=';
        displayText += ' ';
        
        if(result == -1)
        {
            for(index = 0; index < game.coach.length(answer); index++)
            {
                displayText += '?';
            }
        }
        else
        {
            displayText += result;
        }
        
        layoutText(displayText);
    }
    
    private void layoutText(String text)
    {
        // Starts at the left edge of the centered equation, then moves right past every character
        // before the first '?'; for 7 + 12 = ?? that is 9 characters.
        textX = (screenWidth / 2) - (CountRenderer.measureWidth(text.length()) / 2);
        // Uses the inherited index field as its cursor, the same field newRound and fillTypedChars
        // use as a loop counter.
        index = 0;
        
        while(index < text.length() && text.charAt(index) != '?')
        {
            index++;
        }
        
        textX += CountRenderer.measureWidth(index);
        
        // Width begins at one character for the first '?', which index++ then skips, and grows by
        // one character per directly following '?'.
        textWidth = CountRenderer.measureWidth(1);
        index++;
        
        if(index < text.length())
        {
            while(index < text.length() && text.charAt(index) == '?')
            {
                textWidth += CountRenderer.measureWidth(1);
                index++;
            }
        }
    }
    
    private void fillTypedChars(int answerValue)
    {
        index = 0;
        
        while(index < game.coach.length(answerValue))
        {
            // Positions already typed show the player's characters; the remaining positions up to
            // the answer length show '?'.
            if(game.inputLength > index)
            {
                typedChars[index] = game.inputBuffer[index];
                index++;
                continue;
            }
            typedChars[index++] = '?';
        }
        typedText = new String(typedChars);
    }
}
