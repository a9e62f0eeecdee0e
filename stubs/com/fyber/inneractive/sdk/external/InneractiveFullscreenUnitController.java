/*
 * Stand-in for the Digital Turbine (Fyber) SDK's InneractiveFullscreenUnitController (the ad
 * service is not part of this project). show plays its spot's ad once on the main thread
 * (impression with the creative's data, a click, then dismissed) and reports an ad that is not
 * ready as an error state.
 */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController implements InneractiveUnitController {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener;
    InneractiveAdSpot adSpot;

    public void addContentController(InneractiveFullscreenVideoContentController contentController) {
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void show(Activity activity) {
        InneractiveAdSpot spot = adSpot;
        if (!spot.isReady()) {
            main.post(() -> eventsListener.onAdEnteredErrorState(spot, new AdDisplayError("Ad is not ready")));
            return;
        }
        String creativeId = spot.creativeId;
        spot.creativeId = null;
        main.post(() -> {
            eventsListener.onAdImpression(spot);
            eventsListener.onAdImpression(spot, new ImpressionData(creativeId));
            eventsListener.onAdClicked(spot);
            eventsListener.onAdDismissed(spot);
        });
    }
}
