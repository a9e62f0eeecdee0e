package com.moloco.sdk.adapters

/**
 * Represents different sizes of banner ads for Moloco SDK.
 */
public enum class MolocoBannerSize { REGULAR, TABLET, MREC }
