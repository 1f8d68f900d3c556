package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import galvivo.EXLGalviVo;

/**
 * Final results summary screen shown after completing a sequence of pages.
 *
 * This screen displays:
 *  - hit counts and success rate
 *  - numeric score (0..980)
 *  - a feedback text chosen by score and success rate
 *
 * It also persists simple per-session and per-level personal bests through SkillsRecord.
 */
public final class StatsCanvas extends Canvas implements CommandListener
{
    private EXLGalviVo game;

    public Command playAgainCommand, menuCommand;
    public Command continueCommand;

    private int gameAction;
    private int height, width;

    private int correctCount, wrongCount, totalCount;
    private int score, percent;

    public String feedbackText;
    private int feedbackLines;

    public StatsCanvas(EXLGalviVo midlet)
    {
		game = midlet;

		width = game.gameMaster.canvasWidth;
		height = game.gameMaster.canvasHeight;

		// Command labels are read from Translations when the canvas is built, so a later language
		// change does not relabel them.
		menuCommand = new Command(Translations.strings[33], Command.BACK, 0);
		playAgainCommand = new Command(Translations.strings[34], Command.SCREEN, 1);
		continueCommand = new Command(Translations.strings[35], Command.SCREEN, 1);

		setCommandListener(this);
	}

    /**
     * Keyboard handling for the stats/feedback screen.
     *
     * - While the test sequence is active (gameMaster.inTest is true), key presses are ignored.
     *
     * - Outside of an active test, Fire (unless it is key 5) is forwarded to MenuCanvas as key 5.
     */
    public final void keyPressed(int key)
    {
		try
        {
			// The sentinel -1000 matches no game action, so a key whose mapping throws is treated
			// as a non-FIRE key.
			gameAction = -1000;

			try
            {
				gameAction = getGameAction(key);
			}
            catch (Exception e) {}
			// During a test sequence every key is ignored here. Fire is forwarded as KEY_NUM5
			// to the menu, except when the key pressed was itself KEY_NUM5.
			if (!game.gameMaster.inTest && gameAction == Canvas.FIRE)
            {
				if (key != Canvas.KEY_NUM5)
                {
					game.menuCanvas.keyPressed(Canvas.KEY_NUM5);
				}
			}
			return;
		}
        catch (Exception e) {}
	}

    /**
     * Soft-key/command handling for the stats/feedback screen.
     *
     * Keys/commands:
     *  - Play again: forwards key 5 to MenuCanvas
     *  - Menu: return to MenuCanvas
     *  - Continue (test mode): proceed to the next test phase via launchTests()
     */
    public final void commandAction(Command cmd, Displayable d)
    {
		if (cmd == playAgainCommand)
        {
			game.menuCanvas.keyPressed(Canvas.KEY_NUM5);
			return;
		}
        if (cmd == menuCommand)
        {
			game.showMenuCanvas();
			return;
		}
		// Any command other than play again or menu, in practice continueCommand, advances the test
		// sequence. The width and height arguments only fill launchTests' parameters.
		game.launchTests(width, height);
		return;
	}

