/*
 * Stand-in for the RenlaRix SDK's banner (the RenlaRix ad service is not part of this project). A
 * load from a bidding token, for a placement id, calls back loaded on the main thread; an empty id
 * or token is not filled. The loaded banner calls back rendered and clicked when it is first
 * attached to a window, i.e. when the host puts it on screen.
 */
package com.renlarix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class RenlaRixBannerAd extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdSize adSize;
    private RenlaRixAdListener listener;
    private boolean loaded;
    private boolean rendered;

    public RenlaRixBannerAd(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setListener(RenlaRixAdListener listener) {
        this.listener = listener;
    }

    public void loadAdFromBiddingToken(String biddingToken) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            loaded = !placementId.isEmpty() && !biddingToken.isEmpty();
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdNotFilled();
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !rendered && listener != null) {
            rendered = true;
            listener.onAdRendered();
            listener.onAdClicked();
        }
    }

    @Override
    public String toString() {
        return "RenlaRixBannerAd{" + placementId + " " + adSize + "}";
    }

    public enum AdSize { BANNER_320x50, BANNER_300x250, BANNER_728x90 }
}
