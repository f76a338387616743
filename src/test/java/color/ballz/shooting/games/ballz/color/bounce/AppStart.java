package color.ballz.shooting.games.ballz.color.bounce;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.adserver.AdServerStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -B -ntp test -Dtest=AppStart), not a test: Robolectric hosts the manifest's application
 * and launcher activity against the ad server stand-in, and the SDK's log is printed. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void printLog() {
        // Routes Android Log output to the console, so the SDK's log can be read.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() throws Exception {
        AdServerStub.start();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // About 15 s of idling the main looper, so network replies and the UI work they post get
        // to run.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Back, then the end of the lifecycle, also runs the exit path.
        app.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        app.pause().stop().destroy();
    }
}
