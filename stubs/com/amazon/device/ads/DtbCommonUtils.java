/* Stand-in for Amazon APS's common helpers (the APS host is not part of this project). */
package com.amazon.device.ads;

import org.json.JSONObject;

public final class DtbCommonUtils {
    private DtbCommonUtils() {}

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(JSONObject value) {
        return value == null || value.length() == 0;
    }
}
