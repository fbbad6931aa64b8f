package test.com.carefulsupport;

import android.widget.Button;

import org.junit.Test;
import test.com.carefulsupport.ui.activity.MainScreen;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: MainApplication and MainActivity are launched, the main
 * screen's buttons and log list are printed once the numbers have been asked for, and it stops.
 * Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainScreen screen = new MainScreen();
        screen.launch();
        screen.waitFor(() -> !screen.log().isEmpty());
        System.out.println("Main screen buttons:");
        for (Button button : MainScreen.views(screen.activity.getWindow().getDecorView(), Button.class)) {
            System.out.println("  [" + button.getText() + "]");
        }
        System.out.println("Log list:");
        for (String line : screen.log()) System.out.println("  " + line);
        screen.close();
    }
}
