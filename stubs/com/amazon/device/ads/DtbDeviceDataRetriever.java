/* Stand-in for Amazon APS's device data (the APS host is not part of this project): tablet from the registered context's screen. */
package com.amazon.device.ads;

public final class DtbDeviceDataRetriever {
    private DtbDeviceDataRetriever() {}

    public static boolean isTablet() {
        return AdRegistration.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
