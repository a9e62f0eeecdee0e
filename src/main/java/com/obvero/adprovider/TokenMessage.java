package com.obvero.adprovider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bidding-token event for the game: the unit's id and the token, or the error.
 */
public class TokenMessage {
  public final String action;
  public String adUnitId;
  public String token;
  public String errorMessage;

  public TokenMessage(String action) {
    this.action = action;
  }

  public String toJson() throws JSONException {
    return new JSONObject()
        .put("action", action)
        .put("adUnitId", adUnitId)
        .put("token", token)
        .put("errorMessage", errorMessage)
        .toString();
  }
}
