/* Stand-in for Amazon APS's analytics event types (the APS host is not part of this project). */
package com.amazon.aps.shared.analytics;

public enum APSEventType { EXCEPTION }
