/*
 * Drives the start-up sequence as a staged canvas. A background thread ticks every 40 ms, counts
 * down splashTimer and repaints. advanceScreen moves screenStage from the logo through the splash
 * picture and language list to the sound menu, then ends the loop and calls game.launch(). Stages
 * 1 and 2 also advance on their own when the timer runs out, but stages 3 and 4 move on only
 * through an OK command or the fire or 5 key. keyPressed changes the language or the sound setting
 * on the shared game object, and paint draws whichever stage is current.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import galvivo.EXLGalviVo;

public final class SplashCanvas extends Canvas implements Runnable, CommandListener {
   /**
    * Assigned in the constructor only after all six images have loaded.
    */
   public EXLGalviVo game;
   private Image currentImage;
   private Image flagImage;
   private Image dec1Image;
   private Image dec2Image;
   private Image dec3Image;
   private Image headerImage;
   private int flagWidth;
   /**
    * flag.png is a vertical strip of five equal frames, one per language, and this is the height
    * of one frame.
    */
   private int flagFrameHeight;
   private int dec1Width;
   private int dec1Height;
   private int dec2Width;
   private int dec2Height;
   private int dec3Width;
   private int dec3Height;
   private int headerWidth;
   private int headerHeight;
   private int canvasHeight;
   private int canvasWidth;
   private int gameAction;
   // 1: logo, 2: splash image, 3: language list, 4: two-option menu
   private int screenStage;
   private boolean running;
   public int splashDuration;
   /**
    * Counts down by 40 each tick; with splashDuration 2000, a timed stage lasts 50 ticks, about
    * two seconds plus drawing time.
    */
   public int splashTimer;
   private Thread animThread;
   private Command startCommand;
   private String[] imageNames;
   private String splashImageName;

   public SplashCanvas(EXLGalviVo game) {
      this.screenStage = 1;
      this.running = true;
      this.splashDuration = 2000;
      this.splashTimer = this.splashDuration;
      this.imageNames = new String[]{"logo.png", "flag.png", "dec1.png", "dec2.png", "dec3.png", "menu-top.png"};
      this.splashImageName = "splash_240_320.png";
      this.canvasHeight = this.getHeight();
      this.canvasWidth = this.getWidth();

      try {
         this.currentImage = Image.createImage(game.dataPath + this.imageNames[0]);
         this.flagImage = Image.createImage(game.dataPath + this.imageNames[1]);
         this.flagWidth = this.flagImage.getWidth();
         this.flagFrameHeight = this.flagImage.getHeight() / 5;
         this.dec1Image = Image.createImage(game.dataPath + this.imageNames[2]);
         this.dec1Width = this.dec1Image.getWidth();
         this.dec1Height = this.dec1Image.getHeight();
         this.dec2Image = Image.createImage(game.dataPath + this.imageNames[3]);
         this.dec2Width = this.dec2Image.getWidth();
         this.dec2Height = this.dec2Image.getHeight();
         this.dec3Image = Image.createImage(game.dataPath + this.imageNames[4]);
         this.dec3Width = this.dec3Image.getWidth();
         this.dec3Height = this.dec3Image.getHeight();
         this.headerImage = Image.createImage(game.dataPath + this.imageNames[5]);
         this.headerWidth = this.headerImage.getWidth();
         this.headerHeight = this.headerImage.getHeight();
         this.game = game;
         // The record is loaded before the thread starts, so firstRun is set before advanceScreen
         // can decide whether to skip the language list.
         game.skillsRecord.load();
         this.setCommandListener(this);
         // commandAction advances on OK commands only.
         this.startCommand = new Command(Translations.strings[0], Command.OK, 1);
         this.addCommand(this.startCommand);
         this.animThread = new Thread(this);
         this.animThread.start();
      } catch (Exception e) {
      }

   }

   private void updateStartCommand() {
      // A Command's label cannot change once created, so it is replaced; the new one reads
      // Translations.strings[1] in whatever language was just set.
      this.removeCommand(this.startCommand);
      this.startCommand = new Command(Translations.strings[1], Command.OK, 1);
      this.addCommand(this.startCommand);
   }

   public final void run() {
      while (this.running) {
         try {
            // Sleeping before each tick gives a steady 40 ms step. Exceptions inside a tick are
            // swallowed, so the loop runs until running turns false.
            Thread.sleep(40L);
            this.tickTimer();
            this.repaint();
            this.serviceRepaints();
         } catch (Exception e) {
         }
      }

   }

   private void tickTimer() {
      // Stage 4 has no timer. In stage 3 the count still falls, but it never advances the screen,
      // since only stages 1 and 2 time out.
      if (this.screenStage != 4) {
         this.splashTimer -= 40;
         if (this.splashTimer <= 0 && this.screenStage < 3) {
            this.advanceScreen();
         }
      }

   }

   private void advanceScreen() {
      ++this.screenStage;
      // The timer restarts on every step, so a stage reached early by a command still gets the
      // full duration.
      this.splashTimer = this.splashDuration;
      // The language list is skipped once the choice has been stored
      if (!this.game.skillsRecord.firstRun && this.screenStage == 3) {
         this.screenStage = 4;
      }

      try {
         switch (this.screenStage) {
            case 1:
               this.currentImage = null;
               this.currentImage = Image.createImage(this.game.dataPath + this.imageNames[0]);
               break;
            case 2:
               this.currentImage = null;
               // The splash picture comes from a fixed resource folder, not from dataPath.
               this.currentImage = Image.createImage("/galvivo/data/splash/" + this.splashImageName);
               break;
            case 3:
               // The current language is applied on entering the list, so the labels and the
               // command text match the highlighted row.
               Translations.setLanguage(this.game.language);
               this.updateStartCommand();
         }
      } catch (Exception e) {
      }

      // Passing stage 4 clears running, which ends run's loop after the current tick, and hands
      // control to the game.
      if (this.screenStage > 4) {
         this.running = false;
         this.game.launch();
      }

   }

   public final void commandAction(Command command, Displayable displayable) {
      // Any OK-type command advances one stage, including startCommand when keyPressed passes it
      // in directly.
      if (command.getCommandType() == Command.OK) {
         this.advanceScreen();
      }

   }

   public final void keyPressed(int keyCode) {
      try {
         // A sentinel that matches no game action. If getGameAction throws for an unmapped key
         // code, only the numeric key tests can match.
         this.gameAction = -1000;

         try {
            this.gameAction = this.getGameAction(keyCode);
         } catch (Exception e) {
         }

         if (this.screenStage == 3) {
            if (this.gameAction != Canvas.DOWN && keyCode != Canvas.KEY_NUM8) {
               if (this.gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
                  --this.game.language;
                  if (this.game.language < 0) {
                     // Moving up from the first language wraps to the last: 0 becomes -1, then 4.
                     this.game.language += 5;
                  }
               } else if (this.gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
                  this.game.skillsRecord.firstRun = false;
                  this.game.skillsRecord.save();
                  // firstRun is cleared and saved before advancing, so later starts skip the
                  // language list.
                  this.commandAction(this.startCommand, this);
               }
            } else {
               // Down or 8 moves to the next language, with 4 wrapping to 0.
               this.game.language = (this.game.language + 1) % 5;
            }

            // Runs after every key in this stage, even keys that changed nothing and the
            // confirming key that has already moved the stage to 4.
            Translations.setLanguage(this.game.language);
            this.updateStartCommand();
         } else if (this.screenStage == 4) {
            if (this.gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8 || this.gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
               // Up and down both flip the same flag, since the menu offers only two options.
               this.game.gameMaster.soundOn = !this.game.gameMaster.soundOn;
            } else if (this.gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
               this.commandAction(this.startCommand, this);
            }
         }
      } catch (Exception e) {
      }

   }

   public final void paint(Graphics graphics) {
      graphics.setColor(255, 255, 255);
      graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
      switch (this.screenStage) {
         case 1:
         case 2:
            graphics.drawImage(this.currentImage, this.canvasWidth / 2, this.canvasHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            break;
         case 3: {
            // Left edge of every flag. A flag, a gap and the width of languageNames[1] are centred
            // as one row, and all rows share this x.
            int textX = (this.canvasWidth - this.flagWidth - BitmapFont.textWidth(Translations.languageNames[1]) - BitmapFont.wordGap) / 2;
            // A 16-pixel frame, a 12-pixel line and a 4-pixel gap give 20; the five rows then span
            // 5*20-4 = 96 pixels.
            int rowHeight = Math.max(this.flagFrameHeight, BitmapFont.lineHeight) + BitmapFont.wordGap;
            int listTop = (this.canvasWidth - (5 * rowHeight - BitmapFont.wordGap)) / 2 + 4 + 2 * BitmapFont.lineHeight;
            graphics.setColor(0, 185, 255);
            graphics.setClip(0, 0, this.canvasWidth, this.canvasHeight);
            graphics.fillRect(0, BitmapFont.lineHeight - 2, this.canvasWidth, 4 + 2 * BitmapFont.lineHeight);
            this.game.gameMaster.textRenderer.drawTextCentered(graphics, this.canvasWidth / 2, 2 + BitmapFont.lineHeight, Translations.strings[5]);
            this.game.gameMaster.textRenderer.drawTextCentered(graphics, this.canvasWidth / 2, 4 + 2 * BitmapFont.lineHeight, Translations.strings[6]);

            for (int lang = 0; lang < Translations.languageNames.length; ++lang) {
               if (lang == this.game.language) {
                  graphics.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                  graphics.setColor(255, 239, 0);
                  graphics.fillRect(0, listTop + rowHeight * lang - 1, this.canvasWidth, rowHeight - 1);
                  // Text for each row is centred three flag widths right of the flag's left edge.
                  this.game.gameMaster.textRenderer.drawTextCentered(graphics, textX + 3 * this.flagWidth + BitmapFont.wordGap, listTop + rowHeight * lang + 3 + rowHeight / 4, Translations.languageNames[lang]);
               } else {
                  this.game.gameMaster.textRenderer.drawTextCentered(graphics, textX + 3 * this.flagWidth + BitmapFont.wordGap, listTop + rowHeight * lang + 3 + rowHeight / 4, Translations.languageNames[lang]);
               }

               // Each flag is one frame of a vertical strip
               graphics.setClip(textX, listTop + rowHeight * lang, this.flagWidth, this.flagFrameHeight);
               // The strip is drawn lang frames higher, so frame lang falls inside the clip; for
               // lang 2 with 16-pixel frames, strip pixels 32 to 47 show.
               graphics.drawImage(this.flagImage, textX, listTop + rowHeight * lang - lang * this.flagFrameHeight, Graphics.TOP | Graphics.LEFT);
            }
            break;
         }
         case 4:
            graphics.setColor(255, 184, 142);
            graphics.setClip(0, 0, this.canvasWidth, this.canvasHeight);
            graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
            // Each decoration is clipped to its own box: dec1 at the top left, dec2 inset 5 pixels
            // at the top right, dec3 at the bottom right, and the header centred along the top.
            graphics.setClip(0, 0, this.dec1Width, this.dec1Height);
            graphics.drawImage(this.dec1Image, 0, 0, 0);
            graphics.setClip(this.canvasWidth - this.dec2Width - 5, 5, this.dec2Width, this.dec2Height);
            graphics.drawImage(this.dec2Image, this.canvasWidth - this.dec2Width - 5, 5, 0);
            graphics.setClip(this.canvasWidth - this.dec3Width, this.canvasHeight - this.dec3Height, this.dec3Width, this.dec3Height);
            graphics.drawImage(this.dec3Image, this.canvasWidth - this.dec3Width, this.canvasHeight - this.dec3Height, 0);
            graphics.setClip(this.canvasWidth / 2 - this.headerWidth / 2, 0, this.headerWidth, this.headerHeight);
            graphics.drawImage(this.headerImage, this.canvasWidth / 2 - this.headerWidth / 2, 0, 0);
            graphics.setClip(0, 0, this.canvasWidth, this.canvasHeight);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, this.canvasHeight / 2 - 5 * BitmapFont.lineHeight / 2, this.canvasWidth, 5 * BitmapFont.lineHeight);
            graphics.setColor(0, 0, 0);
            // Drawn from x -1 with width canvasWidth+1, the left and right sides fall outside the
            // canvas, so only the top and bottom lines of the white band show.
            graphics.drawRect(-1, this.canvasHeight / 2 - 5 * BitmapFont.lineHeight / 2, this.canvasWidth + 1, 5 * BitmapFont.lineHeight);
            this.game.gameMaster.textRenderer.drawTextCentered(graphics, this.canvasWidth / 2, this.canvasHeight / 2 - 3 * BitmapFont.lineHeight / 2, Translations.strings[41]);

            for (int pass = 0; pass < 2; ++pass) {
               graphics.setClip(0, 0, this.canvasWidth, this.canvasHeight);
               graphics.setColor(255, 239, 0);
               // The highlight marks the lower option when the sound is on, else the upper
               // one.
               if (this.game.gameMaster.soundOn) {
                  // The band spans from canvasHeight/2 + lineHeight to canvasHeight/2 +
                  // 2*lineHeight, around the y where strings[40] is drawn.
                  graphics.fillRect(0, this.canvasHeight / 2 + BitmapFont.lineHeight, this.canvasWidth, BitmapFont.lineHeight);
               } else {
                  // The band spans half a line either side of canvasHeight/2, where strings[39] is
                  // drawn.
                  graphics.fillRect(0, this.canvasHeight / 2 - BitmapFont.lineHeight / 2, this.canvasWidth, BitmapFont.lineHeight);
               }
            }

            this.game.gameMaster.textRenderer.drawTextCentered(graphics, this.canvasWidth / 2, this.canvasHeight / 2, Translations.strings[39]);
            this.game.gameMaster.textRenderer.drawTextCentered(graphics, this.canvasWidth / 2, this.canvasHeight / 2 + 3 * BitmapFont.lineHeight / 2, Translations.strings[40]);
      }

   }
}
