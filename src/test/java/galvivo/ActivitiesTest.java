/*
 * Drives the training activities through a Phone helper that opens the menu, picks a grid cell and
 * presses keys, then checks the GameCanvas counters. The shared play routine checks the screen
 * class chosen for each cell and the menu id derived from it. It also checks that one right and
 * one wrong answer each add to their own counter and move the round count on by two. The remaining
 * tests read GameCanvas and screen internals, some by reflection through Phone.field, to pin down
 * answer matching, level progression, My Shopping target selection and that a scored round cannot
 * be scored twice.
 */
package galvivo;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ArithmeticScreen;
import unnamed.CardsScreen;
import unnamed.ChapterScreen;
import unnamed.FieldScreen;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.ItemRecallScreen;
import unnamed.MarketScreen;
import unnamed.NumberEntryScreen;
import unnamed.ScalesScreen;
import unnamed.SequenceRecallScreen;
import unnamed.ShapesScreen;
import unnamed.ShoppingScreen;
import unnamed.TicketScreen;
import unnamed.Translations;

/** The twelve activities, each started from the training grid and played with its own keys. */
public class ActivitiesTest {

    /** Starts the activity in that grid cell, answers one round right and one wrong. */
    private static void play(int category, int entry, Class<? extends GameScreen> activity) {
        Phone phone = Phone.atMenu();
        GameScreen mode = phone.train(category, entry);
        GameCanvas game = phone.midlet.gameMaster;
        assertSame(game, phone.current());
        assertEquals(activity, mode.getClass());
        // Menu ids number the three-wide grid row by row from 1, so category 2, entry 1 gives
        // 3*2+1+1 = 8.
        assertEquals(3 * category + entry + 1, game.currentMenuId);
        assertFalse(game.startupPending);
        // The round count is read after start-up rather than assumed, since only the increase of
        // two from the two answers is checked.
        int round = game.roundCount;
        phone.answer(true);
        assertEquals(1, game.correctCount);
        assertEquals(0, game.wrongCount);
        phone.answer(false);
        assertEquals(1, game.correctCount);
        assertEquals(1, game.wrongCount);
        assertEquals(round + 2, game.roundCount);
    }

    @Test
    public void calculation() {
        play(0, 0, ArithmeticScreen.class);
    }

    @Test
    public void atTheMarket() {
        play(0, 1, MarketScreen.class);
    }

    @Test
    public void theBill() {
        play(0, 2, TicketScreen.class);
    }

    @Test
    public void cards() {
        play(1, 0, CardsScreen.class);
    }

    @Test
    public void scales() {
        play(1, 1, ScalesScreen.class);
    }

    @Test
    public void shapes() {
        play(1, 2, ShapesScreen.class);
    }

    @Test
    public void secretCode() {
        play(2, 0, NumberEntryScreen.class);
    }

    @Test
    public void myShopping() {
        play(2, 1, ShoppingScreen.class);
    }

    @Test
    public void calories() {
        play(2, 2, ItemRecallScreen.class);
    }

    @Test
    public void sheep() {
        play(3, 0, FieldScreen.class);
    }

    @Test
    public void orientation() {
        play(3, 1, ChapterScreen.class);
    }

    @Test
    public void count() {
        play(3, 2, SequenceRecallScreen.class);
    }

    @Test
    public void emptyInputNeverMatchesAndAShorterInputIsComparedFromTheRight() {
        GameCanvas game = Phone.atMenu().midlet.gameMaster;
        char[] typed = "72".toCharArray();
        // With no typed characters neither match succeeds, even against the very same text and
        // number.
        game.inputLength = 0;
        assertFalse(game.matchesText(typed, "72"));
        assertFalse(game.matchesNumber(typed, 72));
        game.inputLength = 2;
        // Text "725" is accepted for typed "72" but "27" is not, so the order of the typed
        // characters counts.
        assertTrue(game.matchesText(typed, "725"));
        assertFalse(game.matchesText(typed, "27"));
        assertTrue(game.matchesNumber(typed, 72));
        // Numbers are matched on their rightmost digits: 472 ends in 72, while 427 ends in 27.
        assertTrue(game.matchesNumber(typed, 472));
        assertFalse(game.matchesNumber(typed, 427));
    }

