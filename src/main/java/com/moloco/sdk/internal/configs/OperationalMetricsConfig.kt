/*
 * Holds the reporting endpoint and polling interval for operational metrics.
 */
package com.moloco.sdk.internal.configs

internal data class OperationalMetricsConfig(
    val reportingUrl: String, // Reporting URL
    val pollingIntervalSeconds: Int, // Polling interval in seconds
)
