/*
 * advance fills itemCount notebook lines with distinct words and pauses. Pressing 5 calls
 * newRound, which writes count new words over random lines, shuffles the list and keeps in targets
 * where the new words landed. The player moves cursor and marks lines into slots. Each mark starts
 * a one-second animation in render that slides a tile and the pencil along the line. When the last
 * pick's animation ends, render calls submitAnswer, which passes recordResult 0 only if every
 * target was marked. Line words are shown as Translations.strings[value + 50].
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShoppingScreen extends GameScreen {
   private Image pencilImage;
   private Image tileImage;
   private Image notebookImage;
   private int pencilWidth;
   private int pencilHeight;
   private int tileWidth;
   private int tileHeight;
   private int notebookWidth;
   private int notebookHeight;
   private int index2;
   private int searchIndex;
   private int slotIndex;
   private int innerIndex;
   private int candidate;
   private int target;
   /**
    * count is the number of new words; remaining counts open picks, so count - remaining is the
    * next free slot.
    */
   private int count;
   private int cursor;
   private int remaining;
   /**
    * Width of the tile revealed so far over the line just marked; when nonzero it also places the
    * pencil.
    */
   private int slideX;
   private int activeSlot = -1;
   private int itemCount;
   /**
    * Time of the last mark, or -1 when no animation runs; cursor and mark keys are ignored until
    * it returns to -1.
    */
   private long lastPressTime = -1L;
   /**
    * placed[i] is set once targets[i] has followed its word in the shuffle, so it is not remapped
    * again.
    */
   private boolean[] placed = new boolean[]{false, false, false};
   /**
    * Word indices 0..29 per line, -1 when empty; entries 22 to 24 serve as scratch in newRound.
    */
   private int[] cardValues = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
   private int[] targets = new int[]{-1, -1, -1};
   private int[] slots = new int[]{-1, -1, -1};
   private int[] shuffled = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

   public ShoppingScreen(GameCanvas context) {
      super(context);
      context.activityName = Translations.strings[21];
      context.timeLimitSeconds = 100;
      context.shownTimeSeconds = 100;
   }

   public final void loadImages() {
      super.loadImages();

      try {
         this.pencilImage = Image.createImage(super.game.coach.dataPath + "02-pencil.png");
         this.pencilWidth = this.pencilImage.getWidth();
         this.pencilHeight = this.pencilImage.getHeight();
         this.tileImage = Image.createImage(super.game.coach.dataPath + "02-scrabble.png");
         this.tileWidth = this.tileImage.getWidth();
         this.tileHeight = this.tileImage.getHeight();
         this.notebookImage = Image.createImage(super.game.coach.dataPath + "02-notebook.png");
         this.notebookWidth = this.notebookImage.getWidth();
         this.notebookHeight = this.notebookImage.getHeight();
      } catch (Exception e) {
      }

      super.paused = true;
      this.cursor = 0;
      super.game.helpText = Translations.strings[80];
      this.advance();
      this.markTime();
   }

   public final void render(Graphics g) {
      // The notebook is centred in the area between the 37 px header and screenHeight - padding;
      // lines start 15 px below its top, one lineHeight apart.
      g.setClip(super.screenWidth / 2 - this.notebookWidth / 2, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 - 1, this.notebookWidth, this.notebookHeight);
      g.drawImage(this.notebookImage, super.screenWidth / 2 - this.notebookWidth / 2, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 - 1, 0);

      for(this.index2 = 0; this.index2 < this.itemCount; ++this.index2) {
         super.game.textRenderer.drawText(g, super.screenWidth / 2 - this.notebookWidth / 2 + 6, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.index2 * BitmapFont.lineHeight + 15, Translations.strings[this.cardValues[this.index2] + 50]);
      }

      if (super.paused) {
         super.game.paintTimerBar(g, 2);
         this.drawPrompt(g, Translations.strings[46], "", 1);
         this.drawPrompt(g, Translations.strings[36], Translations.strings[187], 0);
      } else {
         // The animation ends after one second; if no picks remain, the answer is checked here.
         if (this.lastPressTime != -1L) {
            if (System.currentTimeMillis() - this.lastPressTime > 1000L) {
               if (this.remaining == 0) {
                  this.submitAnswer();
               }

               this.lastPressTime = -1L;
               this.activeSlot = -1;
            } else if (this.slideX < BitmapFont.textWidth(Translations.strings[this.cardValues[this.cursor] + 50])) {
               // slideX grows by tileWidth per second, e.g. 12 px after 400 ms with tileWidth 30,
               // until it reaches the cursor line's text width.
               this.slideX = (int)(System.currentTimeMillis() - this.lastPressTime) * this.tileWidth / 1000;
            } else {
               this.activeSlot = -1;
            }
         }

         if (this.remaining != this.count) {
            // Each marked line gets a tile clipped to its word's width; the animating line is
            // clipped to slideX.
            for(this.slotIndex = 0; this.slotIndex < this.count - this.remaining; ++this.slotIndex) {
               if (this.activeSlot != this.slots[this.slotIndex]) {
                  g.setClip(super.screenWidth / 2 - this.notebookWidth / 2 + 5, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.slots[this.slotIndex] * BitmapFont.lineHeight + 15 - this.tileHeight / 2, BitmapFont.textWidth(Translations.strings[this.cardValues[this.slots[this.slotIndex]] + 50]), this.tileHeight);
                  g.drawImage(this.tileImage, super.screenWidth / 2 - this.notebookWidth / 2 + 5, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.slots[this.slotIndex] * BitmapFont.lineHeight + 15 - this.tileHeight / 2, 0);
               } else {
                  // the slot just chosen is revealed progressively up to slideX
                  g.setClip(super.screenWidth / 2 - this.notebookWidth / 2 + 5, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.slots[this.slotIndex] * BitmapFont.lineHeight + 15 - this.tileHeight / 2, this.slideX, this.tileHeight);
                  g.drawImage(this.tileImage, super.screenWidth / 2 - this.notebookWidth / 2 + 5, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.slots[this.slotIndex] * BitmapFont.lineHeight + 15 - this.tileHeight / 2, 0);
               }
            }
         } else {
            this.slideX = 0;
         }

         // slideX keeps its value only during an animation or after the last pick; otherwise the
         // pencil goes back to the end of the cursor line's text.
         if (this.lastPressTime == -1L && this.remaining != 0) {
            this.slideX = 0;
         }

         // The pencil goes 7 px past the text end or past slideX, its top two line heights above
         // the cursor line's row.
         if (this.slideX == 0) {
            g.setClip(super.screenWidth / 2 - this.notebookWidth / 2 + BitmapFont.textWidth(Translations.strings[this.cardValues[this.cursor] + 50]) + 7, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.cursor * BitmapFont.lineHeight - 2 * BitmapFont.lineHeight + 15, this.pencilWidth, this.pencilHeight);
            g.drawImage(this.pencilImage, super.screenWidth / 2 - this.notebookWidth / 2 + BitmapFont.textWidth(Translations.strings[this.cardValues[this.cursor] + 50]) + 7, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.cursor * BitmapFont.lineHeight - 2 * BitmapFont.lineHeight + 15, 0);
         } else {
            g.setClip(super.screenWidth / 2 - this.notebookWidth / 2 + this.slideX + 7, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.cursor * BitmapFont.lineHeight - 2 * BitmapFont.lineHeight + 15, this.pencilWidth, this.pencilHeight);
            g.drawImage(this.pencilImage, super.screenWidth / 2 - this.notebookWidth / 2 + this.slideX + 7, 37 + (super.screenHeight - super.padding - 37) / 2 - this.notebookHeight / 2 + this.cursor * BitmapFont.lineHeight - 2 * BitmapFont.lineHeight + 15, 0);
         }

         super.game.paintTimerBar(g, 2);
         // String 48 is used when more than one word is sought, 47 for one.
         if (this.count > 1) {
            this.drawPrompt(g, Translations.strings[48], "", 1);
         } else {
            this.drawPrompt(g, Translations.strings[47], "", 1);
         }

         this.drawPrompt(g, Translations.strings[37], Translations.strings[186], 0);
      }

   }

   public final void advance() {
      this.index2 = 0;

      while(this.index2 < 3) {
         this.slots[this.index2] = -1;
         ++this.index2;
      }

      // count is 1..level and itemCount 4..4+level, so level must be at least 1, and at most 3 for
      // count to fit the three-entry slots and targets arrays.
      this.count = 1 + Math.abs(super.random.nextInt()) % super.level;
      this.itemCount = 4 + Math.abs(super.random.nextInt()) % (super.level + 1);

      for(this.index2 = 0; this.index2 < this.itemCount; ++this.index2) {
         this.candidate = Math.abs(super.random.nextInt()) % 30;
         if (!this.containsCard(this.candidate)) {
            this.cardValues[this.index2] = this.candidate;
         } else {
            // A repeated word undoes the increment so this line is drawn again; containsCard also
            // sees entries not yet overwritten this round.
            --this.index2;
         }
      }

      for(this.index2 = 0; this.index2 < 3; ++this.index2) {
         this.slots[this.index2] = -1;
         this.targets[this.index2] = -1;
      }

      this.remaining = this.count;
      ++super.game.roundCount;
      super.game.inputLength = 0;
      this.cursor = 0;
      super.paused = true;
   }

   public final void submitAnswer() {
      int matches = 0;
      super.game.correctFlag = 0;
      super.game.wrongFlag = 0;

      // Each target scores +1 if any slot holds it, else -1, so matches equals count only when all
      // are marked: targets {3,1} with slots {1,4} give 0, not 2.
      for(this.slotIndex = 0; this.slotIndex < this.count; ++this.slotIndex) {
         if (this.slots[this.slotIndex] != this.targets[this.slotIndex] && this.slots[(this.slotIndex + 1) % 3] != this.targets[this.slotIndex] && this.slots[(this.slotIndex + 2) % 3] != this.targets[this.slotIndex]) {
            --matches;
         } else {
            ++matches;
         }
      }

      // recordResult gets 0 when all targets were marked, else 1, then 2 in either case.
      if (matches == this.count) {
         this.recordResult(0);
      } else {
         this.recordResult(1);
      }

      this.recordResult(2);
   }

   public final void keyPressed(int keyCode) {
      int gameAction = super.game.getGameAction(keyCode);
      // Key 5 both ends the pause and marks a line. The pause test comes first, so the first
      // press only starts the round. Key -8 opens the menu at any time.
      if (super.paused && keyCode == Canvas.KEY_NUM5) {
         super.paused = false;
         this.newRound();
         super.game.inputLength = 0;
      } else if (keyCode == -8) {
         super.game.coach.showMenuCanvas();
      } else if (!super.paused && this.lastPressTime == -1L) {
         if (gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
            if (this.cursor < this.itemCount - 1) {
               ++this.cursor;
            } else {
               this.cursor = 0;
            }
         } else if (gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
            if (this.cursor > 0) {
               --this.cursor;
            } else {
               this.cursor = this.itemCount - 1;
            }
         } else if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
            // An unmarked line goes into the next free slot and starts the one-second animation.
            // Marking a line that is already marked unmarks it and gives the pick back; the last
            // marked line takes its slot, so the marked lines stay in the first slots.
            if (this.slots[0] != this.cursor && this.slots[1] != this.cursor && this.slots[2] != this.cursor) {
               this.lastPressTime = System.currentTimeMillis();
               this.slots[this.count - this.remaining] = this.cursor;
               --this.remaining;
               this.activeSlot = this.cursor;
            } else {
               if (this.slots[0] == this.cursor) {
                  this.slots[0] = this.slots[this.count - this.remaining - 1];
               } else if (this.slots[1] == this.cursor) {
                  this.slots[1] = this.slots[this.count - this.remaining - 1];
               } else if (this.slots[2] == this.cursor) {
                  this.slots[2] = this.slots[this.count - this.remaining - 1];
               }

               this.slots[this.count - this.remaining - 1] = -1;
               ++this.remaining;
            }
         }
      }

   }

   /**
    * For each pick, draws a word absent from all 25 entries and a line to overwrite. Picks 1 and 2
    * are redrawn while their line equals an earlier pick's line.
    */
   public final void newRound() {
      for(this.slotIndex = 0; this.slotIndex < this.count; ++this.slotIndex) {
         this.placed[this.slotIndex] = false;

         // Each new word is stored at entry 22 + slotIndex before the next pick, so the new words
         // differ from each other and from the list; this needs itemCount of 22 or less.
         do {
            this.candidate = Math.abs(super.random.nextInt()) % 30;
         } while(this.containsCard(this.candidate));

         // itemCount is at least 4, so distinct target lines always exist for up to three picks.
         do {
            this.targets[this.slotIndex] = Math.abs(super.random.nextInt()) % this.itemCount;
         } while(this.slotIndex == 1 && this.targets[1] == this.targets[0] || this.slotIndex == 2 && (this.targets[2] == this.targets[1] || this.targets[2] == this.targets[0]));

         // entries from index 22 on hold the new words temporarily
         this.cardValues[22 + this.slotIndex] = this.candidate;
      }

      // Lines are overwritten only now, so the candidate checks above saw the old list.
      for(this.slotIndex = 0; this.slotIndex < this.count; ++this.slotIndex) {
         this.cardValues[this.targets[this.slotIndex]] = this.cardValues[22 + this.slotIndex];
      }

      // The list is copied to shuffled and every line emptied for refilling.
      for(this.slotIndex = 0; this.slotIndex < this.itemCount; ++this.slotIndex) {
         this.shuffled[this.slotIndex] = this.cardValues[this.slotIndex];
         this.cardValues[this.slotIndex] = -1;
      }

      this.slotIndex = 0;

      // Each pass moves one word from a random filled source to a random empty line, probing
      // forward with wrap-around; filled sources and empty lines are equal in number, so both
      // probes stop.
      while(this.slotIndex < this.itemCount) {
         this.candidate = Math.abs(super.random.nextInt()) % this.itemCount;
         this.target = Math.abs(super.random.nextInt()) % this.itemCount;

         while(this.shuffled[this.candidate] == -1) {
            ++this.candidate;
            if (this.candidate == this.itemCount) {
               this.candidate = 0;
            }
         }

         while(this.cardValues[this.target] != -1) {
            ++this.target;
            if (this.target == this.itemCount) {
               this.target = 0;
            }
         }

         // A target that pointed at the moved source now points at its new line. Without placed, a
         // target moved from 2 to 5 would be moved again when source 5's word is placed.
         for(this.innerIndex = 0; this.innerIndex < 3; ++this.innerIndex) {
            if (!this.placed[this.innerIndex] && this.candidate == this.targets[this.innerIndex]) {
               this.targets[this.innerIndex] = this.target;
               this.placed[this.innerIndex] = true;
            }
         }

         this.cardValues[this.target] = this.shuffled[this.candidate];
         this.shuffled[this.candidate] = -1;
         ++this.slotIndex;
      }

   }

   /**
    * Scans all 25 entries, not only the first itemCount, so values in the scratch entries or left
    * from an earlier round also count as present.
    */
   private boolean containsCard(int value) {
      for(this.searchIndex = 0; this.searchIndex < 25; ++this.searchIndex) {
         if (this.cardValues[this.searchIndex] == value) {
            return true;
         }
      }

      return false;
   }
}
