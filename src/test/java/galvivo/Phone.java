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
            if (phone.commands()[0].getLabel().equals(Translations.strings[0])) {
                phone.command(Translations.strings[0]);
            } else {
                phone.key('5');
            }
        }
        return phone;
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
                done.await(5, TimeUnit.SECONDS);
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
