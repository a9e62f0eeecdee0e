/*
 * Applies a stored string to the held WebView's Android view. Opcode 0 starts an asynchronous
 * find-all search for it, and any other opcode sets it as the user agent string.
 */
package app.webview;

import com.vuplex.webview.WebView;

public final class WebViewStringTask implements Runnable {
  public final int opcode;

  public final String text;

  public final WebView webView;

  public WebViewStringTask(WebView webView, String text, int opcode) {
    this.opcode = opcode;
    this.webView = webView;
    this.text = text;
  }

  @Override
  public void run() {
    switch (this.opcode) {

      case 0:
        this.webView.O.findAllAsync(this.text);

        return;
    }

    this.webView.O.getSettings().setUserAgentString(this.text);
  }
}
