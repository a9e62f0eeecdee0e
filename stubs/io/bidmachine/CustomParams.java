/*
 * Stand-in for the BidMachine SDK's CustomParams (the ad service is not part of this project):
 * extra key-value parameters of a request.
 */
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public class CustomParams {
    private final Map<String, String> params = new HashMap<>();

    public CustomParams addParam(String key, String value) {
        params.put(key, value);
        return this;
    }
}
