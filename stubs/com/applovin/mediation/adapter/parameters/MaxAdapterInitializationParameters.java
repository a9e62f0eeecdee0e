/* Stand-in for AppLovin MAX's initialization parameters (the MAX host is not part of this project). */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters extends MaxAdapterParameters {
}
