/*
 * Turns Android WebView client callbacks into state changes and event messages on the wrapped
 * com.vuplex.webview.WebView. onPageStarted and onPageFinished work as a pair through shared
 * fields: the start callback clears the stored load error and sets C, errors from onReceivedError
 * are stored in v, and the finish callback reports either that error or a finished event.
 * Navigation requests go through handleUrl. It keeps standard schemes in the WebView, hands other
 * schemes to an external app, or reports them as failed loads. SSL errors and scale changes are
 * also recorded or reported on the wrapped view.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;
import com.vuplex.webview.BiConsumer;
import com.vuplex.webview.Consumer;
import com.vuplex.webview.WebView;

import model.LoadError;

public class BrowserWebViewClient extends WebViewClient {

    /**
     * Receives every state change and event message these callbacks produce; it is set once, at
     * construction.
     */
    public final WebView webView;

    public BrowserWebViewClient(WebView webView) {
        super();
        this.webView = webView;
    }

    /**
     * Every history update, reloads included, is passed as the new URL to the static i of WebView;
     * isReload is not used.
     */
    @Override
    public final void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
        WebView.i(webView, url);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) {
        try {
            // C is read and cleared before any early return, so a finish that is skipped below
            // still uses up the value set by onPageStarted.
            boolean appendHistory = webView.C;
            webView.C = false;
            // Once t is set, the first finish of a page whose URL does not start with about:blank#
            // clears t and clears the history on O, so earlier entries are dropped after that page
            // loads.
            if (webView.t && !url.startsWith("about:blank#")) {
                webView.t = false;
                webView.O.clearHistory();
            }
            // Skip the load handling when the previous history item is the same URL
            // apart from its hash.
            boolean ignoreHistoryAdd = false;
            WebBackForwardList webViewHistory = webView.O.copyBackForwardList();
            WebHistoryItem currentItem = webViewHistory.getCurrentItem();
            if (currentItem != null) {
                boolean atAddedPageUrl = url.equals(currentItem.getUrl());
                int currentIndex = webViewHistory.getCurrentIndex();
                if (atAddedPageUrl && currentIndex >= 1) {
                    WebHistoryItem previousItem = webViewHistory.getItemAtIndex(currentIndex - 1);
                    if (previousItem != null) {
                        String previousItemUrlIgnoringHash = previousItem.getUrl().split("#")[0];
                        String addedPageUrlIgnoringHash = url.split("#")[0];
                        if (previousItemUrlIgnoringHash.equals(addedPageUrlIgnoringHash)) {
                            ignoreHistoryAdd = true;
                        }
                    }
                }
            }
            if (ignoreHistoryAdd) {
                return;
            }
            // The script in c runs on each counted finish unless k() returns true, and it runs
            // before any stored error is reported.
            if (!webView.k()) {
                webView.executeJavaScript(webView.c, null);
            }
            // v is cleared in onPageStarted and set by onReceivedError, so a main-frame error
            // during this load is reported here in place of the finished event.
            LoadError loadError = webView.v;
            if (loadError != null) {
                WebView.j(webView, (String) loadError.description, (String) loadError.url);
                return;
            }
            // Only loads whose start was announced by onPageStarted get a finished event, which
            // keeps start and finish messages in pairs.
            if (appendHistory) {
                webView.s("HandleLoadFinished");
            }
        }
        catch (Exception e) {
            Log.e("3D WebView", "An exception occurred while reading the JavaScript file.", e);
        }
    }

    /**
     * The stored error is cleared on every start, but URLs beginning with about:blank# return
     * before C is set, so they send no start event and do not set up a finished event.
     */
    @Override
    public final void onPageStarted(android.webkit.WebView view, String url, Bitmap icon) {
        try {
            webView.v = null;
            if (url.startsWith("about:blank#")) {
                return;
            }
            webView.C = true;
            webView.s("HandleLoadStarted");
        }
        catch (Exception e) {
            Log.e("3D WebView", "An exception occurred during page start", e);
        }
    }

    /**
     * Client certificate requests are handed unchanged to the consumer in f_2 when one is set.
     */
    @Override
    public final void onReceivedClientCertRequest(android.webkit.WebView view, ClientCertRequest request) {
        Consumer clientCertHandler = webView.f_2;
        if (clientCertHandler != null) {
            clientCertHandler.accept(request);
        }
    }

    /**
     * Subresource failures are ignored. For the main frame the error is only stored in v, and
     * onPageFinished reports it, so the report waits until the failed load finishes.
     */
    @Override
    public final void onReceivedError(
        android.webkit.WebView view,
        WebResourceRequest request,
        WebResourceError error) {
        if (!request.isForMainFrame()) {
            return;
        }
        String description = error.getDescription().toString();
        String url = request.getUrl().toString();
        Log.w("3D WebView", "Page load failed with error code: " + description + ", url: " + url);
        LoadError loadError = new LoadError(11, description, url);
        webView.v = loadError;
    }

    @Override
    public final void onReceivedHttpAuthRequest(
        android.webkit.WebView view,
        HttpAuthHandler handler,
        String host,
        String realm) {
        BiConsumer authHandler = webView.b;
        if (authHandler != null) {
            authHandler.accept(host, handler);
        }
    }

    /**
     * HTTP error statuses are only logged and never stored in v, so an error page such as a 404
     * still finishes as a normal load.
     */
    @Override
    public final void onReceivedHttpError(
        android.webkit.WebView view,
        WebResourceRequest request,
        WebResourceResponse error) {

        if (!request.isForMainFrame()) {
            return;
        }
        String url = request.getUrl().toString();
        Log.w("3D WebView", String.format("Server responded with HTTP error status code: %d, url: %s", error.getStatusCode(), url));
    }

    /**
     * When the static c0 is true, every certificate error is accepted and loading goes on with no
     * error report.
     */
    @Override
    public final void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
        Log.w("3D WebView", "Received SSL error: " + error);
        if (WebView.c0) {
            handler.proceed();
            return;
        }
        // The default WebViewClient handling cancels the request. The primary error is then turned
        // into a name and reported through j; for example, an expired certificate becomes
        // SSL_EXPIRED.
        super.onReceivedSslError(view, handler, error);
        String errorCode = "SSL_UNKNOWN";
        switch(error.getPrimaryError()) {
            case SslError.SSL_DATE_INVALID:
                errorCode = "SSL_DATE_INVALID";
                break;
            case SslError.SSL_EXPIRED:
                errorCode = "SSL_EXPIRED";
                break;
            case SslError.SSL_IDMISMATCH:
                errorCode = "SSL_IDMISMATCH";
                break;
            case SslError.SSL_INVALID:
                errorCode = "SSL_INVALID";
                break;
            case SslError.SSL_NOTYETVALID:
                errorCode = "SSL_NOTYETVALID";
                break;
            case SslError.SSL_UNTRUSTED:
                errorCode = "SSL_UNTRUSTED";
                break;
            default:
                Log.e("3D WebView", "Unknown SSL error code: " + error.getPrimaryError());
        }
        String url = error.getUrl().toString();
        WebView.j(webView, errorCode, url);
    }

    /**
     * handleUrl compares this stored scale with 1.0 before each standard-scheme navigation.
     */
    @Override
    public final void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
        webView.H = newScale;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return handleUrl(url, request.isForMainFrame());
    }

    /**
     * This older callback has no frame information, so every URL is treated as a main-frame
     * navigation.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return handleUrl(url, true);
    }

    /**
     * Returns true when this code takes over the URL, and false when the WebView should load it
     * itself.
     */
    public final boolean handleUrl(String url, boolean isForMainFrame)
    {
        // URLs with standard schemes stay in the WebView.
        if (url.startsWith("http:") ||
        url.startsWith("https:") ||
        url.startsWith("data:") ||
        url.startsWith("file:") ||
        url.startsWith("about:")) {
            if (webView.H != 1.0f && webView.I) {
                webView.setInitialScale(1f);
            }
            // While j is set, the next navigation is not loaded: its URL is kept in M, j is
            // cleared and r() is called, so only one URL is held back this way.
            if (webView.j) {
                webView.M = url;
                webView.j = false;
                webView.r();
            } else if (isForMainFrame && (url.startsWith("file:") || url.startsWith("jar:") || WebView.q(url))) {
                webView.loadUrl(url);
            } else {
                return false;
            }
            return true;
        }

        // Other schemes are handed to an external app when h is set. If no app can take the URL,
        // or h is false, the load is reported as failed.
        if (webView.h) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivityWithLog(UnityPlayer.currentActivity, intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.w("3D WebView", "No activity not found for URL with custom URI scheme: " + url);
            }
        }
        // Report the URL as a load that failed with an unknown URL scheme.
        WebView.i(webView, url);
        // A start event is sent before the error so that listeners see start then error, as with
        // any failed load; for example, a mailto: URL with no matching app.
        webView.s("HandleLoadStarted");
        WebView.j(webView, "net::ERR_UNKNOWN_URL_SCHEME", url);
        // Returning true keeps the WebView from trying to load a scheme it cannot handle.
        return true;
    }
    
    /**
     * Logs the call, then starts the intent from context. A null intent is ignored, but context
     * must not be null.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
