/*
 * Starts a fling on the Android view using a velocity captured at construction.
 */
package app.webview;

import com.vuplex.webview.WebView;

public final class WebViewFlingTask implements Runnable {
  public final float velocityX;

  public final float velocityY;

  public final WebView webView;

  public WebViewFlingTask(WebView webView, float velocityX, float velocityY) {
    this.webView = webView;
    this.velocityX = velocityX;
    this.velocityY = velocityY;
  }

  @Override
  public void run() {
    // Scale the velocity by 30 before flinging.
    this.webView.O.flingScroll((int)(this.velocityX * 30), (int)(this.velocityY * 30));
  }
}
