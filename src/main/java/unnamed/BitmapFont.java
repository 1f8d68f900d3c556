/*
 * Draws text in a proportional bitmap font cut from one glyph sheet image. Per-character tables
 * give each glyph's width and its x and y position on the sheet, and drawGlyph clips to one glyph
 * cell and draws the whole sheet shifted so only that glyph shows. textWidth and countLines
 * measure with the same widths plus letterSpacing that the draw methods advance by, and countLines
 * breaks lines at spaces or '&' the same way drawWrapped does. Every y passed in is a vertical
 * centre, because glyph tops go at y - lineHeight / 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    private Image glyphSheet;
    /**
     * Height of every glyph cell and the step between wrapped lines; drawing subtracts lineHeight
     * / 2 from y, so with 9 the glyph top sits 4 pixels above y.
     */
    public static int lineHeight = 9;
    /**
     * Read once into the glyphWidths table when the class initializes, so changing it later
     * doesn't change the table entry it filled.
     */
    public static int wordGap = 3;
    /**
     * Added after every glyph, the last one included, both when drawing and when measuring.
     */
    public static int letterSpacing = 1;
    public static int padding = 4;
    private String resourcePath;
    // glyph tables are indexed by character code
    private static int[] glyphWidths = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, wordGap, 1, 4, 7, 0, 5, 5, 2, 3, 3, 5, 3, 2, 3, 1, 4, 5, 4, 5, 4, 5, 5, 5, 5, 5, 5, 1, 2, 0, 3, 0, 4,
            5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 5, 5, 5, 7, 6, 5, 5, 5, 5, 5, 5, 5, 5, 7, 5, 6, 5, 3, 0, 3, 0, 0, 0, 5, 5, 3,
            5, 5, 4, 5, 5, 2, 3, 5, 3, 7, 5, 5, 5, 5, 4, 4, 5, 5, 5, 7, 5, 5, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 5, 5, 5, 0, 5, 0, 0, 0, 5, 5, 5, 5, 4, 4, 4, 4,
            0, 6, 5, 5, 5, 0, 5, 0, 0, 5, 5, 5, 5, 0, 0, 0, 5, 5, 5, 0, 5, 0, 0, 4, 5, 5, 5, 5, 2, 2, 3, 3, 0, 5, 5, 5,
            5, 0, 5, 0, 0, 5, 5, 5, 5, 0, 5, 0};
    /**
     * A character whose width is 0 gets a zero-wide clip and draws nothing, but the pen still
     * advances by letterSpacing.
     */
    private static int[] glyphOffsetX = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 150, 79, 100, 73, 0, 96, 0, 97, 91, 94, 61, 109, 67, 105, 65, 75, 12, 17, 21, 26, 31, 36, 41, 46,
            51, 56, 73, 70, 0, 87, 0, 81, 6, 0, 6, 12, 18, 24, 30, 36, 42, 48, 54, 60, 66, 71, 78, 84, 90, 96, 102, 108,
            0, 6, 12, 17, 24, 30, 36, 81, 0, 84, 0, 0, 0, 60, 65, 70, 74, 79, 85, 89, 94, 99, 102, 106, 111, 0, 7, 12,
            17, 22, 27, 31, 36, 41, 46, 51, 58, 63, 68, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 85, 0, 0, 0, 0, 0, 0, 0, 67, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 87, 48, 42, 60, 0, 54, 0, 0, 0, 72, 66, 84, 78, 96, 90, 108, 102, 0, 48,
            6, 0, 18, 0, 12, 0, 0, 30, 24, 42, 36, 0, 0, 91, 78, 73, 88, 0, 83, 0, 0, 61, 98, 93, 108, 103, 0, 113, 7,
            3, 0, 51, 16, 11, 26, 0, 21, 0, 0, 36, 31, 46, 41, 0, 54, 0};
    private int glyphOffsetY[];

    public BitmapFont() {
        resourcePath = "/galvivo/data/big/";
        glyphOffsetY = (new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                8, 44, 44, 55, 0, 55, 55, 44, 44, 44, 55, 44, 44, 44, 44, 44, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55,
                44, 44, 0, 55, 0, 44, 55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 11, 11, 11, 11, 11,
                11, 11, 55, 0, 55, 0, 0, 0, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 33, 33, 33, 33, 33, 33, 33,
                33, 33, 33, 33, 33, 33, 33, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 44, 0, 0, 0, 0, 0, 0, 0, 55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 44, 11, 11, 11, 0, 11, 0, 0, 0, 11, 11, 11, 11, 11, 11, 11, 11, 0, 22, 22,
                22, 22, 0, 22, 0, 0, 22, 22, 22, 22, 0, 0, 55, 33, 33, 33, 0, 33, 0, 0, 44, 33, 33, 33, 33, 44, 33, 44,
                44, 0, 44, 44, 44, 44, 0, 44, 0, 0, 44, 44, 44, 44, 0, 22, 0});
        // If the sheet fails to load, the exception is dropped and glyphSheet stays null.
        try {
            glyphSheet = Image.createImage(resourcePath + "police_upp.png");
        }
        catch(Exception e) { }
    }

    private void drawGlyph(Graphics g, char ascii, int x, int y) {
        // The clip is left set to this cell afterwards, so code that draws after text has to set
        // its own clip.
        g.setClip(x, y, glyphWidths[ascii], lineHeight);
        // Shifting by the glyph's sheet position puts that glyph's top left at (x, y), and MIDP
        // treats anchor 0 as TOP|LEFT; a char code past the tables' length throws
        // ArrayIndexOutOfBoundsException.
        g.drawImage(glyphSheet, x - glyphOffsetX[ascii], y - glyphOffsetY[ascii], 0);
    }

    private static int glyphWidth(char ascii) {
        return glyphWidths[ascii];
    }

    public final void drawText(Graphics g, int x, int y, String str) {
        for(int i = 0; i < str.length(); i++) {
            drawGlyph(g, str.charAt(i), x, y - lineHeight / 2);
            x = x + letterSpacing + glyphWidths[str.charAt(i)];
        }

    }

    public final void drawTextCentered(Graphics g, int centerX, int y, String str) {
        // Starts half the measured width left of centerX; the second term is zero while
        // letterSpacing is 1. For a width of 20 and centerX 60, drawing starts at 50.
        int startX = centerX - (textWidth(str) / 2 - str.length() * (letterSpacing - 1));
        for(int i = 0; i < str.length(); i++) {
            drawGlyph(g, str.charAt(i), startX, y - lineHeight / 2);
            startX = startX + letterSpacing + glyphWidths[str.charAt(i)];
        }

    }

    /**
     * Sums width plus letterSpacing for each character, so the result includes one trailing
     * spacing: two 5-wide glyphs give 12.
     */
    public static int textWidth(String str) {
        int width = 0;
        for(int i = 0; i < str.length(); i++)
            width = width + glyphWidths[str.charAt(i)] + letterSpacing;

        return width;
    }

    /**
     * Draws characters from start up to end, with end excluded, along one line.
     */
    private void drawRange(Graphics g, int x, int y, String str, int start, int end) {
        for(int i = start; i < end; i++) {
            drawGlyph(g, str.charAt(i), x, y - lineHeight / 2);
            x = x + letterSpacing + glyphWidths[str.charAt(i)];
        }

    }

    /**
     * Counts lines by replaying drawWrapped's break rules without drawing. Example with every
     * glyph, space included, 5 wide, letterSpacing 1, maxWidth 20 and "ab cd": the width runs 6,
     * 12, 18 through the space; 'c' would reach 23, which is over 20, so a break happens and the
     * width is rebuilt as 6 from just after the space; 'd' brings it to 12, so the result is 2.
     */
    public static int countLines(int maxWidth, String str) {
        int curWidth = 0;
        int lines = 0;
        int lastSpace = 0;
        int last = 0;
        // Empty input returns 0 lines, not 1.
        if(str.length() == 0)
            return 0;
        for(int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            int w = glyphWidth(c);
            if(c == ' ' || c == '&')
                lastSpace = i;
            if(curWidth + w > maxWidth || c == '&') {
                lines++;
                curWidth = 0;
                // The new line begins just after the latest space or '&', and its width is rebuilt
                // from the characters already passed, up to and including the current one.
                int j = last = lastSpace + 1;
                for(; j <= i; j++)
                    curWidth = curWidth + glyphWidth(str.charAt(j)) + letterSpacing;

            } else {
                curWidth = curWidth + w + letterSpacing;
            }
        }

        // Counts breaks plus one, so a non-empty string takes at least one line, breaking where
        // drawWrapped breaks.
        return lines + 1;
    }

    /**
     * Draws only lines minLine through maxLine, counting from 1. Lines before minLine are skipped
     * without moving lineY, so the first drawn line lands at y and each later one lineHeight
     * lower.
     */
    public final void drawWrapped(Graphics g, int x, int y, int maxWidth, int minLine, int maxLine, String str) {
        int curWidth = 0;
        int lineY = y;
        int last = 0;
        int lastSpace = 0;
        int lineNo = 1;
        for(int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            int w = glyphWidth(c);
            // '&' also counts as a break point, so the '&' itself is never drawn.
            if(c == ' ' || c == '&')
                lastSpace = i;
            if(curWidth + w > maxWidth || c == '&') {
                if(lineNo >= minLine && lineNo <= maxLine) {
                    // Draws from the current line start up to the break character, which is left
                    // out.
                    drawRange(g, x, lineY, str, last, lastSpace);
                    lineY += lineHeight;
                }
                lineNo++;
                curWidth = 0;
                int j = last = lastSpace + 1;
                for(; j <= i; j++)
                    curWidth = curWidth + glyphWidth(str.charAt(j)) + letterSpacing;

            } else {
                curWidth = curWidth + w + letterSpacing;
            }
        }

        // The text after the last break is the final line, drawn here if it falls in range.
        if(lineNo >= minLine && lineNo <= maxLine)
            drawRange(g, x, lineY, str, last, str.length());
    }
}
