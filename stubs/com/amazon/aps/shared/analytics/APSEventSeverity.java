/* Stand-in for Amazon APS's analytics severities (the APS host is not part of this project). */
package com.amazon.aps.shared.analytics;

public enum APSEventSeverity { FATAL }
