/*
 * Shows a field of 19 coloured sheep and asks the player to press 1, 2 or 3 for one of three
 * colour slots. newRound gives the slots three different colours out of four and paints most sheep
 * in the colour of slot sheepLane and the rest in the next slot's colour. It then stores sheepLane
 * as correctAnswer. render tiles the field image into rows and draws each sheep over a colour
 * patch, and drawOverlay draws one sheep in the colour of colorCycle[index]. Only one answer key
 * counts per round, until newRound clears roundAnswered.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FieldScreen extends GameScreen
{
    
    private Image fieldImage;
    private Image sheepImage;
    private int fieldWidth;
    private int rowHeight;
    private int sheepWidth;
    private int sheepHeight;
    
    /**
     * One row per level 1..3, each with three counts that decide how newRound splits the sheep
     * colours.
     */
    private int[][] laneTable = {
        { 17, 16, 15 },
        { 16, 15, 14 },
        { 15, 14, 13 }
    };
    
    private int sheepLane;
    
    private int rowCount;
    
    private int fieldTop;
    
    private int[] sheepX = new int[19];
    private int[] sheepY = new int[19];
    private int[] sheepColor = new int[19];
    
    /**
     * Colour number 0..3 for each of the three answer slots.
     */
    private int[] colorCycle = {0, 0, 0};
    
    /**
     * Blocks further answer keys after the first one in a round.
     */
    private boolean roundAnswered = false;
    
    public FieldScreen(GameCanvas context)
    {
        super(context);

        context.activityName = Translations.strings[23];
        context.themeIndex = 3;
    }
    
    public final void loadImages()
    {
        super.loadImages();
        
        try
        {
            fieldImage = Image.createImage(game.coach.dataPath + "10-field.png");
            fieldWidth = fieldImage.getWidth();
            // the field image holds three strips: top, middle and bottom
            rowHeight = fieldImage.getHeight() / 3;
            
            sheepImage = Image.createImage(game.coach.dataPath + "10-sheep.png");
            sheepWidth = sheepImage.getWidth();
            sheepHeight = sheepImage.getHeight();
        }
        catch(Exception exception)
        {
        }
        
        // Rows that fit after leaving 70 pixels; usableHeight 250 and rowHeight 30 give 6 rows.
        rowCount = (usableHeight - 70) / rowHeight;
        
        // Centers the rows on 37 + usableHeight / 2; with the numbers above fieldTop is 37 + 125 -
        // 90 = 72.
        fieldTop = 37 + usableHeight / 2 - (rowCount * rowHeight) / 2; 
        
        streak = 0;
        
        newRound();
        game.helpText = Translations.strings[106];
        markTime();
    }
    
    public final void render(Graphics g)
    {
        for(int i = 0; i < rowCount; i++)
        {
            // The clip shows one strip height per row; shifting the image up by zero, one or two
            // strips puts the top strip in the first row, the bottom strip in the last and the
            // middle strip between.
            if(i == 0)
            {
                g.setClip((screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight, fieldWidth, rowHeight);
                g.drawImage(fieldImage, (screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight, 0);
            }
            else if(i == rowCount - 1)
            {
                g.setClip((screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight, fieldWidth, rowHeight);
                g.drawImage(fieldImage, (screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight - 2 * rowHeight, 0);
            }
            else
            {
                g.setClip((screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight, fieldWidth, rowHeight);
                g.drawImage(fieldImage, (screenWidth / 2) - (fieldWidth / 2), fieldTop + i * rowHeight - rowHeight, 0);
            }
        }
        
        for(int i = 0; i < 19; i++)
        {
            drawSheep(g, (screenWidth / 2) - (fieldWidth / 2) + sheepX[i], fieldTop + sheepY[i], sheepColor[i]);
        }
        game.paintTimerBar(g, 2);
        drawPrompt(g, Translations.strings[104], Translations.strings[105], 2);
        drawDigitSlots(g);
    }
    
    public final void drawOverlay(Graphics g)
    {
        // Reads the inherited index field as the colorCycle slot, so index must be 0..2 when this
        // runs.
        drawSheep(g, -1 + offsetX +
                  leftX + trackWidth / 4 - abcCellWidth / 2,
                  screenHeight - game.charHeight / 2 - (2 * game.charHeight) / 8 - sheepHeight - 1,
                  colorCycle[index]);
    }
    
    private void drawSheep(Graphics g, int x, int y, int color)
    {
        // A colour number outside 0..3 keeps whatever colour was set before.
        switch(color)
        {
            case 0:
                g.setColor(230, 70, 60);
                break;
                
            case 1:
                g.setColor(200, 50, 230);
                break;
                
            case 2:
                g.setColor(50, 100, 230);
                break;
                
            case 3:
                g.setColor(255, 255, 255);
                break;
        }
        
        // The patch is filled before the image is drawn, so the image lies over it and the colour
        // shows only where the image leaves it uncovered.
        g.setClip(x + 8, y + 1, 10, 7);
        g.fillRect(x + 8, y + 1, 10, 7);
        
        g.setClip(x, y, sheepWidth, sheepHeight);
        g.drawImage(sheepImage, x, y, 0);
    }
    
    public final void keyPressed(int key)
    {
        // Keys 1, 2 and 3 map to pendingAnswer 0, 1 and 2.
        if(!roundAnswered && (key == Canvas.KEY_NUM1 || key == Canvas.KEY_NUM2 || key == Canvas.KEY_NUM3))
        {
            if(key == Canvas.KEY_NUM1)
            {
                pendingAnswer = 0;
            }
            else if(key == Canvas.KEY_NUM2)
            {
                pendingAnswer = 1;
            }
            else if(key == Canvas.KEY_NUM3)
            {
                pendingAnswer = 2;
            }

            submitAnswer();
            roundAnswered = true;
        }
    }
    
    public final void newRound()
    {
        // Picks a laneTable row by level - 1, so level must be 1..3; the count is 13..17.
        int extraCount = laneTable[level - 1][Math.abs(random.nextInt()) % 3];
        
        sheepLane = Math.abs(random.nextInt()) % 3;
        
        // Starting from the previous correctAnswer, the slots get consecutive colours modulo 4, so
        // all three differ; correctAnswer 1 and a draw of 3 give slots 1, 2, 0 the colours 3, 0,
        // 1.
        colorCycle[correctAnswer] = Math.abs(random.nextInt()) % 4;
        colorCycle[(correctAnswer + 1) % 3] = (colorCycle[correctAnswer] + 1) % 4;
        colorCycle[(correctAnswer + 2) % 3] = (colorCycle[(correctAnswer + 1) % 3] + 1) % 4;
        
        int localRowHeight = (rowCount * rowHeight) / 5;
        
        sheepX[0] = Math.abs(random.nextInt()) % sheepWidth;
        sheepY[0] = Math.abs(random.nextInt()) % sheepHeight;
        sheepColor[0] = colorCycle[Math.abs(random.nextInt()) % 3];
        
        for(int i = 1; i < 19; i++)
        {
            // Each sheep lands one to two sheep widths right of the last, wrapped modulo
            // fieldWidth - sheepWidth so it stays inside the field image.
            sheepX[i] = (sheepX[i - 1] + sheepWidth + Math.abs(random.nextInt()) % sheepWidth) % (fieldWidth - sheepWidth);
            
            // Picks one of four bands a fifth of the field height apart, lifted by a sheep height
            // plus random jitter; a negative result is moved down one sheep height.
            sheepY[i] = (Math.abs(random.nextInt()) % 4 + 1) * localRowHeight - sheepHeight + Math.abs(random.nextInt()) % sheepHeight;
            
            if(sheepY[i] < 0)
            {
                sheepY[i] += sheepHeight;
            }
            
            // Sheep 1 to extraCount - 1 take the sheepLane colour and the rest the next slot's;
            // with extraCount 13 that is 12 against 6, plus sheep 0, so the sheepLane colour
            // covers the most sheep.
            if(i < extraCount)
            {
                sheepColor[i] = colorCycle[sheepLane];
            }
            else
            {
                sheepColor[i] = colorCycle[(sheepLane + 1) % 3];
            }
        }
        
        // Set only after colorCycle was built from the previous value.
        correctAnswer = sheepLane;
        roundAnswered = false;
    }
}
