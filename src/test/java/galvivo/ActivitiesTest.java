package galvivo;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ArithmeticScreen;
import unnamed.ChapterScreen;
import unnamed.FieldScreen;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.ItemRecallScreen;
import unnamed.ModeEight;
import unnamed.ModeFive;
import unnamed.ModeFour;
import unnamed.ModeTwo;
import unnamed.NumberEntryScreen;
import unnamed.SequenceRecallScreen;
import unnamed.ShapesScreen;
import unnamed.TicketScreen;

/** The twelve activities, each started from the training grid and played with its own keys. */
public class ActivitiesTest {

    /** Starts the activity in that grid cell, answers one round right and one wrong. */
    private static void play(int category, int entry, Class<? extends GameScreen> activity) {
        Phone phone = Phone.atMenu();
        GameScreen mode = phone.train(category, entry);
        GameCanvas game = phone.midlet.gameMaster;
        assertSame(game, phone.current());
        assertEquals(activity, mode.getClass());
        assertEquals(3 * category + entry + 1, game.currentMenuId);
        assertFalse(game.startupPending);
        int round = game.charIndex;
        phone.answer(true);
        assertEquals(1, game.pageIndex);
        assertEquals(0, game.itemIndex);
        phone.answer(false);
        assertEquals(1, game.pageIndex);
        assertEquals(1, game.itemIndex);
        assertEquals(round + 2, game.charIndex);
    }

    @Test
    public void calculation() {
        play(0, 0, ArithmeticScreen.class);
    }

    @Test
    public void atTheMarket() {
        play(0, 1, ModeTwo.class);
    }

    @Test
    public void theBill() {
        play(0, 2, TicketScreen.class);
    }

    @Test
    public void cards() {
        play(1, 0, ModeFour.class);
    }

    @Test
    public void scales() {
        play(1, 1, ModeFive.class);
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
        play(2, 1, ModeEight.class);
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
        game.inputLength = 0;
        assertFalse(game.matchesText(typed, "72"));
        assertFalse(game.matchesNumber(typed, 72));
        game.inputLength = 2;
        assertTrue(game.matchesText(typed, "725"));
        assertFalse(game.matchesText(typed, "27"));
        assertTrue(game.matchesNumber(typed, 72));
        assertTrue(game.matchesNumber(typed, 472));
        assertFalse(game.matchesNumber(typed, 427));
    }

    @Test
    public void levelRisesAfterThreeNetRightAnswersAndNeverPastThree() {
        GameScreen mode = Phone.atMenu().train(1, 0);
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
        ModeEight mode = (ModeEight) phone.train(2, 1);
        mode.level = 3;
        int[] targets = Phone.field(mode, "targets");
        int[] lines = Phone.field(mode, "cardValues");
        for (int round = 0; round < 5; round++) {
            // a round of three picks on three lines (pick 2 may share pick 1's line)
            do {
                do {
                    phone.onPhone(mode::advance);
                } while ((Integer) Phone.field(mode, "count") != 3);
                phone.key('5');
            } while (targets[1] == targets[2]);
            for (int k = 0; k < 3; k++) {
                assertEquals("new word " + k, lines[22 + k], lines[targets[k]]);
            }
        }
    }
}
