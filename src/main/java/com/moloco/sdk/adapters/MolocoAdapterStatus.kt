/*
 * Lists the three states an adapter can report while the SDK initializes.
 */
package com.moloco.sdk.adapters

/**
 * Status of Moloco SDK adapters.
 */
public enum class MolocoAdapterStatus {
    INITIALIZING,
    INITIALIZED,
    FAILED,
}
