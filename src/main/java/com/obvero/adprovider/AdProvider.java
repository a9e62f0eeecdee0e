/*
 * Bridges ad-network events to the Unity game. Each send method wraps an ad unit and an event name
 * in a Message and serialises it to JSON. Most events go to the named Unity game object's
 * MessageFromNative method, while revenue-paid events go to the CallbackReceiver instead.
 * configure must run first, because it supplies the game object name and the receiver that every
 * send uses, and it can also replace settings from a JSON string. Token events use a separate
 * TokenMessage that carries only the unit id plus a token or an error.
 */
package com.obvero.adprovider;

import com.obvero.logging.TDSLog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AdProvider {
  public interface CallbackReceiver {
    void Notify(String payload);
  }

  private static final String TAG = "Unity";

  /**
   * Target of every UnitySendMessage call; it stays null until configure sets it.
   */
  protected String unityGameObjectName;
  /**
   * Starts as an empty object and is replaced only by a successful parse.
   */
  protected JSONObject settings = new JSONObject();

  private CallbackReceiver callbackReceiver;

  /**
   * Any exception is caught and logged, so none reaches the ad SDK callback that led here. This
   * includes an exception thrown by the receiver, or the one raised when the receiver is still
   * null before configure.
   */
  private void notifyCallbackReceiver(Message message) {
    try {
      callbackReceiver.Notify(message.toJson());
    } catch (Exception exception) {
      TDSLog.error("[TDSSDK][Ads] Error converting to JSON", exception);
    }
  }

  /**
   * Exceptions during serialisation or sending are logged and the event is dropped.
   */
  private void sendMessage(Message message) {
    try {
      UnityPlayer.UnitySendMessage(unityGameObjectName, "MessageFromNative", message.toJson());
    } catch (Exception exception) {
      TDSLog.error("[TDSSDK][Ads] Error converting to JSON", exception);
    }
  }

  public void configure(String unityGameObjectName_, CallbackReceiver callbackReceiver, String json) {
    unityGameObjectName = unityGameObjectName_;
    this.callbackReceiver = callbackReceiver;
    // Name and receiver are stored before this check, so a null or empty JSON still completes
    // setup and keeps the previous settings.
    if (json == null || json.isEmpty()) {
      return;
    }
    try {
      settings = new JSONObject(json);
    } catch (JSONException exception) {
      TDSLog.error("[TDSSDK][Ads] Error parsing settings JSON", exception);
    }
  }

  public AdUnit getInterstitialAdUnit(String adUnitId) {
    return null;
  }

  public AdUnit getRewardedVideoAdUnit(String adUnitId) {
    return null;
  }

  public boolean isInitialized() {
    return true;
  }

  public void sendInterstitialClicked(AdUnit adUnit) {
    sendMessage(new Message("OnInterstitialClickedEvent", adUnit));
  }

  public void sendInterstitialClosed(AdUnit adUnit) {
    sendMessage(new Message("OnInterstitialHiddenEvent", adUnit));
  }

  public void sendInterstitialFailedToDisplay(AdUnit adUnit, String errorMessage) {
    sendMessage(new Message("OnInterstitialAdFailedToDisplayEvent", adUnit, errorMessage));
  }

  public void sendInterstitialFailedToLoad(AdUnit adUnit, String errorMessage) {
    sendMessage(new Message("OnInterstitialLoadFailedEvent", adUnit, errorMessage));
  }

  public void sendInterstitialLoaded(AdUnit adUnit) {
    sendMessage(new Message("OnInterstitialLoadedEvent", adUnit));
  }

  /**
   * Unlike the other interstitial events, revenue goes to the CallbackReceiver, not to Unity.
   */
  public void sendInterstitialRevenuePaid(AdUnit adUnit) {
    notifyCallbackReceiver(new Message("OnInterstitialAdRevenuePaidEvent", adUnit));
  }

  public void sendRewardedVideoClicked(AdUnit adUnit) {
    sendMessage(new Message("OnRewardedAdClickedEvent", adUnit));
  }

  public void sendRewardedVideoClosed(AdUnit adUnit) {
    sendMessage(new Message("OnRewardedAdHiddenEvent", adUnit));
  }

  public void sendRewardedVideoFailedToDisplay(AdUnit adUnit, String errorMessage) {
    sendMessage(new Message("OnRewardedAdFailedToDisplayEvent", adUnit, errorMessage));
  }

  public void sendRewardedVideoFailedToLoad(AdUnit adUnit, String errorMessage) {
    sendMessage(new Message("OnRewardedAdLoadFailedEvent", adUnit, errorMessage));
  }

  public void sendRewardedVideoLoaded(AdUnit adUnit) {
    sendMessage(new Message("OnRewardedAdLoadedEvent", adUnit));
  }

  public void sendRewardedVideoRevenuePaid(AdUnit adUnit) {
    notifyCallbackReceiver(new Message("OnRewardedAdRevenuePaidEvent", adUnit));
  }

  public void sendRewardedVideoRewardReceived(AdUnit adUnit) {
    sendMessage(new Message("OnRewardedAdReceivedRewardEvent", adUnit));
  }

  /**
   * adUnit must be non-null, and only its id travels in the message.
   */
  public void sendTokenCollected(AdUnit adUnit, String token) {
    final TokenMessage msg = new TokenMessage("OnTokenCollected");
    msg.adUnitId = adUnit.adUnitId;
    msg.token = token;
    sendMessage(msg);
  }

  public void sendTokenFailedToCollect(AdUnit adUnit, String errorMessage) {
    final TokenMessage msg = new TokenMessage("OnTokenFailedToCollect");
    msg.adUnitId = adUnit.adUnitId;
    msg.errorMessage = errorMessage;
    sendMessage(msg);
  }

  /**
   * Overload resolution picks this method for TokenMessage arguments. Serialisation sits inside
   * the try, so a JSON failure is logged instead of thrown.
   */
  private void sendMessage(TokenMessage message) {
    String json = "";
    try {
      json = message.toJson();
      UnityPlayer.UnitySendMessage(unityGameObjectName, "MessageFromNative", json);
    } catch (Exception exception) {
      TDSLog.error("[TDSSDK][Ads] Error converting to JSON", exception);
    }
  }
}
