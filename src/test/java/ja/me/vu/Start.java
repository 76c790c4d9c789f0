/*
 * Helpers shared by the tests: they launch the manifest's launcher activity, build whatever
 * activity an intent names, move the main looper's clock forward and read a screen's last loaded
 * url. start() chains these to walk from screen to screen.
 */
package ja.me.vu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric as Android does and prints each screen that comes up; no test, it asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The launcher activity of the manifest, with a notification's url extra when one is given. */
    static Activity launch(String url) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest; if there is no launcher activity this is null, and the next
        // use throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (url != null) {
            intent.putExtra("url", url);
        }
        return open(intent);
    }

    static Activity open(Intent intent) throws Exception {
        // The intent must name a component, or getComponent gives null and this throws; setup()
        // then takes the activity through create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long millis) {
        // Runs every task posted to the paused main looper that falls due within millis; the timed
        // hand-offs in the tests fire this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String loaded(Activity screen) {
        WebView webView = screen.findViewById(R.id.webview);
        // The splash layout uses the webviewSplash id instead of webview.
        if (webView == null) {
            webView = screen.findViewById(R.id.webviewSplash);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void start() throws Exception {
        // The url comes from the -Durl system property; without it, this is a plain launch.
        Activity screen = launch(System.getProperty("url"));
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName() + " on " + loaded(screen));
            // 6000 ms is longer than the 3 s splash and 5 s interstitial delays the tests check.
            idle(6000);
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : open(next);
        }
    }
}
