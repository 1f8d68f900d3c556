/*
 * Runs a next-in-sequence puzzle. newRound fills six puzzle cells and three answer choices with
 * pairs: col picks a tile from an eight-column sprite sheet, and row picks one of six fill
 * colours. render draws the first five cells as coloured squares with their tile on top, and puts
 * a fixed grey tile in the sixth. drawOverlay draws the answer choice selected by the inherited
 * index field. loadImages must run before any drawing, because it sets cellSize from the sheet and
 * deals the first round.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Shows five shapes of a sequence; the sixth is picked from three choices.
public final class ShapesScreen extends GameScreen {
   private Image shapesImage;
   /**
    * Side of one tile in pixels, taken from a sheet eight tiles wide; a 160-pixel sheet gives 20.
    * Stays 0 if the sheet fails to load.
    */
   private int cellSize;
   /**
    * Only indexes 0 to 4 are drawn as shapes; index 5 is the hidden answer that the three choices
    * are built from.
    */
   private Position[] puzzleShapes;
   private Position[] answerShapes;
   /**
    * True when the round varies colour rather than shape; newRound reads it to pick same-shape
    * distractors instead of same-colour ones.
    */
   private boolean flipped;

   public ShapesScreen(GameCanvas gameCanvas) {
      super(gameCanvas);
      this.puzzleShapes = new Position[]{new Position(), new Position(), new Position(), new Position(), new Position(), new Position()};
      this.answerShapes = new Position[]{new Position(), new Position(), new Position()};
      gameCanvas.activityName = Translations.strings[19];
      gameCanvas.themeIndex = 1;
   }

   public final void loadImages() {
      super.loadImages();

      try {
         this.shapesImage = Image.createImage(super.game.coach.dataPath + "06-shapes.png");
         this.cellSize = this.shapesImage.getWidth() / 8;
      } catch (Exception e) {
      }

      this.streak = 0;
      this.newRound();
      super.game.helpText = Translations.strings[92];
      this.markTime();
   }

   public final void render(Graphics graphics) {
      for (super.index = 0; super.index < 6; ++super.index) {
         // Cells step right by cellSize plus 2 pixels and span screenWidth/2 - 3*cellSize - 5 to
         // screenWidth/2 + 3*cellSize + 5. With width 240 and cellSize 20, cell 0 starts at x 55
         // and cell 1 at 77. The clip limits each sheet draw to one tile.
         graphics.setClip(this.screenWidth / 2 - (3 - super.index) * this.cellSize - (5 - 2 * super.index), 37 + (this.screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8 - 11) / 2 - this.cellSize / 2, this.cellSize, this.cellSize);
         if (super.index == 5) { // Last cell: grey box with a fixed tile from the sheet
            graphics.setColor(154, 154, 154);
            graphics.fillRect(this.screenWidth / 2 - (3 - super.index) * this.cellSize - (5 - 2 * super.index), 37 + (this.screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8 - 11) / 2 - this.cellSize / 2, this.cellSize, this.cellSize);
            // Shifting the sheet left by 4 tiles and up by 2 brings the tile at column 4, row 2
            // into the clip. That is sheet position 20, just past the twenty positions that col
            // values 0 to 19 address.
            graphics.drawImage(this.shapesImage, this.screenWidth / 2 - (3 - super.index) * this.cellSize - (5 - 2 * super.index) - 4 * this.cellSize, 37 + (this.screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8 - 11) / 2 - this.cellSize / 2 - 2 * this.cellSize, 0);
         } else {
            this.drawShape(graphics, this.screenWidth / 2 - (3 - super.index) * this.cellSize - (5 - 2 * super.index), 37 + (this.screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8 - 11) / 2 - this.cellSize / 2, this.puzzleShapes);
            // The sheet is shifted so tile col%8 across and col/8 down lands in the clip; col 13
            // shows column 5 of row 1. The tile is drawn over the square drawShape just filled.
            graphics.drawImage(this.shapesImage, this.screenWidth / 2 - (3 - super.index) * this.cellSize - (5 - 2 * super.index) - this.cellSize * (this.puzzleShapes[super.index].col % 8), 37 + (this.screenHeight - super.game.charHeight / 2 - 4 * super.game.charHeight / 8 - 11) / 2 - this.cellSize / 2 - this.cellSize * (this.puzzleShapes[super.index].col / 8), 0);
         }
      }

      super.game.paintTimerBar(graphics, 2);
      this.drawPrompt(graphics, Translations.strings[90], Translations.strings[91], 2);
      this.drawDigitSlots(graphics);
   }

   public final void drawOverlay(Graphics graphics) {
      // The caller must set index to the choice being drawn (0 to 2), since both drawShape and the
      // tile offset read answerShapes[index].
      graphics.setClip(this.leftX + super.offsetX + this.trackWidth / 4 - this.choicesWidth / 2 - this.cellSize / 4, this.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cellSize - 1, this.cellSize, this.cellSize);
      this.drawShape(graphics, this.leftX + super.offsetX + this.trackWidth / 4 - this.choicesWidth / 2 - this.cellSize / 4, this.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cellSize - 1, this.answerShapes);
      graphics.drawImage(this.shapesImage, this.leftX + super.offsetX + this.trackWidth / 4 - this.choicesWidth / 2 - this.cellSize * (this.answerShapes[super.index].col % 8) - this.cellSize / 4, this.screenHeight - super.game.charHeight / 2 - 2 * super.game.charHeight / 8 - this.cellSize - this.cellSize * (this.answerShapes[super.index].col / 8) - 1, 0);
   }

   public final void newRound() {
      int i;
      do {
         // The loop retries while col % 4 is 3 or 2, since (col+5)%4==0 means col%4==3 and
         // (col+10)%4==0 means col%4==2. The first shape is therefore one of 0, 1, 4, 5, 8, 9, 12,
         // 13, 16, 17.
         this.puzzleShapes[0].moveTo(Math.abs(random.nextInt()) % 20, Math.abs(random.nextInt()) % 6);
      } while ((this.puzzleShapes[0].col + 5) % 4 == 0 || (this.puzzleShapes[0].col + 10) % 4 == 0);

      switch (Math.abs(random.nextInt()) % 3) {
         case 0: // Same shape, colours cycle in a group of three
            this.flipped = true;

            for (i = 1; i < 3; ++i) {
               this.puzzleShapes[i].moveTo(this.puzzleShapes[0].col, (this.puzzleShapes[i - 1].row + 1) % 6);
            }

            for (super.index = 0; super.index + 3 < 6; ++super.index) {
               // Cells 3 to 5 repeat the colours of cells 0 to 2, so a start row of 4 gives 4, 5,
               // 0, 4, 5, 0. This loop also moves the shared index field.
               this.puzzleShapes[super.index + 3].moveTo(this.puzzleShapes[0].col, this.puzzleShapes[super.index].row);
            }
            break;
         case 1: // Same colour, shape steps by one
            this.flipped = false;

            for (i = 1; i < 6; ++i) {
               // Shape steps by one and wraps at 20: a start of 17 gives 17, 18, 19, 0, 1, 2.
               this.puzzleShapes[i].moveTo((this.puzzleShapes[i - 1].col + 1) % 20, this.puzzleShapes[0].row);
            }
            break;
         default: // Same colour, shape steps by two
            this.flipped = false;

            for (i = 1; i < 6; ++i) {
               // Steps of two with wrap: a start of 16 gives 16, 18, 0, 2, 4, 6.
               this.puzzleShapes[i].moveTo((this.puzzleShapes[i - 1].col + 2) % 20, this.puzzleShapes[0].row);
            }
            break;
      }

      // The correct choice takes a random slot, and the two distractors fill the next two slots
      // cyclically, so all three are set every round.
      super.correctAnswer = Math.abs(random.nextInt()) % 3;
      this.answerShapes[super.correctAnswer].moveTo(this.puzzleShapes[5].col, this.puzzleShapes[5].row);
      if (this.flipped) {
         // Distractors take the colours of cells 4 and 3, which equal those of cells 1 and 0;
         // cells 0 to 2 have three consecutive colours, so all three choices differ.
         this.answerShapes[(super.correctAnswer + 1) % 3].moveTo(this.puzzleShapes[0].col, this.puzzleShapes[4].row);
         this.answerShapes[(super.correctAnswer + 2) % 3].moveTo(this.puzzleShapes[0].col, this.puzzleShapes[3].row);
      } else {
         // An answer shape of 7 gives distractors 11 and 15; offsets of 4 and 8 modulo 20 never
         // return the answer itself.
         this.answerShapes[(super.correctAnswer + 1) % 3].moveTo((this.puzzleShapes[5].col + 4) % 20, this.puzzleShapes[0].row);
         this.answerShapes[(super.correctAnswer + 2) % 3].moveTo((this.puzzleShapes[5].col + 8) % 20, this.puzzleShapes[0].row);
      }

   }

   private void drawShape(Graphics graphics, int x, int y, Position[] shapes) {
      // A row outside 0 to 5 matches no case and keeps whatever colour was last set.
      switch (shapes[super.index].row) {
         case 0:
            graphics.setColor(243, 0, 0);
            break;
         case 1:
            graphics.setColor(0, 243, 0);
            break;
         case 2:
            graphics.setColor(0, 0, 243);
            break;
         case 3:
            graphics.setColor(243, 141, 0);
            break;
         case 4:
            graphics.setColor(243, 0, 243);
            break;
         case 5:
            graphics.setColor(0, 243, 243);
      }

      graphics.fillRect(x, y, this.cellSize - 1, this.cellSize - 1);
   }
}
