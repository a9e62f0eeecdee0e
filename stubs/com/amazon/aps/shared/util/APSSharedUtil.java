/* Stand-in for Amazon APS's shared helpers (the APS host is not part of this project). */
package com.amazon.aps.shared.util;

public final class APSSharedUtil {
    private APSSharedUtil() {}

    /** Whether the class can be loaded, i.e. whether that SDK is bundled in the app. */
    public static boolean isClassExistInPackage(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
