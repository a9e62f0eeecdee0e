/*
 * Runs one parameterless action on the Android view in webView.O, picked by an opcode fixed at
 * construction, and is packaged as a Runnable so it can be queued. Any opcode not listed pauses
 * the view.
 */
package app.webview;

import android.view.ViewGroup;

import com.applovin.impl.o9;
import com.vuplex.webview.WebView;

public final class WebViewCommand implements Runnable {
  public final int opcode;

  public final WebView webView;

  public WebViewCommand(WebView webView, int opcode) {
    this.opcode = opcode;
    this.webView = webView;
  }

  @Override
  public void run() {
    switch (this.opcode) {

      case 0:
        // Multiple windows are supported only when webView.R is 2 or 3, and any other value turns
        // support off.
        webView.O.getSettings().setSupportMultipleWindows(webView.R == 2 || webView.R == 3);
        return;
      case 1:
        webView.O.requestFocus();
        return;
      case 2:
        webView.O.bringToFront();
        return;

      case 3:
        // H drops by 0.1 but never below 0.1, so 0.15 becomes 0.1, while opcode 5 raises it by 0.1
        // with no cap.
        WebView.g(new o9(webView, Math.max(webView.H - 0.1f, 0.1f), true, 1));
        return;

      case 4:
        WebViewChromeClient chromeClient;
        String tag = WebView.TAG;
        if (webView.p) {
          chromeClient = new FullscreenChromeClient(webView);
        } else {
          chromeClient = new WebViewChromeClient(webView);
        }
        webView.O.setWebChromeClient(chromeClient);
        return;

      case 5:
        WebView.g(new o9(webView, webView.H + 0.1f, true, 1));
        return;

      case 6:
        // Drops the instance from j0, detaches and destroys the Android view, then detaches any
        // custom view in q and clears that field.
        WebView.j0.remove(webView);
        // Remove the android.webkit.WebView from its parent container.
        ViewGroup parent = ((ViewGroup)webView.O.getParent());
        if (parent != null) {
          parent.removeView(webView.O);
        }
        // Destroy the android.webkit.WebView.
        webView.O.destroy();
        // Remove the custom view if needed.
        if (webView.q != null) {
          ViewGroup parentViewGroup = (ViewGroup)webView.q.getParent();
          if (parentViewGroup != null) {
            parentViewGroup.removeView(webView.q);
          }
          webView.q = null;
        }
        return;

      case 7:
        webView.O.clearHistory();
        return;

      case 8:
        webView.O.stopLoading();
        return;

      case 9:
        webView.O.goBack();
        return;

      case 10:
        webView.O.onResume();

        // A pending callback in w gets null once and is then cleared, so it never fires twice.
        if (webView.w != null) {
          webView.w.onReceiveValue(null);
          webView.w = null;
        }
        return;

      case 11:
        webView.O.clearMatches();
        return;

      case 12:
        webView.O.reload();
        return;

      case 13:
        webView.O.goForward();
        return;
    }

    webView.O.onPause();
  }
}
