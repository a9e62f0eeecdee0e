package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

/**
 * Reads and writes VastCompanion. Every property but trackingEvents is a nullable string.
 * trackingEvents must not be JSON null, though it may be left out.
 */
class VastCompanionJsonAdapter(joshi: i_2) : E_2<VastCompanion>() {
    /**
     * The branch numbers in fromJson follow this order, so a name moved here must move with its
     * branch.
     */
    private val options: Y_2 = V_2.a(
        "staticResource", "staticMimeType", "htmlResource",
        "trackingEvents", "clickThrough", "iframeResource",
        "staticResourceFilePath", "clickTracking",
    )

    private val nullableStringAdapter: E_2<String?> =
        joshi.c(String::class.java, emptySet(), "staticResource")

    private val nullableMapOfStringStringAdapter: E_2<Map<String, String>> =
        joshi.c(
            k_2.a(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "trackingEvents",
        )

    // Cached synthetic constructor that applies the default values of unset properties.
    @Volatile
    private var constructorRef: Constructor<VastCompanion>? = null

    override fun fromJson(reader: e0_2): VastCompanion {
        var staticResource: String? = null
        var staticMimeType: String? = null
        var htmlResource: String? = null
        var trackingEvents: Map<String, String>? = null
        var clickThrough: String? = null
        var iframeResource: String? = null
        var staticResourceFilePath: String? = null
        var clickTracking: String? = null
        // A bit is cleared for every property read from the JSON.
        var mask0 = -1
        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                -1 -> {
                    // Names that are not in options reach -1 and are consumed here without being
                    // stored.
                    reader.k0()
                    reader.r0()
                }
                // Branch n clears bit n: 0 clears 0x1 (0xfffffffe) and 7 clears 0x80 (0xffffff7f).
                // If a name repeats, the later value overwrites the earlier one.
                0 -> { staticResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { staticMimeType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { htmlResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> {
                    // An explicit null is rejected at once. An absent trackingEvents only leaves
                    // bit 3 set.
                    trackingEvents = nullableMapOfStringStringAdapter.fromJson(reader)
                        ?: throw f_2.i("trackingEvents", "trackingEvents", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> { clickThrough = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { iframeResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { staticResourceFilePath = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { clickTracking = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
            }
        }
        reader.l()
        // 0xffffff00 means all eight low bits are cleared, so every property was present. If
        // trackingEvents alone is absent, mask0 is 0xffffff08 and the cached constructor is used,
        // with that mask choosing which parameters take their defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            // The cast holds because bit 3 is cleared only after a non-null trackingEvents was
            // read.
            @Suppress("UNCHECKED_CAST")
            VastCompanion(
                staticResource = staticResource,
                staticMimeType = staticMimeType,
                htmlResource = htmlResource,
                trackingEvents = trackingEvents as Map<String, String>,
                clickThrough = clickThrough,
                iframeResource = iframeResource,
                staticResourceFilePath = staticResourceFilePath,
                clickTracking = clickTracking,
            )
        } else {
            // The lookup runs once and is then reused. Concurrent first calls may each look it up,
            // and either result serves.
            val localConstructor: Constructor<VastCompanion> = this.constructorRef
                ?: VastCompanion::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.d,
                ).also { this.constructorRef = it }
            // The parameter order must match the declared properties, followed by the mask and a
            // trailing null.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                staticResource,
                staticMimeType,
                htmlResource,
                trackingEvents,
                clickThrough,
                iframeResource,
                staticResourceFilePath,
                clickTracking,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: f4.f_2, value: VastCompanion?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("staticResource"); nullableStringAdapter.toJson(writer, value.staticResource)
        writer.h("staticMimeType"); nullableStringAdapter.toJson(writer, value.staticMimeType)
        writer.h("htmlResource"); nullableStringAdapter.toJson(writer, value.htmlResource)
        writer.h("trackingEvents"); nullableMapOfStringStringAdapter.toJson(writer, value.trackingEvents)
        writer.h("clickThrough"); nullableStringAdapter.toJson(writer, value.clickThrough)
        writer.h("iframeResource"); nullableStringAdapter.toJson(writer, value.iframeResource)
        writer.h("staticResourceFilePath"); nullableStringAdapter.toJson(writer, value.staticResourceFilePath)
        writer.h("clickTracking"); nullableStringAdapter.toJson(writer, value.clickTracking)
        writer.t()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VastCompanion").append(')') }
}
