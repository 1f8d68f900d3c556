/*
 * Builds and draws a round of six cards in a row, the sixth face down, plus three answer cards,
 * one of them made from the hidden card's value and suit. newRound sets stackCards from one of
 * three random patterns and then fills choiceCards. render draws the five open faces and the back
 * of the sixth. drawOverlay draws a single answer card. Each face is put together by clipping
 * three sheets: the card, a four-frame suit strip and a 13-by-2 digit grid. drawSuitIcon also sets
 * digitOffsetY, which the digit drawn just after it reads to pick the digit row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CardsScreen extends GameScreen {
   private Image colorsImage;
   private Image cardImage;
   private Image numbersImage;
   private int colorsWidth;
   private int colorFrameHeight;
   private int cardWidth;
   private int cardHeight;
   private int cardDigitWidth;
   private int cardDigitHeight;
   /**
    * Holds the 0 or 1 left by drawSuitIcon, or cardDigitHeight once the draw code has converted
    * the 1.
    */
   private int digitOffsetY;
   private int randomStep;
   /**
    * newRound passes each card a value 1..13 as col and a suit 0..3 as row; entry 5 is the
    * face-down card.
    */
   private Position[] stackCards = new Position[]{new Position(), new Position(), new Position(), new Position(), new Position(), new Position()};
   private Position[] choiceCards = new Position[]{new Position(), new Position(), new Position()};

   public CardsScreen(GameCanvas context) {
      super(context);
      context.activityName = Translations.strings[17];
      context.themeIndex = 1;
      context.timeLimitSeconds = 100;
      context.shownTimeSeconds = 100;
   }

   public final void loadImages() {
      super.loadImages();

      try {
         this.colorsImage = Image.createImage(super.game.coach.dataPath + "04-colors.png");
         this.colorsWidth = this.colorsImage.getWidth();
         // The suit strip holds four frames stacked vertically, the card image a face and a back
         // side by side, and the digit sheet 13 columns by 2 rows; each size is one frame.
         this.colorFrameHeight = this.colorsImage.getHeight() / 4;
         this.cardImage = Image.createImage(super.game.coach.dataPath + "04-card.png");
         this.cardWidth = this.cardImage.getWidth() / 2;
         this.cardHeight = this.cardImage.getHeight();
         this.numbersImage = Image.createImage(super.game.coach.dataPath + "04-numbers.png");
         this.cardDigitWidth = this.numbersImage.getWidth() / 13;
         this.cardDigitHeight = this.numbersImage.getHeight() / 2;
      } catch (Exception e) {
      }

      super.streak = 0;
      this.newRound();
      super.game.helpText = Translations.strings[86];
      this.markTime();
   }

   public final void render(Graphics g) {
      // The inherited index field is the loop counter here and in newRound, and drawOverlay reads
      // the same field to choose its answer card.
      for(super.index = 0; super.index < 6; ++super.index) {
         // Card i starts at screenWidth/2 - (3-i)*cardWidth - (5-2i), so each card sits
         // cardWidth+2 right of the one before; with cardWidth 20, card 0 starts 65 px left of
         // centre and card 5 ends 65 px right of it.
         if (super.index == 5) {
            // the last card is drawn face down (second half of the card image)
            g.setClip(super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index), 37 + super.usableHeight / 2 - 3 * this.cardHeight / 4, this.cardWidth, this.cardHeight);
            g.drawImage(this.cardImage, super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index) - this.cardWidth, 37 + super.usableHeight / 2 - 3 * this.cardHeight / 4, 0);
         } else {
            g.setClip(super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index), 37 + super.usableHeight / 2 - 3 * this.cardHeight / 4, this.cardWidth, this.cardHeight);
            g.drawImage(this.cardImage, super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index), 37 + super.usableHeight / 2 - 3 * this.cardHeight / 4, 0);
            // The suit is centred two thirds down the card (top + 3h/4 + h/6 - h/4) and the digit
            // one third down; this call must precede the digit because it sets digitOffsetY.
            this.drawSuitIcon(this.stackCards[super.index].row, super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index) + this.cardWidth / 2 - this.colorsWidth / 2, 37 + super.usableHeight / 2 + this.cardHeight / 6 - this.cardHeight / 4 - this.colorFrameHeight / 2, g);
            // Flag 1 becomes the pixel offset cardDigitHeight, which selects the numbers image's
            // second row.
            if (this.digitOffsetY == 1) {
               this.digitOffsetY = this.cardDigitHeight;
            }

            g.setClip(super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index) + this.cardWidth / 2 - this.cardDigitWidth / 2, 37 + super.usableHeight / 2 - this.cardHeight / 6 - this.cardHeight / 4 - this.cardDigitHeight / 2, this.cardDigitWidth, this.cardDigitHeight);
            // Shifting the sheet left by col-1 digit widths and up by digitOffsetY puts the wanted
            // cell in the clip; value 13 shows the last column.
            g.drawImage(this.numbersImage, super.screenWidth / 2 - (3 - super.index) * this.cardWidth - (5 - 2 * super.index) + this.cardWidth / 2 - this.cardDigitWidth / 2 - this.cardDigitWidth * (this.stackCards[super.index].col - 1), 37 + super.usableHeight / 2 - this.cardHeight / 6 - this.cardHeight / 4 - this.cardDigitHeight / 2 - this.digitOffsetY, 0);
         }
      }

      super.game.paintTimerBar(g, 2);
      this.drawPrompt(g, Translations.strings[84], Translations.strings[85], 2);
      this.drawDigitSlots(g);
   }

   public final void drawOverlay(Graphics g) {
      // The card's bottom edge sits charHeight/2 + 2*charHeight/8 + 1 above the screen bottom, and
      // the suit is centred a third of the card height above that edge.
      g.setClip(-1 + super.offsetX + super.leftX + super.trackWidth / 4 - super.choicesWidth / 2 - this.cardWidth / 4, super.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cardHeight - 1, this.cardWidth, this.cardHeight);
      g.drawImage(this.cardImage, -1 + super.offsetX + super.leftX + super.trackWidth / 4 - super.choicesWidth / 2 - this.cardWidth / 4, super.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cardHeight - 1, 0);
      this.drawSuitIcon(this.choiceCards[super.index].row, -1 + super.offsetX + super.leftX + super.trackWidth / 4 - super.choicesWidth / 2 + 2, super.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cardHeight / 3 - this.colorFrameHeight / 2 - 1, g);
      if (this.digitOffsetY == 1) {
         this.digitOffsetY = this.cardDigitHeight;
      }

      g.setClip(super.offsetX + super.leftX + super.trackWidth / 4 - super.choicesWidth / 2 + this.cardDigitWidth / 2, super.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - 2 * this.cardHeight / 3 - this.colorFrameHeight / 2 - 1, this.cardDigitWidth, this.cardDigitHeight);
      g.drawImage(this.numbersImage, super.offsetX + super.leftX + super.trackWidth / 4 - super.choicesWidth / 2 - this.cardDigitWidth * (this.choiceCards[super.index].col - 1) + this.cardDigitWidth / 2, super.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - 2 * this.cardHeight / 3 - this.colorFrameHeight / 2 - this.digitOffsetY - 1, 0);
   }

   public final void newRound() {
      // Card 0 gets a random value 1..13 and suit 0..3; the pattern below builds on it or redraws
      // it.
      this.stackCards[0].setClamped(1 + Math.abs(super.random.nextInt()) % 13, Math.abs(super.random.nextInt()) % 4);
      switch(Math.abs(super.random.nextInt()) % 3) {
      case 0:
         this.randomStep = 1 + Math.abs(super.random.nextInt()) % 3;

         for(super.index = 1; super.index < 6; ++super.index) {
            // Same suit as card 0; each value is 1 + (previous + step) % 13, so values rise by
            // step+1 and wrap within 1..13: start 11 with step 2 gives 11, 1, 4, 7, 10, 13.
            this.stackCards[super.index].setClamped(1 + (this.stackCards[super.index - 1].col + this.randomStep) % 13, this.stackCards[0].row);
         }
         break;
      case 1:
         for(super.index = 0; super.index < 3; ++super.index) {
            this.stackCards[super.index].setClamped(1 + Math.abs(super.random.nextInt()) % 13, Math.abs(super.random.nextInt()) % 4);
         }

         this.stackCards[2].setClamped(this.stackCards[2].col, this.stackCards[0].row);

         for(super.index = 0; super.index + 3 < 6; ++super.index) {
            // Cards 3, 4 and 5 take the values of cards 2, 1 and 0 with the suits of entries 1, 2
            // and 3; card 3 has card 1's suit, so card 5 does too.
            this.stackCards[super.index + 3].setClamped(this.stackCards[2 - super.index].col, this.stackCards[super.index + 1].row);
         }
         break;
      case 2:
         // Each of cards 1 and 2 takes the suit after its predecessor's, mod 4, so suit 3 is
         // followed by 0.
         for(super.index = 1; super.index < 3; ++super.index) {
            this.stackCards[super.index].setClamped(1 + Math.abs(super.random.nextInt()) % 13, (this.stackCards[super.index - 1].row + 1) % 4);
         }

         // With fresh values, cards 3 to 5 repeat the suits of cards 0 to 2, giving r, r+1, r+2,
         // r, r+1, r+2.
         for(super.index = 0; super.index + 3 < 6; ++super.index) {
            this.stackCards[super.index + 3].setClamped(1 + Math.abs(super.random.nextInt()) % 13, this.stackCards[super.index].row);
         }
      }

      super.correctAnswer = Math.abs(super.random.nextInt()) % 3;
      this.choiceCards[super.correctAnswer].moveTo(this.stackCards[5].col, this.stackCards[5].row);

      // The other two answers use the suits of cards 4 and 3 and are redrawn until all three col
      // values differ.
      do {
         this.choiceCards[(super.correctAnswer + 1) % 3].setClamped(1 + Math.abs(super.random.nextInt()) % 13, this.stackCards[4].row);
         this.choiceCards[(super.correctAnswer + 2) % 3].setClamped(1 + Math.abs(super.random.nextInt()) % 13, this.stackCards[3].row);
      } while(this.choiceCards[(super.correctAnswer + 1) % 3].col == this.choiceCards[(super.correctAnswer + 2) % 3].col || this.choiceCards[super.correctAnswer].col == this.choiceCards[(super.correctAnswer + 2) % 3].col || this.choiceCards[super.correctAnswer].col == this.choiceCards[(super.correctAnswer + 1) % 3].col);

   }

   /**
    * Frames are not in suit order: suit 0 shows frame 0, suit 1 frame 3, suit 2 frame 2, suit 3
    * frame 1. Suits 2 and 3 select the second digit row. Any other row only sets the clip and
    * leaves digitOffsetY unchanged.
    */
   private void drawSuitIcon(int row, int x, int y, Graphics g) {
      g.setClip(x, y, this.colorsWidth, this.colorFrameHeight);
      switch(row) {
      case 0:
         g.drawImage(this.colorsImage, x, y, 0);
         this.digitOffsetY = 0;
         break;
      case 1:
         g.drawImage(this.colorsImage, x, y - 3 * this.colorFrameHeight, 0);
         this.digitOffsetY = 0;
         break;
      case 2:
         g.drawImage(this.colorsImage, x, y - 2 * this.colorFrameHeight, 0);
         this.digitOffsetY = 1;
         break;
      case 3:
         g.drawImage(this.colorsImage, x, y - this.colorFrameHeight, 0);
         this.digitOffsetY = 1;
      }

   }
}
