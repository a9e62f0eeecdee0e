/*
 * Stand-in for the parameter object that the AppLovin MAX host hands to its adapters (the MAX host
 * is not part of this project): the ad unit's server and custom parameters, the app's local extras
 * and the placement id of the custom network, which the host's part fills in.
 */
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.HashMap;
import java.util.Map;

public class MaxAdapterParametersImpl implements MaxAdapterInitializationParameters, MaxAdapterResponseParameters {
    private final Bundle serverParameters = new Bundle();
    private final Bundle customParameters = new Bundle();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private final String thirdPartyAdPlacementId;
    private final boolean testing;

    public MaxAdapterParametersImpl(String thirdPartyAdPlacementId, boolean testing) {
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
        this.testing = testing;
    }

    @Override
    public Bundle getServerParameters() {
        return serverParameters;
    }

    @Override
    public Bundle getCustomParameters() {
        return customParameters;
    }

    @Override
    public boolean isTesting() {
        return testing;
    }

    /** The host knows no age here; MAX gives null for "not set". */
    @Override
    public Boolean isAgeRestrictedUser() {
        return null;
    }

    @Override
    public Map<String, Object> getLocalExtraParameters() {
        return localExtraParameters;
    }

    @Override
    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }
}
