/*
 * Stand-in for the Digital Turbine (Fyber) SDK's InneractiveAdSpot (the ad service is not part of
 * this project). loadAd fills any non-empty bid payload, with a creative id made from it, and
 * fails an empty one. The spot is ready from the fill until its ad is shown.
 */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {
    /** Calls back the result of loadAd. */
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private InneractiveUnitController unitController;
    private RequestListener requestListener;
    private boolean destroyed;
    /** The loaded creative, null while no ad is ready. */
    String creativeId;

    public void addUnitController(InneractiveUnitController controller) {
        unitController = controller;
        ((InneractiveFullscreenUnitController) controller).adSpot = this;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitController;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void loadAd(String bidPayload) {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (bidPayload == null || bidPayload.isEmpty()) {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
                return;
            }
            creativeId = "dt-" + Integer.toHexString(bidPayload.hashCode());
            requestListener.onInneractiveSuccessfulAdRequest(this);
        });
    }

    public boolean isReady() {
        return !destroyed && creativeId != null;
    }

    public void destroy() {
        destroyed = true;
        creativeId = null;
    }
}
