/*
 * Receives Android's back-invoked callback and forwards it to the back handling of one of several
 * ad activities or dispatchers. The mode decides which type the stored target is cast to and which
 * method runs.
 */
package peldero;

import android.window.OnBackInvokedCallback;

import com.five_corp.ad.AdActivity;
import com.inmobi.ads.rendering.InMobiAdActivity;
import com.ogury.ad.internal.x3_2;
import com.ogury.ad.interstitial.ui.InterstitialActivity;

public final class AdBackCallback implements OnBackInvokedCallback {

    public final Object target;
    public final int mode;

    public AdBackCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target's runtime type must match the mode, or the cast throws ClassCastException;
        // every mode above 3 casts to InterstitialActivity.
        switch (this.mode) {
            case 0:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;
            case 1:
                ((com.mbridge.msdk.config.activity.backdispatcher.b_2) this.target).a();
                return;
            case 2:
                ((AdActivity) this.target).a();
                return;
            case 3:
                io.bidmachine.rendering.internal.AdActivity.b((io.bidmachine.rendering.internal.AdActivity) this.target);
                return;
            default:
                x3_2.a((InterstitialActivity) this.target);
        }
    }
}
