/* Stand-in for the RenlaRix SDK's entry class (the RenlaRix ad service is not part of this project). */
package com.renlarix.sdk;

public final class RenlaRix {
    private RenlaRix() {}

    public static String getSdkVersion() {
        return "1.11.4";
    }
}
