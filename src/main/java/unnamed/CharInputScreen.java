/*
 * Abstract base for screens where the player types characters, built on GameScreen and the shared
 * GameCanvas. It loads a two-cell character image, resets round counters in loadImages, scores the
 * input buffer against expected in submitAnswer, and draws a row of input slots whose count
 * depends on coach.length(answerValue).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class CharInputScreen extends GameScreen {
    public Image charsImage;
    public int charWidth;
    public int charHeight;
    public int answerValue;
    public int shownCount;
    public int slotX;
    public int inputLength;
    public int digitOffset;
    public int gap;
    public int slotOffsetX;
    public int startX;
    public int startIndex;
    public char currentChar;
    public String expected;

    public CharInputScreen(GameCanvas game) {
        super(game);
        currentChar = '0';
        try {
            charsImage = Image.createImage(game.coach.dataPath + "chars.png");
            // The image holds two cells side by side, so one cell is half its width.
            charWidth = charsImage.getWidth() / 2;
            charHeight = charsImage.getHeight();
        }
        catch(Exception e) { }
        game.timeLimitSeconds = 100;
        game.shownTimeSeconds = 100;
        game.themeIndex = 0;
    }

    public void loadImages() {
        super.loadImages();
        streak = 0;
        super.game.roundCount = 0;
        super.game.inputLength = 0;
    }

    /**
     * Both flags are cleared first, then result 0 is recorded on a match and 1 otherwise, and
     * result 2 is always recorded after either one.
     */
    public void submitAnswer() {
        super.game.correctFlag = 0;
        super.game.wrongFlag = 0;
        if(super.game.matchesText(super.game.inputBuffer, expected))
            recordResult(0);
        else
            recordResult(1);
        recordResult(2);
    }

    public final void drawSlots(Graphics g, int halfCount) {
        // Places the slot row around screenWidth / 2, shifted 36 plus digitOffset to the left and
        // adjusted by half the difference between the canvas's charWidth and this screen's.
        startX = screenWidth / 2 - charWidth / 2 - 36 - digitOffset + super.game.charWidth / 2 - charWidth / 2;
        shownCount = 0;
        index = 0;
        slotOffsetX = 0;
        // One slot is drawn for each unit by which 2 + halfCount exceeds
        // coach.length(answerValue). With zero or fewer, none are drawn.
        while(2 + halfCount - super.game.coach.length(answerValue) - index > 0)  {
            super.game.paintSquare(g, startX + slotOffsetX, topY + padding / 2, 0);
            super.game.countRenderer.drawCharCentered(g, currentChar, startX + slotOffsetX + 9, topY + padding / 2, true);
            // Only the first slot moves the offset, so any slot after the second is drawn at the
            // same x as the second. For example, if halfCount is 1 and coach.length returns 1, two
            // slots are drawn.
            if(++shownCount == 1)
                slotOffsetX = 18 + digitOffset;
            index++;
        }
        // slotOffsetX is left as the x offset for whatever comes after the slots, which depends on
        // how many were drawn.
        if(shownCount == 1) {
            slotOffsetX = 18 + digitOffset;
            return;
        }
        if(shownCount == 2)
            slotOffsetX = 36 + digitOffset + 2 * charWidth;
        else
            slotOffsetX = 0;
    }
}
