/* Stand-in for AppLovin MAX's ad response parameters (the MAX host is not part of this project). */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {
    String getThirdPartyAdPlacementId();
}
