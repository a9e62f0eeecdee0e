/*
 * Exposes postMessage to page JavaScript and passes each message on to handleBridgeMessage.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import com.vuplex.webview.WebView;

public final class JsMessageBridge {

    public WebView webView;

    @JavascriptInterface
    public void postMessage(String message) {
        webView.handleBridgeMessage(message);
    }
}
