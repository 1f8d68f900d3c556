/*
 * Runs one exercise session on screen. The constructor starts a thread that sleeps 40 ms per pass,
 * tracks time, clears the right or wrong feedback after 500 ms and forces a repaint; paint then
 * draws either a test screen chosen by the coach's flags or the active GameScreen, with a pause
 * overlay on top when paused. Key presses and soft commands both end in keyPressed, because
 * commandAction turns each command into the '5' or '*' key code. keyPressed drives the pause menu,
 * its confirmation step and the text scroller, and during play it stores digits in inputBuffer
 * before passing the key to the mode. startMode must run before play, since it builds the mode for
 * a menu id, clears input and scores, and arms the countdown from 3.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import galvivo.EXLGalviVo;

// Game screen: hosts the active exercise mode, the pause menu and the test screens.
public final class GameCanvas extends Canvas implements Runnable, CommandListener {

	/**
	 * When false, commandAction ignores most commands and only actionCommand reaches
	 * mode.markTime(); startMode sets it back to true.
	 */
	public boolean enabled;
	/**
	 * Selects test behaviour: restarting from the pause menu relaunches the test series instead of
	 * the mode, and menuCommand replaces pauseCommand.
	 */
	public boolean inTest;
	/**
	 * True from startMode until the countdown drops below zero or the player skips it; while set,
	 * digits are refused and the top strip uses the theme colour.
	 */
	public boolean startupPending;
	/**
	 * Picks the question line in the confirmation box: string 154 when entry 1 opened it, string
	 * 155 for entry 3.
	 */
	public boolean showFirstChoice;

	public BitmapFont textRenderer;
	public CountRenderer countRenderer;

	public String helpText;
	public String activityName;

	/**
	 * Holds up to 18 typed digit characters; only the first inputLength are meaningful, and
	 * startMode zeroes all 18.
	 */
	public char[] inputBuffer;
	public int inputLength;
	/**
	 * Menu id reused by startMode on restart; it also offsets the countdown title string (13 + id)
	 * and gives id 8 its 17-digit wrap.
	 */
	public int currentMenuId;

	public boolean paused;
	public boolean modeActive;
	public boolean finished;

	public GameScreen mode;

	public EXLGalviVo coach;

	public Command pauseCommand;
	public Command actionCommand;
	public Command menuCommand;
	public Command endCommand;
	public Command nextCommand;
	public Command infoCommand;

	/**
	 * Loop index shared by matchesText and matchesNumber; both reset it on entry, so its value
	 * matters only during a call.
	 */
	private int compareIndex;

	public boolean confirmFocus;
	public boolean soundOn;

	/**
	 * Index of the first text line shown, kept between 0 and the line count minus visibleRows by
	 * the up and down handling.
	 */
	public int scrollOffset;
	private int visibleRows;
	public boolean scrollMode;
	/**
	 * Pause menu entry 0..3, wrapped modulo 4; it is also the state number handed to applyState.
	 */
	public int menuCursor;
	public boolean confirmMode;

	public int canvasWidth;
	public int canvasHeight;

	private Image charImage;
	private Image goodBadImage;
	private int goodBadHalfWidth;
	private int goodBadHeight;
	private Image menuArrowsImage;
	/**
	 * Half the height of menu-arrows.png, used only to size the text area through visibleRows.
	 */
	private int arrowHalfHeight;
	private Image menuArrowsWImage;
	private Image dec1Image;
	private Image dec2Image;
	private Image dec3Image;
	private Image menuChar1Image;
	private Image menuIconsImage;
	private int iconSize;
	public int char1Width;
	public int char1Height;
	public int charWidth;
	public int charHeight;
	private int dec1Width;
	private int dec1Height;
	private int dec2Width;
	private int dec2Height;
	private int dec3Width;
	private int dec3Height;
	private int arrowWHalfWidth;
	private int arrowWHalfHeight;
	private Image trameImage;
	private int tileWidth;
	private int tileHeight;

	/**
	 * Loop positions for tiling the pause overlay, kept as fields and reset at the start of each
	 * pass.
	 */
	private int tileColumn;
	private int tileRow;
	/**
	 * One third of the scrollbar track; the thumb snaps to one of these three slots.
	 */
	private int stripeHeight;

	private Image menuTopImage;
	public int menuTopWidth;
	public int menuTopHeight;

	/**
	 * Values 0..3 pick a colour pair in setThemeColor and setAccentColor; other values leave the
	 * current colour unchanged.
	 */
	public int themeIndex;

	public int correctCount;
	public int wrongCount;
	public int shownTimeSeconds;
	public int roundCount;
	/**
	 * Game action of the last key, or -1000 when getGameAction threw; that value matches none of
	 * the Canvas action constants.
	 */
	public int gameAction;

	/**
	 * Milliseconds since elapsedMillis, refreshed by run() on each unpaused pass; paintTimerBar
	 * sizes the bar from it.
	 */
	private long elapsedTicks;
	/**
	 * Zero point for timing: reset on each countdown step and pushed forward by time spent paused,
	 * so the clock minus this value counts only running time.
	 */
	public long elapsedMillis;
	/**
	 * Time the current feedback picture first appeared; run() refreshes it on every pass where no
	 * feedback shows.
	 */
	private long idleStart;
	private long timeBase;
	private long lastTick;
	private long nowTick;
	/**
	 * End of the paused span already added to elapsedMillis; set by pause() and moved to the
	 * current time on each paint while paused.
	 */
	public long pauseStart;

	/**
	 * Round length for paintTimerBar, which divides by it, so it must be positive when the timer
	 * bar is drawn.
	 */
	public int timeLimitSeconds;
	/**
	 * Runs 3, 2, 1, 0, -1; startMode sets 3 and tickCountdown lowers it.
	 */
	public int countdownValue;
	private Thread loopThread;

	/**
	 * Render and timing loop, one pass about every 40 ms until finished is set. Each pass ends
	 * with repaint() and serviceRepaints(), so paint runs on this loop's schedule and not only
	 * after input.
	 */
	public final void run() {
		idleStart = 0L;
		while (!finished) {
			try {
				// An interrupted sleep is ignored and the pass simply runs early.
				Thread.sleep(40L);
			} catch (Exception ex) {
			}

			if (!paused) {
				nowTick = System.currentTimeMillis();
				// A clock jump (e.g. after the application was suspended) pauses the game
				if (nowTick - lastTick > 5000L || nowTick - lastTick < 0L) {
					// The jumped span goes into timeBase before the game pauses.
					timeBase += nowTick - lastTick;
					pause();
				} else {
					lastTick = nowTick;
				}
				// The flags differ only while a right or wrong feedback image is showing. After
				// it has been visible for 500 ms, both flags are cleared and the mode moves on.
				// Equal flags keep refreshing idleStart, so the 500 ms window starts when
				// feedback first appears.
				if (correctFlag != wrongFlag) {
					if (System.currentTimeMillis() - idleStart > 500L) {
						correctFlag = 0;
						wrongFlag = 0;
						mode.advance();
					}
				} else {
					idleStart = System.currentTimeMillis();
				}
				// Measured from elapsedMillis, which the countdown and the pause accounting keep
				// shifted; the timer bar length comes from this.
				elapsedTicks = System.currentTimeMillis() - elapsedMillis;
			} else {
				// While paused, lastTick keeps following the clock, so resuming does not look like
				// a clock jump and pause again at once.
				nowTick = System.currentTimeMillis();
				timeBase += nowTick - lastTick;
				lastTick = nowTick;
			}
			repaint();
			serviceRepaints();
		}
	}

	/**
	 * Pauses and resets the menu to entry 0 with no scrolling or confirmation. It does nothing
	 * while the coach shows a test introduction, transition or end screen, which keyPressed
	 * handles in their own branches.
	 */
	private void pause() {
		if (!coach.isTestIntroduction && !coach.isGameTransition && !coach.isTestEnd) {
			pauseStart = System.currentTimeMillis();
			paused = true;
			scrollMode = false;
			scrollOffset = 0;
			menuCursor = 0;
			confirmMode = false;
		}
	}

	/**
	 * Carries out pause menu entry state: 0 resumes, 1 restarts the mode or the test series, 2
	 * opens the scrolling helpText, 3 returns to the menu canvas. Entries 0 and 2 arrive straight
	 * from the menu; 1 and 3 arrive only after the confirmation box's second row is chosen.
	 */
	private void applyState(int state) {
		switch (state) {
		case 0:
			scrollMode = false;
			scrollOffset = 0;
			paused = false;
			confirmMode = false;
			// The soft keys are swapped to match a running game: next and pause replace the pause
			// menu's action and info commands.
			removeCommand(actionCommand);
			removeCommand(infoCommand);
			addCommand(nextCommand);
			addCommand(pauseCommand);
			break;
		case 1:
			if (inTest) {
				// In a test series the whole series is relaunched through the coach, with cptTest
				// reset to 0 first, instead of one mode being rebuilt.
				coach.cptTest = 0;
				coach.launchTests(canvasWidth, canvasHeight);
			} else {
				// startMode replaces the mode and rearms the countdown, so a restart begins again
				// at 3.
				startMode(currentMenuId);
			}
			paused = false;
			confirmMode = false;
			scrollMode = false;
			confirmFocus = false;
			removeCommand(actionCommand);
			removeCommand(infoCommand);
			addCommand(nextCommand);
			if (inTest) {
				addCommand(menuCommand);
			} else {
				addCommand(pauseCommand);
			}
			break;
		case 2:
			// Only scrollMode changes; paused stays true, so the overlay keeps drawing and keys go
			// to the scroll branch.
			scrollMode = true;
			removeCommand(actionCommand);
			addCommand(infoCommand);
			break;
		case 3:
			if (inTest) {
				coach.showMenuCanvas();
			} else {
				// Outside tests the menu canvas is set to screen 3 before it is shown; in tests it
				// is shown at whatever screen it already holds.
				coach.menuCanvas.screen = 3;
				coach.showMenuCanvas();
			}
			paused = false;
			confirmMode = false;
			scrollMode = false;
			confirmFocus = false;
			// All test flags and inTest are cleared, so the next time this canvas shows,
			// showNotify and paint take their normal game branches.
			coach.isTestIntroduction = false;
			coach.isGameTransition = false;
			coach.isTestEnd = false;
			inTest = false;
		}
	}

	/**
	 * Turns soft commands into key codes, '5' to confirm and '*' for pause or menu, so the state
	 * changes stay in keyPressed. The test flags are checked first, in the same order keyPressed
	 * uses.
	 */
	public final void commandAction(Command command, Displayable displayable) {
		if (coach.isTestIntroduction) {
			if (command == menuCommand) {
				keyPressed('*');
			} else if (command == nextCommand) {
				keyPressed('5');
			}
		} else if (coach.isGameTransition) {
			if (command == nextCommand) {
				keyPressed('5');
			}
		} else if (coach.isTestEnd) {
			if (command == endCommand) {
				keyPressed('5');
			} else if (command == menuCommand) {
				keyPressed('*');
			}
		} else if (enabled) {
			if (paused) {
				if (confirmMode) {
					if (command == actionCommand) {
						keyPressed('5');
					}
				} else if (scrollMode) {
					// The info command closes the scroller and brings back the action command;
					// scrollOffset is left as it is here.
					if (command == infoCommand) {
						scrollMode = false;
						addCommand(actionCommand);
						removeCommand(infoCommand);
					}
				} else if (command == actionCommand) {
					keyPressed('5');
				}
			} else if (command == nextCommand && startupPending) {
				startupPending = false;
			} else if (command == nextCommand && !startupPending && correctFlag == wrongFlag) {
				if (mode.paused) {
					keyPressed('5');
				} else {
					mode.submitAnswer();
				}
			} else if (command == pauseCommand) {
				keyPressed('*');
			}
		} else if (command == actionCommand) {
			mode.markTime();
		}
	}

	/**
	 * Central input handler, also reached from commandAction. Branches are tested in a fixed
	 * order: test introduction, transition, test end, pause overlay, then play; only the first
	 * matching screen sees the key. The outer catch swallows any exception, leaving state as it
	 * was at the throw.
	 */
	public final void keyPressed(int keyCode) {
		try {
			// -1000 stays when getGameAction throws, as MIDP does for invalid key codes, so the
			// FIRE, UP and DOWN tests below all fail.
			gameAction = -1000;
			try {
				gameAction = getGameAction(keyCode);
			} catch (Exception ex) {
			}

			// '*' first removes every command the key could leave stale; branches that stay on
			// this canvas add back what they need, such as actionCommand after pause().
			if (keyCode == '*') {
				removeCommand(pauseCommand);
				removeCommand(menuCommand);
				removeCommand(infoCommand);
				removeCommand(nextCommand);
				removeCommand(endCommand);
			}

			if (coach.isTestIntroduction) {
				if (keyCode == '*') {
					inTest = false;
					coach.showMenuCanvas();
					coach.isTestEnd = false;
				} else if (keyCode == '5' || gameAction == Canvas.FIRE) {
					coach.isTestIntroduction = false;
					applyState(0);
					removeCommand(menuCommand);
					addCommand(pauseCommand);
				}
			} else if (coach.isGameTransition) {
				if (keyCode == '5' || gameAction == Canvas.FIRE) {
					coach.isTestIntroduction = false;
					coach.isGameTransition = false;
					mode.markTime();
					applyState(0);
					addCommand(pauseCommand);
				}
			} else if (coach.isTestEnd) {
				if (keyCode == '*') {
					coach.showMenuCanvas();
					coach.isTestEnd = false;
				} else if (keyCode == '5' || gameAction == Canvas.FIRE) {
					coach.isTestEnd = false;
					coach.menuCanvas.inMenu = false;
					coach.menuCanvas.optionIndex = 0;
					coach.menuCanvas.screen = 5;
					coach.showMenuCanvas();
				}
			} else if (paused) {
				if (scrollMode) {
					if (keyCode == '2' || gameAction == Canvas.UP) {
						if (scrollOffset > 0) {
							scrollOffset--;
						}
					} else if (keyCode == '8' || gameAction == Canvas.DOWN) {
						// Scrolling down stops once the last line is visible: with 10 lines and 7
						// visible rows, scrollOffset can reach 3. The width 3 * canvasWidth / 4
						// matches the one paint wraps with.
						if (scrollOffset + visibleRows < BitmapFont.countLines(3 * canvasWidth / 4, helpText)) {
							scrollOffset++;
						}
					} else if (keyCode == '*') {
						// The '*' prologue already removed infoCommand, so only actionCommand is
						// added back.
						scrollOffset = 0;
						scrollMode = false;
						addCommand(actionCommand);
					}
				} else {
					// Any key outside the scroller resets the offset, so the text opens at its top
					// next time.
					scrollOffset = 0;
					if (confirmMode) {
						if (keyCode == '5' || gameAction == Canvas.FIRE) {
							// confirmFocus true means the second row (string 40) is highlighted;
							// only that row carries out entry 1 or 3, while the other row just
							// closes the box.
							if (confirmFocus) {
								applyState(menuCursor);
							} else {
								confirmMode = false;
							}
						}
						// With only two rows, both up and down flip the focus.
						if (keyCode == '2' || gameAction == Canvas.UP || keyCode == '8' || gameAction == Canvas.DOWN) {
							confirmFocus = !confirmFocus;
						}
					} else if (keyCode == '2' || gameAction == Canvas.UP) {
						// Wraps upward: from 0 the cursor becomes -1 + 4 = 3.
						menuCursor = menuCursor - 1;
						if (menuCursor < 0) {
							menuCursor += 4;
						}
					} else if (keyCode == '8' || gameAction == Canvas.DOWN) {
						// Wraps downward: (3 + 1) % 4 = 0.
						menuCursor = (menuCursor + 1) % 4;
					} else if (keyCode == '5' || gameAction == Canvas.FIRE) {
						// Entries 0 and 2 act at once; entries 1 and 3 open the confirmation box
						// first.
						if (menuCursor == 0 || menuCursor == 2) {
							applyState(menuCursor);
						} else if (menuCursor == 1 || menuCursor == 3) {
							if (menuCursor == 1) {
								showFirstChoice = true;
							} else {
								showFirstChoice = false;
							}
							confirmMode = true;
						}
					}
				}
			} else if (keyCode != '*') {
				// '#' submits the answer, or resumes if the mode is paused. During the countdown
				// it only skips the countdown; while the right or wrong picture of a scored round
				// shows, it does nothing.
				if (keyCode == '#') {
					if (!paused && !startupPending && correctFlag == wrongFlag) {
						if (mode.paused) {
							keyPressed('5');
						} else {
							mode.submitAnswer();
						}
					}
					if (startupPending) {
						startupPending = false;
					}
				} else if (inputLength < 18 && !startupPending) {
					// Menu id 8 wraps at 17: the key that would be the 18th starts a new entry at
					// position 0, so that mode's buffer never fills.
					if (currentMenuId == 8 && inputLength == 17) {
						inputLength = 0;
					}

					// Only digit keys are stored; other keys still reach the mode through
					// dispatchKey.
					switch (keyCode) {
					case '0':
						inputBuffer[inputLength++] = '0';
						break;
					case '1':
						inputBuffer[inputLength++] = '1';
						break;
					case '2':
						inputBuffer[inputLength++] = '2';
						break;
					case '3':
						inputBuffer[inputLength++] = '3';
						break;
					case '4':
						inputBuffer[inputLength++] = '4';
						break;
					case '5':
						inputBuffer[inputLength++] = '5';
						break;
					case '6':
						inputBuffer[inputLength++] = '6';
						break;
					case '7':
						inputBuffer[inputLength++] = '7';
						break;
					case '8':
						inputBuffer[inputLength++] = '8';
						break;
					case '9':
						inputBuffer[inputLength++] = '9';
					}
					// The new digit is painted before the mode sees the key.
					repaint();
					serviceRepaints();
					dispatchKey(keyCode);
				}
			} else {
				// '*' during play opens the pause menu; actionCommand is added because the
				// prologue removed the play commands.
				pause();
				addCommand(actionCommand);
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Prefix test: true when inputLength is nonzero and each typed char equals the char at the
	 * same index of text. For example, typed "12" matches "123" but not "132". text must have at
	 * least inputLength chars, or charAt throws.
	 */
	public final boolean matchesText(char[] chars, String text) {
		compareIndex = 0;
		while (compareIndex < inputLength) {
			if (chars[compareIndex] != text.charAt(compareIndex)) {
				return false;
			}
			compareIndex++;
		}
		if (inputLength != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Compares the typed digits with the low inputLength decimal digits of number, most
	 * significant first; empty input never matches. If coach.pow(10, k) gives 10^k, then number
	 * 345 with typed "45" checks 345/10%10 = 4 and 345/1%10 = 5 and returns true, and "0345" also
	 * matches because 345/1000%10 = 0.
	 */
	public final boolean matchesNumber(char[] chars, int number) {
		compareIndex = 0;
		while (compareIndex < inputLength) {
			// Subtracting 48 turns a digit character into its value, for example '7' - 48 = 7.
			if (chars[compareIndex] - 48 != number / coach.pow(10, inputLength - compareIndex - 1) % 10) {
				return false;
			}
			compareIndex++;
		}
		if (inputLength != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Called when the canvas becomes visible. It removes all six commands, then adds the set for
	 * the current screen, so the soft keys match the state left behind while hidden.
	 */
	public final void showNotify() {
		removeCommand(menuCommand);
		removeCommand(infoCommand);
		removeCommand(pauseCommand);
		removeCommand(actionCommand);
		removeCommand(endCommand);
		removeCommand(nextCommand);
		if (coach.isTestIntroduction) {
			addCommand(menuCommand);
			addCommand(nextCommand);
		} else if (coach.isGameTransition) {
			addCommand(nextCommand);
		} else if (coach.isTestEnd) {
			addCommand(menuCommand);
			addCommand(endCommand);
		} else if (paused) {
			addCommand(actionCommand);
		} else {
			addCommand(pauseCommand);
			addCommand(nextCommand);
		}
	}

	/**
	 * Leaving the screen strips the commands and pauses, so play time does not run while another
	 * displayable shows; pause() still does nothing on the test screens.
	 */
	public final void hideNotify() {
		removeCommand(infoCommand);
		removeCommand(actionCommand);
		removeCommand(menuCommand);
		removeCommand(endCommand);
		removeCommand(nextCommand);
		removeCommand(infoCommand);
		pause();
	}

	/**
	 * Builds the exercise for menu id 1..12 and resets input, feedback flags and scores; any other
	 * id keeps the previous mode object. The mode's images are loaded only after it is assigned.
	 */
	public final void startMode(int menuId) {
		// roundCount doubles as the clearing index here and is left at 0 for the new mode.
		roundCount = 0;
		while (roundCount < 18) {
			inputBuffer[roundCount] = 0;
			roundCount++;
		}
		roundCount = 0;

		inputLength = 0;
		wrongFlag = 0;
		correctFlag = 0;
		correctCount = 0;
		wrongCount = 0;

		switch (menuId) {
		case 1:
			mode = new ArithmeticScreen(this);
			break;
		case 2:
			mode = new MarketScreen(this);
			break;
		case 3:
			mode = new TicketScreen(this);
			break;
		case 4:
			mode = new CardsScreen(this);
			break;
		case 5:
			mode = new ScalesScreen(this);
			break;
		case 6:
			mode = new ShapesScreen(this);
			break;
		case 7:
			mode = new NumberEntryScreen(this);
			break;
		case 8:
			mode = new ShoppingScreen(this);
			break;
		case 9:
			mode = new ItemRecallScreen(this);
			break;
		case 10:
			mode = new FieldScreen(this);
			break;
		case 11:
			mode = new ChapterScreen(this);
			break;
		case 12:
			mode = new SequenceRecallScreen(this);
		}

		// With startupPending set, digits are refused, and nextCommand or '#' only skips the
		// countdown.
		startupPending = true;
		countdownValue = 3;
		enabled = true;
		modeActive = true;
		mode.loadImages();
		finished = false;
		paused = false;
	}

	/**
	 * Passes a key to the mode once any digit is stored; during the countdown it drops the input
	 * instead.
	 */
	private void dispatchKey(int keyCode) {
		if (startupPending) {
			inputLength = 0;
		} else if (modeActive) {
			mode.keyPressed(keyCode);
		}
	}

	/**
	 * Lowers countdownValue by one each time more than 750 ms have passed since elapsedMillis,
	 * then restarts elapsedMillis, so the last step becomes the timer's zero point. From 3 it
	 * takes four steps to reach -1, when startupPending clears; "1" is shown for both 1 and 0.
	 */
	private void tickCountdown() {
		long currentTime = System.currentTimeMillis();
		if (countdownValue >= 0 && currentTime - elapsedMillis > 750L) {
			countdownValue = countdownValue - 1;
			elapsedMillis = System.currentTimeMillis();
		}
		if (countdownValue < 0) {
			startupPending = false;
		}
	}

	/**
	 * correctFlag is 1 while the right picture shows and wrongFlag is 1 for the wrong one. run()
	 * clears both after 500 ms and calls mode.advance(), and play input waits while they differ.
	 */
	public int correctFlag;
	public int wrongFlag;

	/**
	 * Draws the countdown box at the screen centre, then the header bar and title string 13 +
	 * currentMenuId (menu id 1 gives string 14).
	 */
	public final void paintCountdown(Graphics graphics) {
		// While paused, the paused span is added to elapsedMillis and pauseStart moves to now, so
		// each paint adds only the new part and the countdown holds still.
		if (paused) {
			elapsedMillis = elapsedMillis + (System.currentTimeMillis() - pauseStart);
			pauseStart = System.currentTimeMillis();
		}

		tickCountdown();

		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.setColor(255, 255, 255);
		// A 70 by 30 box centred on the screen; on a 176-pixel width it spans x 53 to 123.
		graphics.fillRect(canvasWidth / 2 - 35, canvasHeight / 2 - 15, 70, 30);
		graphics.setColor(0, 0, 0);
		graphics.drawRect(canvasWidth / 2 - 35, canvasHeight / 2 - 15, 70, 30);
		if (countdownValue == 0 || countdownValue == 1) {
			countRenderer.drawStringCentered(graphics, canvasWidth / 2, canvasHeight / 2, "1", true);
		} else if (countdownValue == 2) {
			countRenderer.drawStringCentered(graphics, canvasWidth / 2, canvasHeight / 2, "2", true);
		} else if (countdownValue == 3) {
			countRenderer.drawStringCentered(graphics, canvasWidth / 2, canvasHeight / 2, "3", true);
		}

		paintHeaderBar(graphics);
		textRenderer.drawTextCentered(graphics, canvasWidth / 2, 29, Translations.strings[13 + currentMenuId]);
	}

	/**
	 * White band over the middle half of the screen, from h/4 to 3h/4. The outline runs from x -1
	 * to canvasWidth, so its side edges lie off screen and only the top and bottom lines show.
	 */
	public final void paintFrame(Graphics graphics) {
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, canvasHeight / 4, canvasWidth, canvasHeight / 2);
		graphics.setColor(0, 0, 0);
		graphics.drawRect(-1, canvasHeight / 4, canvasWidth + 1, canvasHeight / 2);
	}

	/**
	 * With true, draws the peach top band, the three corner decorations and menu-top centred, each
	 * under a clip of its exact size. With false, draws only a pink bar over rows 7 to 43.
	 */
	public final void paintHeader(Graphics graphics, boolean withDecorationsOnly) {
		if (withDecorationsOnly) {
			graphics.setClip(0, 0, canvasWidth, canvasHeight);
			graphics.setColor(255, 184, 142);
			graphics.fillRect(0, 0, canvasWidth, 25);
			graphics.setClip(0, 0, dec1Width, dec1Height);
			graphics.drawImage(dec1Image, 0, 0, 0);
			graphics.setClip(canvasWidth - dec2Width - 5, 5, dec2Width, dec2Height);
			graphics.drawImage(dec2Image, canvasWidth - dec2Width - 5, 5, 0);
			graphics.setClip(canvasWidth - dec3Width, canvasHeight - dec3Height, dec3Width, dec3Height);
			graphics.drawImage(dec3Image, canvasWidth - dec3Width, canvasHeight - dec3Height, 0);
			graphics.setClip(canvasWidth / 2 - menuTopWidth / 2, 0, menuTopWidth, menuTopHeight);
			graphics.drawImage(menuTopImage, canvasWidth / 2 - menuTopWidth / 2, 0, 0);
		} else {
			graphics.setClip(0, 0, canvasWidth, canvasHeight);
			graphics.setColor(255, 0, 185);
			graphics.fillRect(0, 7, canvasWidth, 37);
		}
	}

	/**
	 * Fills an 18-pixel square one pixel right of offsetX, with its top half of size + 18 above
	 * offsetY; with size 22 the top is at offsetY - 20.
	 */
	public final void paintSquare(Graphics graphics, int offsetX, int offsetY, int size) {
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.setColor(255, 251, 242);
		graphics.fillRect(offsetX + 1, offsetY - (size + 18) / 2, 18, 18);
	}

	/**
	 * Index 1 gives the peach menu background; every other index fills with the theme colour.
	 */
	public final void paintScreen(Graphics graphics, int screenIndex) {
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		if (screenIndex == 1) {
			graphics.setColor(255, 184, 142);
			graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		} else {
			setThemeColor(graphics, themeIndex);
			graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		}
	}

	private void paintFooter(Graphics graphics) {
		graphics.setClip(0, canvasHeight - charHeight, charWidth, charHeight);
		graphics.drawImage(charImage, 0, canvasHeight - charHeight, 0);
	}

	/**
	 * Menu-style backdrop: peach fill, decorations, and menu-char1.png placed offsetY pixels above
	 * the bottom edge.
	 */
	public final void paintStatusBar(Graphics graphics, int offsetY) {
		paintScreen(graphics, 1);
		paintHeader(graphics, true);
		graphics.setClip(0, canvasHeight - char1Height - offsetY, char1Width, char1Height);
		graphics.drawImage(menuChar1Image, 0, canvasHeight - char1Height - offsetY, 0);
	}

	/**
	 * Light colour for themes 0..3; any other index leaves the caller's previous colour for the
	 * next fill.
	 */
	public static void setThemeColor(Graphics graphics, int themeIndex) {
		switch (themeIndex) {
		case 0:
			graphics.setColor(165, 212, 255);
			break;
		case 1:
			graphics.setColor(242, 255, 165);
			break;
		case 2:
			graphics.setColor(255, 153, 227);
			break;
		case 3:
			graphics.setColor(165, 255, 193);
		}
	}

	/**
	 * Strong colour for the same themes, with the same rule for other indexes.
	 */
	public static void setAccentColor(Graphics graphics, int themeIndex) {
		switch (themeIndex) {
		case 0:
			graphics.setColor(0, 185, 255);
			break;
		case 1:
			graphics.setColor(255, 239, 0);
			break;
		case 2:
			graphics.setColor(255, 0, 185);
			break;
		case 3:
			graphics.setColor(0, 255, 28);
		}
	}

	/**
	 * The top 11 rows are theme coloured during the countdown and black in play; below them the
	 * accent colour fills rows 11 to 47.
	 */
	private void paintHeaderBar(Graphics graphics) {
		if (startupPending) {
			setThemeColor(graphics, themeIndex);
		} else {
			graphics.setColor(0, 0, 0);
		}
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.fillRect(0, 0, canvasWidth, 11);
		setAccentColor(graphics, themeIndex);
		graphics.fillRect(0, 11, canvasWidth, 37);
	}

	/**
	 * Fills with the colour the caller already set, then draws a black line along the band's top.
	 * The band height is charHeight/2 + thickness*charHeight/8, so charHeight 40 with thickness 2
	 * gives 20 + 10 = 30 pixels.
	 */
	public final void paintFooterBar(Graphics graphics, int thickness, boolean hasFooter) {
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.fillRect(0, canvasHeight - charHeight / 2 - thickness * charHeight / 8, canvasWidth,
				charHeight / 2 + thickness * charHeight / 8);
		graphics.setColor(0, 0, 0);
		graphics.drawLine(0, canvasHeight - charHeight / 2 - thickness * charHeight / 8, canvasWidth,
				canvasHeight - charHeight / 2 - thickness * charHeight / 8);
		if (hasFooter) {
			paintFooter(graphics);
		}
	}

	/**
	 * Header and footer bars plus a red time strip along the top, whose white part shrinks as time
	 * passes. Once more than timeLimitSeconds have run since elapsedMillis, the coach's stats
	 * screen is shown for activityName.
	 */
	public final void paintTimerBar(Graphics graphics, int thickness) {
		paintHeaderBar(graphics);
		paintFooterBar(graphics, thickness, true);
		graphics.setClip(0, 0, canvasWidth, canvasHeight);
		graphics.setColor(237, 28, 36);
		graphics.fillRect(18, 2, canvasWidth - 19, 7);
		graphics.setColor(255, 255, 255);
		graphics.drawRect(1, 1, 14, 7);
		graphics.fillRect(7, 1, 2, 4);
		graphics.fillRect(7, 4, 9, 2);
		// Remaining share in percent: a 60 s limit with elapsedTicks 15000 gives (60000 - 15000) /
		// 10 / 60 = 75, so on a 176-wide canvas the white part is 157 * 75 / 100 = 117 pixels.
		graphics.fillRect(18, 2, (canvasWidth - 19) * ((timeLimitSeconds * 1000 - (int) elapsedTicks) / 10 / timeLimitSeconds) / 100, 7);
		// The end check reads the clock directly rather than elapsedTicks, so it does not wait for
		// run()'s next pass.
		if (timeLimitSeconds * 1000 < (int) (System.currentTimeMillis() - elapsedMillis)) {
			coach.showStatsCanvas(activityName);
		}
	}

	/**
	 * Menu backdrop plus Translations.strings[stringIndex], wrapped into the area right of the
	 * character image with 10 pixels of margin on each side.
	 */
	private void paintTitle(Graphics graphics, int stringIndex) {
		paintStatusBar(graphics, 0);
		textRenderer.drawWrapped(graphics, char1Width + 10,
				37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2 + 3 * iconSize / 2,
				canvasWidth - char1Width - 20, 0,
				BitmapFont.countLines(canvasWidth - char1Width - 20, Translations.strings[stringIndex]), Translations.strings[stringIndex]);
	}

	/**
	 * The coach's test flags take priority over the mode. When a mode exists it paints first, and
	 * the pause overlay or a feedback picture is drawn over it.
	 */
	public final void paint(Graphics graphics) {
		if (coach.isTestIntroduction) {
			paintTitle(graphics, 26);
			// The icon, the string 7 label and the rule share one base y, 37 + (canvasHeight - 37
			// - 8 * lineHeight) / 2; paintTitle places its text three half-icons below that base.
			graphics.setClip(canvasWidth / 2 - 40, 37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2 - iconSize / 2,
					iconSize, iconSize);
			graphics.drawImage(menuIconsImage, canvasWidth / 2 - 40,
					37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2 - iconSize / 2, 0);
			textRenderer.drawText(graphics, canvasWidth / 2 - 22,
					37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2, Translations.strings[7]);
			graphics.setClip(0, 0, canvasWidth, canvasHeight);
			graphics.setColor(0, 0, 0);
			graphics.drawLine(canvasWidth / 2 - 35,
					37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2 + iconSize / 2, canvasWidth,
					37 + (canvasHeight - 37 - 8 * BitmapFont.lineHeight) / 2 + iconSize / 2);
		} else if (coach.isGameTransition) {
			paintTitle(graphics, 27);
		} else if (coach.isTestEnd) {
			paintTitle(graphics, 28);
		} else if (mode != null) {
			mode.paint(graphics);
			if (paused) {
				// Same pause accounting as paintCountdown. Because paint runs on every loop pass,
				// elapsedMillis follows the clock while paused and the timer holds.
				elapsedMillis = elapsedMillis + (System.currentTimeMillis() - pauseStart);
				pauseStart = System.currentTimeMillis();

				// Tile the overlay pattern over the whole screen
				graphics.setClip(0, 0, canvasWidth, canvasHeight);
				tileColumn = 0;
				while (tileColumn < canvasWidth) {
					tileRow = 0;
					while (tileRow < canvasHeight) {
						graphics.drawImage(trameImage, tileColumn, tileRow, 0);
						tileRow += tileHeight;
					}
					tileColumn += tileWidth;
				}

				paintFrame(graphics);

				if (scrollMode) {
					textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + BitmapFont.lineHeight / 2 + 1, activityName);
					// Rows that fit under the title: (canvasHeight/2 - 3*arrowHalfHeight - 4) /
					// lineHeight. With height 208, arrowHalfHeight 5 and lineHeight 12 this is
					// (104 - 15 - 4) / 12 = 7.
					visibleRows = (canvasHeight / 4 + canvasHeight / 2 - 3 * arrowHalfHeight - 1 - (canvasHeight / 4 + 3)) / BitmapFont.lineHeight;
					// The text fits when its line count is at most visibleRows; it is then drawn
					// whole, with no arrows.
					if (BitmapFont.countLines(3 * canvasWidth / 4, helpText) < visibleRows + 1) {
						textRenderer.drawWrapped(graphics, canvasWidth / 8, canvasHeight / 4 + 2 * BitmapFont.lineHeight, 3 * canvasWidth / 4, 0, BitmapFont.countLines(3 * canvasWidth / 4, helpText), helpText);
					} else {
						// Text longer than the frame: draw scroll arrows and a scrollbar
						setThemeColor(graphics, themeIndex);
						graphics.setClip(canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2, canvasHeight / 4 + BitmapFont.lineHeight, arrowWHalfWidth, arrowWHalfHeight);
						graphics.fillRect(canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2, canvasHeight / 4 + BitmapFont.lineHeight, arrowWHalfWidth, arrowWHalfHeight);
						graphics.drawImage(menuArrowsWImage, canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2 - arrowWHalfWidth, canvasHeight / 4 + BitmapFont.lineHeight - arrowWHalfHeight, 0);
						graphics.setClip(canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2, canvasHeight / 4 + canvasHeight / 2 - 2 * arrowWHalfHeight - 1, arrowWHalfWidth, arrowWHalfHeight);
						graphics.fillRect(canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2, canvasHeight / 4 + canvasHeight / 2 - 2 * arrowWHalfHeight - 1, arrowWHalfWidth, arrowWHalfHeight);
						graphics.drawImage(menuArrowsWImage, canvasWidth / 8 + 3 * canvasWidth / 4 + arrowWHalfWidth / 2, canvasHeight / 4 + canvasHeight / 2 - 3 * arrowWHalfHeight - 1, 0);
						graphics.setClip(0, 0, canvasWidth, canvasHeight);
						graphics.setColor(0, 0, 0);
						graphics.drawRect(canvasWidth / 8 + 3 * canvasWidth / 4 + 3 * arrowWHalfWidth / 4, canvasHeight / 4 + BitmapFont.lineHeight + arrowWHalfHeight + 1, 4, canvasHeight / 4 + canvasHeight / 2 - 3 * arrowWHalfHeight - 1 - (canvasHeight / 4 + 3) - arrowWHalfWidth);
						textRenderer.drawWrapped(graphics, canvasWidth / 8, canvasHeight / 4 + 2 * BitmapFont.lineHeight, 3 * canvasWidth / 4, scrollOffset + 1, visibleRows + scrollOffset, helpText);
						stripeHeight = (canvasHeight / 4 + canvasHeight / 2 - 3 * arrowWHalfHeight - 1 - (canvasHeight / 4 + 3) - arrowWHalfWidth - 2) / 3;
						graphics.setClip(0, 0, canvasWidth, canvasHeight);
						setThemeColor(graphics, themeIndex);
						// Thumb slot: top while scrollOffset is 0, middle while lines remain
						// below, bottom once the last line shows. With 10 lines and 7 rows, offset
						// 0 gives top, 1 and 2 give middle, and 3 gives bottom.
						if (scrollOffset == 0) {
							graphics.fillRect(canvasWidth / 8 + 3 * canvasWidth / 4 + 3 * arrowWHalfWidth / 4 + 1, canvasHeight / 4 + BitmapFont.lineHeight + arrowWHalfHeight + 1 + stripeHeight * scrollOffset + 1, 3, stripeHeight - 1);
						} else if (scrollOffset + visibleRows < BitmapFont.countLines(3 * canvasWidth / 4, helpText)) {
							graphics.fillRect(canvasWidth / 8 + 3 * canvasWidth / 4 + 3 * arrowWHalfWidth / 4 + 1, canvasHeight / 4 + BitmapFont.lineHeight + arrowWHalfHeight + 1 + stripeHeight * 1 + 1, 3, stripeHeight - 1);
						} else {
							graphics.fillRect(canvasWidth / 8 + 3 * canvasWidth / 4 + 3 * arrowWHalfWidth / 4 + 1, canvasHeight / 4 + BitmapFont.lineHeight + arrowWHalfHeight + 1 + (canvasHeight / 4 + canvasHeight / 2 - 3 * arrowWHalfHeight - 1) - (canvasHeight / 4 + 3) - arrowWHalfWidth - stripeHeight, 3, stripeHeight);
						}
					}
				} else if (confirmMode) {
					paintFrame(graphics);
					graphics.setClip(0, 0, canvasWidth, canvasHeight);
					setThemeColor(graphics, themeIndex);
					// Highlight box around the focused row: string 40 on row 3 when confirmFocus
					// is set, otherwise string 39 on row 2, padded about 5 pixels on each side of
					// the text.
					if (confirmFocus) {
						graphics.fillRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[40]) / 2 - 5, canvasHeight / 4 + 3 * (canvasHeight / 2 / 4) - 5, BitmapFont.textWidth(Translations.strings[40]) + 9, BitmapFont.lineHeight + 4);
						graphics.setColor(0, 0, 0);
						graphics.drawRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[40]) / 2 - 5, canvasHeight / 4 + 3 * (canvasHeight / 2 / 4) - 5, BitmapFont.textWidth(Translations.strings[40]) + 9, BitmapFont.lineHeight + 4);
					} else {
						graphics.fillRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[39]) / 2 - 5, canvasHeight / 4 + 2 * (canvasHeight / 2 / 4) - 5, BitmapFont.textWidth(Translations.strings[39]) + 9, BitmapFont.lineHeight + 4);
						graphics.setColor(0, 0, 0);
						graphics.drawRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[39]) / 2 - 5, canvasHeight / 4 + 2 * (canvasHeight / 2 / 4) - 5, BitmapFont.textWidth(Translations.strings[39]) + 9, BitmapFont.lineHeight + 4);
					}
					if (showFirstChoice) {
						textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + 1 * (canvasHeight / 2 / 4), Translations.strings[154]);
					} else {
						textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + 1 * (canvasHeight / 2 / 4), Translations.strings[155]);
					}
					textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + 2 * (canvasHeight / 2 / 4), Translations.strings[39]);
					textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + 3 * (canvasHeight / 2 / 4), Translations.strings[40]);
				} else {
					// Five rows share the middle band in sixths: row 0 is the title (string 132)
					// and rows 1..4 are the entries, so entry menuCursor is highlighted on row
					// menuCursor + 1. With height 208 the step is 208/2/6 = 17, which puts row 0
					// at 52 + 17 = 69.
					for (int i = 0; i < 5; i++) {
						if (menuCursor + 1 == i) {
							graphics.setClip(0, 0, canvasWidth, canvasHeight);
							setThemeColor(graphics, themeIndex);
							graphics.fillRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[132 + i]) / 2 - 5, canvasHeight / 4 + (i + 1) * (canvasHeight / 2 / 6) - 5, BitmapFont.textWidth(Translations.strings[132 + i]) + 9, BitmapFont.lineHeight + 4);
							graphics.setColor(0, 0, 0);
							graphics.drawRect(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[132 + i]) / 2 - 5, canvasHeight / 4 + (i + 1) * (canvasHeight / 2 / 6) - 5, BitmapFont.textWidth(Translations.strings[132 + i]) + 9, BitmapFont.lineHeight + 4);
						}
						textRenderer.drawTextCentered(graphics, canvasWidth / 2, canvasHeight / 4 + (i + 1) * (canvasHeight / 2 / 6), Translations.strings[132 + i]);
					}
					graphics.setColor(0, 0, 0);
					graphics.setClip(0, 0, canvasWidth, canvasHeight);
					// Underlines the title row across its text width.
					graphics.drawLine(canvasWidth / 2 - BitmapFont.textWidth(Translations.strings[132]) / 2, canvasHeight / 4 + canvasHeight / 12 + BitmapFont.lineHeight / 2 + 1, canvasWidth / 2 + BitmapFont.textWidth(Translations.strings[132]) / 2 - 1, canvasHeight / 4 + canvasHeight / 12 + BitmapFont.lineHeight / 2 + 1);
				}
			} else if (correctFlag == 1) {
				// goodbad.png holds two equal halves. The clip shows one half-width window, and
				// the draw offset chooses which half appears: left for correctFlag, right for
				// wrongFlag.
				graphics.setClip(canvasWidth / 2 - goodBadHalfWidth / 2, canvasHeight / 2 - goodBadHeight / 2, goodBadHalfWidth, goodBadHeight);
				graphics.drawImage(goodBadImage, canvasWidth / 2 - goodBadHalfWidth / 2, canvasHeight / 2 - goodBadHeight / 2, 0);
			} else if (wrongFlag == 1) {
				graphics.setClip(canvasWidth / 2 - goodBadHalfWidth / 2, canvasHeight / 2 - goodBadHeight / 2, goodBadHalfWidth, goodBadHeight);
				graphics.drawImage(goodBadImage, canvasWidth / 2 - 3 * goodBadHalfWidth / 2, canvasHeight / 2 - goodBadHeight / 2, 0);
			}
		}
	}

	/**
	 * Starts unpaused with no mode. The loop thread starts here, so run() is already polling while
	 * images and commands load.
	 */
	public GameCanvas(EXLGalviVo coach) {
		enabled = true;
		inTest = false;
		correctFlag = 0;
		wrongFlag = 0;
		correctCount = 0;
		wrongCount = 0;
		paused = false;
		modeActive = false;
		finished = false;
		confirmFocus = false;
		soundOn = false;
		scrollMode = false;
		confirmMode = false;
		// timeBase, lastTick and nowTick start equal, so the first pass of run() sees no clock
		// jump.
		timeBase = System.currentTimeMillis();
		lastTick = timeBase;
		nowTick = timeBase;
		pauseStart = -1L;
		// Room for 18 digits, matching the limit in keyPressed.
		inputBuffer = new char[18];
		textRenderer = new BitmapFont();
		countRenderer = new CountRenderer();
		loopThread = new Thread(this);
		loopThread.start();
		canvasHeight = getHeight();
		canvasWidth = getWidth();
		this.coach = coach;
		// All images load in one try block: if one fails, it and every later image stay null, and
		// their size fields stay 0.
		try {
			charImage = Image.createImage(coach.dataPath + "char0.png");
			charWidth = charImage.getWidth();
			charHeight = charImage.getHeight();
			goodBadImage = Image.createImage(coach.dataPath + "goodbad.png");
			goodBadHalfWidth = goodBadImage.getWidth() / 2;
			goodBadHeight = goodBadImage.getHeight();
			menuTopImage = Image.createImage(coach.dataPath + "menu-top.png");
			menuTopWidth = menuTopImage.getWidth();
			menuTopHeight = menuTopImage.getHeight();
			menuArrowsImage = Image.createImage(coach.dataPath + "menu-arrows.png");
			arrowHalfHeight = menuArrowsImage.getHeight() / 2;
			menuArrowsWImage = Image.createImage(coach.dataPath + "menu-arrowsw.png");
			arrowWHalfWidth = menuArrowsWImage.getWidth() / 2;
			arrowWHalfHeight = menuArrowsWImage.getHeight() / 2;
			dec1Image = Image.createImage(coach.dataPath + "dec1.png");
			dec1Width = dec1Image.getWidth();
			dec1Height = dec1Image.getHeight();
			dec2Image = Image.createImage(coach.dataPath + "dec2.png");
			dec2Width = dec2Image.getWidth();
			dec2Height = dec2Image.getHeight();
			dec3Image = Image.createImage(coach.dataPath + "dec3.png");
			dec3Width = dec3Image.getWidth();
			dec3Height = dec3Image.getHeight();
			menuChar1Image = Image.createImage(coach.dataPath + "menu-char1.png");
			char1Width = menuChar1Image.getWidth();
			char1Height = menuChar1Image.getHeight();
			menuIconsImage = Image.createImage(coach.dataPath + "menu-icons.png");
			iconSize = menuIconsImage.getWidth();
			trameImage = Image.createImage(coach.dataPath + "trame.png");
			tileWidth = trameImage.getWidth();
			tileHeight = trameImage.getHeight();
		} catch (Exception exception) {
		}
		// BACK commands get priority 0 and OK commands priority 1; showNotify adds at most one of
		// each kind per screen.
		infoCommand = new Command(Translations.strings[2], Command.BACK, 0);
		pauseCommand = new Command(Translations.strings[132], Command.BACK, 0);
		menuCommand = new Command(Translations.strings[33], Command.BACK, 0);
		actionCommand = new Command(Translations.strings[1], Command.OK, 1);
		endCommand = new Command(Translations.strings[130], Command.OK, 1);
		nextCommand = new Command(Translations.strings[131], Command.OK, 1);
		setCommandListener(this);
		// Computed after arrowHalfHeight is loaded, so keyPressed can bound scrolling before the
		// first paused paint recomputes it.
		visibleRows = (canvasHeight / 4 + canvasHeight / 2 - 3 * arrowHalfHeight - 1 - (canvasHeight / 4 + 3)) / BitmapFont.lineHeight;
	}
}
