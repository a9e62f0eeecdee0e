/*
 * Stand-in for the Vuplex 3D WebView Unity plug-in's chrome client (the plug-in is not part of
 * this project): the web view that it serves.
 */
package app.webview;

import android.webkit.WebChromeClient;

public class WebViewChromeClient extends WebChromeClient {
    public com.vuplex.webview.WebView parentWebView;
}
