/*
 * Shows one web page inside an in-app browser, taking the address from the "url" extra of the
 * launching intent, with a banner ad at the bottom and an interstitial ad shown five seconds after
 * it loads. The web view's client sends every navigation through shouldOverrideUrlLoading, which
 * hands phone, social-media, store and messaging links to outside apps and lets the web view load
 * everything else. Pull-to-refresh reloads the page, and the page-finished callback turns the
 * spinner off again. The handler holds the delayed interstitial call, and onDestroy clears it.
 */
package ja.me.vu;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.NotificationCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class bildirimlinki extends Activity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bound to the thread that creates the activity, so posted tasks such as the delayed
     * interstitial run on the UI thread.
     */
    private final Handler handler = new Handler();
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.bildirimlinki);
        // Declared final because the refresh listener below captures it to call reload.
        final WebView webView = (WebView) findViewById(R.id.webview);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.yenile);
        this.mAdView = (AdView) findViewById(R.id.adView);
        // The banner loads on its own schedule, apart from the interstitial, which gets a separate
        // request in loadInterstitialAd.
        this.mAdView.loadAd(new AdRequest.Builder().build());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the refresh spinner started by a pull, and also stops it after the first
                // load or a link click.
                bildirimlinki.this.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Forwards to the activity method of the same name; a true result keeps the web
                // view from loading the URL itself.
                return bildirimlinki.this.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        // With no "url" extra the web view stays blank; only the error is logged, and the ad and
        // refresh wiring still run.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Log.e("bildirimlinki", "URL is null");
        }
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Reloads whatever page is current, which may differ from the starting URL after
                // in-page navigation.
                webView.reload();
            }
        });
        // Pull-to-refresh is only allowed while the page is scrolled to the top
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                bildirimlinki.this.swipeRefreshLayout.setEnabled(scrollY == 0);
            }
        });
        // Called last so the five-second timer starts only after the views and the page load are
        // set up.
        loadInterstitialAd();
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            dialIntent.setData(Uri.parse(url));
            startActivity(dialIntent);
            return true;
        } else if (url.contains("instagram.com")) {
            Intent openInstagramIntent = getOpenInstagramIntent(url);
            startActivity(openInstagramIntent);
            return true;
        } else if (url.contains("facebook.com")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else if (url.contains("twitter.com")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else if (url.contains("play.google.com")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else if (url.startsWith("https://wa.me/") || url.startsWith("https://api.whatsapp.com/send/?phone=") || url.startsWith("whatsapp://")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else if (!url.startsWith("https://www.tiktok.com/") && !url.startsWith("tiktok://")) {
            if (!url.startsWith("https://www.youtube.com/") && !url.startsWith("youtube://")) {
                if (!url.startsWith("https://m.youtube.com/") && !url.startsWith("youtube://")) {
                    if (!url.startsWith("https://www.linkedin.com/") && !url.startsWith("linkedin://")) {
                        if (!url.startsWith("https://www.pinterest.com/") && !url.startsWith("pinterest://")) {
                            return false;
                        }
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    }
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        }
    }

    private Intent getOpenInstagramIntent(String url) {
        try {
            getPackageManager().getPackageInfo("com.instagram.android", 0);
            return new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/_u" + Uri.parse(url).getPath()));
        } catch (Exception e) {
            return new Intent("android.intent.action.VIEW", Uri.parse(url));
        }
    }

    /**
     * Builds a notification that reopens this activity with the given URL in its "url" extra, on
     * the channel named by the bildirimkanali string.
     */
    private void sendNotification(String title, String messageBody, String url) {
        Intent intent = new Intent(this, bildirimlinki.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", url);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
        // of the earlier pending intent rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = getString(R.string.bildirimkanali);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.simge).setContentTitle(title).setContentText(messageBody).setAutoCancel(true).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Notification id 0 is fixed, so a new notification replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admobgecis), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                bildirimlinki.this.mInterstitialAd = interstitialAd;
                Log.i("Ads", "onAdLoaded");
                // Show the interstitial five seconds after it has loaded
                bildirimlinki.this.handler.postDelayed(() -> bildirimlinki.this.showInterstitial(), 5000L);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Cleared so that a later showInterstitial call logs that no ad is ready instead
                // of showing an old one.
                bildirimlinki.this.mInterstitialAd = null;
                String error = loadAdError.getMessage();
                Log.i("Ads", error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending five-second show call so it never runs against a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the ad only if the load callback has stored one; otherwise it just logs that none is
     * ready.
     */
    private void showInterstitial() {
        InterstitialAd interstitialAd = this.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("Ads", "The interstitial ad wasn't ready yet.");
        }
    }
}
