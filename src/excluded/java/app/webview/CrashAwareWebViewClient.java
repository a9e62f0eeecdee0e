/*
 * Extends the browser client so that losing the page's render process is logged and reported to
 * the wrapped WebView as a HandleTerminated message.
 */
package app.webview;

import android.util.Log;
import android.webkit.RenderProcessGoneDetail;

import com.vuplex.webview.WebView;

public final class CrashAwareWebViewClient extends BrowserWebViewClient {

    public final WebView browserView;

    public CrashAwareWebViewClient(WebView webView) {
        super(webView);
        browserView = webView;
    }

    /**
     * Returning true tells Android the app has handled the lost renderer, so the app process keeps
     * running; the message is CRASHED or KILLED, taken from didCrash().
     */
    @Override
    public final boolean onRenderProcessGone(android.webkit.WebView view, RenderProcessGoneDetail detail) {
        Log.e("3D WebView", "onRenderProcessGone() was called, which indicates that the browser process was terminated. didCrash: " + detail.didCrash());
        String message = detail.didCrash() ? "CRASHED" : "KILLED";
        browserView.n("HandleTerminated", message);
        return true;
    }
}
