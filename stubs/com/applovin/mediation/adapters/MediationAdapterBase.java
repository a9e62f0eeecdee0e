/*
 * Stand-in for AppLovin MAX's adapter base class (the MAX host is not part of this project): the
 * SDK's application context, a log line and the ad unit's reward.
 */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;

    protected MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    protected Context getApplicationContext() {
        return sdk.getApplicationContext();
    }

    protected void log(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    /** The reward of the ad unit; the host gives none here, so MAX's default (no label, 0). */
    protected MaxReward getReward() {
        return new MaxReward("", 0);
    }
}
