/*
 * Runs the menu canvas of a MIDP application. It has a main menu of seven or eight entries with a
 * quit dialog, a static text page, a scrolling help text, a four-by-three lessons grid, a settings
 * page with a reset dialog, and a charts area with three views. The integer field screen picks the
 * page: 0 main menu, 1 text page, 2 help, 3 lessons, 4 settings, 5 charts. keyPressed changes
 * screen and the selection indexes, and paint reads the same fields to draw, so both must keep the
 * same index ranges. commandAction mostly replays soft keys into keyPressed as the 5 key, while
 * showNotify, hideNotify and each page change add or remove the OK, Back and Exit commands. Layout
 * values, text, drawing helpers and scores come from the MIDlet's gameMaster, Translations,
 * BitmapFont and skillsRecord.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import galvivo.EXLGalviVo;

/**
 * All page state lives in fields of this one canvas rather than in separate screen objects. The
 * public fields (screen, altMenu, inMenu, the command instances and others) are open to other
 * classes as well.
 */
public final class MenuCanvas extends Canvas implements CommandListener {

    // Reference to the main MIDlet
    private EXLGalviVo game;

    /**
     * Icon strip of square frames stacked in one column. iconSize is the image width, and frame n
     * is shown by clipping one iconSize square and drawing the image n*iconSize pixels higher, so
     * only that frame falls inside the clip.
     */
    private Image iconsImage;
    /**
     * Arrow sheet cut into a two-by-two grid of frames. Each arrow is drawn by clipping one
     * frame-sized cell and shifting the whole sheet by whole frames so the wanted frame lands in
     * the cell.
     */
    private Image arrowsImage;
    /**
     * Picture drawn at the bottom left of the charts pages. Its width also shifts the main menu,
     * settings and chart text so they are centred in the area to its right.
     */
    public Image bannerImage;
    private Image charImage;

    // Size of one icon frame.
    private int iconSize;

    // Asset dimensions
    private int arrowWidth;
    /**
     * arrowWidth and arrowHeight are half the sheet's width and height, the size of one frame of
     * the two-by-two sheet.
     */
    private int arrowHeight;

    /**
     * Height of char0.png. Every chart uses canvasHeight - charHeight as the y of its zero line,
     * which leaves that band at the bottom for the footer sentence.
     */
    private int charHeight;
    /**
     * Width and height of the banner; both are 0 if the banner failed to load.
     */
    public int bannerWidth;
    public int bannerHeight;
    /**
     * Set to 15 only after all four images have loaded, otherwise it stays 0. It is read only to
     * place the "no data" message of the two chart views.
     */
    private int bottomMargin;

    // Layout values of the lessons screen
    private int centerY, centerX, maxLabelWidth;

    /**
     * Level number taken from gridLayout when fire is pressed on the lessons grid, then passed to
     * showGameCanvas.
     */
    private int selectedLevel = 0;

    // Scrolling and chart layout state
    public int visibleRows;
    /**
     * columnWidth is recomputed on every chart paint: plot width / 12 for the bar view, / 5 for
     * the graph view. rowIndex is a loop counter kept in a field by the three-row lists of the
     * lessons grid and the table view. The field visibleRows above is written by the help page's
     * paint and read by keyPressed to stop scrolling.
     */
    private int columnWidth, rowIndex;
    /**
     * keyPressed wraps each index so it stays in range: subIndex (settings entry) 0..2,
     * optionIndex (charts entry) 0..2, tabIndex (category of the table view) 0..3, chartMode
     * (graph) 0..5. scrollOffset is the first help line shown, never below 0.
     */
    public int screen, subIndex, optionIndex, tabIndex, chartMode, scrollOffset;
    /**
     * When true the main menu has an eighth entry. The menuIndex modulus, the row spacing and both
     * label loops all add boolToInt(altMenu).
     */
    public boolean altMenu = false;
    /**
     * Footer sentence chosen during each chart paint and drawn at the end of that same paint call.
     */
    private String summaryText;
    // Cached average values for graph drawing
    private int[] skillValues = {0, 0, 0, 0, 0};

    // Indicates if we are at the top level of the charts menu (vs. inside an entry)
    public boolean inMenu = true;

    // Level numbers of the lessons grid
    private final int[][] gridLayout = { {1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12} };

    /**
     * gridRow is the lessons category 0..3 shown in the title and the first index of gridLayout.
     * prevRow and nextRow are its wrapped neighbours drawn beside it; the initial 3 and 1 match
     * gridRow 0. gridCol is the entry 0..2 under the title.
     */
    public int gridRow, prevRow = 3, nextRow = 1, gridCol;
    /**
     * Highlighted main-menu row, 0..6, or 0..7 with altMenu. It is a row on screen. keyPressed and
     * paint add an offset to it to get the action number and the colour case.
     */
    private int menuIndex = 0;

    /**
     * Copied once from gameMaster in the constructor and used for all layout afterwards.
     */
    private int canvasHeight, canvasWidth;
    /**
     * Game action of the key being handled. It is reset to -1000 before each lookup, so a key
     * without a game action matches none of UP, DOWN, LEFT, RIGHT or FIRE, and only its number-key
     * test can match.
     */
    private int gameAction;

    // Menu commands
    public Command okCommand;
    /**
     * The three command fields are replaced by new instances when the language changes. Code that
     * removes a command must therefore use the instance currently in the field.
     */
    public Command backCommand;
    public Command exitCommand;
    /**
     * Which of the two answers is highlighted: false is the first (strings[39]), true is the
     * second (strings[40]). The quit dialog, the reset dialog and the reset entry of settings all
     * share this one flag.
     */
    public boolean dialogChoice = false;
    /**
     * Quit dialog drawn over the main menu. While it is set, paint returns after the dialog and
     * screen-0 keys only toggle or confirm the answer.
     */
    public boolean dialogOpen = false;
    /**
     * Reset confirmation drawn over the settings page. While it is set, settings keys only toggle
     * or confirm, and Back is taken off.
     */
    public boolean subDialogOpen = false;

    /**
     * Initializes the MenuCanvas, loads assets, and sets command listeners.
     *
     * @param midlet The main game MIDlet instance.
     */
    public MenuCanvas(EXLGalviVo midlet) {
        // The MIDlet's gameMaster must already exist, since the canvas size is read from it
        // immediately.
        game = midlet;
        // Get the screen dimensions
        canvasWidth = midlet.gameMaster.canvasWidth;
        canvasHeight = midlet.gameMaster.canvasHeight;

        // Images load before the commands are built. A failed load leaves later image fields null
        // but still lets construction finish.
        this.loadImages();
        // Labels come from the current Translations table. rebuildCommands repeats these three
        // lines after a language change.
        this.exitCommand = new Command(Translations.strings[4], Command.EXIT, 0);
        this.backCommand = new Command(Translations.strings[2], Command.BACK, 0);
        this.okCommand = new Command(Translations.strings[1], Command.OK, 1);

        // The canvas is its own listener, so every soft key reaches commandAction.
        this.setCommandListener(this);

        // The help text starts at its first line.
        scrollOffset = 0;
    }

    // Recreates the commands after a language change
    private void rebuildCommands() {
        // Removed before the field is overwritten, because removeCommand matches the instance that
        // was added. Of the new instances, only Back is put back on this canvas at the end.
        this.removeCommand(this.backCommand);

        // A MIDP Command's label is fixed when it is created, so new Command objects are built to
        // carry the labels of the language just selected.
        this.exitCommand = new Command(Translations.strings[4], Command.EXIT, 0);
        this.backCommand = new Command(Translations.strings[2], Command.BACK, 0);
        this.okCommand = new Command(Translations.strings[1], Command.OK, 1);

        // The other screens' commands are replaced in their fields too. Each of those screens
        // shows the new labels the next time it adds them. The null check lets this run before
        // gameMaster exists.
        if (game.gameMaster != null) {
            game.gameMaster.infoCommand = new Command(Translations.strings[2], Command.BACK, 0);
            game.gameMaster.pauseCommand = new Command(Translations.strings[132], Command.BACK, 0);
            game.gameMaster.menuCommand = new Command(Translations.strings[33], Command.BACK, 0);
            game.gameMaster.actionCommand = new Command(Translations.strings[1], Command.OK, 1);
            game.gameMaster.endCommand = new Command(Translations.strings[130], Command.OK, 1);
            game.gameMaster.nextCommand = new Command(Translations.strings[131], Command.OK, 1);
        }

        // statsCanvas has its own null check, so a language change also works before that canvas
        // has been created.
        if (game.statsCanvas != null) {
            game.statsCanvas.menuCommand = new Command(Translations.strings[33], Command.BACK, 0);
            game.statsCanvas.playAgainCommand = new Command(Translations.strings[34], Command.OK, 1);
            game.statsCanvas.continueCommand = new Command(Translations.strings[35], Command.OK, 1);
        }

        // Only the settings page calls this. keyPressed then adds or removes the new okCommand for
        // the current settings entry.
        this.addCommand(backCommand);
    }

    /**
     * Loads the four images from /galvivo/data/big/ and derives frame sizes from them. All
     * loads share one try block, so the first failure skips every later image and size, and
     * bottomMargin stays 0.
     */
    private void loadImages() {
        try {
            this.bannerImage = Image.createImage(this.game.dataPath + "menu-char1.png");
            // The banner size drives the horizontal centring of most pages and the placement of
            // the banner picture.
            this.bannerWidth = (this.bannerImage.getWidth());
            this.bannerHeight = (this.bannerImage.getHeight());
            // menu icons
            this.iconsImage = Image.createImage(this.game.dataPath + "menu-icons.png");
            // Only the width is kept. The frames are square and stacked, so the height is just
            // iconSize times the number of frames.
            this.iconSize = (this.iconsImage.getWidth());

            // menu arrows, two frames in each direction
            this.arrowsImage = Image.createImage(this.game.dataPath + "menu-arrows.png");

            // Halving both sides gives one frame of the two-by-two sheet; for example, a 20 by 16
            // sheet gives 10 by 8 frames.
            this.arrowHeight = (this.arrowsImage.getHeight() / 2);
            this.arrowWidth = (this.arrowsImage.getWidth() / 2);

            // character
            this.charImage = Image.createImage(this.game.dataPath + "char0.png");
            // Only the height of this image is used in layout: it sets the zero line of the
            // charts.
            this.charHeight = this.charImage.getHeight();

            // Reached only when every image above loaded without an exception.
            this.bottomMargin = 15;
        } catch (Exception err) {
            // images stay missing
        }
    }

