/*
 * Carries optional error metadata, where mtid stays null unless it is supplied.
 */
package com.moloco.sdk.internal.error

internal data class ErrorMetadata(
    val mtid: String? = null // Default to null if not provided
)
