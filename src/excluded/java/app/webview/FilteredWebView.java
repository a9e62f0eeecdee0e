/*
 * Subclasses the Android WebView so that it renders into a Surface held by its WebView3D owner
 * instead of the view's own canvas. It accepts only motion events whose first pointer id is 1776,
 * and it turns off text-selection action modes and pointer icons.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.Surface;

import com.vuplex.webview.WebView3D;

import callback.DispatchRunnable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FilteredWebView extends android.webkit.WebView {

    public final WebView3D owner;

    public FilteredWebView(WebView3D owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    /**
     * Nothing is posted when the owner's l0, read under the read lock of m0, is true; otherwise a
     * DispatchRunnable is handed to WebView.g.
     */
    public final void scheduleRedraw() {
        ReentrantReadWriteLock lock = owner.m0;
        lock.readLock().lock();
        boolean destroyed = owner.l0;
        lock.readLock().unlock();
        if (destroyed) {
            return;
        }
        com.vuplex.webview.WebView.g(new DispatchRunnable(this, 11));
    }

    /**
     * Draws the web content straight onto the given canvas, bypassing the surface path in onDraw.
     */
    public final void drawContent(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The canvas passed in is never drawn on. Drawing is skipped when q is set, when t0 or the
     * surface is missing, or when r0 is false.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        int color;
        if (owner.q != null) {
            return;
        }
        ReentrantReadWriteLock lock = owner.t0;
        if (lock == null) {
            return;
        }
        lock.readLock().lock();
        Surface surface = owner.s0;
        lock.readLock().unlock();
        if (surface == null) {
            return;
        }
        if (!owner.r0.get() || surface == null) {
            return;
        }
        try {
            Canvas canvas2 = surface.lockHardwareCanvas();
            color = Color.TRANSPARENT;
            canvas2.drawColor(color, PorterDuff.Mode.CLEAR);
            // Shifting by the negative scroll offset puts the visible part of the page at the
            // surface's origin. The shift is undone before o0 draws, so o0 works in surface
            // coordinates.
            canvas2.translate(-this.getScrollX(), -this.getScrollY());
            super.onDraw(canvas2);
            if (owner.o0 != null) {
                canvas2.translate(this.getScrollX(), this.getScrollY());
                owner.o0.accept(canvas2);
            }
            surface.unlockCanvasAndPost(canvas2);
        }
        catch (Exception e) {
            // On any exception the frame is dropped without a log entry.
            return;
        }
    }

    @Override
    public final PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) { return null; }

    /**
     * Only events whose first pointer id is 1776 pass this filter, so touches from the normal
     * input system are refused.
     */
    @Override
    public final boolean onFilterTouchEventForSecurity(MotionEvent event) {
        if (event.getPointerId(0) == 1776) {
            return super.onFilterTouchEventForSecurity(event);
        }
        return false;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        return event.getPointerId(0) == 1776 && super.onGenericMotionEvent(event);
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        return event.getPointerId(0) == 1776 && super.onHoverEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return event.getPointerId(0) == 1776 && super.onTouchEvent(event);
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback) { return null; }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int type) { return null; }
}
