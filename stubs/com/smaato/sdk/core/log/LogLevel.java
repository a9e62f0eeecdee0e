/* Stand-in for the Smaato SDK's log levels (the Smaato ad service is not part of this project). */
package com.smaato.sdk.core.log;

public enum LogLevel { DEBUG, ERROR }
