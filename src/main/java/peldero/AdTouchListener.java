/*
 * Routes a view's touch events to one of four static InMobiAdActivity handlers, chosen by the mode
 * fixed at construction, so one class can serve several views.
 */
package peldero;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {

    public final InMobiAdActivity activity;
    public final int mode;

    public AdTouchListener(InMobiAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Modes outside 0 to 2 fall to d; the returned flag reports whether the event was
        // consumed.
        switch (this.mode) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, event);
            case 1:
                return InMobiAdActivity.b(this.activity, view, event);
            case 2:
                return InMobiAdActivity.c(this.activity, view, event);
            default:
                return InMobiAdActivity.d(this.activity, view, event);
        }
    }
}
