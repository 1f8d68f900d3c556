/*
 * Plays the MIDlet through the emulator as a player would, each test starting fresh at the main
 * menu through Phone.atMenu and then pressing keys and soft commands. After each step it checks
 * fields of the menu, game canvas, stats canvas and skills record, reading private fields through
 * Phone.field. Some tests set program state directly and then run program methods through onPhone,
 * so they run on the event thread like the program's own events. Stored data is checked by reading
 * the record store back into a second SkillsRecord.
 */
package galvivo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.BitmapFont;
import unnamed.GameCanvas;
import unnamed.MenuCanvas;
import unnamed.ShoppingScreen;
import unnamed.SkillsRecord;
import unnamed.SplashCanvas;
import unnamed.StatsCanvas;
import unnamed.Translations;

/** The program's own jobs, played with keys and soft commands, and the rules they rest on. */
public class JobsTest {

    /**
     * Reads the table at call time, so after a language change the same id gives the new label.
     * For example, id 2 gives "Retour" once language 1 is chosen.
     */
    private static String text(int id) {
        return Translations.strings[id];
    }

    /** A second start of the record store, as the next run of the MIDlet reads it. */
    private static SkillsRecord reread(Phone phone) {
        // Loading also sets the MIDlet's language to the stored one, so a reread can change the
        // running program as well as return the record.
        SkillsRecord record = new SkillsRecord(phone.midlet);
        record.load();
        return record;
    }

    @Test
    public void mainMenuWrapsAndOpensEachPage() {
        Phone phone = Phone.atMenu();
        MenuCanvas menu = phone.midlet.menuCanvas;
        // TRAINING, PROGRESS, OPTIONS, HELP and ABOUT open their pages; Back returns
        for (int screen : new int[] { 3, 5, 4, 2, 1 }) {
            phone.key('8', '5');
            assertEquals(screen, menu.screen);
            phone.command(text(2));
            assertEquals(0, menu.screen);
        }
        // The row after ABOUT is QUIT, which opens a dialog instead of a page, and '5' on its
        // first choice closes it without ending.
        phone.key('8', '5');
        assertTrue(menu.dialogOpen);
        phone.key('5');
        assertFalse(menu.dialogOpen);
        // 8 on QUIT wraps to TEST
        phone.key('8', '5');
        // TEST leaves menu.screen alone and hands the display to the game canvas in its
        // introduction state.
        assertTrue(phone.midlet.isTestIntroduction);
        assertSame(phone.midlet.gameMaster, phone.current());
        phone.command(text(33));
        assertSame(menu, phone.current());
        // 2 on TEST wraps to QUIT
        phone.key('2', '5');
        assertTrue(menu.dialogOpen);
    }

