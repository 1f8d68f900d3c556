/*
 * Runs a subtraction round. newRound picks a ticket amount and a larger hand amount, stores the
 * answer in answerValue and its digits in expected, and builds both display strings. advance
 * resets the input buffer and the cursor before each round. keyPressed steps the red cursor cell
 * and, once inputLength reaches answerLength, pads a zero when there is no decimal and calls
 * submitAnswer. render draws both pictures with their amounts and the row of answer cells, handing
 * each cell from the inherited index onwards to drawAnswerSlot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Shows a ticket amount and a hand amount; the answer is their difference in tenths.
public final class TicketScreen extends CharInputScreen {
   private Image ticketImage;
   private Image handImage;
   private int ticketWidth;
   private int ticketHeight;
   private int handWidth;
   private int handHeight;
   /**
    * Position in inputBuffer: advance uses it to clear four entries, and drawAnswerSlot reads one
    * entry per cell.
    */
   private int digitIndex;
   /**
    * How many digits are typed before submitting. keyPressed makes it one less than
    * coach.length(answerValue) when the round has no decimal.
    */
   private int answerLength;
   private String ticketText;
   private String problemText;
   /**
    * [0] ticket whole part, [1] hand amount, [2] ticket decimal digit, which is 0 when absent and
    * always 0 below level 3.
    */
   private int[] problemParts;

   public TicketScreen(GameCanvas gameCanvas) {
      super(gameCanvas);
      this.problemParts = new int[]{0, 0, 0};
      this.ticketText = "";
      this.problemText = "";
      gameCanvas.activityName = Translations.strings[16];
   }

   public final void loadImages() {
      super.loadImages();
      try {
         this.ticketImage = Image.createImage(this.game.coach.dataPath + "09-ticket.png");
         this.ticketHeight = this.ticketImage.getHeight();
         this.ticketWidth = this.ticketImage.getWidth();
         this.handImage = Image.createImage(this.game.coach.dataPath + "09-hand.png");
         this.handHeight = this.handImage.getHeight();
         this.handWidth = this.handImage.getWidth();
         // Set only if both images load; it feeds the digitOffset+18 step between answer cells.
         this.digitOffset = 6;
      } catch (Exception e) {
      }

      this.advance();
      this.game.helpText = Translations.strings[103];
      this.markTime();
   }

   public final void render(Graphics graphics) {
      // Ticket banner on the left
      graphics.setClip(this.screenWidth / 4 - this.ticketWidth / 2, 11 + 26 + this.usableHeight / 2 - this.ticketHeight / 2, this.ticketWidth, this.ticketHeight);
      graphics.drawImage(this.ticketImage, this.screenWidth / 4 - this.ticketWidth / 2, 11 + 26 + this.usableHeight / 2 - this.ticketHeight / 2, 0);
      this.game.textRenderer.drawTextCentered(graphics, this.screenWidth / 4, 11 + 26 + this.usableHeight / 2 - this.ticketHeight / 4, Translations.strings[102]);
      this.game.countRenderer.drawStringCentered(graphics, this.screenWidth / 4, 11 + 26 + this.usableHeight / 2, this.ticketText, true);
      // Hand image and its amount on the right
      graphics.setClip(this.screenWidth - this.handWidth, 11 + 26 + this.usableHeight / 2 - this.handHeight / 2, this.handWidth, this.handHeight);
      graphics.drawImage(this.handImage, this.screenWidth - this.handWidth, 11 + 26 + this.usableHeight / 2 - this.handHeight / 2, 0);
      // The hand amount's y is the midpoint of 11 + usableHeight/2 + handHeight/2 and screenHeight
      // - charHeight, up to integer rounding.
      this.game.countRenderer.drawStringCentered(graphics, this.screenWidth - this.handWidth / 2, (this.screenHeight - this.game.charHeight - 11 - this.usableHeight / 2 - this.handHeight / 2) / 2 + 11 + this.usableHeight / 2 + this.handHeight / 2, this.problemText, true);
      this.game.paintTimerBar(graphics, 1);
      // Red box marks the active answer cell only while neither flag is set.
      if (this.game.wrongFlag == 0 && this.game.correctFlag == 0) {
         graphics.setColor(255, 0, 0);
         graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
         // A 22-pixel square behind the cell at slotX, which keyPressed moves after each digit.
         graphics.fillRect(this.slotX + this.slotOffsetX - 1, this.topY + this.padding / 2 - 11, 22, 22);
      }

      graphics.setColor(255, 255, 255);
      this.drawSlots(graphics, 0);
      graphics.setClip(this.screenWidth / 2 - this.charWidth / 4 - 1 + this.game.charWidth / 2, this.topY + 2 * this.padding / 3, this.charWidth, this.charHeight);
      graphics.drawImage(this.charsImage, this.screenWidth / 2 - this.charWidth / 4 + this.game.charWidth / 2, this.topY + this.padding / 2, 0);
      graphics.setClip(this.screenWidth / 2 + this.charWidth + 36 + 3 * this.digitOffset / 2 + this.game.charWidth / 2, this.topY + this.padding / 2 - this.charHeight / 2, this.charWidth, this.charHeight);
      graphics.drawImage(this.charsImage, this.screenWidth / 2 + this.charWidth - this.charWidth + 36 + 3 * this.digitOffset / 2 + this.game.charWidth / 2, this.topY + this.padding / 2 - this.charHeight / 2, 0);
      this.digitIndex = 0;
      // Cells run from the index value left by drawSlots up to 3, and digitIndex restarts at 0 so
      // the first of them reads inputBuffer[0].
      this.startIndex = super.index;

      while (super.index < 4) {
         this.drawAnswerSlot(graphics);
         ++super.index;
      }

      this.drawPrompt(graphics, Translations.strings[100], Translations.strings[101], 2);
   }

   public final void advance() {
      this.game.inputLength = 0;
      ++this.game.roundCount;
      // Starting cursor x for the first answer cell; keyPressed steps it right from here.
      this.slotX = this.screenWidth / 2 - this.charWidth / 2 - 36 - this.digitOffset + this.game.charWidth / 2 - this.charWidth / 2;
      this.newRound();
      this.answerLength = this.game.coach.length(this.answerValue);
      this.digitIndex = 0;

      while (this.digitIndex < 4) {
         this.game.inputBuffer[this.digitIndex] = 0;
         ++this.digitIndex;
      }

   }

   public final void keyPressed(int keyCode) {
      // 48 to 57 are the key codes of the 0 to 9 keys (Canvas.KEY_NUM0 to KEY_NUM9).
      if (keyCode >= 48 && keyCode <= 57) {
         if (this.game.inputLength != this.answerLength) {
            // When typed digits plus shownCount reach 2, the cursor jumps 2*charWidth+18 past the
            // gap between cells; otherwise it moves digitOffset+18, which is 24 pixels with offset
            // 6.
            if (this.game.inputLength + this.shownCount == 2) {
               this.slotX += 2 * this.charWidth + 18;
            } else {
               this.slotX += this.digitOffset + 18;
            }
         }

         if (this.problemParts[2] > 0) {
            this.answerLength = this.game.coach.length(this.answerValue);
         } else {
            this.answerLength = this.game.coach.length(this.answerValue) - 1;
         }

         if (this.game.inputLength == this.answerLength) {
            // Without decimals the last digit is a fixed zero
            if (this.problemParts[2] == 0) {
               // Without a decimal the answer is (hand - ticket)*10, a multiple of ten, so its
               // last digit is always 0 and the character 48 fills it.
               this.game.inputBuffer[this.game.inputLength++] = 48;
            }

            this.submitAnswer();
         }
      }

   }

   public final void submitAnswer() {
      // Clearing both flags also turns off the red cursor box drawn in render.
      this.game.correctFlag = 0;
      this.game.wrongFlag = 0;
      // A match records result 0 and a mismatch result 1; result 2 follows either way.
      if (this.game.matchesText(this.game.inputBuffer, super.expected)) {
         this.recordResult(0);
      } else {
         this.recordResult(1);
      }

      this.recordResult(2);
   }

   public final void newRound() {
      // Below level 3 this stays 0 for every retry; at level 3 and above each pass overwrites it.
      this.problemParts[2] = 0;

      // Retry until the answer has three digits
      do {
         this.problemParts[1] = Math.abs(random.nextInt()) % 15 + 5;
         this.problemParts[0] = Math.abs(random.nextInt()) % this.problemParts[1] + 1;
         // *= applies to the whole sum, so the ticket is multiplied by 10 plus (random 0 to
         // 9)*(level-1); at level 1 it is exactly ten times its base.
         this.problemParts[0] *= 10 + Math.abs(random.nextInt()) % 10 * (this.level - 1);
         this.problemParts[1] = this.problemParts[1] * 10;
         if (this.level > 2) {
            this.problemParts[2] = Math.abs(random.nextInt()) % 9 + 1;
         }

         // Hand 120, ticket 60 and decimal 4 give (120-60)*10-4 = 596, which is 120 minus 60.4
         // counted in tenths.
         this.answerValue = (this.problemParts[1] - this.problemParts[0]) * 10 - this.problemParts[2];
      } while (this.answerValue <= 100 || this.answerValue >= 1000);

      if (this.problemParts[2] != 0) {
         // Ticket 60 with decimal 4 gives " 60,40e": the decimal digit followed by a 0.
         this.ticketText = " " + this.problemParts[0] + "," + this.problemParts[2] + "0e";
      } else {
         this.ticketText = " " + this.problemParts[0] + "e";
      }

      this.problemText = this.problemParts[1] + "e";
      super.expected = Integer.toString(this.answerValue);
   }

   private void drawAnswerSlot(Graphics graphics) {
      this.game.paintSquare(graphics, this.startX + this.slotOffsetX, this.topY + this.padding / 2, 0);
      // Cell 3, and cell 2 when the round has no decimal, show currentChar instead of a typed
      // digit.
      if (super.index == 3 || this.problemParts[2] == 0 && super.index == 2) {
         this.game.countRenderer.drawCharCentered(graphics, super.currentChar, this.startX + 9 + this.slotOffsetX, this.topY + this.padding / 2, true);
      } else {
         this.game.countRenderer.drawCharCentered(graphics, this.game.inputBuffer[this.digitIndex], this.startX + 9 + this.slotOffsetX, this.topY + this.padding / 2, true);
      }

      ++this.digitIndex;
      // After cell 1 the next cell jumps 2*charWidth+18, matching keyPressed's cursor jump; other
      // cells step digitOffset+18.
      if (super.index == 1) {
         this.startX += 2 * this.charWidth + 18;
      } else {
         this.startX += this.digitOffset + 18;
      }

   }
}
