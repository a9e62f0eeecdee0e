/* Stand-in for AppLovin MAX's adapter parameters (the MAX host is not part of this project). */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterParameters {
    Bundle getServerParameters();

    Bundle getCustomParameters();

    boolean isTesting();

    Boolean isAgeRestrictedUser();

    Map<String, Object> getLocalExtraParameters();
}
