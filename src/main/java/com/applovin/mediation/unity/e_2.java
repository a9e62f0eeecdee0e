/*
 * Layout-change listener that passes the view and all eight coordinates unchanged, with its
 * manager, to MaxUnityAdManager.z for kind 0 or to x for any other kind.
 */
package com.applovin.mediation.unity;

import android.view.View;

public final class e_2 implements View.OnLayoutChangeListener
{
    public final int kind;
    public final MaxUnityAdManager manager;

    public e_2(MaxUnityAdManager maxUnityAdManager, int kind)
    {
        this.kind = kind;
        manager = maxUnityAdManager;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        switch (this.kind) {
            case 0:
                MaxUnityAdManager.z(this.manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;

            default:
                MaxUnityAdManager.x(this.manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }

    }
}
