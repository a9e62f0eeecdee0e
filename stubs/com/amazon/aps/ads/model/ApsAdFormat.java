/* Stand-in for Amazon APS's ad formats (the APS host is not part of this project). */
package com.amazon.aps.ads.model;

public enum ApsAdFormat { BANNER, MREC, LEADERBOARD, BANNER_SMART, INTERSTITIAL, REWARDED_VIDEO }
