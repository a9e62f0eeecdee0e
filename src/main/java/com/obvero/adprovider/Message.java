package com.obvero.adprovider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad event for the game: the event name and the unit's values at the time of the event.
 */
public class Message {
  public final String action;
  public final String adUnitId;
  public final String networkName;
  public final String creativeId;
  public final float revenue;
  public final String errorMessage;

  public Message(String action, AdUnit adUnit) {
    this(action, adUnit, null);
  }

  public Message(String action, AdUnit adUnit, String errorMessage) {
    this.action = action;
    this.adUnitId = adUnit.adUnitId;
    this.networkName = adUnit.networkName;
    this.creativeId = adUnit.creativeId;
    this.revenue = adUnit.revenue;
    this.errorMessage = errorMessage;
  }

  public String toJson() throws JSONException {
    return new JSONObject()
        .put("action", action)
        .put("adUnitId", adUnitId)
        .put("networkName", networkName)
        .put("creativeId", creativeId)
        // Boxed, so the JSON number is the float as written (0.0025, not its double widening).
        .put("revenue", Float.valueOf(revenue))
        .put("errorMessage", errorMessage)
        .toString();
  }
}