    @Test
    public void levelRisesAfterThreeNetRightAnswersAndNeverPastThree() {
        GameScreen mode = Phone.atMenu().train(1, 0);
        // Each answer is followed by recordResult(2); a 0 counts toward the rise and a 1 takes one
        // back. Trace: three 0s lift level 1 to 2 at index 2, then 0, 0, 1, 0, 0 nets three more
        // by index 7, and the later 0s leave it at 3.
        int[] answers = { 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 };
        int[] levels = { 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3 };
        for (int i = 0; i < answers.length; i++) {
            mode.recordResult(answers[i]);
            mode.recordResult(2);
            assertEquals("answer " + i, levels[i], mode.level);
        }
    }

    @Test
    public void myShoppingKeepsEveryNewWordAsATargetWhenThreeAreAsked() {
        Phone phone = Phone.atMenu();
        ShoppingScreen mode = (ShoppingScreen) phone.train(2, 1);
        mode.level = 3;
        int[] targets = Phone.field(mode, "targets");
        int[] lines = Phone.field(mode, "cardValues");
        for (int round = 0; round < 20; round++) {
            // a round of three picks, each on a line of its own
            do {
                // advance runs on the phone's thread and is repeated until a round asks for three
                // picks.
                phone.onPhone(mode::advance);
            } while ((Integer) Phone.field(mode, "count") != 3);
            phone.key('5');
            for (int k = 0; k < 3; k++) {
                // Each target must point at a line holding the same value as the matching new
                // entry at index 22, 23 or 24 of cardValues.
                assertEquals("new word " + k, lines[22 + k], lines[targets[k]]);
            }
        }
        // mark lines 0 and 1, unmark line 0, mark line 2: the marked lines fill the first slots
        phone.key('5');
        // The test waits until lastPressTime is back at -1 before sending the next keys, so each
        // group of presses starts with no press pending.
        Phone.waitFor(() -> (Long) Phone.field(mode, "lastPressTime") == -1L);
        phone.key('8', '5');
        Phone.waitFor(() -> (Long) Phone.field(mode, "lastPressTime") == -1L);
        phone.key('2', '5', '8', '8', '5');
        // -1 leaves the third slot empty, since only two lines end up marked.
        assertArrayEquals(new int[] { 1, 2, -1 }, Phone.field(mode, "slots"));
    }

    @Test
    public void aScoredRoundIsNotScoredAgainBy5OrHashOrTheSoftKey() {
        Phone phone = Phone.atMenu();
        GameScreen mode = phone.train(2, 2);
        GameCanvas game = phone.midlet.gameMaster;
        // in Calories 5 shows the choices, then scores the round as wrong; c is the right choice
        // and S the soft command
        String[] rounds = { "5c5", "55c", "5c#", "5cS" };
        // Counts are cumulative {correct, wrong}; only the first scoring key of a round changes
        // them, so in "55c" the second 5 adds a wrong answer and the later right choice adds
        // nothing.
        int[][] counts = { { 1, 0 }, { 1, 1 }, { 2, 1 }, { 3, 1 } };
        for (int i = 0; i < rounds.length; i++) {
            int round = game.roundCount;
            for (char key : rounds[i].toCharArray()) {
                if (key == 'S') {
                    phone.command(Translations.strings[131]);
                } else {
                    // correctAnswer is zero-based, so choice 0 is key '1'.
                    phone.key(key == 'c' ? '1' + mode.correctAnswer : key);
                }
            }
            assertArrayEquals("round " + i, counts[i], new int[] { game.correctCount, game.wrongCount });
            // Before the next round the test waits for a new round to begin with both result flags
            // cleared.
            Phone.waitFor(() -> game.roundCount != round && game.correctFlag == 0 && game.wrongFlag == 0);
        }
    }
}