    /**
     * Handles actions triggered by the softkeys (Exit, OK, Back).
     */
    public final void commandAction(Command command, Displayable displayable) {

        // On the charts page Back depends on depth. At the option list it leaves to the main menu
        // and swaps Back for Exit. Inside a chart it only returns to the list.
        if (this.screen == 5) {
            if (this.inMenu) {
                // OK is replayed as the 5 key, so the fire logic in keyPressed is the one place
                // that opens a chart.
                if (command == this.okCommand) {
                    this.keyPressed(Canvas.KEY_NUM5);
                } else if (command == this.backCommand) {
                    this.screen = 0;
                    this.removeCommand(this.backCommand);
                    this.addCommand(this.exitCommand);
                }
            } else {
                if (command == this.backCommand) {
                    // OK was removed when the chart was entered, so it is re-added here along with
                    // inMenu to restore the option list's commands before the list is drawn.
                    this.addCommand(this.okCommand);
                    this.inMenu = true;
                    this.repaint();
                    this.serviceRepaints();
                }
            }
        } else {
            // Every other page also maps OK onto the 5 key, so each page's fire handling is
            // written only once.
            if (command == this.okCommand) {

                this.keyPressed(Canvas.KEY_NUM5);

            } else if (command == this.backCommand) {

                // Back from any other page returns to the main menu and clears both dialog flags,
                // so a later return never reopens the quit dialog. Back is then swapped for OK and
                // Exit, the same set showNotify gives screen 0.
                this.screen = 0;
                this.dialogChoice = false;
                this.dialogOpen = false;
                this.removeCommand(this.backCommand);

                this.addCommand(this.okCommand);
                this.addCommand(this.exitCommand);

            } else if (command == this.exitCommand) {
                // select the quit entry and open the quit dialog
                this.menuIndex = 6 + boolToInt(this.altMenu);
                // Row 6 plus the offset of 1 that is added when altMenu is false, or row 7 with
                // altMenu, reaches action 7, which opens the quit dialog. Exit is then taken off
                // while the dialog is shown.
                this.keyPressed(Canvas.KEY_NUM5);
                this.removeCommand(this.exitCommand);

            }
        }
        // Repaint is forced to finish now, so the canvas shows the new state before the next event
        // is handled.
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * Called when the canvas is made visible. Sets initial commands.
     */
    public final void showNotify() {
        // Rebuilds the soft keys for whichever page is current when the canvas becomes visible.
        // Charts get Back, plus OK only at the option list; the main menu gets Exit and OK; every
        // other page gets Back and OK.
        if (this.screen == 5) {
            if (this.inMenu) {
                this.addCommand(this.okCommand);
            }
            this.addCommand(this.backCommand);
        } else {
            if (this.screen == 0) {
                this.addCommand(this.exitCommand);
            } else {
                this.addCommand(this.backCommand);
            }
            this.addCommand(this.okCommand);
        }
    }

    /**
     * Takes all three commands off, so the set is empty until showNotify adds the one for the page
     * that is current when the canvas is shown again.
     */
    public final void hideNotify() {
        // Clean up commands when leaving the screen

        this.removeCommand(this.exitCommand);

        this.removeCommand(this.backCommand);

        this.removeCommand(this.okCommand);

    }

    /**
     * Handles hardware key presses (Up, Down, Left, Right, Fire).
     */
    public final void keyPressed(int key) {

        // All page handlers run inside one try block. Any exception from them, including from the
        // MIDlet or record calls, is swallowed and also skips the repaint at the end.
        try {
            // Cleared first, so a failed lookup below cannot leave the previous key's action in
            // place.
            this.gameAction = -1000;
            try {
                // getGameAction throws on key codes the device does not define. The inner catch
                // keeps -1000 so the number-key tests still work.
                this.gameAction = this.getGameAction(key);
            } catch (Exception ignored) {
            }

            // Each page accepts both the number keys 2, 4, 6, 8 and 5 and the matching UP, LEFT,
            // RIGHT, DOWN and FIRE game actions, so either kind of key works.
            switch (this.screen) {
                case 0 -> {
                    // main menu
                    if (this.dialogOpen) {
                        // quit dialog
                        if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP
                                || key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                            // The dialog has only two answers, so up and down both just flip the
                            // choice.
                            this.dialogChoice = !this.dialogChoice;
                        }
                        if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {
                            // Confirming the second answer saves the skills record first, then
                            // destroys the MIDlet and tells the platform it has ended.
                            if (this.dialogChoice) {
                                this.game.skillsRecord.save();
                                this.game.destroyApp(true);
                                this.game.notifyDestroyed();
                            } else {
                                // Declining closes the dialog and restores the main-menu commands.
                                // The Exit add just below runs in both branches.
                                this.dialogOpen = false;
                                this.dialogChoice = false;
                                this.removeCommand(this.backCommand);
                                this.addCommand(this.exitCommand);
                            }
                            this.addCommand(this.exitCommand);
                        }
                    } else if (key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                        // Wraps forward over 7 rows, or 8 with altMenu; without altMenu, row 6
                        // moves to 0.
                        this.menuIndex = ((this.menuIndex + 1) % (7 + boolToInt(this.altMenu)));
                    } else if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP) {
                        // Stepping up from row 0 gives -1, which the check below wraps to the last
                        // row, 6 or 7.
                        menuIndex--;

                        if (this.menuIndex < 0) {
                            this.menuIndex += 7 + boolToInt(this.altMenu);
                        }
                    } else if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {

                        // All commands are dropped before the target page is chosen. Each case
                        // then adds the set that page uses; the tests case adds none.
                        this.removeCommand(this.exitCommand);
                        this.removeCommand(this.backCommand);
                        this.removeCommand(this.okCommand);

                        // without the alternative menu the last entry is the quit entry
                        int offset = 0;
                        // The offset turns the on-screen row into an action number. Without
                        // altMenu, row 6 becomes action 7, the quit dialog. With altMenu, rows map
                        // one to one: row 6 is action 6, which this switch has no case for, and
                        // row 7 is action 7.
                        if (this.menuIndex >= 6) {
                            offset = boolToInt(!this.altMenu);
                        }

                        // Action numbers: 0 tests, 1 lessons grid (screen 3), 2 charts (screen 5),
                        // 3 settings (screen 4), 4 help text (screen 2), 5 text page (screen 1), 7
                        // quit dialog.
                        switch (this.menuIndex + offset) {
                            case 0 -> {
                                // tests
                                this.game.cptTest = 0;
                                // cptTest is set to 0 first, then the tests are launched with the
                                // full canvas size.
                                this.game.launchTests(this.canvasWidth, this.canvasHeight);
                            }
                            case 1 -> {
                                // lessons
                                this.addCommand(this.backCommand);
                                this.addCommand(this.okCommand);
                                // The grid opens on the first entry of the category shown last
                                // time, because gridRow and its neighbours are kept.
                                this.gridCol = 0;
                                this.screen = 3;
                            }
                            case 2 -> {
                                // charts
                                this.optionIndex = 0;
                                // Charts open on the first option and the first graph. tabIndex
                                // keeps its value from the last visit.
                                this.chartMode = 0;
                                this.addCommand(this.backCommand);
                                this.addCommand(this.okCommand);
                                this.screen = 5;
                            }
                            case 3 -> {
                                // settings
                                this.subIndex = 0;
                                // Settings open on the language entry with the first answer
                                // highlighted. OK is not added, because keyPressed offers it only
                                // on the reset entry.
                                this.dialogChoice = false;
                                this.addCommand(this.backCommand);
                                this.screen = 4;
                            }
                            case 4 -> {
                                // scrolling help text
                                this.scrollOffset = 0;
                                this.addCommand(this.backCommand);
                                // Help always starts from the top, because scrollOffset is cleared
                                // first.
                                this.screen = 2;
                            }
                            case 5 -> {
                                // Page 1 has no case in keyPressed, so Back is the only way to
                                // leave it.
                                this.addCommand(this.backCommand);
                                this.screen = 1;
                            }
                            case 7 -> {
                                // open the quit dialog
                                this.dialogChoice = false;
                                // The dialog opens on the first answer with OK offered. Exit and
                                // Back were removed above and stay off while it is open.
                                this.dialogOpen = true;
                                this.addCommand(this.okCommand);
                            }
                            default -> {
                            }
                        }
                    }
                }
                case 2 -> {
                    // scrolling help text
                    if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP) {
                        // Up stops at the first line; scrollOffset never goes below 0.
                        if (this.scrollOffset > 0) {
                            this.scrollOffset--;
                        }
                    } else if (key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                        // Down scrolls only while the last visible row is before the end of the
                        // text. With 30 lines and visibleRows 10, scrollOffset stops at 20. The
                        // wrap width canvasWidth - 25 matches the one the help page draws with.
                        // visibleRows is set by paint, so the page must have been painted once
                        // before this limit is right.
                        if ((this.scrollOffset + this.visibleRows) < BitmapFont.countLines((this.canvasWidth - 15 - 10), Translations.strings[137])) {
                            this.scrollOffset++;
                        }
                    }
                }
                case 3 -> {
                    // lessons grid
                    if (key == Canvas.KEY_NUM6 || this.gameAction == Canvas.RIGHT) {
                        // Right moves to the next category with wrap and recomputes both
                        // neighbours: from row 3, gridRow becomes 0, prevRow 3 and nextRow 1. The
                        // highlight returns to the first entry.
                        this.gridRow = (gridRow + 1) % 4;

                        this.prevRow = gridRow - 1;
                        if (this.prevRow < 0) {
                            this.prevRow = 3;
                        }
                        this.nextRow = (gridRow + 1) % 4;
                        this.gridCol = 0;
                    } else if (key == Canvas.KEY_NUM4 || this.gameAction == Canvas.LEFT) {
                        // Left mirrors right: from row 0, gridRow becomes 3, prevRow 2 and nextRow
                        // 0.
                        this.gridRow--;

                        if (this.gridRow < 0) {
                            this.gridRow = 3;
                        }
                        this.prevRow = gridRow - 1;
                        if (this.prevRow < 0) {
                            this.prevRow = 3;
                        }
                        this.nextRow = (gridRow + 1) % 4;
                        this.gridCol = 0;
                    } else if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP) {
                        // Up and down move within the three entries of the current category,
                        // wrapping at both ends.
                        this.gridCol--;
                        if (this.gridCol < 0) {
                            this.gridCol = 2;
                        }
                    } else if (key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                        this.gridCol = (gridCol + 1) % 3;
                    } else if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {
                        // gridLayout turns row and entry into a level number from 1 to 12; for
                        // example, row 2, entry 1 gives level 8.
                        selectedLevel = this.gridLayout[this.gridRow][this.gridCol];

                        this.game.clearTestFlags();
                        // The chosen level is passed to the MIDlet's showGameCanvas.
                        this.game.showGameCanvas(selectedLevel);
                    }
                }
                case 4 -> {
                    // settings
                    if (this.subDialogOpen) {
                        // reset confirmation dialog
                        if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP
                                || key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                            // In the reset dialog up and down flip the answer, and fire closes it.
                            this.dialogChoice = !this.dialogChoice;
                        } else if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {
                            // Only the second answer resets the record. Either answer closes the
                            // dialog and leaves subIndex on the reset entry.
                            if (this.dialogChoice) {
                                this.game.skillsRecord.reset();
                            }
                            this.subDialogOpen = false;
                        }
                    } else {
                        // Each entry handles its own keys first; the shared up/down navigation
                        // further down runs after it.
                        if (this.subIndex == 0) {
                            // language
                            if (key == Canvas.KEY_NUM6 || this.gameAction == Canvas.RIGHT) {
                                // The language index cycles through five values, 0..4, in both
                                // directions. The new table is loaded and the commands rebuilt at
                                // once, so the soft keys switch language straight away.
                                this.game.language = ((this.game.language + 1) % 5);
                                Translations.setLanguage(this.game.language);
                                this.rebuildCommands();
                            } else if (key == Canvas.KEY_NUM4 || this.gameAction == Canvas.LEFT) {
                                this.game.language--;
                                if (this.game.language < 0) {
                                    this.game.language = 4;
                                }
                                Translations.setLanguage(this.game.language);
                                this.rebuildCommands();
                            }
                            // The record is saved on every key handled on this entry, whether or
                            // not the language changed.
                            this.game.skillsRecord.save();

                        } else if (this.subIndex == 1) {
                            if (key == Canvas.KEY_NUM6 || this.gameAction == Canvas.RIGHT
                                    || key == Canvas.KEY_NUM4 || this.gameAction == Canvas.LEFT) {
                                // Left or right flips gameMaster.soundOn. paint shows it as
                                // strings[40] when set and strings[39] when clear.
                                this.game.gameMaster.soundOn = !this.game.gameMaster.soundOn;
                            }
                        } else if (this.subIndex == 2) {
                            // On the reset entry up and down also flip dialogChoice, which paint
                            // does not show on this entry. Fire opens the confirmation with the
                            // first answer highlighted.
                            if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP
                                    || key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                                this.dialogChoice = !this.dialogChoice;
                            } else if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {
                                this.dialogChoice = false;
                                // open reset dialog
                                this.subDialogOpen = true;
                            }
                        }

