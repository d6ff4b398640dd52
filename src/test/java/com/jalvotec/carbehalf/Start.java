package com.jalvotec.carbehalf;

import android.app.Activity;

import com.jalvotec.carbehalf.ui.WelcomeActivity;
import com.jalvotec.carbehalf.ui.my.activity.Member;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: the stand-in server, then the launcher activity and the screen it
 * opens, without a stored session and then with one, each printed with its visible text and
 * photographed under target/start/.
 * Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Screens.server();
        int n = 1;
        for (int run = 0; run < 2; run++) {
            if (run == 1) {
                // The second run starts with a stored session, as after a login.
                Member.login("13000000001", "车主", "secret1");
            }
            final Activity welcome = Screens.open(WelcomeActivity.class, null);
            show(welcome, n++);
            Screens.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            Activity next = Screens.follow(welcome);
            if (next != null) {
                Screens.settle();
                show(next, n++);
            }
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        File png = new File("target/start/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Screens.screenshot(screen, png);
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + png + ")");
        System.out.println(Screens.text(screen));
    }
}
