/*
 * Runs a counting round. A 6 by 3 grid is filled from three item pictures, one target picture is
 * drawn below it, and the entered digits are compared with how many grid cells hold the target.
 * newRound fills the grid and matchCount. render draws the grid, the target and a single input
 * cell. keyPressed submits once enough digit keys have been pressed. advance clears the input and
 * starts the next round.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SequenceRecallScreen extends GameScreen {
    private Image itemsImage;
    private int cellSize;
    private int answerValue;
    private int matchCount;
    private int halfCell;
    private int cursorX;
    private int digitPos;
    private int symbolIndex;
    /**
     * The three item numbers used this round, each from 1 to 28.
     */
    private int[] choices = {
        0, 0, 0
    };
    /**
     * Indexed as [column][row] and holding item numbers from 1, so sheet lookups subtract 1.
     */
    private int[][] grid = new int[6][3];
    private String typed;
    private String starSymbol;
    private String questionSymbol;

    public SequenceRecallScreen(GameCanvas game) {
        super(game);
        starSymbol = "*";
        questionSymbol = "?";
        game.activityName = Translations.strings[25];
        game.themeIndex = 3;
    }

    public final void loadImages() {
        super.loadImages();
        try {
            itemsImage = Image.createImage(super.game.coach.dataPath + "items.png");
            cellSize = itemsImage.getWidth() / 6;
        }
        catch(Exception e) { }
        newRound();
        super.game.helpText = Translations.strings[114];
        markTime();
    }

    public final void render(Graphics g) {
        for(int col = 0; col < 6; col++) {
            for(int row = 0; row < 3; row++) {
                g.setClip(screenWidth / 2 - 3 * cellSize + col * cellSize + col, 37 + ((screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8) - 11) / 2 - (row - 1) * cellSize - cellSize / 2 + row, cellSize, cellSize);
                // Cells are cellSize apart plus one pixel per column and per row, with the grid
                // centred on screenWidth / 2; row 0 sits one cell below the middle row and row 2
                // one cell above it.
                g.drawImage(itemsImage, screenWidth / 2 - 3 * cellSize + col * cellSize - (grid[col][row] - 1) % 6 * cellSize + col, 37 + ((screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8) - 11) / 2 - (row - 1) * cellSize - cellSize / 2 - (grid[col][row] - 1) / 6 * cellSize + row, 0);
            }

        }

        super.game.paintTimerBar(g, 1);
        drawPrompt(g, Translations.strings[112], Translations.strings[113], 2);
        super.game.countRenderer.drawStringCentered(g, screenWidth / 2 + 10, (screenHeight - super.game.charHeight / 2) + cellSize / 2, starSymbol, true);
        super.game.countRenderer.drawStringCentered(g, screenWidth / 2 + CountRenderer.charWidth / 2 + CountRenderer.spacing + 18 + 3 * cellSize / 2, (screenHeight - super.game.charHeight / 2) + cellSize / 3 + 2, questionSymbol, true);
        g.setClip(screenWidth / 2 + CountRenderer.charWidth / 2 + CountRenderer.spacing + 18, (screenHeight - super.game.charHeight / 2) - 1 * (super.game.charHeight / 16), cellSize, cellSize);
        g.drawImage(itemsImage, (screenWidth / 2 + CountRenderer.charWidth / 2 + CountRenderer.spacing + 18) - (answerValue - 1) % 6 * cellSize, ((screenHeight - super.game.charHeight / 2) - 1 * (super.game.charHeight / 16)) - (answerValue - 1) / 6 * cellSize, 0);
        // drawCell reads inputBuffer at symbolIndex, so resetting it here makes each frame start
        // from the first entry.
        symbolIndex = 0;
        g.setColor(255, 255, 255);
        for(int i = 0; i < 1; i++)
            drawCell(g);
    }

    public final void advance() {
        symbolIndex = 0;
        // Clears only the first two buffer entries.
        for(; symbolIndex < 2; symbolIndex++)
            super.game.inputBuffer[symbolIndex] = '\0';

        newRound();
        super.game.inputLength = 0;
        super.game.roundCount++;
        symbolIndex = 0;
    }

    public final void submitAnswer() {
        typed = "";
        super.game.correctFlag = 0;
        super.game.wrongFlag = 0;
        // Takes as many buffer characters as matchCount has decimal digits; newRound keeps
        // matchCount at 9 or less, so that is always one.
        for(int i = 0; i < Integer.toString(matchCount).length(); i++)
            typed += super.game.inputBuffer[i];

        if(super.game.matchesNumber(typed.toCharArray(), matchCount))
            recordResult(0);
        else
            recordResult(1);
        recordResult(2);
    }

    public final void keyPressed(int keyCode) {
        if(keyCode >= 48 && keyCode <= 57)
            if(digitPos == Integer.toString(matchCount).length()) {
                submitAnswer();
                return;
            } else {
                digitPos++;
                return;
            }
    }

    public final void newRound() {
        digitPos = 1;
        choices[0] = (Math.abs(random.nextInt()) % 28) + 1;
        // Each choice is two past the previous one, wrapping within 1 to 28: 5 gives 7 and 9,
        // while 27 gives 1 and 3.
        choices[1] = ((choices[0] + 1) % 28) + 1;
        choices[2] = ((choices[1] + 1) % 28) + 1;
        // The target is one of the three choices, but random filling can still leave matchCount at
        // 0.
        answerValue = choices[Math.abs(random.nextInt()) % 3];
        // refill the grid until the target item appears at most 9 times
        do {
            matchCount = 0;
            for(int col = 0; col < 6; col++) {
                for(int row = 0; row < 3; row++) {
                    grid[col][row] = choices[Math.abs(random.nextInt()) % 3];
                    if(grid[col][row] == answerValue)
                        matchCount++;
                }

            }

        } while(matchCount > 9);
    }

    private void drawCell(Graphics g) {
        cursorX = screenWidth / 2;
        halfCell = 23;
        g.setColor(255, 0, 0);
        // Resets the clip, which the last drawImage left as one small cell.
        g.setClip(0, 0, screenWidth, screenHeight);
        // A 22-pixel red square, one pixel left of the slot and 11 pixels above topY + padding /
        // 2, frames the input cell.
        g.fillRect((cursorX - halfCell) - 1, topY + padding / 2 - 11, 22, 22);
        super.game.paintSquare(g, cursorX - halfCell, topY + padding / 2, 0);
        super.game.countRenderer.drawCharCentered(g, super.game.inputBuffer[symbolIndex], cursorX + 9 - halfCell, topY + padding / 2, true);
        // symbolIndex moves on by one, so a further call in the same frame would show the next
        // buffer entry.
        symbolIndex++;
        cursorX += 18;
    }
}
