/*
 * Two banner positions, TOP and BOTTOM, each tagged with a private integer.
 */
package io.privonor.wave.sdk.banner

enum class PrivonorBannerPosition(private val value: Int) {
    TOP(1),
    BOTTOM(2);
}
