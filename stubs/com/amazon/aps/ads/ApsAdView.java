/*
 * Stand-in for Amazon APS's ad view (the APS host is not part of this project): the view the host
 * puts on screen; a bridging adapter hands it the banner view of its network, which it shows.
 */
package com.amazon.aps.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class ApsAdView extends FrameLayout {
    public ApsAdView(Context context) {
        super(context);
    }

    public void setViewWeakReference(WeakReference<? extends View> viewReference) {
        removeAllViews();
        View view = viewReference.get();
        if (view != null) {
            addView(view);
        }
    }
}
