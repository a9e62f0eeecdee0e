/* Stand-in for Amazon APS's async result (the APS host is not part of this project). */
package com.amazon.aps.shared.util;

public enum ApsResult { SUCCESS, FAILURE }
