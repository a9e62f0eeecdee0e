package com.obvero.adprovider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side in the ad provider tests: the launcher activity, then the events that reach a
 * Unity game object's MessageFromNative and, for revenue, the CallbackReceiver.
 */
public final class AdHost {
    public final List<JSONObject> notified = new ArrayList<>();

    public AdHost() {
        UnityPlayer.takeMessages();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** Configures a provider of the new protocol to answer the game object "Ads". */
    public AdHost(AdProvider provider) {
        this();
        provider.configure("Ads", payload -> {
            try {
                notified.add(new JSONObject(payload));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }, "{}");
    }

    /** Lets the main thread run, then returns the messages that reached gameObject since the last call. */
    public static List<JSONObject> events(String gameObject) throws JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        List<JSONObject> events = new ArrayList<>();
        for (UnityPlayer.Message message : UnityPlayer.takeMessages()) {
            assertEquals(gameObject + ".MessageFromNative", message.gameObject() + "." + message.method());
            events.add(new JSONObject(message.message()));
        }
        return events;
    }

    public List<JSONObject> events() throws JSONException {
        return events("Ads");
    }

    public static List<String> actions(List<JSONObject> events) {
        List<String> actions = new ArrayList<>();
        for (JSONObject event : events) {
            actions.add(event.optString("action"));
        }
        return actions;
    }
}
