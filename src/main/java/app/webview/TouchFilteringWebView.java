/*
 * An Android WebView subclass that gates every touch, hover and generic motion entry point on the
 * wrapping WebView's N flag. It also exposes its protected onDraw for drawing onto a
 * caller-supplied canvas.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.webkit.WebView;

/**
 * Passes input events on only while input is enabled for the wrapping WebView.
 */
public final class TouchFilteringWebView extends WebView {
  public final com.vuplex.webview.WebView webView;

  public TouchFilteringWebView(com.vuplex.webview.WebView webView, Activity activity) {
    super(activity);
    this.webView = webView;
  }

  /**
   * Lets the wrapper render the page into any Canvas, since onDraw itself is protected.
   */
  public final void drawView(Canvas canvas) {
    onDraw(canvas);
  }

  @Override
  public final boolean onFilterTouchEventForSecurity(MotionEvent event) {
    // Return if input is disabled.
    if (!this.webView.N) {
      // Returning false from the security filter makes Android drop the touch event before it
      // reaches the view.
      return false;
    }
    return super.onFilterTouchEventForSecurity(event);
  }

  @Override
  public final boolean onGenericMotionEvent(MotionEvent event) {
    if (!this.webView.N) {
      return false;
    }
    return super.onGenericMotionEvent(event);
  }

  @Override
  public final boolean onHoverEvent(MotionEvent event) {
    if (!this.webView.N) {
      return false;
    }
    return super.onHoverEvent(event);
  }

  @Override
  public final PointerIcon onResolvePointerIcon(MotionEvent event, int pointerId) {
    if (!this.webView.N) {
      // A null icon means the page sets no pointer icon while input is off.
      return null;
    }
    return super.onResolvePointerIcon(event, pointerId);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (!this.webView.N) {
      return false;
    }
    return super.onTouchEvent(event);
  }
}
