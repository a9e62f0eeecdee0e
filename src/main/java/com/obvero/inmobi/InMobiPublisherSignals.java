package com.obvero.inmobi;

import com.inmobi.sdk.InMobiSdk;
import com.obvero.logging.TDSLog;

import java.util.HashMap;

/**
 * Holds publisher signals and passes them to the InMobi SDK.
 * Access it by using getInstance().
 */
public class InMobiPublisherSignals {

    /**
     * Signals accumulate across calls. Each set resends the whole map, so earlier keys persist
     * until clearAll.
     */
    private final HashMap<String, Object> publisherSignals = new HashMap<String, Object>();

    public static InMobiPublisherSignals getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder defers creation to the first getInstance call. Class initialization runs once, so
     * only one instance is built.
     */
    private static abstract class InstanceHolder {
        static final InMobiPublisherSignals instance = new InMobiPublisherSignals();
    }

    private void setSignal(String key, Object value) {
        TDSLog.verbose("[TDSSDK][Ads][Signals][InMobi] Set \"" + key + "\": \"" + value + "\"");

        // Setting an existing key replaces its value, whatever its type.
        publisherSignals.put(key, value);
        InMobiSdk.PublisherSignals.INSTANCE.putPublisherSignals(publisherSignals);
    }

    /** Clears all publisher signals */
    public void clearAll() {
        TDSLog.verbose("[TDSSDK][Ads][Signals][InMobi] Cleared all publisher signals");

        publisherSignals.clear();
        // Clears both the local map and the SDK, so a later set does not resend cleared keys.
        InMobiSdk.PublisherSignals.INSTANCE.resetPublisherSignals();
    }

    /** Set Double Extra */
    public void set(String key, double value) {
        setSignal(key, value);
    }

    /** Set Integer Extra */
    public void set(String key, int value) {
        setSignal(key, value);
    }

    /** Set String Extra */
    public void set(String key, String value) {
        setSignal(key, value);
    }
}
