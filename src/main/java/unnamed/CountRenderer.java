/*
 * Draws text from a bitmap font sheet by clipping one glyph cell at a time. Before drawing, each
 * glyph sets the shared static charWidth to its own width, and the loops advance by spacing plus
 * that width, so narrow punctuation takes less room. The enabled flag selects the top row or the
 * row 15 px lower. measureWidth uses whatever width the last glyph left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CountRenderer {
   private Image fontImage;
   private int glyphX = 0;
   private int glyphY;
   public static int spacing = 1;
   /**
    * Starts as a nineteenth of the image width and is overwritten by every drawGlyph call.
    */
   public static int charWidth;
   public static int charHeight;

   public CountRenderer() {
      try {
         this.fontImage = Image.createImage("/galvivo/data/big/police_dig.png");
         charWidth = this.fontImage.getWidth() / 19;
         charHeight = this.fontImage.getHeight() / 2;
      } catch (Exception e) {
      }

   }

   public final void drawStringCentered(Graphics g, int centerX, int centerY, String text, boolean enabled) {
      // With spacing 1 the second term is zero, so three glyphs of width 8 measure 27 and start 13
      // px left of centerX.
      int x = centerX - (measureWidth(text.length()) / 2 - text.length() * (spacing - 1));

      for(int i = 0; i < text.length(); ++i) {
         this.drawGlyph(g, text.charAt(i), x, centerY - charHeight / 2, enabled);
         x = x + spacing + charWidth;
      }

   }

   public final void drawString(Graphics g, int x, int centerY, String text, boolean enabled) {
      for(int i = 0; i < text.length(); ++i) {
         this.drawGlyph(g, text.charAt(i), x, centerY - charHeight / 2, enabled);
         x = x + spacing + charWidth;
      }

   }

   public final void drawPrefixCentered(Graphics g, int centerX, int centerY, String text, int prefixLength, boolean enabled) {
      // Only the first prefixLength characters are measured and drawn, so text must be at least
      // that long.
      int x = centerX - (measureWidth(prefixLength) - prefixLength * (spacing - 1)) / 2;

      for(int i = 0; i < prefixLength; ++i) {
         this.drawGlyph(g, text.charAt(i), x, centerY - charHeight / 2, enabled);
         x = x + spacing + charWidth;
      }

   }

   public final void drawCharCentered(Graphics g, char ch, int centerX, int centerY, boolean enabled) {
      this.drawGlyph(g, ch, centerX - charWidth / 2, centerY - charHeight / 2, enabled);
   }

   private void drawGlyph(Graphics g, char ch, int x, int y, boolean enabled) {
      if (enabled) {
         this.glyphY = 0;
      } else {
         this.glyphY = 15;
      }

      // Glyphs default to 8 px wide; '*', 'e', ',', '.' and ':' are narrower, and unlisted
      // characters draw the cell at column 159.
      charWidth = 8;
      switch(ch) {
      case '*':
         charWidth = 7;
         this.glyphX = 105;
         break;
      case '+':
         this.glyphX = 80;
         break;
      case ',':
         charWidth = 1;
         this.glyphX = 132;
         break;
      case '-':
         this.glyphX = 96;
         break;
      case '.':
         charWidth = 2;
         this.glyphX = 147;
         break;
      case '/':
         this.glyphX = 112;
         break;
      case '0':
      case '1':
      case '2':
      case '3':
      case '4':
      case '5':
      case '6':
      case '7':
      case '8':
      case '9':
         // Digits lie in order from column 0, 8 px apart, so '7' starts at 56.
         this.glyphX = charWidth * Character.digit(ch, 10);
         break;
      case ':':
         charWidth = 2;
         this.glyphX = 155;
         break;
      case '=':
         this.glyphX = 136;
         break;
      case '?':
         this.glyphX = 88;
         break;
      case 'e':
         charWidth = 7;
         this.glyphX = 121;
         break;
      default:
         this.glyphX = 159;
      }

      g.setClip(x, y, charWidth, charHeight);
      g.drawImage(this.fontImage, x - this.glyphX, y - this.glyphY, 0);
   }

   public static int measureWidth(int length) {
      int width = 0;

      for(int i = 0; i < length; ++i) {
         width += charWidth + spacing;
      }

      return width;
   }
}
