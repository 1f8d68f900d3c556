/*
 * Follows a first start with an empty store: the splash offers Skip, and then the language list
 * comes up with its confirm command. '8' moves the language from 0 to 1, '2' brings it back, and
 * '5' confirms. The sound question then toggles with '8', and '5' reaches the main menu.
 */
package galvivo;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.SplashCanvas;
import unnamed.Translations;

public class StartTest {
    @Test
    public void firstStartShowsSplashThenLanguageListAndSoundQuestionThenMenu() {
        Phone phone = Phone.start();
        assertTrue(phone.current() instanceof SplashCanvas);
        assertEquals(Translations.strings[0], phone.commands()[0].getLabel());
        // logo and splash pass on their own; the language list then offers its confirm command
        Phone.waitFor(() -> phone.commands()[0].getLabel().equals(Translations.strings[1]));
        phone.key('8');
        assertEquals(1, phone.midlet.language);
        phone.key('2', '5');
        assertEquals(0, phone.midlet.language);
        // Confirming a language ends the first run.
        assertFalse(phone.midlet.skillsRecord.firstRun);
        // the sound question toggles with 2/8
        boolean sound = phone.midlet.gameMaster.soundOn;
        phone.key('8');
        assertNotEquals(sound, phone.midlet.gameMaster.soundOn);
        phone.key('5');
        assertSame(phone.midlet.menuCanvas, phone.current());
        assertEquals(0, phone.midlet.menuCanvas.screen);
    }
}
