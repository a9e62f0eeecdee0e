/* Stand-in for Amazon APS's bidder initialization status (the APS host is not part of this project). */
package com.amazon.aps.bidder.status;

public enum ApsBidderSDKInitializationStatus { SUCCESS }
