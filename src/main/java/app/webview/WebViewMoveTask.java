/*
 * Moves the held WebView's Android view to x, y through setX and setY, then hands the stored width
 * and height to the WebView's c method. All values are captured at construction so the task can be
 * queued.
 */
package app.webview;

import com.vuplex.webview.WebView;

public final class WebViewMoveTask implements Runnable {
  public final int x;

  public final int y;

  public final int width;

  public final int height;

  public final WebView webView;

  public WebViewMoveTask(WebView webView, int x, int y, int width, int height) {
    this.webView = webView;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    WebView view = this.webView;
    view.O.setX(this.x);
    view.O.setY(this.y);
    view.c(this.width, this.height);
  }
}
