/*
 * Writes one integer into the Android view's WebSettings: opcode 0 sets text zoom, 1 sets mixed
 * content mode, and any other opcode sets force-dark mode. The value is passed through unchanged,
 * so it must already be valid for that setting.
 */
package app.webview;

import com.vuplex.webview.WebView;

public final class WebViewIntSettingTask implements Runnable {
  public final int opcode;

  public final int value;

  public final WebView webView;

  public WebViewIntSettingTask(WebView webView, int value, int opcode) {
    this.opcode = opcode;
    this.webView = webView;
    this.value = value;
  }

  @Override
  public void run() {
    switch (this.opcode) {

      case 0:
        this.webView.O.getSettings().setTextZoom(this.value);
        return;
      case 1:
        this.webView.O.getSettings().setMixedContentMode(this.value);
        return;
    }

    this.webView.O.getSettings().setForceDark(this.value);
  }
}
