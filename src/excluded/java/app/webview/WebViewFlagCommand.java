/*
 * Applies one boolean setting to the held WebView's Android view, with the opcode choosing the
 * setting and enabled giving its value. Opcodes not listed fall through to the user agent case at
 * the end.
 */
package app.webview;

import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.vuplex.webview.WebView;

public final class WebViewFlagCommand implements Runnable {
  public final int opcode;

  public final WebView webView;

  public final boolean enabled;

  public WebViewFlagCommand(WebView webView, boolean enabled, int opcode) {
    this.opcode = opcode;
    this.webView = webView;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    switch (this.opcode) {

      case 0:
        // Enabling registers the wrapping WebView itself as the download listener, and disabling
        // passes null to remove it.
        this.webView.O.setDownloadListener(this.enabled ? this.webView : null);
        return;
      case 1:
        if (this.enabled) {
          this.webView.O.bringToFront();
        } else {
          String tag = WebView.TAG;
          // Disabling sends the view to the back: it is detached, then re-added at child index 0
          // of f0, or of the activity's root view when f0 is null, so it draws beneath its
          // siblings.
          ViewGroup parent = (ViewGroup)this.webView.O.getParent();
          if (parent != null) {
            parent.removeView(webView.O);
          }
          // Re-add the view behind the other views.
          if (webView.O.getParent() == null) {
            ViewGroup container = WebView.f0;
            if (container == null) {
              container = (ViewGroup)UnityPlayer.currentActivity.getWindow().getDecorView().getRootView();
            }
            container.addView(webView.O, 0);
          }
        }
        return;

      case 2:
        this.webView.O.setFocusable(this.enabled);
        this.webView.O.setFocusableInTouchMode(this.enabled);
        return;

      case 3:
        this.webView.O.getSettings().setMediaPlaybackRequiresUserGesture(this.enabled);
        return;

      case 4:
        View view = this.webView.O;

        if (this.enabled) {
          view.requestFocus();
        } else {
          view.clearFocus();
        }

        String script;
        // The focus state is mirrored into the page script so it matches the native view.
        if (this.enabled) {
          script = "_vuplexInternal.focusManager.setFocused(true);";
        } else {
          script = "_vuplexInternal.focusManager.setFocused(false);";
        }

        this.webView.O.evaluateJavascript(script, null);
        return;

      case 5:
        this.webView.O.findNext(this.enabled);

        return;
    }

    // True passes null, which Android treats as a request for the default user agent, while false
    // applies the string returned by p().
    String userAgent;
    if (this.enabled) {
      userAgent = null;
    } else {
      userAgent = WebView.p();
    }

    this.webView.O.getSettings().setUserAgentString(userAgent);
  }
}
