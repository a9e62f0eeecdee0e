/*
 * Rounds only a view's top corners by clipping the view to a rounded rectangle that extends one
 * corner radius below its bottom edge, so the lower rounded corners fall outside the view. applyTo
 * posts the setup onto the view's message queue. configureCornerOutline installs the provider,
 * turns on clipping and adds a shared layout listener. That listener invalidates the outline
 * whenever the width or height changes, because the outline is computed from the view's size.
 */
package com.obvero.sweepstakes;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class TopCornerOutlineProvider extends ViewOutlineProvider {

    private static final View.OnLayoutChangeListener REFRESH_OUTLINE_ON_RESIZE =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    invalidateOutlineOnResize(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    private final float radiusDp;

    public TopCornerOutlineProvider(float radiusDp) {
        this.radiusDp = radiusDp;
    }

    public static void applyCornerOutline(View target, float radiusDp) {
        configureCornerOutline(target, radiusDp);
    }

    public static void applyTo(View target, float radiusDp) {
        if (target == null) return;
        target.post(() -> applyCornerOutline(target, radiusDp));
    }

    public static void invalidateOutlineOnResize(View view,
                                                 int left, int top, int right, int bottom,
                                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        refreshOutlineIfResized(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    private static void configureCornerOutline(View view, float radiusDp) {
        view.setOutlineProvider(new TopCornerOutlineProvider(radiusDp));
        view.setClipToOutline(true);
        view.addOnLayoutChangeListener(REFRESH_OUTLINE_ON_RESIZE);
    }

    private static void refreshOutlineIfResized(View view,
                                                int left, int top, int right, int bottom,
                                                int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the size counts: a move from (0,0,100,50) to (10,10,110,60) keeps width 100 and
        // height 50, so the outline is not invalidated.
        boolean sizeChanged = (right - left) != (oldRight - oldLeft)
                || (bottom - top) != (oldBottom - oldTop);

        if (sizeChanged) {
            view.invalidateOutline();
        }
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float density = view.getResources().getDisplayMetrics().density;
        // Example: 8 dp at density 2.5 gives 20 px, so for a view 100 px tall the rectangle
        // reaches 120 px and its bottom corners are clipped away.
        int cornerPx = Math.round(radiusDp * density);
        int bottom = view.getHeight() + cornerPx;

        outline.setRoundRect(0, 0, view.getWidth(), bottom, cornerPx);
    }
}
