/*
 * A start screen that shows a web page for three seconds and then opens MainActivity and closes
 * itself. When the launching intent carries a non-empty "url" extra, the page and timer are
 * skipped and bildirimlinki opens with that URL in a new, cleared task. The handler holds the
 * delayed launch, and onDestroy cancels it.
 */
package ja.me.vu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public class gecis extends Activity {
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private final Handler handler = new Handler();
    /**
     * Created with the instance, but the code here never starts or stops it.
     */
    Trace myTrace = FirebasePerformance.getInstance().newTrace("veriler");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gecis);
        String url = getIntent().getStringExtra("url");
        // A notification link skips the splash screen and opens directly
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(this, bildirimlinki.class);
            intent.putExtra("url", url);
            // A new, cleared task means Back from the link page does not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The return also skips the web view load and the delayed MainActivity launch below.
            return;
        }
        WebView myWebView = (WebView) findViewById(R.id.webviewSplash);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
            }
        });
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(getString(R.string.gecisekraniurl));
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(gecis.this, MainActivity.class);
                gecis.this.startActivity(i);
                // Finishing after the launch keeps the splash screen out of the back stack.
                gecis.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending launch so MainActivity does not open if this screen is closed before
        // three seconds pass.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
