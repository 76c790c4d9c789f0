/*
 * Inflates the activity_main layout and loads the page named by the hedefurl string into its
 * WebView, with JavaScript enabled.
 */
package ja.me.vu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = (WebView) findViewById(R.id.webview);
        // Without a client of its own, the WebView would hand link clicks to an outside browser
        // instead of loading them itself.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.hedefurl));
    }
}
