/*
 * Layout-change listener that passes the view and all eight coordinates unchanged, with its
 * manager, to MaxUnityAdManager.z for kind 0 or to x for any other kind.
 */
package com.applovin.mediation.unity;

import android.view.View;

public final class e_2 implements View.OnLayoutChangeListener
{
    public final int b;
    public final MaxUnityAdManager c;

    public e_2(MaxUnityAdManager maxUnityAdManager, int kind)
    {
        b = kind;
        c = maxUnityAdManager;
    }

    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8)
    {
        switch (this.b) {
            case 0:
                MaxUnityAdManager.z(this.c, view, i, i2, i3, i4, i5, i6, i7, i8);
                break;

            default:
                MaxUnityAdManager.x(this.c, view, i, i2, i3, i4, i5, i6, i7, i8);
                break;
        }

    }
}
