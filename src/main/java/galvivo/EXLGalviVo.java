package galvivo;

import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.StatsCanvas;
import unnamed.GameCanvas;
import unnamed.MenuCanvas;
import unnamed.SkillsRecord;
import unnamed.SplashCanvas;
import unnamed.Translations;

public class EXLGalviVo extends MIDlet implements CommandListener
{
    public GameCanvas gameMaster;                   // Game engine
    public MenuCanvas menuCanvas;                   // Main menu
    public StatsCanvas statsCanvas;                 // Stats screen
	public Display display;                         // MIDP display
    public SkillsRecord skillsRecord;                   // Persistent skills record
    public boolean started = false;                 // Shows the splash screen only on the first start
    public boolean inmenu = false;                  // Whether menu is active
    public boolean isTestIntroduction = false;      // Test intro screen
    public boolean isGameTransition = false;        // Transition between tests
    public boolean isTestEnd = false;               // End of test screen
    public int cptTest = 0;                         // Number of tests launched in the current sequence
    private SplashCanvas splashCanvas;                  // Splash screen
    private Random random;                          // Random source for test levels
    private int testLevel;                          // Test level; also used as the counter in pow()
    public int language;                            // Index into Translations.languageNames
    public final String dataPath = "/galvivo/data/big/";  // Base path for data files

    /**
     * Constructs the game, initialising display, menu and test state.
     */
    public EXLGalviVo()
    {
        display = Display.getDisplay(this);
        try
        {
            // Any exception here leaves skillsRecord null, and the load() call below would then
            // throw.
            skillsRecord = new SkillsRecord(this);
        }
        catch (Exception e) {}

        random = new Random();

        // The language must be set before MenuCanvas and StatsCanvas read Translations.strings for
        // their labels.
        Translations.setLanguage(0);

        skillsRecord.load();

        gameMaster = new GameCanvas(this);
        menuCanvas = new MenuCanvas(this);
    }