    /**
     * Called when the stats screen becomes visible.
     *
     * While in test mode, we attach the Continue command and remove Play again.
     * Outside a test, we show Menu + Play again commands. In both cases the score and feedback bracket are computed.
     *
     * Score model:
     *   - +20 points per correct answer
     *   - -15 points per wrong answer
     *   - clamp to [0..980]
     *
     * Feedback selection:
     *   - uses both score and success percentage to choose a feedback text
     *
     * Persistence:
     *   - updates test scores (cptTest 1..4) OR the activity's best score in progress, by currentMenuId
     */
    public final void showNotify()
    {
		// In test mode only Continue is offered. Outside it, Menu and Play again are shown; hideNotify
		// removes all three again.
		if (game.gameMaster.inTest)
        {
			removeCommand(playAgainCommand);
			addCommand(continueCommand);
		}
        else
        {
			addCommand(menuCommand);
			removeCommand(continueCommand);
			addCommand(playAgainCommand);
		}

		// The correct and wrong counts come from the game canvas fields correctCount and wrongCount.
		correctCount = game.gameMaster.correctCount;
		wrongCount = game.gameMaster.wrongCount;
		totalCount = correctCount + wrongCount;

		// Example: 30 correct and 6 wrong gives 600 - 90 = 510. The result is clamped to 0..980,
		// so more than 49 correct answers add no further score.
		score = (correctCount * 20 - wrongCount * 15);

		if (score < 0) score = 0;
		if (score > 980) score = 980;

		// Percent is rounded up, because the wrong share is truncated before it is subtracted: 2
		// wrong of 7 gives 100 - 28 = 72. With no answers, percent is 0.
		if (totalCount != 0)
        {
			percent = 100 - ((100 * wrongCount) / totalCount);
		}
        else
        {
			percent = 0;
		}

		// The feedback bands are checked in order. A score below 200 or a success rate below 55%
		// shares the lowest text; higher bands split further by score at 400, 600 and 800, and
		// 100% has its own set.
		if (score < 200)
        {
			feedbackText = Translations.strings[138];
		}
        else
        if (percent < 55)
        {
			feedbackText = Translations.strings[138];
		}
        else
        if (percent < 68)
        {
			feedbackText = Translations.strings[139];
		}
        else
        if (percent < 79)
        {
			if (score < 400)
            {
				feedbackText = Translations.strings[140];
			}
            else
            {
				feedbackText = Translations.strings[141];
			}
		}
        else
        if (percent < 90)
        {
			if (score < 400)
            {
				feedbackText = Translations.strings[142];
			}
            else
            if (score < 600)
            {
				feedbackText = Translations.strings[143];
			}
            else
            {
				feedbackText = Translations.strings[144];
			}
		}
        else
        if (percent < 100)
        {
			if (score < 400)
            {
				feedbackText = Translations.strings[145];
			}
            else
            if (score < 600)
            {
				feedbackText = Translations.strings[146];
			}
            else
            if (score < 800)
            {
				feedbackText = Translations.strings[147];
			}
            else
            {
				feedbackText = Translations.strings[148];
			}
		}
        else
        {
			if (score < 400)
            {
				feedbackText = Translations.strings[149];
			}
            else
            if (score < 600)
            {
				feedbackText = Translations.strings[150];
			}
            else
            if (score < 800)
            {
				feedbackText = Translations.strings[151];
			}
            else
            {
				feedbackText = Translations.strings[152];
			}
		}

		// feedbackLines holds the number of wrapped lines in the feedback text. It sizes the status
		// bar, the footer and the text position in paint.
		feedbackLines = BitmapFont.countLines(width - 20, feedbackText);
		try
        {
			if (game.gameMaster.inTest)
            {
				// cptTest was already incremented when the test started, so cptTest - 1 is that
				// test's index 0..3. Test scores are only stored in memory here; launchTests saves
				// them once the sequence ends.
				switch (game.cptTest - 1)
                {
					case 0:
						game.skillsRecord.lastTestScores[0] = score;
						if (score > game.skillsRecord.bestTestScores[0])
                        {
							game.skillsRecord.bestTestScores[0] = score;
						}
						return;
					case 1:
						game.skillsRecord.lastTestScores[1] = score;
						if (score > game.skillsRecord.bestTestScores[1])
                        {
							game.skillsRecord.bestTestScores[1] = score;
						}
						return;
					case 2:
						game.skillsRecord.lastTestScores[2] = score;
						if (score > game.skillsRecord.bestTestScores[2])
                        {
							game.skillsRecord.bestTestScores[2] = score;
						}
						return;
					case 3:
						game.skillsRecord.lastTestScores[3] = score;
						if (score > game.skillsRecord.bestTestScores[3])
                        {
							game.skillsRecord.bestTestScores[3] = score;
						}
						return;
					default:
						return;
				}
			}

			// currentMenuId is 1-based for free play. The whole block sits inside the try, so a
			// bad index leaves the best unchanged and skips the save.
			if (game.skillsRecord.progress[game.gameMaster.currentMenuId - 1] < score)
            {
				game.skillsRecord.progress[game.gameMaster.currentMenuId - 1] = score;
			}
			game.skillsRecord.save();
		}
        catch (Exception e) {}
	}

    public final void hideNotify()
    {
		removeCommand(continueCommand);
		removeCommand(menuCommand);
		removeCommand(playAgainCommand);
	}

