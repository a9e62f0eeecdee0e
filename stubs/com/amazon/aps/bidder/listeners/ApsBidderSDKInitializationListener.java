/* Stand-in for Amazon APS's bidder initialization listener (the APS host is not part of this project). */
package com.amazon.aps.bidder.listeners;

import com.amazon.aps.bidder.status.ApsBidderSDKInitializationStatus;

public interface ApsBidderSDKInitializationListener {
    void OnInitializationComplete(ApsBidderSDKInitializationStatus status, String message);
}
