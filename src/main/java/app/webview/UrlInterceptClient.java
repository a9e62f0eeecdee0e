/*
 * Catches the first navigation in a secondary Android WebView, passes its URL to the parent
 * WebView's F callback, then destroys the secondary view.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlInterceptClient extends WebViewClient {
  public final WebViewChromeClient owner;

  public final WebView webView;

  public UrlInterceptClient(WebViewChromeClient owner, WebView webView) {
    super();
    this.owner = owner;
    this.webView = webView;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    this.owner.parentWebView.F.accept(url, null);
    this.webView.destroy();
    // Stop the WebView from loading the URL.
    return true;
  }
}
