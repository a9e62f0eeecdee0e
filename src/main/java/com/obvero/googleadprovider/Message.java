package com.obvero.googleadprovider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the old Google providers for ObveroGoogleAdProviderCallbacks: the action and the
 * values the provider fills in for the ad unit.
 */
public class Message {
    public final String action;
    public String adUnitId;
    public String creativeId;
    public float revenue;
    public String errorMessage;

    public Message(String action) {
        this.action = action;
    }

    public String toJson() throws JSONException {
        return new JSONObject()
                .put("action", action)
                .put("adUnitId", adUnitId)
                .put("creativeId", creativeId)
                // Boxed, so the JSON number is the float as written.
                .put("revenue", Float.valueOf(revenue))
                .put("errorMessage", errorMessage)
                .toString();
    }
}
