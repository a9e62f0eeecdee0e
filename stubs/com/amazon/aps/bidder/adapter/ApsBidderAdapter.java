/* Stand-in for Amazon APS's bridging bidder adapter base (the APS host is not part of this project). */
package com.amazon.aps.bidder.adapter;

import android.content.Context;

import com.amazon.aps.bidder.listeners.ApsBidderSDKInitializationListener;

import java.util.Map;

public abstract class ApsBidderAdapter {
    public abstract void initialize(Context context, ApsBidderSDKInitializationListener initializationListener);

    public abstract String getAdapterSDKVersion();

    public abstract String getBidderSDKVersion();

    /** The bidder's signal, sent with the next bid request. */
    public abstract Map<String, Object> getSignal();

    public abstract void cleanUp();
}
