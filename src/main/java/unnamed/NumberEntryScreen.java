/*
 * Shows a number for the player to memorize, then has them type it back on a keypad view. Each
 * round starts paused with label on screen, and pressing 5 clears the input and switches to entry,
 * where the characters in game.inputBuffer are shown. newRound picks one of three formats, and
 * mode records it, so keyPressed can write the separating spaces itself. When the input reaches
 * the length of label, submitAnswer compares it with label as text.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class NumberEntryScreen extends GameScreen
{
    
    /**
     * 0 for a plain number, 1 for a date, 2 for a digit list; decides where keyPressed inserts
     * spaces.
     */
    private int mode;
    
    /**
     * Parts of the current number, filled by the make methods; the plain number uses only the
     * first slot.
     */
    private int[] numbers = {0, 0, 0, 0, 0};
    
    private String typedText = "";
    
    private int offsetY;
    
    public NumberEntryScreen(GameCanvas context)
    {
        super(context);
        
        context.activityName = Translations.strings[20];
        context.timeLimitSeconds = 100;
        context.shownTimeSeconds = 100;
    }
    
    public final void loadImages()
    {
        super.loadImages();
        
        // Vertical offset of the entry view: half of what is left after five choicesHeight rows
        // and 4 pixels.
        offsetY = (usableHeight - (2 * choicesHeight + 3 * choicesHeight + 4)) / 2;
       
        paused = true;
        mode = 0;
       
        game.helpText = Translations.strings[45];
       
        newRound();
        markTime();
    }
    
    public final void render(Graphics g)
    {
        if(paused)
        {
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            g.fillRect(0, 37 + usableHeight / 2 - choicesHeight, screenWidth, 2 * choicesHeight);
            g.setColor(255, 0, 185);
            g.fillRect(0, 37 + usableHeight / 2 - choicesHeight - 2, screenWidth, 2);
            g.fillRect(0, 37 + usableHeight / 2 + choicesHeight - 1, screenWidth, 2);
            // Memorize view: label sits centered in the white band.
            game.countRenderer.drawStringCentered(g, screenWidth / 2, 37 + usableHeight / 2, label, true);
            game.paintTimerBar(g, 2);
            drawPrompt(g, Translations.strings[43], "", 1);
            drawPrompt(g, Translations.strings[36], Translations.strings[187], 0);
        }
        else
        {
            
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            g.fillRect(0, 37 + offsetY, screenWidth, 2 * choicesHeight);
            g.setColor(255, 0, 121);
            g.fillRect(0, 37 + offsetY - 2, screenWidth, 2);
            g.fillRect(0, 37 + offsetY + 2 * choicesHeight - 1, screenWidth, 2);
            
            // 3 x 4 grid of digit keys
            for(int i = 0; i < 3; i++)
            {
                for(int j = 0; j < 4; j++)
                {
                    // Cell i, j takes frame 3 * j + i of the digits strip, so the cells run 0..11
                    // left to right, row by row.
                    g.setClip((screenWidth / 2) - (3 * choicesWidth) / 2 - 2 + (choicesWidth * i) + i, 37 + offsetY + 2 * choicesHeight + 5 + (choicesHeight * j) + j, choicesWidth, choicesHeight);
                    g.drawImage(choicesImage, (screenWidth / 2) - (3 * choicesWidth) / 2 - 2 + (choicesWidth * i) + i, 37 + offsetY + 2 * choicesHeight + 5 + (choicesHeight * j) + j, 0);
                    g.setClip((screenWidth / 2) - (3 * choicesWidth) / 2 - 2 + (choicesWidth * i) + i + choicesWidth / 2 - digitWidth / 2, 37 + offsetY + 2 * choicesHeight + 5 + (j * choicesHeight) + j + choicesHeight / 2 - digitHeight / 2, digitWidth, digitHeight);
                    g.drawImage(digitsImage, (screenWidth / 2) - (3 * choicesWidth) / 2 - 2 + (choicesWidth * i) + i + choicesWidth / 2 - digitWidth / 2 - ((3 * j + i) * digitWidth), 37 + offsetY + 2 * choicesHeight + 5 + (j * choicesHeight) + j + choicesHeight / 2 - digitHeight / 2, 0);
                }
            }
            
            typedText = "";
            
            // Rebuilt every frame, and only while inputLength is at most the label length; past
            // that nothing is shown.
            for(int i = 0; i < game.inputLength && game.inputLength < label.length() + 1; i++)
            {
                typedText += game.inputBuffer[i];
            }
            
            game.countRenderer.drawStringCentered(g, screenWidth / 2, 37 + offsetY + choicesHeight, typedText, true);
            game.paintTimerBar(g, 2);
            drawPrompt(g, Translations.strings[44], "", 1);
            drawPrompt(g, Translations.strings[37], Translations.strings[186], 0);
         }
    }
   
    public final void submitAnswer()
    {
        game.correctFlag = 0;
        game.wrongFlag = 0;
        
        // Spaces are part of label, so the spaces inserted into inputBuffer take part in the
        // comparison.
        if(game.matchesText(game.inputBuffer, label))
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
       // While paused only key 5 acts: it starts entry and drops any earlier input.
       if(paused && key == Canvas.KEY_NUM5)
       {
            paused = false;
            game.inputLength = 0;
       }
       else if(!paused)
       {
            if(game.inputLength == label.length())
            {
                submitAnswer();
            }
            else if(mode == 1 && (game.inputLength == 2 || game.inputLength == 5))
            {
                game.inputBuffer[game.inputLength++] = ' ';
            }
            else if(mode == 2 && game.inputLength % 3 == 2 && game.inputLength < 14)
            {
                game.inputBuffer[game.inputLength++] = ' ';
            }
        }
    }
    
    public final void newRound()
    {
        
        label = "";
        
        // Remainder by level: level 1 gives only the five-digit number, level 2 adds dates and
        // level 3 adds lists.
        switch(Math.abs(random.nextInt()) % level)
        {
            // date: day, month, year
            case 1:
                makeDate();
                
                label += Integer.toString(numbers[0]);
                
                for(int i = 1; i < 3; i++)
                {
                    label += ' ';
                    // Month and year are padded to two digits; the day is 10..28, so a date has 10
                    // characters.
                    if(numbers[i] < 10)
                    {
                        label += '0';
                    }
                    
                    label +=  numbers[i];
                }
                break;
            
            // leading digit followed by four two-digit groups
            case 2:
                makeNumberList();
                
                // A leading 0 and a digit 1..5 form the first two-digit group, followed by four
                // groups of 10..99, 14 characters in all.
                label += "0";
                
                label += Integer.toString(numbers[0]);
                
                for(int i = 1; i < 5; i++)
                {
                    label += ' ';
                    label += numbers[i];
                }
                break;
                
            // five-digit number
            default:
                makeRandomNumber();
                
                label = Integer.toString(numbers[0]);
        }
        
        game.inputLength = 0;
        // Each round starts again in the memorize view.
        paused = true;
    }
    
    private void makeRandomNumber()
    {
        mode = 0;
        // Range 10000..99999, five digits.
        numbers[0] = Math.abs(random.nextInt()) % 90000 + 10000;
    }
    
    private void makeDate()
    {
        mode = 1;
        // Day 10..28, month 1..12, year 1990..2009.
        numbers[0] = Math.abs(random.nextInt() % 19) + 10;
        numbers[1] = Math.abs(random.nextInt() % 12) + 1;
        numbers[2] = 1990 + Math.abs(random.nextInt() % 20);
    }
    
    private void makeNumberList()
    {
        mode = 2;
        numbers[0] = Math.abs(random.nextInt() % 5) + 1;
        
        for(int i = 0; i < 4; i++)
        {
            numbers[i + 1] = Math.abs(random.nextInt() % 90) + 10;
        }
    }
}
