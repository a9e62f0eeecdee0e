/*
 * Stand-in for the Smaato SDK's banner view (the Smaato ad service is not part of this project).
 * A load with an ad space id calls back loaded on the main thread, with a creative id made from
 * the size and the ad space; an empty id fails as INVALID_REQUEST. The impression and a click are
 * reported when the loaded view is first attached to a window, i.e. when the host puts it on
 * screen.
 */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener eventListener;
    private String creativeId;
    private boolean impressionTracked;

    public BannerView(Context context) {
        super(context);
    }

    /** The stand-in never reloads by itself, so every interval acts as DISABLED. */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Kept by the SDK for its reports to the ad server, which the stand-in does not send. */
    public void setMediationAdapterVersion(String version) {
    }

    public void setMediationNetworkSDKVersion(String version) {
    }

    public void setMediationNetworkName(String name) {
    }

    public void loadAd(String adSpaceId, BannerAdSize size) {
        mainHandler.post(() -> {
            if (eventListener == null) {
                return;
            }
            if (adSpaceId == null || adSpaceId.isEmpty()) {
                eventListener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
                return;
            }
            creativeId = size + "-" + adSpaceId;
            impressionTracked = false;
            eventListener.onAdLoaded(this);
        });
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void destroy() {
        eventListener = null;
        creativeId = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (creativeId != null && !impressionTracked && eventListener != null) {
            impressionTracked = true;
            eventListener.onAdImpression(this);
            eventListener.onAdClicked(this);
        }
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError error);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
