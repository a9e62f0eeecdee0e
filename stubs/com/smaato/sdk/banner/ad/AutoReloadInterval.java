/* Stand-in for the Smaato SDK's banner auto-reload setting (the Smaato ad service is not part of this project). */
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED }
