/*
 * Keeps one process-wide map of InMobi publisher signals and mirrors it into the InMobi SDK. Every
 * set overload goes through setSignal, which updates the local map and then pushes a copy of the
 * whole map, so earlier keys are resent with each change. clearAll empties both the map and the
 * SDK's signals. setUnifiedId works apart from the map and parses its argument as JSON.
 */
package com.obvero.inmobi;

import com.inmobi.sdk.InMobiSdk;
import com.obvero.logging.TDSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import singletons.InstanceHolder;

public class InMobiPublisherSignalSetter {
    // Singleton
    public static InMobiPublisherSignalSetter getInstance() {
        return InstanceHolder.INSTANCE;
    }
    // private stuff
    private final HashMap<String, Object> publisherSignals;
    // inits
    public InMobiPublisherSignalSetter() {
        publisherSignals = new HashMap<>();
    }
    // helpers
    private void setSignal(String key, Object value) {
        TDSLog.verbose("[TDSSDK][Ads][Signals][InMobi] Set \"" + key + "\": \"" + value + "\"");
        publisherSignals.put(key, value);
        // A new HashMap is handed over, so later changes to publisherSignals cannot alter the map
        // the SDK already received.
        InMobiSdk.PublisherSignals.INSTANCE.putPublisherSignals(new HashMap<>(publisherSignals));
    }
    // utils
    public void clearAll() {
        TDSLog.verbose("[TDSSDK][Ads][Signals][InMobi] Cleared all publisher signals");
        publisherSignals.clear();
        InMobiSdk.PublisherSignals.INSTANCE.resetPublisherSignals();
    }
    // setters
    public void set(String key, int value) {
        setSignal(key, value);
    }
    public void set(String key, double value) {
        setSignal(key, value);
    }
    public void set(String key, String value) {
        setSignal(key, value);
    }
    // unified id setter, takes the id as a JSON string
    public void setUnifiedId(String id) {
        try {
            InMobiSdk.setPublisherProvidedUnifiedId(new JSONObject(id));
            TDSLog.verbose("[TDSSDK][Ads][Signals][InMobi] Set unified id: \"" + id + "\"");
        } catch (JSONException e) {
            TDSLog.error("[TDSSDK][Ads][Signals][InMobi] Failed to parse unified id: \"" + id + "\"");
        }
    }
}
