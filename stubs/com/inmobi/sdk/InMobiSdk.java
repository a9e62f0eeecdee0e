/*
 * Stand-in for the InMobi SDK's entry point (the ad network is not part of this project): it needs
 * no set-up, so it reports itself initialized, and it keeps the publisher signals and the
 * publisher-provided unified id that it would send with its requests.
 */
package com.inmobi.sdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class InMobiSdk {
    private static JSONObject publisherProvidedUnifiedId;

    public static boolean isSDKInitialized() {
        return true;
    }

    public static void setPublisherProvidedUnifiedId(JSONObject id) {
        publisherProvidedUnifiedId = id;
    }

    public static JSONObject getPublisherProvidedUnifiedId() {
        return publisherProvidedUnifiedId;
    }

    public static final class PublisherSignals {
        public static final PublisherSignals INSTANCE = new PublisherSignals();
        private final Map<String, Object> signals = new HashMap<>();

        public synchronized void putPublisherSignals(Map<String, Object> publisherSignals) {
            signals.putAll(publisherSignals);
        }

        public synchronized Map<String, Object> getPublisherSignals() {
            return new HashMap<>(signals);
        }

        public synchronized void resetPublisherSignals() {
            signals.clear();
        }
    }
}
