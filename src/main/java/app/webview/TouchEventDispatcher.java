/*
 * Builds a synthetic mouse MotionEvent from the stored position, action and button state and
 * injects it into the web content as a queueable Runnable. The down time recorded on ACTION_DOWN
 * is kept on the shared WebView in L and reused by every later event, so a gesture's down must run
 * before its moves and up. For scroll actions, the pixel deltas are converted into scroll axis
 * units.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.player.UnityPlayer;
import com.vuplex.webview.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class TouchEventDispatcher implements Runnable {
  public final int action;

  public final int x;

  public final int y;

  public final int deltaX;

  public final int deltaY;

  public final int buttonState;

  public final WebView webView;

  public TouchEventDispatcher(
    WebView webView,
    int action,
    int x,
    int y,
    int deltaX,
    int deltaY,
    int buttonState) {

    this.webView = webView;
    this.action = action;
    this.x = x;
    this.y = y;
    this.deltaX = deltaX;
    this.deltaY = deltaY;
    this.buttonState = buttonState;
  }

  @Override
  public void run() {
    String tag = WebView.TAG;
    // Record the down time for an ACTION_DOWN event.
    if (this.action == 0) {
      // Later events reuse this value as their down time, so a move sent without a prior down
      // carries whatever L held before.
      this.webView.L = SystemClock.uptimeMillis();
    }
    // PointerProperties:
    MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();
    pointerProperties.id = 1776;
    pointerProperties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
    // PointerCoords:
    MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
    pointerCoords.x = this.x;
    pointerCoords.y = this.y;
    pointerCoords.pressure = 1.0f;
    pointerCoords.size = 1.0f;
    // For ACTION_SCROLL, convert the deltas into scroll axis values.
    if (this.action == 8) {
      float scrollFactorY;
      float scrollFactorX;
      // From API 26 the system supplies scaled scroll factors. Older versions use the theme's list
      // item height, or 176 if that attribute cannot be resolved, for both axes.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ViewConfiguration viewConfig = ViewConfiguration.get(UnityPlayer.currentActivity);
        scrollFactorY = viewConfig.getScaledVerticalScrollFactor();
        scrollFactorX = viewConfig.getScaledHorizontalScrollFactor();
      } else {
        TypedValue typedValue = new TypedValue();
        Context context = UnityPlayer.currentActivity;
        if (context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true)) {
          DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
          scrollFactorY = typedValue.getDimension(displayMetrics);
        } else {
          scrollFactorY = 176f;
        }
        scrollFactorX = scrollFactorY;
      }
      // Deltas are negated and divided into scroll units. For example, with a factor of 64 and a
      // deltaY of 128, AXIS_VSCROLL becomes -2.
      float scrollY = -deltaY / scrollFactorY;
      float scrollX = -deltaX / scrollFactorX;
      pointerCoords.setAxisValue(MotionEvent.AXIS_VSCROLL, scrollY);
      pointerCoords.setAxisValue(MotionEvent.AXIS_HSCROLL, scrollX);
    }

    // Sends one pointer with no meta state, unit precision, device id 0, no edge flags and a mouse
    // source.
    MotionEvent event = MotionEvent.obtain(
      this.webView.L,
      SystemClock.uptimeMillis(),
      this.action,
      1,
      new MotionEvent.PointerProperties[] {pointerProperties},
      new MotionEvent.PointerCoords[] {pointerCoords},
      0,
      this.buttonState,
      1.0f,
      1.0f,
      0,
      0,
      InputDevice.SOURCE_MOUSE,
      0);

    // Set the action button through reflection for button press and release events.
    if (this.action == MotionEvent.ACTION_BUTTON_PRESS || this.action == MotionEvent.ACTION_BUTTON_RELEASE) {
      try {
        // The setActionButton Method is looked up once and cached in the static g0. A lookup or
        // invocation failure is only logged, and the event is still dispatched without an action
        // button.
        if (WebView.g0 == null) {
          WebView.g0 = MotionEvent.class.getMethod(
            "setActionButton",
            new Class[] {int.class});
        }
        WebView.g0.invoke(event, this.buttonState);
      } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException exception) {
        Log.e("3D WebView", "Cannot set action button on MotionEvent", exception);
      }
    }

    // Down, up and move (0, 1, 2) are dispatched as touch events,
    // everything else as generic motion events.
    int[] touchActions = new int[] {0, 1, 2};

    View currentView;
    // When a custom view is present in q, it receives the input instead of the Android view.
    if (this.webView.q != null) {
      currentView = this.webView.q;
    } else {
      currentView = this.webView.O;
    }

    // binarySearch needs touchActions to stay sorted, and a non-negative result means the action
    // is down, up or move.
    if (Arrays.binarySearch(touchActions, this.action) >= 0) {
      currentView.dispatchTouchEvent(event);
    } else {
      currentView.dispatchGenericMotionEvent(event);
    }
  }
}
