/*
 * Mutable record, readable and writable by Moshi, made of optional strings plus a string-to-string
 * map. Every property has a default, so an instance can be created empty and filled in by
 * assignment.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VastCompanion(
    var staticResource: String? = null,
    var staticMimeType: String? = null,
    var htmlResource: String? = null,
    var trackingEvents: Map<String, String> = emptyMap(),
    var clickThrough: String? = null,
    var iframeResource: String? = null,
    var staticResourceFilePath: String? = null,
    var clickTracking: String? = null
) {
    /**
     * Lists every constructor property in declaration order, each as name=value, with the map
     * printed by its own toString.
     */
    override fun toString(): String {
        return "VastCompanion(" +
                "staticResource=$staticResource, " +
                "staticMimeType=$staticMimeType, " +
                "htmlResource=$htmlResource, " +
                "trackingEvents=$trackingEvents, " +
                "clickThrough=$clickThrough, " +
                "iframeResource=$iframeResource, " +
                "staticResourceFilePath=$staticResourceFilePath, " +
                "clickTracking=$clickTracking)"
    }
}