    /**
     * Renders the stats screen.
     *
     * While a test is active: simply forwards to launchTests() so the flow advances immediately.
     * Otherwise: draws a framed stats panel (counts + percentages + score) and wraps the feedback
     * text at the bottom using the text renderer.
     */
    public final void paint(Graphics g)
    {
		// While a test is active, painting immediately advances the sequence, so this screen is
		// never drawn during a test.
		if (game.gameMaster.inTest)
        {
			game.launchTests(width, height);
			return;
		}
		game.gameMaster.paintStatusBar(g, (game.gameMaster.charHeight * feedbackLines) / 8);

		// The panel's top edge is centred vertically in the space below menuTopHeight, leaving
		// room for 8 text lines and half a character height. Every y coordinate below repeats the
		// same expression.
		game.gameMaster.textRenderer.drawTextCentered(g, game.gameMaster.char1Width + 5 + (width - 10 - (game.gameMaster.char1Width + 5)) / 2, game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, game.gameMaster.activityName);
		g.setColor(16777215);
		g.setClip(0, 0, width, height);
		g.fillRect(game.gameMaster.char1Width + 5, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, width - 10 - (game.gameMaster.char1Width + 5), 5 * BitmapFont.lineHeight);
		g.setColor(11515857);
		g.setClip(0, 0, width, height);
		g.drawLine(game.gameMaster.char1Width + 5, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, width - 10, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5);
		for (int i = 0; i < 5; i++)
        {
			game.gameMaster.textRenderer.drawText(g, game.gameMaster.char1Width + 8, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + i * BitmapFont.lineHeight + BitmapFont.lineHeight / 2, Translations.strings[181 + i]);
			g.setClip(0, 0, width, height);
			g.drawLine(game.gameMaster.char1Width + 5, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + (i + 1) * BitmapFont.lineHeight, width - 10, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + (i + 1) * BitmapFont.lineHeight);
		}
		g.drawLine(game.gameMaster.char1Width + 5, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, game.gameMaster.char1Width + 5, 6 * BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5);
		// This vertical divider separates the label column from the value column; the values are
		// centred about half its width to the right.
		g.drawLine(width - 10 - 6 * BitmapFont.padding - 2 * BitmapFont.letterSpacing - 3, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, width - 10 - 6 * BitmapFont.padding - 2 * BitmapFont.letterSpacing - 3, 6 * BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5);
		g.drawLine(width - 10, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5, width - 10, 6 * BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5);
		// Value rows are placed 9 pixels apart, a fixed step independent of BitmapFont.lineHeight.
		game.gameMaster.textRenderer.drawTextCentered(g, width - 10 - 3 * BitmapFont.padding - 1 * BitmapFont.letterSpacing, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + BitmapFont.lineHeight / 2, game.gameMaster.shownTimeSeconds + Translations.strings[175]);
		game.gameMaster.textRenderer.drawTextCentered(g, width - 10 - 3 * BitmapFont.padding - 1 * BitmapFont.letterSpacing, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + BitmapFont.lineHeight / 2 + 9, "" + totalCount);
		game.gameMaster.textRenderer.drawTextCentered(g, width - 10 - 3 * BitmapFont.padding - 1 * BitmapFont.letterSpacing, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + BitmapFont.lineHeight / 2 + 18, "" + correctCount);
		game.gameMaster.textRenderer.drawTextCentered(g, width - 10 - 3 * BitmapFont.padding - 1 * BitmapFont.letterSpacing, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + BitmapFont.lineHeight / 2 + 27, percent + Translations.strings[176]);
		game.gameMaster.textRenderer.drawTextCentered(g, width - 10 - 3 * BitmapFont.padding - 1 * BitmapFont.letterSpacing, BitmapFont.lineHeight + game.gameMaster.menuTopHeight + (height - game.gameMaster.menuTopHeight - 8 * BitmapFont.lineHeight - 4 * game.gameMaster.charHeight / 8) / 2 - 7 + 5 + BitmapFont.lineHeight / 2 + 36, score + Translations.strings[177]);

		g.setColor(220, 220, 220);

		game.gameMaster.paintFooterBar(g, feedbackLines, false);

		game.gameMaster.textRenderer.drawWrapped(g, 10, height - game.gameMaster.charHeight / 2 - feedbackLines * game.gameMaster.charHeight / 8 + BitmapFont.lineHeight, width - 20, 0, feedbackLines, feedbackText);
	}
}
