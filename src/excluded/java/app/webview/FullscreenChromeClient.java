/*
 * A chrome client that shows a page's custom view by inserting it into the root container, and
 * removes it again on hide. It tracks the view in the WebView's q field so input dispatch and
 * teardown can find it.
 */
package app.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.unity3d.player.UnityPlayer;
import com.vuplex.webview.WebView;
import com.vuplex.webview.WebView3D;

public final class FullscreenChromeClient extends WebViewChromeClient {
  public final WebView webView;

  public FullscreenChromeClient(WebView webView) {
    super(webView);
    this.webView = webView;
  }

  @Override
  public final void onHideCustomView() {
    String tag = WebView.TAG;

    if (this.webView.q == null) {
      return;
    }
    // Remove the custom view.
    ViewGroup parent = (ViewGroup)this.webView.q.getParent();
    if (parent != null) {
      parent.removeView(webView.q);
    }

    webView.q = null;
  }

  @Override
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    this.webView.q = view;
    ViewGroup rootView = WebView.f0;
    if (rootView == null) {
      rootView = (ViewGroup)UnityPlayer.currentActivity.getWindow().getDecorView().getRootView();
    }
    // Index 0 places the view beneath existing children. WebView3D instances then call t, while
    // others bring the view to the front.
    rootView.addView(view, 0);

    if (this.webView instanceof WebView3D) {
      this.webView.t();
    } else {
      view.bringToFront();
    }
    // Focusability follows the WebView's z flag.
    view.setFocusable(this.webView.z);
    view.setFocusableInTouchMode(this.webView.z);
  }
}