                        // Navigate the settings entries
                        if (key == Canvas.KEY_NUM8 || (this.gameAction == Canvas.DOWN && !this.dialogOpen)) {
                            // This runs after the entry handlers, so the same up or down press
                            // that flipped dialogChoice on entry 2 also moves to another entry.
                            // The number keys always move. The UP and DOWN game actions move only
                            // while dialogOpen is false; that is the quit-dialog flag, not
                            // subDialogOpen.
                            this.subIndex = (this.subIndex + 1) % 3;
                        } else if (key == Canvas.KEY_NUM2 || (this.gameAction == Canvas.UP && !this.dialogOpen)) {
                            this.subIndex--;
                            if (this.subIndex < 0) {
                                this.subIndex += 3;
                            }
                        }
                    }

                    // OK is offered only on the reset entry, the only one that reacts to fire.
                    // Back is hidden while the reset dialog is up, so the dialog must be answered
                    // with fire.
                    if (this.subIndex == 2) {
                        this.addCommand(this.okCommand);
                    } else {
                        this.removeCommand(this.okCommand);
                    }

                    if (this.subDialogOpen) {
                        this.removeCommand(this.backCommand);
                    } else {
                        this.addCommand(this.backCommand);
                    }
                }
                case 5 -> {
                    // charts
                    if (this.inMenu) {
                        // At the option list, up and down wrap over the three options 0..2.
                        if (key == Canvas.KEY_NUM2 || this.gameAction == Canvas.UP) {
                            this.optionIndex--;
                            if (this.optionIndex < 0) {
                                this.optionIndex += 3;
                            }
                        } else if (key == Canvas.KEY_NUM8 || this.gameAction == Canvas.DOWN) {
                            this.optionIndex = (this.optionIndex + 1) % 3;
                        } else if (key == Canvas.KEY_NUM5 || this.gameAction == Canvas.FIRE) {
                            // Fire enters the chosen view and drops OK. Inside a view,
                            // commandAction handles only Back, which returns to the list.
                            this.removeCommand(this.okCommand);
                            this.inMenu = false;
                        }
                    } else if (this.optionIndex == 2) {
                        // tab selection
                        if (key == Canvas.KEY_NUM4 || this.gameAction == Canvas.LEFT) {
                            // In the table view, left and right cycle the category 0..3.
                            tabIndex--;
                            if (tabIndex < 0) {
                                tabIndex += 4;
                            }
                        } else if (key == Canvas.KEY_NUM6 || this.gameAction == Canvas.RIGHT) {
                            this.tabIndex = (this.tabIndex + 1) % 4;
                        }
                    } else if (this.optionIndex == 1) {
                        // change rendered chart
                        if (key == Canvas.KEY_NUM4 || this.gameAction == Canvas.LEFT) {
                            // In the graph view, left and right cycle chartMode over the six
                            // graphs 0..5. The bar view has no keys of its own.
                            this.chartMode--;
                            if (this.chartMode < 0) {
                                this.chartMode += 6;
                            }
                        } else if (key == Canvas.KEY_NUM6 || this.gameAction == Canvas.RIGHT) {
                            this.chartMode = (this.chartMode + 1) % 6;
                        }
                    }
                }
                default -> {
                }
            }
            // Refresh screen
            this.repaint();
            // Repaint runs only if nothing above threw, and it finishes before keyPressed returns.
            this.serviceRepaints();
        } catch (Exception ignored) {
        }

    }

    /**
     * Draws the frame shared by both chart views. The vertical axis sits at x0 = 5 + 4*padding +
     * 2*wordGap and runs from y = 37 + 2*lineHeight down to the zero line at height - charHeight.
     * Then come guide lines for 250, 500, 750 and 1000, the horizontal axis, two ticks and the
     * labels 1000, 500 and 0. A value v is placed at zero - |v*(top - zero)/1000|, where top = 37
     * + 2*lineHeight + 5. The bars and drawSkillGraph use the same formula, so 1000 lands on the
     * top guide line.
     */
    private void drawChartAxes(Graphics g, int width, int height) {
        // vertical axis
        g.setColor(0, 0, 0);
        // The clip is reset, because earlier drawing may have left it on an icon or arrow cell.
        g.setClip(0, 0, width, height);
        g.drawLine(5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), 37 + (2 * BitmapFont.lineHeight),
                5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight));

        // guide lines at 500, 1000, 250 and 750
        g.setColor(231, 161, 116);
        // Example: height 320, charHeight 60 and lineHeight 10 give zero 260 and top 62.
        // 500*(62-260)/1000 = -99, so the 500 line is at 260 - 99 = 161. The product is formed
        // before dividing, so truncation loses under one pixel.
        g.drawLine(6 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight) - Math.abs(500 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000), width - 10,
                (height - charHeight) - Math.abs(500 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000));
        // The 1000 line is drawn straight at top; the formula would give the same y, since
        // 1000/1000 scales by exactly one.
        g.drawLine(5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), 37 + (2 * BitmapFont.lineHeight) + 5, width - 10,
                37 + (2 * BitmapFont.lineHeight) + 5);
        g.drawLine(6 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight) - Math.abs(250 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000), width - 10,
                (height - charHeight) - Math.abs(250 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000));
        g.drawLine(6 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight) - Math.abs(750 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000), width - 10,
                (height - charHeight) - Math.abs(750 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000));
        // horizontal axis and ticks
        g.setColor(0, 0, 0);
        // Horizontal axis along the zero line, from the vertical axis to 10 pixels short of the
        // right edge.
        g.drawLine(5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight), width - 10,
                (height - charHeight));

        // Short ticks one pixel left of the axis mark the 500 and 1000 levels, where the labels
        // are drawn.
        g.drawLine(4 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight) - Math.abs(500 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000),
                5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), (height - charHeight) - Math.abs(500 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000));
        g.drawLine(4 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), 37 + (2 * BitmapFont.lineHeight) + 5,
                5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap), 37 + (2 * BitmapFont.lineHeight) + 5);
        // labels
        this.game.gameMaster.textRenderer.drawText(g, 2, 37 + (2 * BitmapFont.lineHeight) + 5, "1000");
        this.game.gameMaster.textRenderer.drawText(g, 2 + BitmapFont.padding, (height - charHeight) - Math.abs(500 * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000), "500");
        // The 0 label is drawn 2 pixels above the zero line, shifted right by four padding units.
        this.game.gameMaster.textRenderer.drawText(g, 2 + (4 * BitmapFont.padding), (height - charHeight) - 2, "0");
    }

    /**
     * Centres a graph title at y = 37 + 3*lineHeight/2 - 1 and puts a left and a right arrow on a
     * pink backing beside it. Both arrows are placed from the label's own width, so they move with
     * the text length of each language.
     */
    private void drawLabelWithArrows(Graphics g, int width, String label) {

        this.game.gameMaster.textRenderer.drawTextCentered(g, width / 2, 37 + (3 * BitmapFont.lineHeight / 2) - 1, label);

        g.setColor(255, 153, 227);

        // left arrow
        g.setClip((width / 2) - BitmapFont.textWidth(label) / 2 - (3 * arrowWidth / 2), 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), arrowWidth, arrowHeight);
        // fillRect inside the clip paints the backing colour behind the arrow frame.
        g.fillRect((width / 2) - BitmapFont.textWidth(label) / 2 - (3 * arrowWidth / 2), 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), arrowWidth, arrowHeight);
        // Drawn at the clip origin, the sheet shows its top-left frame. The right arrow below is
        // drawn arrowWidth further left, so its top-right frame shows instead.
        g.drawImage(this.arrowsImage, (width / 2) - BitmapFont.textWidth(label) / 2 - (3 * arrowWidth / 2), 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), 0);
        // right arrow
        g.setClip((width / 2) + BitmapFont.textWidth(label) / 2 + (arrowHeight / 2), 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), arrowWidth, arrowHeight);
        g.fillRect((width / 2) + BitmapFont.textWidth(label) / 2 + (arrowHeight / 2), 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), arrowWidth, arrowHeight);
        g.drawImage(this.arrowsImage, ((width / 2) + BitmapFont.textWidth(label) / 2 + (arrowHeight / 2)) - arrowWidth, 37 + (3 * BitmapFont.lineHeight / 2) - 1 - (arrowHeight / 2), 0);

    }

    /**
     * Draws a skill graph for one category.
     *
     * @param g             The graphics context
     * @param width         The width of the drawing area
     * @param height        The height of the drawing area
     * @param vals          The array of integer values to plot
     * @param step          The horizontal spacing between points
     * @param drawLast      Whether to display the numeric value of the last data point
     * @param colorSelector Palette index for color selection, 0 for black
     */
    private void drawSkillGraph(Graphics g, int width, int height, int[] vals, int step, boolean drawLast, int colorSelector) {
        // colorSelector 0 draws in black. Values 1..4 call setAccentColor with colorSelector - 1,
        // so four graphs drawn together get four accent colours.
        if (colorSelector == 0) {
            g.setColor(0, 0, 0);
        } else {
            GameCanvas.setAccentColor(g, colorSelector - 1);
        }

        // Plots one point per saved test, so vals needs at least savedCount entries. Test i sits
        // at x = 5 + 4*padding + step*(i+1), the same x as the T ticks of the graph view. With
        // padding 2 and step 40, test 0 is at 53 and test 1 at 93.
        for (int i = 0; i < this.game.skillsRecord.savedCount; i++) {
            g.setClip(0, 0, width, height);
            // A 3 by 3 square centred on the point. The clip is reset on each pass, since the text
            // drawn below may change it.
            g.fillRect(5 + (4 * BitmapFont.padding) + step * (i + 1) - 1,
                    (height - charHeight) - Math.abs(vals[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000) - 1,
                    3, 3);

            // From the second point on, a line joins each point to the previous test's point,
            // giving one connected line across the tests.
            if (i > 0) {
                g.drawLine(5 + (4 * BitmapFont.padding) + step * (i + 1),
                        (height - charHeight) - Math.abs(vals[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000),
                        5 + (4 * BitmapFont.padding) + step * (i),
                        (height - charHeight) - Math.abs(vals[i - 1] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000));
            }

            // Only the final point gets its value written, half a line plus 2 pixels above it, and
            // only when drawLast is set.
            if (drawLast && i == this.game.skillsRecord.savedCount - 1) {

                this.game.gameMaster.textRenderer.drawTextCentered(g, 5 + (4 * BitmapFont.padding) + step * (i + 1),
                        (height - charHeight) - Math.abs(vals[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (height - charHeight)) / 1000) - (BitmapFont.lineHeight / 2) - 2, "" + vals[i]);
            }
        }
    }

    /**
     * Turns altMenu into the extra row count, 1 or 0, used in the menu modulus, the loop bounds
     * and the row spacing.
     */
    private static int boolToInt(boolean value) {
        if (value) {
            return 1;
        }
        return 0;
    }

    /**
     * Main painting routine. Renders the current screen based on state.
     */
    public final void paint(Graphics g) {

        // Screens 2 and 5 paint their own background through paintScreen, so the status bar is
        // painted only for the other pages.
        if (this.screen != 5 && this.screen != 2) {
            this.game.gameMaster.paintStatusBar(g, 0);
        }

        // Same row-to-action offset as keyPressed, so the highlight colour follows the action:
        // without altMenu, row 6 is coloured as action 7.
        int offset = 0;
        if (this.menuIndex >= 6) {
            offset = boolToInt(!this.altMenu);
        }
        switch (this.screen) {
            case 0 -> {
                // main menu
                switch (this.menuIndex + offset) {
                    // The highlight colour depends on the action. Action 6, the extra altMenu row,
                    // has no case and keeps the current colour.
                    case 0, 3 -> g.setColor(165, 212, 255);
                    case 1, 5 -> g.setColor(242, 255, 165);
                    case 2, 7 -> g.setColor(255, 153, 227);
                    case 4 -> g.setColor(165, 255, 193);
                    default -> {
                    }
                }

                // widest entry label
                int maxWidth = 0;
                // The widest label of all rows fixes the column's left edge, so the block of icons
                // and labels stays put and centred in the space right of the banner whichever row
                // is selected.
                for (int i = 0; i < 7 + boolToInt(this.altMenu); i++) {

                    // Labels are strings 7..13, and with altMenu one more row is added. There,
                    // string 201 takes row 6 and string 13 moves down to row 7, so the extra text
                    // goes just before the last entry.
                    int index = i + 7;
                    if (this.altMenu) {
                        // reroute the last two entries in the alternative menu
                        switch (index) {
                            case 13 -> index = 201;
                            case 14 -> index = 13;
                            default -> {
                            }
                        }

                    }
                    if (maxWidth < BitmapFont.textWidth(Translations.strings[index])) {
                        maxWidth = BitmapFont.textWidth(Translations.strings[index]);
                    }
                }
                // draw menu options
                for (int i = 0; i < 7 + boolToInt(this.altMenu); i++) {

                    int index = i + 7;
                    // pos picks the icon frame. With altMenu the same swap gives row 6 frame 7 and
                    // row 7 frame 6, keeping each icon with its label.
                    int pos = i;
                    if (this.altMenu) {
                        switch (index) {
                            case 13 -> {
                                index = 201;
                                pos = 7;
                            }
                            case 14 -> {
                                index = 13;
                                pos = 6;
                            }
                            default -> {
                            }
                        }

                    }
                    // The highlight box starts half an icon into the column and spans icon and
                    // label. The row centre is menuTopHeight + (i+1)*((canvasHeight -
                    // menuTopHeight)/(8 + altMenu)). With height 320, menuTopHeight 40 and no
                    // altMenu the step is 280/8 = 35, so row 2 is centred at 145.
                    if (i == this.menuIndex) {
                        g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                        g.fillRect(this.bannerWidth + this.iconSize / 2 + (((this.canvasWidth) - this.bannerWidth - maxWidth - iconSize) / 2),
                                this.game.gameMaster.menuTopHeight + (i + 1) * ((this.canvasHeight - this.game.gameMaster.menuTopHeight) / (8 + boolToInt(this.altMenu))) - this.iconSize / 2,
                                BitmapFont.textWidth(Translations.strings[index]) + iconSize + 4, this.iconSize);

                        g.setColor(0, 0, 0);
                        g.drawRect(this.bannerWidth + this.iconSize / 2 + (((this.canvasWidth) - this.bannerWidth - maxWidth - iconSize) / 2),
                                this.game.gameMaster.menuTopHeight + (i + 1) * ((this.canvasHeight - this.game.gameMaster.menuTopHeight) / (8 + boolToInt(this.altMenu))) - this.iconSize / 2,
                                BitmapFont.textWidth(Translations.strings[index]) + iconSize + 4, this.iconSize - 1);
                    }
                    // icon frame and label
                    g.setClip(this.bannerWidth + ((this.canvasWidth) - this.bannerWidth - maxWidth - iconSize) / 2, this.game.gameMaster.menuTopHeight + (i + 1) * ((this.canvasHeight - this.game.gameMaster.menuTopHeight) / (8 + boolToInt(this.altMenu))) - this.iconSize / 2, iconSize, iconSize);
                    // Column x is bannerWidth + (canvasWidth - bannerWidth - maxWidth -
                    // iconSize)/2; width 240, banner 60, maxWidth 100 and icon 20 give 60 + 30 =
                    // 90. The strip is drawn pos frames higher inside a one-icon clip, so only
                    // this row's icon shows.
                    g.drawImage(this.iconsImage, this.bannerWidth + ((this.canvasWidth) - this.bannerWidth - maxWidth - iconSize) / 2, this.game.gameMaster.menuTopHeight + (i + 1) * ((this.canvasHeight - this.game.gameMaster.menuTopHeight) / (8 + boolToInt(this.altMenu))) - this.iconSize / 2 - (iconSize * pos), 0);
                    // The label starts one and a half icons right of the column edge, half an icon
                    // past the icon, at the row's centre y.
                    this.game.gameMaster.textRenderer.drawText(g, this.bannerWidth + ((3 * iconSize) / 2) + ((this.canvasWidth) - this.bannerWidth - maxWidth - iconSize) / 2, this.game.gameMaster.menuTopHeight + (i + 1) * ((this.canvasHeight - this.game.gameMaster.menuTopHeight) / (8 + boolToInt(this.altMenu))), Translations.strings[index]);

                }

                // quit dialog over the menu
                if (this.dialogOpen) {
                    // The frame is painted over the finished menu, so the menu stays visible
                    // around the dialog.
                    this.game.gameMaster.paintFrame(g);

                    // The dialog's rows sit at canvasHeight/4 + k*(canvasHeight/8) for k = 1..3:
                    // question, first answer, second answer. Height 320 gives 120, 160 and 200.
                    // The highlight box starts 5 pixels above the chosen answer's row and is 9
                    // pixels wider than its text.
                    g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                    g.setColor(252, 178, 145);
                    if (this.dialogChoice) {

                        g.fillRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[40]) / 2) - 5,
                                (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)) - 5,
                                (BitmapFont.textWidth(Translations.strings[40]) + 9), (BitmapFont.lineHeight + 4));

                        g.setColor(0, 0, 0);
                        g.drawRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[40]) / 2) - 5,
                                (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)) - 5,
                                (BitmapFont.textWidth(Translations.strings[40]) + 9), (BitmapFont.lineHeight + 4));
                    } else {

                        g.fillRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[39]) / 2) - 5,
                                (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)) - 5,
                                (BitmapFont.textWidth(Translations.strings[39]) + 9), (BitmapFont.lineHeight + 4));

                        g.setColor(0, 0, 0);
                        g.drawRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[39]) / 2) - 5,
                                (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)) - 5,
                                (BitmapFont.textWidth(Translations.strings[39]) + 9), (BitmapFont.lineHeight + 4));

                    }
                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (1 * (this.canvasHeight / 2 / 4)), Translations.strings[38]);

                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)), Translations.strings[39]);

                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)), Translations.strings[40]);
                    return;
                }
            }
            // Page 1 shows icon frame 5 next to a title, an underline, then all of strings[189].
            // Its anchor y is menuTopHeight + (canvasHeight - menuTopHeight - 8*lineHeight)/2, the
            // same anchor the charts option list uses.
            case 1 -> {

                g.setClip((this.canvasWidth / 2) - 40, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2 - iconSize / 2, iconSize, iconSize);
                g.drawImage(this.iconsImage, (this.canvasWidth / 2) - 40, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2 - iconSize / 2 - (5 * iconSize), 0);

                this.game.gameMaster.textRenderer.drawText(g, (this.canvasWidth / 2) - 22, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2, Translations.strings[12]);
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                g.setColor(0, 0, 0);
                g.drawLine((this.canvasWidth / 2) - 35, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2 + (iconSize / 2),
                        this.canvasWidth, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2 + (iconSize / 2));

                // The text is wrapped to the width between banner and right margin, and the range
                // runs from 0 to its own line count, so the whole text is drawn without scrolling.
                this.game.gameMaster.textRenderer.drawWrapped(g, (this.canvasWidth / 2) - 40, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight) - (8 * BitmapFont.lineHeight)) / 2 + 13, (this.canvasWidth - 10) - ((this.bannerWidth + 5)), 0, BitmapFont.countLines((this.canvasWidth - 10) - ((this.bannerWidth + 5)),
                        Translations.strings[189]), Translations.strings[189]);
                return;
            }
            case 2 -> {
                // scrolling help text

                this.game.gameMaster.paintScreen(g, 1);
                // paintScreen and paintHeader replace the status bar that paint skips for this
                // page.
                this.game.gameMaster.paintHeader(g, true);

                // Title row with icon frame 4, two icon heights below y 37, underlined like the
                // other sub-pages.
                g.setClip((this.canvasWidth / 2) - 40, iconSize + 37 + iconSize, iconSize, iconSize);
                g.drawImage(this.iconsImage, (this.canvasWidth / 2) - 40, iconSize + 37 + iconSize - (4 * iconSize), 0);
                this.game.gameMaster.textRenderer.drawText(g, (this.canvasWidth / 2) - 22, iconSize + 37 + (3 * iconSize / 2), Translations.strings[11]);
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                g.setColor(0, 0, 0);
                g.drawLine((this.canvasWidth / 2) - 35, iconSize + 37 + 2 * (iconSize) - 1, this.canvasWidth, iconSize + 37 + 2 * iconSize - 1);

                // upper scroll arrow
                g.setClip((this.canvasWidth - 10) - (arrowWidth / 2), (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - arrowHeight, arrowWidth, arrowHeight);
                // Each scroll arrow clips one frame-sized cell near the right edge and shifts the
                // sheet by whole frames to choose which of its four frames appears.
                g.fillRect((this.canvasWidth - 10) - (arrowWidth / 2), (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - arrowHeight, arrowWidth, arrowHeight);
                g.drawImage(this.arrowsImage, (this.canvasWidth - 10) - (arrowWidth / 2) - arrowWidth, (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - arrowHeight - arrowHeight, 0);

                // lower scroll arrow
                g.setClip((this.canvasWidth - 10) - (arrowWidth / 2), (this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth, arrowWidth, arrowHeight);
                g.fillRect((this.canvasWidth - 10) - (arrowWidth / 2), (this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth, arrowWidth, arrowHeight);
                g.drawImage(this.arrowsImage, (this.canvasWidth - 10) - (arrowWidth / 2), (this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth - arrowHeight, 0);
                // scroll bar frame
                g.setColor(0, 0, 0);
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                // Outline of the scroll track, 4 pixels wide, from just below the upper arrow to
                // just above the lower arrow.
                g.drawRect((this.canvasWidth - 10) - arrowWidth / 4, (38 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight),
                        4, (this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth - (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - 3);

                // visibleRows is the track height divided by lineHeight. keyPressed reads it to
                // stop scrolling, so it is only right after this page has been painted at the
                // current size.
                this.visibleRows = ((this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth - (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight)) / BitmapFont.lineHeight;
                // the whole text fits: fill the scroll bar completely
                if (BitmapFont.countLines((this.canvasWidth - 15 - 10), Translations.strings[137]) <= this.visibleRows) {

                    // When the whole text fits, all lines are drawn, the track is filled solid and
                    // painting stops there.
                    this.game.gameMaster.textRenderer.drawWrapped(g, 10, (37 + (7 * iconSize / 2) - arrowHeight / 2 + 3 * BitmapFont.lineHeight / 2), (this.canvasWidth - 15 - 10), 0, BitmapFont.countLines((this.canvasWidth - 10 - 10), Translations.strings[137]) + 1, Translations.strings[137]);
                    g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                    g.fillRect((this.canvasWidth - 10) - arrowWidth / 4, (38 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight),
                            4, (this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth - (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - 3);
                    return;
                }
                // Otherwise only lines scrollOffset+1 through scrollOffset+visibleRows are drawn.
                this.game.gameMaster.textRenderer.drawWrapped(g, 10, (37 + (7 * iconSize / 2) - arrowHeight / 2 + 3 * BitmapFont.lineHeight /
                        2), (this.canvasWidth - 15 - 10), this.scrollOffset + 1, (this.visibleRows + this.scrollOffset), Translations.strings[137]);

                // scroll thumb at top, middle or bottom
                int scrollHeight = (((this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth - (37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) - 1) / 3);
                g.setColor(0, 0, 0);
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                // The thumb is a third of the track and takes only three places. It is at the top
                // while scrollOffset is 0, in the middle while more text lies below, and at the
                // bottom once the end is reached, so it is not proportional to the position.
                if (this.scrollOffset == 0) {
                    g.fillRect((this.canvasWidth - 10) - arrowWidth / 4, (38 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) + (scrollHeight * this.scrollOffset) + 1, 4, scrollHeight - 1);
                } else if ((this.scrollOffset + this.visibleRows) < BitmapFont.countLines((this.canvasWidth - 15 - 10), Translations.strings[137])) {
                    g.fillRect((this.canvasWidth - 10) - arrowWidth / 4, (38 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) + (scrollHeight * 1) + 1, 4, scrollHeight - 1);
                } else {
                    g.fillRect((this.canvasWidth - 10) - arrowWidth / 4, ((38 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) + ((this.canvasHeight - bannerHeight - 10 + 2 * iconSize) - arrowHeight / 2 + (9 * BitmapFont.lineHeight) - arrowWidth)) - ((37 + (7 * iconSize / 2) - arrowHeight / 2 + BitmapFont.lineHeight) + 3) - scrollHeight, 4, scrollHeight);

                }
                return;
            }
            case 3 -> {
                // lessons grid

                centerX = this.canvasWidth / 2;
                // The title centre starts at mid-width and a quarter of the height. On narrow
                // screens it is pushed right of the banner; on short screens it is lifted above
                // the banner.
                centerY = this.canvasHeight / 4;
                if (centerX < bannerWidth) {
                    centerX = bannerWidth + 5;
                }
                if (centerY > this.canvasHeight - bannerHeight) {
                    centerY = this.canvasHeight - bannerHeight - 12;
                }

                // maxLabelWidth is never reset, so it holds the widest of the four category
                // titles. The title box and arrows are sized from it, so they do not jump when the
                // category changes.
                for (int i = 0; i < 4; i++) {
                    if ((BitmapFont.textWidth(Translations.strings[29 + i]) > maxLabelWidth)) {
                        maxLabelWidth = (BitmapFont.textWidth(Translations.strings[29 + i]));
                    }
                }

                // Each category draws its arrows and title box in its own accent colour, index
                // gridRow.
                GameCanvas.setAccentColor(g, gridRow);

                // left arrow
                g.setClip(centerX - maxLabelWidth / 2 - arrowWidth - 8, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        arrowWidth, arrowHeight);
                g.fillRect(centerX - maxLabelWidth / 2 - arrowWidth - 8, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        arrowWidth, arrowHeight);
                g.drawImage(this.arrowsImage, (centerX) - (maxLabelWidth / 2) - arrowWidth - 8, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        0);
                // right arrow
                g.setClip((centerX) + (maxLabelWidth / 2) + 7, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        arrowWidth, arrowHeight);
                g.fillRect((centerX) + (maxLabelWidth / 2) + 7, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        arrowWidth, arrowHeight);
                g.drawImage(this.arrowsImage, (centerX) + (maxLabelWidth / 2) + 7 - arrowWidth, (centerY) + BitmapFont.lineHeight / 2 - arrowHeight / 2,
                        0);

                // title box
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);

                // Title box centred on centerX, wide enough for the widest title plus about one
                // arrow width.
                g.fillRect(centerX - maxLabelWidth / 2 - arrowWidth / 2,
                        centerY - 2, maxLabelWidth + arrowWidth - 3, BitmapFont.lineHeight + 3);

                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                g.setColor(0, 0, 0);
                g.drawRect(centerX - maxLabelWidth / 2 - arrowWidth / 2,
                        centerY - 2, maxLabelWidth + arrowWidth - 3, BitmapFont.lineHeight + 3);

                // frame lines
                g.drawLine(0, centerY - 2, this.canvasWidth,
                        centerY - 2);

                g.drawLine(0, (centerY) + BitmapFont.lineHeight + 1, this.canvasWidth,
                        (centerY) + BitmapFont.lineHeight + 1);

                g.drawLine((centerX) - 25,
                        (centerY) + BitmapFont.lineHeight + 1,
                        (centerX) - 25,
                        (centerY) + BitmapFont.lineHeight + 1 + (9 * BitmapFont.lineHeight) - 2);

                g.drawLine((centerX) - 25,
                        (centerY) + BitmapFont.lineHeight + 1 + (9 * BitmapFont.lineHeight) - 2,
                        this.canvasWidth,
                        (centerY) + BitmapFont.lineHeight + 1 + (9 * BitmapFont.lineHeight) - 2);

                // The current category is centred. Its neighbours sit outside the arrows, each
                // offset by half its own width plus 12 pixels, so their inner ends stay near the
                // arrows.
                this.game.gameMaster.textRenderer.drawTextCentered(g, centerX, (centerY) + (BitmapFont.lineHeight / 2) - 1,
                        Translations.strings[29 + gridRow]);

                this.game.gameMaster.textRenderer.drawTextCentered(g, centerX - maxLabelWidth / 2 - arrowWidth - BitmapFont.textWidth(Translations.strings[29 + prevRow]) / 2 - 12, (centerY) + (BitmapFont.lineHeight / 2) - 1,
                        Translations.strings[29 + prevRow]);
                this.game.gameMaster.textRenderer.drawTextCentered(g, (centerX) + (maxLabelWidth / 2) + arrowWidth + (BitmapFont.textWidth(Translations.strings[29 + nextRow]) / 2) + 12, (centerY) + (BitmapFont.lineHeight / 2) - 1,
                        Translations.strings[29 + nextRow]);

                GameCanvas.setAccentColor(g, gridRow);

                // Three entries at (4 + 2*rowIndex)*lineHeight below the title's lower line. Their
                // labels are strings 14 + 3*gridRow + rowIndex, the same order as gridLayout, so
                // row 2 entry 1 shows string 21 and launches level 8.
                for (rowIndex = 0; rowIndex < 3; rowIndex++) {
                    // Only the selected entry gets a filled, outlined bar, which runs from the
                    // vertical frame line to the right edge.
                    if (rowIndex == this.gridCol) {
                        g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                        g.fillRect(centerX - 25,
                                (centerY) + BitmapFont.lineHeight + 1 - 2 + ((4 + (2 * rowIndex)) * BitmapFont.lineHeight) - BitmapFont.lineHeight / 2,
                                this.canvasWidth, 3 * BitmapFont.lineHeight / 2);
                        g.setColor(0, 0, 0);
                        g.drawRect(centerX - 25,
                                (centerY) + BitmapFont.lineHeight + 1 - 2 + ((4 + (2 * rowIndex)) * BitmapFont.lineHeight) - BitmapFont.lineHeight / 2,
                                this.canvasWidth, 3 * BitmapFont.lineHeight / 2);
                    }
                    this.game.gameMaster.textRenderer.drawText(g, centerX - 25 + 4,
                            (centerY) + BitmapFont.lineHeight + 1 + ((4 + (2 * rowIndex)) * BitmapFont.lineHeight),
                            Translations.strings[14 + (3 * gridRow) + rowIndex]);
                }

            }
            case 4 -> {
                // settings

                g.setClip(this.canvasWidth / 2 - 40, 47 + (this.canvasHeight - 37 - 20) / 10 - iconSize / 2, iconSize, iconSize);
                // Header with icon frame 3 at y = 47 + (canvasHeight - 57)/10, underlined like the
                // other sub-pages.
                g.drawImage(this.iconsImage, this.canvasWidth / 2 - 40, 47 + (this.canvasHeight - 37 - 20) / 10 - iconSize / 2 - (3 * iconSize), 0);

                this.game.gameMaster.textRenderer.drawText(g, this.canvasWidth / 2 - 22, 47 + (this.canvasHeight - 37 - 20) / 10, Translations.strings[10]);
                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                g.setColor(0, 0, 0);
                g.drawLine(this.canvasWidth / 2 - 35, 47 + (this.canvasHeight - 37 - 20) / 10 + iconSize / 2, this.canvasWidth, 47 + (this.canvasHeight - 37 - 20) / 10 + iconSize / 2);

                // selection marker of the current entry
                g.setColor(165, 212, 255);
                // Only the selected entry gets a marker: arrows around the language name, arrows
                // around the sound value, or a box around the reset label. Rows sit at 47 +
                // ((canvasHeight - 47)/12)*k; with height 320 the step is 22, so the language
                // value is at 135, the sound value at 201 and reset at 245.
                switch (this.subIndex) {
                    case 0 -> {
                        // language
                        g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, 0);

                        // The right arrow's x follows the width of the current language name, so
                        // it hugs the name in every language.
                        g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.languageNames[this.game.language])) + arrowWidth / 2,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.languageNames[this.game.language])) + arrowWidth / 2,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.languageNames[this.game.language])) + arrowWidth / 2 - arrowWidth,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 4 - arrowHeight / 2, 0);
                    }
                    case 1 -> {
                        // The right arrow follows whichever answer string is shown, 40 when
                        // soundOn is set and 39 otherwise, matching the value text drawn
                        // below.
                        if (this.game.gameMaster.soundOn) {
                            g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, 0);

                            g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[40])) + arrowWidth / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[40])) + arrowWidth / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[40])) + arrowWidth / 2 - arrowWidth,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, 0);
                        } else {
                            g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - (3 * arrowWidth) / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, 0);

                            g.setClip((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[39])) + arrowWidth / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[39])) + arrowWidth / 2,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, arrowWidth, arrowHeight);
                            g.drawImage(this.arrowsImage, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 + (BitmapFont.textWidth(Translations.strings[39])) + arrowWidth / 2 - arrowWidth,
                                    47 + (((this.canvasHeight) - 37 - 10) / 12) * 7 - arrowHeight / 2, 0);

                        }

                    }
                    case 2 -> {

                        // reset
                        g.setClip(0, 0, this.canvasWidth, this.canvasHeight);

                        // Box around the reset label, 5 pixels out on the left and top, sized from
                        // that label's width.
                        g.fillRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - 5,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 9 - BitmapFont.lineHeight / 2 - 5,
                                (BitmapFont.textWidth(Translations.strings[129]) + 9), (BitmapFont.lineHeight + 8));

                        g.setColor(0, 0, 0);
                        g.drawRect((this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2 - 5,
                                47 + (((this.canvasHeight) - 37 - 10) / 12) * 9 - BitmapFont.lineHeight / 2 - 5,
                                (BitmapFont.textWidth(Translations.strings[129]) + 9), (BitmapFont.lineHeight + 8));

                    }
                    default -> {
                    }
                }

                g.setColor(0, 0, 0);
                // Text column x is bannerWidth + (canvasWidth - bannerWidth - 15*padding)/2. Rows
                // 3, 4, 6, 7 and 9 hold the language heading, language name, sound heading,
                // sound value and reset label.
                this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                        47 + (((this.canvasHeight) - 37 - 10) / 12) * 3, Translations.strings[127]);

                // current language
                this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                        47 + (((this.canvasHeight) - 37 - 10) / 12) * 4, Translations.languageNames[this.game.language]);

                this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                        47 + (((this.canvasHeight) - 37 - 10) / 12) * 6, Translations.strings[128]);

                // The sound value uses the same two strings as the dialog answers, 40 when set
                // and 39 when clear.
                if (this.game.gameMaster.soundOn) {
                    this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                            47 + (((this.canvasHeight) - 37 - 10) / 12) * 7, Translations.strings[40]);
                } else {
                    this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                            47 + (((this.canvasHeight) - 37 - 10) / 12) * 7, Translations.strings[39]);
                }

                this.game.gameMaster.textRenderer.drawText(g, (this.bannerWidth) + ((this.canvasWidth) - (this.bannerWidth) - (BitmapFont.padding * 15)) / 2,
                        47 + (((this.canvasHeight) - 37 - 10) / 12) * 9, Translations.strings[129]);

                // reset confirmation dialog over the settings
                if (subDialogOpen) {

                    // Reset dialog laid out like the quit dialog: question strings[156], then
                    // answers 39 and 40. The highlight is blue and starts 6 pixels above the
                    // answer row.
                    this.game.gameMaster.paintFrame(g);

                    g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                    g.setColor(165, 212, 255);
                    if (dialogChoice) {

                        g.fillRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[40]) / 2) - 5,
                                (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)) - 6,
                                (BitmapFont.textWidth(Translations.strings[40]) + 9), (BitmapFont.lineHeight + 4));

                        g.setColor(0, 0, 0);
                        g.drawRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[40]) / 2) - 5,
                                (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)) - 6,
                                (BitmapFont.textWidth(Translations.strings[40]) + 9), (BitmapFont.lineHeight + 4));
                    } else {

                        g.fillRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[39]) / 2) - 5,
                                (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)) - 6,
                                (BitmapFont.textWidth(Translations.strings[39]) + 9), (BitmapFont.lineHeight + 4));

                        g.setColor(0, 0, 0);
                        g.drawRect((this.canvasWidth / 2) - (BitmapFont.textWidth(Translations.strings[39]) / 2) - 5,
                                (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)) - 6,
                                (BitmapFont.textWidth(Translations.strings[39]) + 9), (BitmapFont.lineHeight + 4));

                    }
                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (1 * (this.canvasHeight / 2 / 4)), Translations.strings[156]);

                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (2 * (this.canvasHeight / 2 / 4)), Translations.strings[39]);

                    this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, (this.canvasHeight / 4) + (3 * (this.canvasHeight / 2 / 4)), Translations.strings[40]);
                    return;
                }
            }
            case 5 -> {
                // charts
                this.game.gameMaster.paintScreen(g, 1);
                // At the option list the page shows the banner, icon frame 2, a title with
                // underline and the three options, then returns before any chart is drawn.
                if (this.inMenu) {
                    this.game.gameMaster.paintHeader(g, true);
                    g.setClip(0, this.canvasHeight - bannerHeight, bannerWidth, bannerHeight);
                    g.drawImage(this.bannerImage, 0, this.canvasHeight - bannerHeight, 0);
                    g.setClip((this.canvasWidth / 2) - 40, this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 - iconSize / 2, iconSize, iconSize);
                    g.drawImage(this.iconsImage, (this.canvasWidth / 2) - 40, this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 - iconSize / 2 - (2 * iconSize), 0);
                    this.game.gameMaster.textRenderer.drawText(g, (this.canvasWidth / 2) - 22, this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2, Translations.strings[9]);
                    g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                    g.setColor(0, 0, 0);
                    g.drawLine((this.canvasWidth / 2) - 35, this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 + (iconSize / 2),
                            this.canvasWidth, this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 + (iconSize / 2));

                    g.setColor(255, 153, 227);
                    // Options are strings 178..180. Option i sits at anchor + (2i+2)*lineHeight,
                    // two lines apart, centred in the area right of the banner.
                    for (int i = 0; i < 3; i++) {

                        if (i == this.optionIndex) {
                            g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                            // The highlight box is the option's width plus one padding on each
                            // side and one and a half lines high.
                            g.fillRect((this.canvasWidth - bannerWidth) / 2 + bannerWidth - BitmapFont.textWidth(Translations.strings[178 + i]) / 2 - BitmapFont.padding,
                                    -1 + this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 + ((i + 2 + i) * BitmapFont.lineHeight) - BitmapFont.lineHeight / 2 - 1,
                                    BitmapFont.textWidth(Translations.strings[178 + i]) + 2 * (BitmapFont.padding),
                                    3 * (BitmapFont.lineHeight) / 2);

                            g.setColor(0, 0, 0);
                            g.drawRect((this.canvasWidth - bannerWidth) / 2 + bannerWidth - BitmapFont.textWidth(Translations.strings[178 + i]) / 2 - BitmapFont.padding,
                                    -1 + this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 + ((i + 2 + i) * BitmapFont.lineHeight) - BitmapFont.lineHeight / 2 - 1,
                                    BitmapFont.textWidth(Translations.strings[178 + i]) + 2 * (BitmapFont.padding),
                                    3 * (BitmapFont.lineHeight) / 2);

                        }
                        this.game.gameMaster.textRenderer.drawTextCentered(g, (this.canvasWidth - bannerWidth) / 2 + bannerWidth,
                                this.game.gameMaster.menuTopHeight + (this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2 + ((i + 2 + i) * BitmapFont.lineHeight),
                                Translations.strings[178 + i]);

                    }
                    return;
                }

                // optionIndex picks the view: 0 best-score bars, 1 graphs over the saved tests, 2
                // table for one category.
                switch (this.optionIndex) {
                    case 0 -> {
                        // bars of the best scores per category
                        this.game.gameMaster.paintHeader(g, false);
                        this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, 25, Translations.strings[115]);
                        drawChartAxes(g, this.canvasWidth, this.canvasHeight);
                        // The plot width is split into 12 columns, and category i's bar starts at
                        // column 1 + 3i, leaving gaps between bars. For width 240, padding 2 and
                        // wordGap 3, the left edge is 19 and 211/12 = 17, so bar 1 starts at 19 +
                        // 4*17 = 87.
                        columnWidth = (this.canvasWidth - 10 - (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap))) / 12;
                        // With no saved tests, only a message is drawn, centred across the plot
                        // between the label row and the bottom margin.
                        if (this.game.skillsRecord.savedCount == 0) {
                            // nothing to display

                            this.game.gameMaster.textRenderer.drawTextCentered(g, 5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + ((this.canvasWidth - 10 - (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap))) / 2), (37 + (4 * BitmapFont.lineHeight) + (this.canvasHeight - charHeight - bottomMargin)) / 2,
                                    Translations.strings[188]);

                        } else {
                            // latest average
                            this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, 37 + (3 * BitmapFont.lineHeight / 2) - 1, Translations.strings[116] + ((this.game.skillsRecord.mathsHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.logicHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.memoryHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.visualHistory[this.game.skillsRecord.savedCount - 1]) / 4) + Translations.strings[117]);

                            // Bars for the four categories, each 5*padding wide, rising from the
                            // zero line to bestTestScores[i] on the 0..1000 scale of the axes.
                            for (int i = 0; i < 4; i++) {

                                g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                                // bar
                                GameCanvas.setAccentColor(g, i);
                                g.fillRect(5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth,
                                        (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.bestTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000),
                                        (5 * (BitmapFont.padding)), Math.abs(this.game.skillsRecord.bestTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000));
                                // Flag marker: a vertical line at the bar's left edge from
                                // lastTestScores[i]'s height to just above the axis, topped by a
                                // horizontal line as wide as the bar.
                                GameCanvas.setAccentColor(g, i);
                                // flag marker
                                g.drawLine((5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth),
                                        (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.lastTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000),
                                        (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth), (this.canvasHeight - charHeight) - 1);

                                g.drawLine((5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth),
                                        (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.lastTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000),
                                        (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth) + (5 * BitmapFont.padding),
                                        (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.lastTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000));

                                // value label, moved into the bar when it would overlap the flag
                                g.setColor(0, 0, 0);
                                // When the flag and the bar top are less than lineHeight + 3
                                // pixels apart, the value label moves 9 pixels lower, into the
                                // bar, so it does not sit on the flag line.
                                if ((Math.abs(((this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.lastTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000)) -
                                        ((this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.bestTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000)))) < (BitmapFont.lineHeight + 3)) {

                                    this.game.gameMaster.textRenderer.drawTextCentered(g, (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth) + 2 * BitmapFont.padding + 3,
                                            (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.bestTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000) - (BitmapFont.lineHeight / 2) + 8, "" + this.game.skillsRecord.bestTestScores[i]);
                                } else {
                                    this.game.gameMaster.textRenderer.drawTextCentered(g, (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + (1 + (3 * i)) * columnWidth) + 2 * BitmapFont.padding + 3,
                                            (this.canvasHeight - charHeight) - Math.abs(this.game.skillsRecord.bestTestScores[i] * ((37 + (2 * BitmapFont.lineHeight) + 5) - (this.canvasHeight - charHeight)) / 1000) - (BitmapFont.lineHeight / 2) - 1, "" + this.game.skillsRecord.bestTestScores[i]);

                                }

                            }
                        }
                        g.setColor(220, 220, 220);

                        this.game.gameMaster.paintFooterBar(g, 2, false);

                        // summary text by the latest average
                        if (this.game.skillsRecord.savedCount != 0) {
                            // The footer sentence is picked by the latest test's average in
                            // hundreds: an average of 457 gives 457/100 + 190 = string 194, and
                            // 1000 gives 200.
                            int average = ((this.game.skillsRecord.mathsHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.logicHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.memoryHistory[this.game.skillsRecord.savedCount - 1] + this.game.skillsRecord.visualHistory[this.game.skillsRecord.savedCount - 1]) / 4);
                            summaryText = Translations.strings[average / 100 + 190];
                        } else {
                            // Without tests the view falls back to the single sentence 174, also
                            // used by the graph view.
                            summaryText = Translations.strings[174];
                        }
                        this.game.gameMaster.textRenderer.drawWrapped(g, 10, this.canvasHeight - this.game.gameMaster.charHeight / 2 - this.game.gameMaster.charHeight / 8 - 2, (this.canvasWidth - 20), 0, BitmapFont.textWidth(summaryText), summaryText);
                        return;
                    }
                    case 1 -> {
                        // progress graphs over the saved tests
                        this.game.gameMaster.paintHeader(g, false);
                        this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2, 25, Translations.strings[118]);
                        drawChartAxes(g, this.canvasWidth, this.canvasHeight);

                        // Five columns, one per test slot; test i and tick T(i+1) sit one column
                        // further right for each step.
                        columnWidth = (this.canvasWidth - 10 - (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap))) / 5;
                        if (this.game.skillsRecord.savedCount == 0) {
                            // nothing to display

                            this.game.gameMaster.textRenderer.drawTextCentered(g, 5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap) + ((this.canvasWidth - 10 - (5 + (4 * BitmapFont.padding) + (2 * BitmapFont.wordGap))) / 2), (37 + (4 * BitmapFont.lineHeight) + (this.canvasHeight - charHeight - bottomMargin)) / 2,
                                    Translations.strings[188]);
                            summaryText = Translations.strings[174];
                        } else {
                            // chartMode picks the graph: 0 the average of the four categories, 1
                            // all four together, 2..5 one category each.
                            switch (this.chartMode) {
                                case 0 -> {
                                    // average of all categories
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[119]);
                                    // skillValues has room for five averages, one per T slot. Each
                                    // is the integer mean of that test's four category values.
                                    for (int i = 0; i < this.game.skillsRecord.savedCount; i++) {
                                        skillValues[i] = ((this.game.skillsRecord.logicHistory[i] + this.game.skillsRecord.mathsHistory[i] + this.game.skillsRecord.memoryHistory[i] + this.game.skillsRecord.visualHistory[i]) / 4);
                                    }
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, skillValues, columnWidth, true, 0);
                                    if (this.game.skillsRecord.savedCount == 0) {
                                        summaryText = Translations.strings[174];
                                    } else if (this.game.skillsRecord.savedCount == 1) {
                                        // With one test the sentence is picked in bands of 201 on
                                        // the average: 650 gives 164 + 3 = 167 and 1000 gives 168.
                                        summaryText = Translations.strings[164 + (skillValues[0] / 201)];
                                    } else if (skillValues[this.game.skillsRecord.savedCount - 1] > skillValues[this.game.skillsRecord.savedCount - 2]) {
                                        // With two or more tests only the last two averages are
                                        // compared: a rise picks 169, a tie or a fall picks 172.
                                        summaryText = Translations.strings[169];
                                    } else {
                                        summaryText = Translations.strings[172];
                                    }
                                }
                                case 1 -> {
                                    // all categories at once
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[120]);
                                    // All four category lines in accent colours 0..3, without
                                    // value labels, so the numbers do not overlap.
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.mathsHistory, columnWidth, false, 1);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.logicHistory, columnWidth, false, 2);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.memoryHistory, columnWidth, false, 3);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.visualHistory, columnWidth, false, 4);
                                    summaryText = Translations.strings[163];
                                }
                                case 2 -> {
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[121]);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.mathsHistory, columnWidth, true, 1);
                                    // Single-category graphs show the last value, and the sentence
                                    // is string 162 followed by that category's title.
                                    summaryText = Translations.strings[162] + Translations.strings[121];
                                }
                                case 3 -> {
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[122]);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.logicHistory, columnWidth, true, 2);
                                    summaryText = Translations.strings[162] + Translations.strings[122];
                                }
                                case 4 -> {
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[123]);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.memoryHistory, columnWidth, true, 3);
                                    summaryText = Translations.strings[162] + Translations.strings[123];
                                }
                                case 5 -> {
                                    this.drawLabelWithArrows(g, this.canvasWidth, Translations.strings[124]);
                                    this.drawSkillGraph(g, this.canvasWidth, this.canvasHeight, this.game.skillsRecord.visualHistory, columnWidth, true, 4);
                                    summaryText = Translations.strings[162] + Translations.strings[124];
                                }
                                default -> {
                                }
                            }

                        }

                        // test ticks on the horizontal axis
                        for (int i = 0; i < 5; i++) {

                            g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                            g.setColor(0, 0, 0);
                            // The five T ticks are drawn even when fewer tests exist. Each sits at
                            // x = 5 + 4*padding + (1+i)*columnWidth, the x drawSkillGraph uses for
                            // test i.
                            g.drawLine((5 + (4 * BitmapFont.padding) + ((1 + i) * columnWidth)), this.canvasHeight - charHeight,
                                    5 + (4 * BitmapFont.padding) + (1 + i) * columnWidth, (this.canvasHeight - charHeight) + 1);
                            this.game.gameMaster.textRenderer.drawTextCentered(g, (6 + (4 * BitmapFont.padding)) + (1 + (i)) * columnWidth, (this.canvasHeight - charHeight) + (5),
                                    "T" + (i + 1));

                        }

                        g.setColor(220, 220, 220);
                        this.game.gameMaster.paintFooterBar(g, 2, false);
                        // The footer bar is drawn first, then the sentence chosen above is written
                        // over it.
                        this.game.gameMaster.textRenderer.drawWrapped(g, 10, this.canvasHeight - this.game.gameMaster.charHeight / 2 - this.game.gameMaster.charHeight / 8 - 2, (this.canvasWidth - 20), 0, BitmapFont.textWidth(summaryText), summaryText);
                        return;
                    }
                    case 2 -> {
                        // results per test of the selected category
                        this.game.gameMaster.paintHeader(g, true);
                        g.setClip(0, this.canvasHeight - bannerHeight, bannerWidth, bannerHeight);
                        g.drawImage(this.bannerImage, 0, this.canvasHeight - bannerHeight, 0);

                        this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2,
                                this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - bannerHeight) / 2) - (iconSize / 2) + 5, Translations.strings[125]);
                        this.game.gameMaster.textRenderer.drawTextCentered(g, this.canvasWidth / 2,
                                this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - bannerHeight) / 2) - (iconSize / 2) + (BitmapFont.lineHeight) + 5, Translations.strings[126]);

                        // Category title strings[29 + tabIndex] with arrows whose x follows that
                        // title's width, like the lessons grid.
                        this.game.gameMaster.textRenderer.drawTextCentered(g, (this.canvasWidth - this.bannerWidth) / 2 + this.bannerWidth,
                                this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * (BitmapFont.lineHeight) + 5, Translations.strings[29 + tabIndex]);

                        GameCanvas.setAccentColor(g, this.tabIndex);

                        g.setClip((this.canvasWidth - this.bannerWidth) / 2 + bannerWidth - (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 - this.arrowWidth - 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.fillRect((this.canvasWidth - this.bannerWidth) / 2 + bannerWidth - (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 - this.arrowWidth - 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.drawImage(this.arrowsImage, (this.canvasWidth - this.bannerWidth) / 2 + bannerWidth - (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 - arrowWidth - 5,
                                this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2,
                                0);

                        g.setClip((this.canvasWidth - this.bannerWidth) / 2 + (this.bannerWidth) + (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 + 4, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.fillRect((this.canvasWidth - this.bannerWidth) / 2 + (this.bannerWidth) + (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 + 4, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2, arrowWidth, arrowHeight);
                        g.drawImage(this.arrowsImage, (this.canvasWidth - this.bannerWidth) / 2 + (this.bannerWidth) + (BitmapFont.textWidth(Translations.strings[29 + tabIndex])) / 2 + 4 - arrowWidth,
                                this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + 2 * BitmapFont.lineHeight + 5 - arrowHeight / 2,
                                0);
                        // The table background uses the category's theme colour, and the arrows
                        // above use its accent colour.
                        GameCanvas.setThemeColor(g, this.tabIndex);
                        // table background
                        g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                        // Three rows start four lines below the anchor. Each row shows entry name
                        // strings[14 + 3*tab + row] and value progress[3*tab + row], so tab 1 row
                        // 2 reads progress[5].
                        g.fillRect(this.bannerWidth + 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight), (this.canvasWidth - 10) - (this.bannerWidth + 5), (3 * BitmapFont.lineHeight));
                        g.setColor(0, 0, 0);
                        g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                        g.drawLine(this.bannerWidth + 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight), (this.canvasWidth - 10), this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight));
                        for (rowIndex = 0; rowIndex < 3; rowIndex++) {

                            this.game.gameMaster.textRenderer.drawText(g, this.bannerWidth + 8, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                    (5 + rowIndex) * (BitmapFont.lineHeight) - (BitmapFont.lineHeight / 2) - 1, Translations.strings[14 + 3 * this.tabIndex + rowIndex]);
                            // value column on the right
                            this.game.gameMaster.textRenderer.drawTextCentered(g, (this.canvasWidth - 10) - (3 * BitmapFont.padding) - BitmapFont.letterSpacing, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                    (5 + rowIndex) * (BitmapFont.lineHeight) - (BitmapFont.lineHeight / 2) - 1, "" + this.game.skillsRecord.progress[3 * this.tabIndex + rowIndex]);

                            g.setClip(0, 0, this.canvasWidth, this.canvasHeight);
                            // A rule under each row closes it, and together with the top rule
                            // gives a four-line grid.
                            g.drawLine(this.bannerWidth + 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                    (5 + rowIndex) * (BitmapFont.lineHeight), (this.canvasWidth - 10), this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                    (5 + rowIndex) * (BitmapFont.lineHeight));

                        }

                        g.drawLine(this.bannerWidth + 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight), this.bannerWidth + 5, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                7 * (BitmapFont.lineHeight));
                        g.drawLine((this.canvasWidth - 10) - (3 * CountRenderer.charWidth) - 2 * CountRenderer.spacing, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight), (this.canvasWidth - 10) - (3 * CountRenderer.charWidth) - 2 * CountRenderer.spacing, this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                7 * (BitmapFont.lineHeight));
                        g.drawLine((this.canvasWidth - 10), this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                4 * (BitmapFont.lineHeight), (this.canvasWidth - 10), this.game.gameMaster.menuTopHeight + ((this.canvasHeight - this.game.gameMaster.menuTopHeight - (8 * BitmapFont.lineHeight)) / 2) - (iconSize / 2) + (5) +
                                7 * (BitmapFont.lineHeight));
                        return;
                    }
                    default -> {
                        return;
                    }
                }
            }
            default -> {
            }
        }
    }
}
