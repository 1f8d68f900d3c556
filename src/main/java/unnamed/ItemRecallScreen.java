/*
 * Runs a recall round. While paused it shows 3 to 3 + level item pictures with code labels in two
 * columns; otherwise it shows one item's code after prefix text from Translations, along with
 * digit slots. newRound picks the items and three candidate positions, one of them correct.
 * drawOverlay draws the candidate selected by the inherited index. Pictures come from a sheet six
 * cells wide and are cut out by clipping.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemRecallScreen extends GameScreen {
    private Image itemsImage;
    private int cellSize;
    private int slotX;
    private int itemCount;
    /**
     * One code for each of the 28 item numbers used to index the sheet.
     */
    private final int[] itemCodes = {
        35, 226, 40, 27, 68, 90, 12, 16, 64, 203, 
        135, 218, 67, 73, 19, 17, 21, 81, 30, 97, 
        42, 45, 34, 15, 20, 33, 25, 18
    };
    /**
     * This array and labels each hold six entries, so itemCount must not exceed 6; newRound keeps
     * to that only while level is at most 3.
     */
    private final int[] itemIndices = { -1, -1, -1, -1, -1, -1 };
    /**
     * Three candidate item positions; correctAnswer chooses which one holds the asked item.
     */
    private final int[] answerPositions = { -1, -1, -1 };
    private String labels[] = { "", "", "", "", "", "" };
    private String answerText;

    public ItemRecallScreen(GameCanvas game) {
        super(game);
        game.activityName = Translations.strings[22];
        game.timeLimitSeconds = 100;
        game.shownTimeSeconds = 100;
        game.themeIndex = 2;
    }

    public final void loadImages() {
        super.loadImages();
        try {
            itemsImage = Image.createImage(super.game.coach.dataPath + "items.png");
            // The sheet is six cells wide, so a cell's side is a sixth of its width.
            cellSize = itemsImage.getWidth() / 6;
        }
        catch(Exception e) { }
        paused = true;
        super.game.helpText = Translations.strings[83];
        newRound();
        markTime();
    }

    public final void render(Graphics g) {
        if(paused) {
            // Vertical step: the space below the header at 37 is split into four, and items sit
            // one, two and three steps down.
            int columnStep = ((screenHeight - super.game.charHeight / 2 + super.game.charHeight / 8) - 37) / 4;
            for(int i = 0; i < itemCount; i++) {
                // Items 0 to 2 go in the left column, and items 3 to 5 go in the right column at
                // screenWidth / 4 + 27.
                if(i > 2)
                    slotX = screenWidth / 4 + 27;
                else
                    slotX = 0;
                g.setClip(slotX + super.game.charWidth - 5, 37 + (i % 3 + 1) * columnStep - cellSize / 2, cellSize, cellSize);
                // Item number n sits in sheet column n % 6 and row n / 6; for 14 the sheet shifts
                // left by 2 cells and up by 2 cells.
                g.drawImage(itemsImage, slotX + super.game.charWidth - 5 - itemIndices[i] % 6 * cellSize, 37 + (i % 3 + 1) * columnStep - itemIndices[i] / 6 * cellSize - cellSize / 2, 0);
                super.game.countRenderer.drawString(g, slotX + super.game.charWidth - 3 + cellSize, 37 + (i % 3 + 1) * columnStep + cellSize / 2 - cellSize / 2, labels[i], true);
                super.game.textRenderer.drawText(g, (slotX + super.game.charWidth - 3 + cellSize + CountRenderer.measureWidth(labels[i].length())) - 5, 37 + (i % 3 + 1) * columnStep + cellSize / 2 - cellSize / 2 + 2, Translations.strings[173]);
            }

            super.game.paintTimerBar(g, 2);
            drawPrompt(g, Translations.strings[81], "", 1);
            drawPrompt(g, Translations.strings[36], Translations.strings[187], 0);
        } else {
            super.game.countRenderer.drawStringCentered(g, screenWidth / 2, 37 + usableHeight / 2, answerText, true);
            super.game.textRenderer.drawText(g, (screenWidth / 2 + CountRenderer.measureWidth(answerText.length()) / 2) - 5, 37 + usableHeight / 2 + 2, Translations.strings[173]);
            super.game.paintTimerBar(g, 2);
            drawPrompt(g, Translations.strings[82], "", 1);
            drawDigitSlots(g);
        }
    }

    public final void drawOverlay(Graphics g) {
        // index has to be 0 to 2 here, because it selects one of the three candidates.
        g.setClip((-1 + offsetX + leftX + trackWidth / 4) - cellSize / 2, (screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8) - cellSize - 1, cellSize, cellSize);
        g.drawImage(itemsImage, (-1 + offsetX + leftX + trackWidth / 4) - cellSize / 2 - itemIndices[answerPositions[index]] % 6 * cellSize, ((screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8) - cellSize - 1) - itemIndices[answerPositions[index]] / 6 * cellSize, 0);
    }

    public final void newRound() {
        // Gives between 3 and 3 + level items; at level 2 that is 3, 4 or 5.
        itemCount = 3 + Math.abs(random.nextInt()) % (level + 1);
        itemIndices[0] = Math.abs(random.nextInt()) % 28;
        labels[0] = ":" + itemCodes[itemIndices[0]];
        for(int i = 1; i < itemCount; i++) {
            // Each item steps 1 to 4 past the previous one and wraps at 28, so neighbours always
            // differ: from 26, a step of 3 gives 1.
            itemIndices[i] = (itemIndices[i - 1] + Math.abs(random.nextInt()) % 4 + 1) % 28;
            labels[i] = ":" + itemCodes[itemIndices[i]];
        }

        correctAnswer = Math.abs(random.nextInt()) % 3;
        answerPositions[correctAnswer] = Math.abs(random.nextInt()) % itemCount;
        // The other two candidates are the next two positions after the correct one, wrapping at
        // itemCount: with 4 items and the correct one at 3, they are 0 and 1.
        answerPositions[(correctAnswer + 1) % 3] = (answerPositions[correctAnswer] + 1) % itemCount;
        answerPositions[(correctAnswer + 2) % 3] = (answerPositions[correctAnswer] + 2) % itemCount;
        answerText = Translations.strings[42] + itemCodes[itemIndices[answerPositions[correctAnswer]]];
        paused = true;
    }
}
