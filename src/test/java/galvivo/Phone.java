package galvivo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import unnamed.ArithmeticScreen;
import unnamed.CharInputScreen;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.ItemRecallScreen;
import unnamed.ShoppingScreen;
import unnamed.NumberEntryScreen;
import unnamed.SequenceRecallScreen;
import unnamed.TicketScreen;
import unnamed.Translations;

/**
 * Test helper: starts galvivo.EXLGalviVo in MicroEmulator's Headless phone and plays it the way a
 * player does, with keys and soft commands sent through the emulator's own event path.
 */
public final class Phone {
    public final EXLGalviVo midlet;
    private final DisplayAccess display;

    private Phone(EXLGalviVo midlet) {
        this.midlet = midlet;
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Starts the MIDlet with an empty record store, as on a first run. */
    public static Phone start() {
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "galvivo.EXLGalviVo" });
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof EXLGalviVo && MIDletBridge.getCurrentMIDlet() != before);
        Phone phone = new Phone((EXLGalviVo) MIDletBridge.getCurrentMIDlet());
        waitFor(() -> phone.current() != null);
        return phone;
    }

    /** Starts the MIDlet and plays through the splash, language list and sound question to the main menu. */
    public static Phone atMenu() {
        Phone phone = start();
        while (phone.current() != phone.midlet.menuCanvas) {
            Command[] commands = phone.commands();
            if (commands.length > 0 && commands[0].getLabel().equals(Translations.strings[0])) {
                // Skip, even if the splash has just moved on by itself
                phone.display.commandAction(commands[0], phone.current());
                phone.sync();
            } else {
                phone.key('5');
            }
        }
        return phone;
    }

    /** From the main menu: TRAINING, then the grid cell of that category and entry, 5, and '#' to skip the countdown. */
    public GameScreen train(int category, int entry) {
        key('8', '5');
        for (int i = 0; i < category; i++) {
            key('6');
        }
        for (int i = 0; i < entry; i++) {
            key('8');
        }
        key('5', '#');
        return midlet.gameMaster.mode;
    }

    /**
     * Plays one round of the running activity with its own keys, rightly or wrongly, and waits
     * until the feedback is over and the next round is built.
     */
    public void answer(boolean right) {
        GameCanvas game = midlet.gameMaster;
        GameScreen mode = game.mode;
        int round = game.roundCount;
        if (mode instanceof ArithmeticScreen) {
            type(String.valueOf((Integer) field(mode, "answer")), right);
        } else if (mode instanceof TicketScreen) {
            String expected = ((CharInputScreen) mode).expected;
            // with no decimal digit the last zero is filled in by the activity
            type(expected.endsWith("0") ? expected.substring(0, expected.length() - 1) : expected, right);
        } else if (mode instanceof CharInputScreen) {
            type(((CharInputScreen) mode).expected, right);
        } else if (mode instanceof SequenceRecallScreen) {
            type(String.valueOf((Integer) field(mode, "matchCount")), right);
        } else if (mode instanceof NumberEntryScreen) {
            key('5');
            type(mode.label.replace(" ", ""), right);
        } else if (mode instanceof ShoppingScreen) {
            key('5');
            int[] targets = field(mode, "targets");
            int count = field(mode, "count");
            int lines = field(mode, "itemCount");
            int cursor = 0;
            for (int line = 0, marked = 0; marked < count; line++) {
                boolean target = false;
                for (int i = 0; i < count; i++) {
                    target |= targets[i] == line;
                }
                if (target == right) {
                    for (; cursor != line; cursor = (cursor + 1) % lines) {
                        key('8');
                    }
                    waitFor(() -> (Long) field(mode, "lastPressTime") == -1L);
                    key('5');
                    marked++;
                }
            }
        } else {
            if (mode instanceof ItemRecallScreen) {
                key('5');
            }
            key('1' + (right ? mode.correctAnswer : (mode.correctAnswer + 1) % 3));
        }
        waitFor(() -> game.roundCount != round && game.correctFlag == 0 && game.wrongFlag == 0);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the digits, the last one changed when the answer is to be wrong. */
    private void type(String digits, boolean right) {
        if (!right) {
            char last = digits.charAt(digits.length() - 1);
            digits = digits.substring(0, digits.length() - 1) + (char) ('0' + (last - '0' + 1) % 10);
        }
        keys(digits);
    }

    /** Winds the activity clock past any time limit. */
    public void windClock() {
        midlet.gameMaster.elapsedMillis -= 200000;
    }

    /** Reads a field of the program that it keeps to itself. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Runs the code on the phone's event thread, as the program's own events run, and waits for it. */
    public void onPhone(Runnable code) {
        display.getDisplay().callSerially(code);
        sync();
    }

    public Displayable current() {
        return display.getCurrent();
    }

    /** Presses each key in turn and waits until the phone has handled it. */
    public void key(int... keys) {
        for (int key : keys) {
            display.keyPressed(key);
            sync();
        }
    }

    /** Types a string of key characters, such as "2585". */
    public void keys(String keys) {
        for (char key : keys.toCharArray()) {
            key(key);
        }
    }

    /** The soft commands the current screen offers. */
    public Command[] commands() {
        java.util.Vector<?> ui = display.getCurrentUI().getCommandsUI();
        Command[] commands = new Command[ui.size()];
        for (int i = 0; i < commands.length; i++) {
            commands[i] = ((CommandUI) ui.elementAt(i)).getCommand();
        }
        return commands;
    }

    /** Presses the soft command with this label on the current screen. */
    public void command(String label) {
        for (Command command : commands()) {
            if (command.getLabel().equals(label)) {
                display.commandAction(command, current());
                sync();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + current());
    }

    /**
     * Waits until every event sent so far has been handled, and then the events those queued, such
     * as a change of screen.
     */
    public void sync() {
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            display.getDisplay().callSerially(done::countDown);
            try {
                if (!done.await(5, TimeUnit.SECONDS)) {
                    return; // the MIDlet has ended
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        display.serviceRepaints();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