    /**
     * Handles Exit command - quits the application.
     */
    public void commandAction(Command c, Displayable s)
    {
        // Every command exits, whatever it is; the display is cleared before saving and notifying
        // destruction.
        display.setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Transitions to gameplay in the specified competency field.
     */
    public void showGameCanvas(int competencyId)
    {
        inmenu = false;
        gameMaster.currentMenuId = competencyId;
        gameMaster.startMode(gameMaster.currentMenuId);
        display.setCurrent(gameMaster);
    }

    /**
     * Transitions to the statistics results screen.
     */
    public void showStatsCanvas(String activityName)
    {
        if (statsCanvas == null)
        {
            statsCanvas = new StatsCanvas(this);
        }
        inmenu = false;
        display.setCurrent(statsCanvas);
    }

    /**
     * Transitions to the main menu.
     */
    public void showMenuCanvas()
    {
        // Dropping the splash reference after its first use lets its resources be collected; the
        // gc call is only a hint.
        if (splashCanvas != null)
        {
            splashCanvas = null;
            try { System.gc(); }
            catch (Exception e) {}
        }
        if (menuCanvas == null)
        {
            menuCanvas = new MenuCanvas(this);
        }
        inmenu = true;
        display.setCurrent(menuCanvas);
    }

    /**
     * Runs the four-test sequence (base levels 1, 4, 7 and 10, each plus 0..2),
     * then stores the session's scores in the skills record history.
     */
    public void launchTests(int width, int height)
    {
        // Tests 1 to 4: levels 1-3, 4-6, 7-9, 10-12
        if (cptTest < 4)
        {
            gameMaster.inTest = true;

            // Calculate test level with variety
            switch (cptTest)
            {
                case 0: testLevel = 1; break;
                case 1: testLevel = 4; break;
                case 2: testLevel = 7; break;
                case 3: testLevel = 10; break;
            }
            // Adds 0, 1 or 2 to the base level, so test 1 runs level 1..3 and test 4 runs 10..12.
            // Math.abs keeps the remainder non-negative, except when nextInt returns
            // Integer.MIN_VALUE, which stays negative and can yield a level one or two below the
            // base.
            testLevel += Math.abs(random.nextInt()) % 3;

            if (cptTest == 0)
            {
                isTestIntroduction = true;
            }
            else
            {
                isGameTransition = true;
            }
            showGameCanvas(testLevel);
            // The counter is raised after showGameCanvas, so while a test runs cptTest is one past
            // its index; StatsCanvas reads cptTest - 1 to pick the score slot.
            cptTest++;
            return;
        }

        // All tests complete - store this session's scores, keeping the last five sessions
        if (++skillsRecord.savedCount > 5)
        {
            for (int i = 1; i < 5; i++)
            {
                skillsRecord.mathsHistory[i - 1] = skillsRecord.mathsHistory[i];
                skillsRecord.logicHistory[i - 1] = skillsRecord.logicHistory[i];
                skillsRecord.memoryHistory[i - 1] = skillsRecord.memoryHistory[i];
                skillsRecord.visualHistory[i - 1] = skillsRecord.visualHistory[i];
            }
            skillsRecord.savedCount--;
        }
        skillsRecord.mathsHistory[skillsRecord.savedCount - 1] = skillsRecord.lastTestScores[0];
        skillsRecord.logicHistory[skillsRecord.savedCount - 1] = skillsRecord.lastTestScores[1];
        skillsRecord.memoryHistory[skillsRecord.savedCount - 1] = skillsRecord.lastTestScores[2];
        skillsRecord.visualHistory[skillsRecord.savedCount - 1] = skillsRecord.lastTestScores[3];

        // Resetting cptTest lets the next call start a fresh sequence at level 1..3.
        cptTest = 0;
        gameMaster.inTest = false;
        skillsRecord.save();
        isTestEnd = true;

        // Swaps the in-test commands for start-test and end commands before showing the final
        // screen, which reuses the last test level.
        gameMaster.removeCommand(gameMaster.infoCommand);
        gameMaster.removeCommand(gameMaster.actionCommand);
        gameMaster.addCommand(gameMaster.menuCommand);
        gameMaster.addCommand(gameMaster.endCommand);
        showGameCanvas(testLevel);
    }

    /**
     * Integer exponentiation: returns base^exp.
     */
    public int pow(int base, int exp)
    {
        if (exp == 0)
        {
            return 1;
        }
        // pow counts down in the testLevel field rather than a local, so calling it overwrites the
        // level chosen by launchTests. For a negative exp the loop never runs and base is returned
        // unchanged; large results overflow silently as int.
        testLevel = exp;
        int result = base;
        while (testLevel > 1)
        {
            result *= base;
            testLevel--;
        }
        return result;
    }

    /**
     * Returns the number of decimal digits in the given integer.
     */
    public int length(int n)
    {
        // Zero and negative numbers always report 1 digit; for example length(0) = 1, length(-450)
        // = 1, length(450) = 3.
        int count = 1;
        if (n > 0)
        {
            count = 0;
            while (n > 0)
            {
                n = n / 10;
                count++;
            }
        }
        return count;
    }

    /**
     * Initialises the game and returns to the main menu.
     */
    public void launch()
    {
        skillsRecord.load();
        showMenuCanvas();
        inmenu = true;
        gameMaster.modeActive = false;
    }

    /**
     * MIDlet startApp callback - called when the app is started or resumed.
     */
    public void startApp()
    {
        // The splash is shown only on the first start; a resume from the menu reloads the record
        // and redraws the menu, while a resume mid-game leaves the current screen.
        if (!started)
        {
            started = true;
            splashCanvas = new SplashCanvas(this);
            display.setCurrent(splashCanvas);
        }
        else if (inmenu)
        {
            launch();
        }
    }

    /**
     * MIDlet pauseApp callback - called when the app is paused.
     * Records the pause time and resets the GameCanvas scroll and menu state.
     */
    public void pauseApp()
    {
        // Only a running game outside the menu is frozen: the pause time is stamped and scroll,
        // cursor and confirm state are reset.
        if (gameMaster.modeActive && !inmenu)
        {
            gameMaster.pauseStart = System.currentTimeMillis();
            gameMaster.paused = true;
            gameMaster.scrollMode = false;
            gameMaster.scrollOffset = 0;
            gameMaster.menuCursor = 0;
            gameMaster.confirmMode = false;
        }
    }

    /**
     * MIDlet destroyApp callback - called during shutdown.
     * Signals GameCanvas to finish and saves skills record.
     */
    public void destroyApp(boolean unconditional)
    {
        // Marks the game finished and saves the skills record, so progress survives both the exit
        // command and a system shutdown.
        gameMaster.finished = true;
        skillsRecord.save();
    }

    /**
     * Resets all test/transition flags.
     */
    public void clearTestFlags()
    {
        isTestEnd = false;
        isGameTransition = false;
        isTestIntroduction = false;
    }
}