    @Test
    public void quitAsksThenSavesAndEnds() {
        Phone phone = Phone.atMenu();
        MenuCanvas menu = phone.midlet.menuCanvas;
        // The quit command opens the dialog from any row, not only from the QUIT entry.
        phone.command(text(4));
        assertTrue(menu.dialogOpen);
        phone.key('5');
        assertFalse(menu.dialogOpen);
        assertSame(menu, phone.current());
        // with the extra row the quit entry is row 7
        menu.altMenu = true;
        // The extra row must not stop the quit command from opening its dialog.
        phone.command(text(4));
        assertTrue(menu.dialogOpen);
        phone.key('5');
        menu.altMenu = false;
        // A marked value that can only come back from the store if confirming quit saved the
        // record.
        phone.midlet.skillsRecord.progress[0] = 700;
        phone.command(text(4));
        phone.key('8', '5');
        // sync gives up after five seconds once the MIDlet has ended, so the end is awaited here
        // instead.
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != phone.midlet);
        assertTrue(phone.midlet.gameMaster.finished);
        assertEquals(700, reread(phone).progress[0]);
    }

    @Test
    public void trainingGridChoosesCategoryAndEntry() {
        Phone phone = Phone.atMenu();
        MenuCanvas menu = phone.midlet.menuCanvas;
        phone.key('8', '5');
        assertEquals(3, menu.screen);
        // Keys 4 and 6 move between four categories and wrap: '4' from row 0 gives row 3, with
        // rows 2 and 0 as its neighbours.
        phone.key('4');
        assertEquals(3, menu.gridRow);
        assertEquals(2, menu.prevRow);
        assertEquals(0, menu.nextRow);
        // 3 → 0 → 1 → 2.
        phone.key('6', '6', '6');
        assertEquals(2, menu.gridRow);
        // Keys 2 and 8 move among three entries: '2' from 0 wraps to 2, then two '8' presses go 2
        // → 0 → 1.
        phone.key('2');
        assertEquals(2, menu.gridCol);
        phone.key('8', '8');
        assertEquals(1, menu.gridCol);
        phone.key('5');
        GameCanvas game = phone.midlet.gameMaster;
        assertSame(game, phone.current());
        // The id is 3 × category + entry + 1, here 3 × 2 + 1 + 1 = 8; category 1 with entry 0
        // gives 4 in the next test.
        assertEquals(8, game.currentMenuId);
        assertTrue(game.mode instanceof ShoppingScreen);
        // No '#' was pressed, so the countdown is still waiting.
        assertTrue(game.startupPending);
    }

    @Test
    public void resultsScoreTheActivityAndOfferPlayAgainAndMenu() {
        Phone phone = Phone.atMenu();
        GameCanvas game = phone.midlet.gameMaster;
        // Category 1 with entry 0 is activity id 4, whose progress is stored at index 3.
        phone.train(1, 0);
        phone.answer(true);
        phone.answer(true);
        phone.answer(false);
        // Winding the clock past the limit ends the activity without further answers.
        phone.windClock();
        Phone.waitFor(() -> phone.current() instanceof StatsCanvas);
        phone.sync();
        StatsCanvas stats = phone.midlet.statsCanvas;
        assertEquals(3, (int) Phone.field(stats, "totalCount"));
        assertEquals(2, (int) Phone.field(stats, "correctCount"));
        // Two right answers out of three give 67.
        assertEquals(67, (int) Phone.field(stats, "percent"));
        assertEquals(25, (int) Phone.field(stats, "score"));
        assertEquals(100, game.shownTimeSeconds);
        assertEquals(text(138), stats.feedbackText);
        assertEquals(25, phone.midlet.skillsRecord.progress[3]);
        // The score is in the store as soon as the results show.
        assertEquals(25, reread(phone).progress[3]);

        // Play again restarts the same activity with its counts cleared.
        phone.command(text(34));
        assertSame(game, phone.current());
        assertEquals(4, game.currentMenuId);
        assertEquals(0, game.correctCount);
        // '#' skips the countdown, and an empty run then ends on the same stats canvas.
        phone.key('#');
        phone.windClock();
        Phone.waitFor(() -> phone.current() == stats);
        phone.command(text(33));
        assertSame(phone.midlet.menuCanvas, phone.current());
        // Menu returns to the TRAINING page the activity came from.
        assertEquals(3, phone.midlet.menuCanvas.screen);
    }

    @Test
    public void pauseMenuResumesShowsHelpRestartsAndLeaves() {
        Phone phone = Phone.atMenu();
        GameCanvas game = phone.midlet.gameMaster;
        phone.train(0, 0);
        phone.answer(true);
        phone.key('*');
        assertTrue(game.paused);
        // '5' on the first pause row resumes.
        phone.key('5');
        assertFalse(game.paused);
        // The third pause row opens the activity's help text in scroll mode.
        phone.key('*', '8', '8', '5');
        assertTrue(game.scrollMode);
        assertEquals(text(95), game.helpText);
        phone.command(text(2));
        assertFalse(game.scrollMode);
        assertTrue(game.paused);
        // The row above help asks for confirmation before restarting.
        phone.key('2', '5');
        assertTrue(game.confirmMode);
        // Confirming restarts the activity with cleared counts and a new countdown pending.
        phone.key('8', '5');
        assertFalse(game.paused);
        assertEquals(0, game.correctCount);
        assertTrue(game.startupPending);
        // Skips the new countdown, pauses again and moves to the leaving choice, which the command
        // then confirms.
        phone.key('#', '*', '2', '5', '8');
        phone.command(text(1));
        assertSame(phone.midlet.menuCanvas, phone.current());
        assertEquals(3, phone.midlet.menuCanvas.screen);
        assertEquals(text(2), phone.commands()[0].getLabel());
    }

    @Test
    public void testRunsFourBandsThenStoresTheSessionAndShowsTheResult() {
        Phone phone = Phone.atMenu();
        EXLGalviVo midlet = phone.midlet;
        GameCanvas game = midlet.gameMaster;
        // The cursor starts on TEST, the first row.
        phone.key('5');
        assertTrue(midlet.isTestIntroduction);
        phone.command(text(131));
        for (int test = 0; test < 4; test++) {
            assertTrue(game.inTest);
            assertFalse(midlet.isTestIntroduction || midlet.isGameTransition);
            // Band t runs one of the three entries of category t, with ids 3t + 1 to 3t + 3.
            assertTrue(game.currentMenuId > 3 * test && game.currentMenuId <= 3 * test + 3);
            phone.key('#');
            // Band t gets t right answers, so the four bands score 0, 20, 40 and 60.
            for (int right = 0; right < test; right++) {
                phone.answer(true);
            }
            phone.windClock();
            if (test < 3) {
                // Between bands the game canvas shows a transition, and its command starts the
                // next band.
                Phone.waitFor(() -> midlet.isGameTransition && phone.current() == game);
                phone.command(text(131));
            }
        }
        Phone.waitFor(() -> midlet.isTestEnd && phone.current() == game);
        SkillsRecord record = midlet.skillsRecord;
        assertEquals(1, record.savedCount);
        assertArrayEquals(new int[] { 0, 20, 40, 60 }, record.lastTestScores);
        assertArrayEquals(new int[] { 0, 20, 40, 60 },
                new int[] { record.mathsHistory[0], record.logicHistory[0], record.memoryHistory[0], record.visualHistory[0] });
        assertEquals(1, reread(phone).savedCount);
        phone.command(text(130));
        MenuCanvas menu = midlet.menuCanvas;
        assertSame(menu, phone.current());
        // The result command opens PROGRESS directly on its first view instead of its list.
        assertEquals(5, menu.screen);
        assertFalse(menu.inMenu);
        assertEquals(0, menu.optionIndex);
        assertEquals(text(2), phone.commands()[0].getLabel());
    }

    @Test
    public void progressOpensEachViewAndCyclesGraphsAndCategories() {
        Phone phone = Phone.atMenu();
        MenuCanvas menu = phone.midlet.menuCanvas;
        // The third row is PROGRESS, which opens on its list of views.
        phone.key('8', '8', '5');
        assertEquals(5, menu.screen);
        assertTrue(menu.inMenu);
        phone.key('5');
        assertFalse(menu.inMenu);
        assertEquals(0, menu.optionIndex);
        phone.command(text(2));
        // Back from a view returns to the list, not to the main menu.
        assertTrue(menu.inMenu);
        phone.key('8', '5');
        assertEquals(1, menu.optionIndex);
        // With '4' the graph becomes 5, and '6' from 5 wraps to 0, so two presses reach 1; the
        // graph value runs from 0 to 5.
        phone.key('4');
        assertEquals(5, menu.chartMode);
        phone.key('6', '6');
        assertEquals(1, menu.chartMode);
        phone.command(text(2));
        phone.key('8', '5');
        assertEquals(2, menu.optionIndex);
        // The category tab wraps the same way over four values: 3 → 0 → 1.
        phone.key('4');
        assertEquals(3, menu.tabIndex);
        phone.key('6', '6');
        assertEquals(1, menu.tabIndex);
        phone.command(text(2));
        // '8' past the third view wraps to the first.
        phone.key('8');
        assertEquals(0, menu.optionIndex);
        phone.command(text(2));
        // Back from the list, rather than from a view, leaves for the main menu.
        assertEquals(0, menu.screen);
    }

    @Test
    public void optionsChangeLanguageAndSoundAndResetToZero() {
        Phone phone = Phone.atMenu();
        EXLGalviVo midlet = phone.midlet;
        MenuCanvas menu = midlet.menuCanvas;
        // The fourth row is OPTIONS.
        phone.key('8', '8', '8', '5');
        assertEquals(4, menu.screen);
        phone.key('6');
        assertEquals(1, midlet.language);
        assertEquals("Retour", text(2));
        assertEquals("Retour", phone.commands()[0].getLabel());
        // reading the record back sets the MIDlet's language to the stored one
        reread(phone);
        // The language stays 1 after the reread, so changing it had already stored it.
        assertEquals(1, midlet.language);
        phone.key('4');
        assertEquals(0, midlet.language);
        assertEquals("Back", phone.commands()[0].getLabel());

        // The row below the language is sound, and 6 toggles it.
        phone.key('8');
        boolean sound = midlet.gameMaster.soundOn;
        phone.key('6');
        assertNotEquals(sound, midlet.gameMaster.soundOn);

        SkillsRecord record = midlet.skillsRecord;
        record.progress[5] = 300;
        record.savedCount = 1;
        record.bestTestScores[2] = 400;
        // The next row asks before resetting; its first choice cancels and keeps the data.
        phone.key('8', '5');
        assertTrue(menu.subDialogOpen);
        phone.key('5');
        assertFalse(menu.subDialogOpen);
        assertEquals(300, record.progress[5]);
        // Opens the question again, moves to confirm and resets, which zeroes progress, session
        // count and best scores and stores the result.
        phone.key('5', '8', '5');
        assertEquals(0, record.progress[5]);
        assertEquals(0, record.savedCount);
        assertEquals(0, record.bestTestScores[2]);
        assertEquals(0, reread(phone).progress[5]);
    }

    @Test
    public void helpScrollsToItsEndAndBackAndAboutOpens() {
        Phone phone = Phone.atMenu();
        MenuCanvas menu = phone.midlet.menuCanvas;
        phone.key('8', '8', '8', '8', '5');
        assertEquals(2, menu.screen);
        phone.key('8', '8');
        // Each '8' scrolls one line.
        assertEquals(2, menu.scrollOffset);
        for (int i = 0; i < 60; i++) {
            phone.key('8');
        }
        int lines = BitmapFont.countLines(phone.midlet.gameMaster.canvasWidth - 25, text(137));
        // Scrolling stops once the last line of the wrapped help text is in view, so sixty presses
        // leave the offset at the line count minus the visible rows.
        assertEquals(lines - menu.visibleRows, menu.scrollOffset);
        for (int i = 0; i < 60; i++) {
            phone.key('2');
        }
        assertEquals(0, menu.scrollOffset);
        phone.command(text(2));
        phone.key('8', '5');
        // The cursor is still on HELP, so one '8' opens ABOUT.
        assertEquals(1, menu.screen);
    }

    @Test
    public void recordIsReadBackInItsOrderAndTheNextStartSkipsTheLanguageList() {
        Phone phone = Phone.atMenu();
        EXLGalviVo midlet = phone.midlet;
        SkillsRecord record = midlet.skillsRecord;
        // Every stored field gets a distinct value, so a swapped or misplaced field fails the
        // comparison below.
        midlet.language = 2;
        for (int i = 0; i < 12; i++) {
            record.progress[i] = 10 + i;
        }
        record.savedCount = 3;
        for (int i = 0; i < 3; i++) {
            record.mathsHistory[i] = 100 + i;
            record.logicHistory[i] = 200 + i;
            record.memoryHistory[i] = 300 + i;
            record.visualHistory[i] = 400 + i;
        }
        for (int i = 0; i < 4; i++) {
            record.lastTestScores[i] = 500 + i;
            record.bestTestScores[i] = 600 + i;
        }
        record.save();
        // Cleared so that only the reread can bring back language 2.
        midlet.language = 0;
        SkillsRecord second = reread(phone);
        assertEquals(2, midlet.language);
        assertFalse(second.firstRun);
        assertArrayEquals(record.progress, second.progress);
        assertEquals(3, second.savedCount);
        assertArrayEquals(record.mathsHistory, second.mathsHistory);
        assertArrayEquals(record.logicHistory, second.logicHistory);
        assertArrayEquals(record.memoryHistory, second.memoryHistory);
        assertArrayEquals(record.visualHistory, second.visualHistory);
        assertArrayEquals(record.lastTestScores, second.lastTestScores);
        assertArrayEquals(record.bestTestScores, second.bestTestScores);

        // a second start: past logo and splash comes the sound question, not the language list
        phone.onPhone(() -> midlet.display.setCurrent(new SplashCanvas(midlet)));
        // One Skip for the logo and one for the splash.
        phone.command(text(0));
        phone.command(text(0));
        boolean sound = midlet.gameMaster.soundOn;
        // On this start '8' answers the sound question, and the language stays as stored.
        phone.key('8');
        assertEquals(2, midlet.language);
        assertNotEquals(sound, midlet.gameMaster.soundOn);
    }

    @Test
    public void scoreIsClampedAndPercentAndScorePickTheFeedback() {
        Phone phone = Phone.atMenu();
        EXLGalviVo midlet = phone.midlet;
        midlet.gameMaster.currentMenuId = 1;
        // Fixes the activity that showStatsCanvas scores and stores.
        midlet.gameMaster.activityName = text(14);
        // right, wrong, score, percent, feedback text
        int[][] cases = { { 0, 0, 0, 0, 138 }, { 0, 5, 0, 0, 138 }, { 10, 4, 140, 72, 138 }, { 30, 26, 210, 54, 138 },
                { 20, 10, 250, 67, 139 }, { 35, 10, 550, 78, 141 }, { 20, 2, 370, 91, 145 }, { 50, 0, 980, 100, 152 } };
        // Each case sets the counts and builds the results directly. Zero answers give 0 percent,
        // five wrong answers give a score clamped at 0 rather than below it, and the feedback id
        // is picked from percent and score.
        for (int[] c : cases) {
            midlet.gameMaster.correctCount = c[0];
            midlet.gameMaster.wrongCount = c[1];
            phone.onPhone(() -> midlet.showStatsCanvas(""));
            StatsCanvas stats = midlet.statsCanvas;
            assertEquals(c[2], (int) Phone.field(stats, "score"));
            assertEquals(c[3], (int) Phone.field(stats, "percent"));
            assertEquals(text(c[4]), stats.feedbackText);
            // Returns to the menu so that the next case builds a fresh results screen.
            phone.onPhone(midlet::showMenuCanvas);
        }
        // Activity id 1 is stored at index 0 and holds 980, which is both the last and the highest
        // score.
        assertEquals(980, midlet.skillsRecord.progress[0]);
    }

    @Test
    public void historyKeepsTheLastFiveSessions() {
        Phone phone = Phone.atMenu();
        EXLGalviVo midlet = phone.midlet;
        SkillsRecord record = midlet.skillsRecord;
        // Six sessions are stored, one more than the history holds.
        for (int session = 1; session <= 6; session++) {
            for (int i = 0; i < 4; i++) {
                record.lastTestScores[i] = 10 * session + i;
            }
            // the fourth activity of the session starts, then its end stores the session
            midlet.cptTest = 3;
            phone.onPhone(() -> midlet.launchTests(0, 0));
            phone.onPhone(() -> midlet.launchTests(0, 0));
        }
        assertEquals(5, record.savedCount);
        // Session 1 is dropped, leaving sessions 2 to 6; the visual history takes score index 3,
        // hence 23 to 63.
        assertArrayEquals(new int[] { 20, 30, 40, 50, 60 }, record.mathsHistory);
        assertArrayEquals(new int[] { 23, 33, 43, 53, 63 }, record.visualHistory);
        // Storing the session also resets the band counter and marks the test as over.
        assertEquals(0, midlet.cptTest);
        assertTrue(midlet.isTestEnd);
    }
}
