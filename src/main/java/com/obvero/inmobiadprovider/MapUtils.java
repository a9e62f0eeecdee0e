/*
 * Builds a fixed two-entry map from raw keys and values.
 */
package com.obvero.inmobiadprovider;

import java.util.AbstractMap;
import java.util.Map;

public abstract class MapUtils {
    public static Map mapOf(Object key1, Object value1, Object key2, Object value2) {
        // Map.ofEntries throws on null or duplicate keys and returns an unmodifiable map.
        return Map.ofEntries(new Map.Entry[] { new AbstractMap.SimpleEntry<>(key1, value1), new AbstractMap.SimpleEntry<>(key2, value2) });
    }
}
