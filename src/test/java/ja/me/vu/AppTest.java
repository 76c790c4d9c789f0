/*
 * Robolectric tests of the app's screens, run through the Start helpers. Each test launches the
 * manifest's launcher activity as Android would, then follows the intents it records with
 * shadowOf(...).getNextStartedActivity(). It moves the paused main looper's clock forward to
 * trigger timed hand-offs, and reads each WebView's shadow for the url it loaded. The interstitial
 * test relies on the stub InterstitialAd, whose show writes a log line ending in "shown" under the
 * tag "Ads".
 */
package ja.me.vu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The url given as the notification's extra; the refresh test also passes it to
     * onPageFinished.
     */
    private static final String LINK = "https://example.com/news/1";

    /** The link screen as a notification opens it: the launcher activity with a url extra. */
    private static Activity linkScreen() throws Exception {
        // The launcher does not load the link itself but starts another activity, so that activity
        // is built here from the launcher's recorded intent.
        return Start.open(shadowOf(Start.launch(LINK)).getNextStartedActivity());
    }

    @Test
    public void splashShowsItsPageThenOpensTheMainSiteAfterThreeSeconds() throws Exception {
        Activity splash = Start.launch(null);
        assertEquals(splash.getString(R.string.gecisekraniurl), Start.loaded(splash));
        // After 2900 ms nothing has started; the next 100 ms reach exactly 3000 ms, and the
        // hand-off fires then.
        Start.idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Start.idle(100);
        Activity main = Start.open(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);
        assertEquals(main.getString(R.string.hedefurl), Start.loaded(main));
    }

    @Test
    public void aUrlExtraOpensTheLinkScreenAndAnEmptyOneTheSplash() throws Exception {
        Activity link = linkScreen();
        assertTrue(link instanceof bildirimlinki);
        assertEquals(LINK, Start.loaded(link));

        // An empty extra counts as no url, so the splash comes up. Nothing has started yet because
        // no time has passed.
        Activity splash = Start.launch("");
        assertEquals(splash.getString(R.string.gecisekraniurl), Start.loaded(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theLinkScreenWithoutUrlLoadsNothing() {
        // Built with no url extra, the screen's WebView has loaded nothing, so getLastLoadedUrl
        // gives null.
        assertNull(Start.loaded(Robolectric.buildActivity(bildirimlinki.class).setup().get()));
    }

    @Test
    public void pullToRefreshReloadsAtTheTopOfThePageUntilItFinishes() throws Exception {
        Activity link = linkScreen();
        WebView webView = link.findViewById(R.id.webview);
        SwipeRefreshLayout yenile = link.findViewById(R.id.yenile);
        // Robolectric draws no animation, at whose end the layout calls its listener, and scrolls no page
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(yenile, "mListener");
        // ReflectionHelpers reads these private fields by name, so the test fails if the library's
        // field names differ.
        View.OnScrollChangeListener scroll = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnScrollChangeListener");
        // Puts the layout in the refreshing state a real pull would give before its listener runs.
        yenile.setRefreshing(true);
        pull.onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // Only the page-finished callback of the screen's own client clears the spinner.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, LINK);
        assertFalse(yenile.isRefreshing());

        // The arguments are scrollX, scrollY, oldScrollX, oldScrollY. At scrollY 200 the page is
        // scrolled down, so pulling is turned off; back at 0 it is turned on again.
        scroll.onScrollChange(webView, 0, 200, 0, 0);
        assertFalse(yenile.isEnabled());
        scroll.onScrollChange(webView, 0, 0, 0, 200);
        assertTrue(yenile.isEnabled());
    }

    @Test
    public void theInterstitialIsShownFiveSecondsAfterItLoads() throws Exception {
        linkScreen();
        // The stub posts onAdLoaded to the main looper, and setup has run it. The "onAdLoaded" log
        // line comes from the screen's callback, not from the stub.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
        // At 4900 ms nothing is shown yet; 100 ms more reach 5000 ms, when the stub's show logs
        // its "shown" line.
        Start.idle(4900);
        assertFalse(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.endsWith("shown")));
        Start.idle(100);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.endsWith("shown")));
    }

    @Test
    public void theLinkScreenSendsOutsideLinksToTheirApps() throws Exception {
        Activity link = linkScreen();
        WebView webView = link.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A tel: link is overridden (true) and becomes an ACTION_DIAL intent carrying the same
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:5551234")));
        Intent dial = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        // No Instagram app is installed: the link opens as it is
        for (String url : new String[] {"https://wa.me/905551234", "https://www.instagram.com/someone"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)));
            Intent view = shadowOf(link).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // An ordinary web link returns false, so the WebView loads it itself and no activity
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.com/page")));
        assertNull(shadowOf(link).getNextStartedActivity());
    }

    /** A navigation to url: the routing reads only its getUrl(). */
    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so calling one with another return
        // type, such as isForMainFrame, would throw.
        return (WebResourceRequest) Proxy.newProxyInstance(AppTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
