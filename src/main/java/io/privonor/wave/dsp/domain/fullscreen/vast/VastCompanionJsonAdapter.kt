/*
 * Reads and writes VastCompanion as a JSON object of eight named properties through Moshi.
 * fromJson walks the object once, matching each name against options, storing its value and
 * clearing one bit of mask0 for each property it reads. When all eight were read it calls the
 * public constructor; otherwise it calls a reflected constructor that takes the mask, so
 * parameters that were not read get their defaults. That constructor is looked up on first need
 * and kept in constructorRef for later calls on this adapter. toJson writes the same eight names
 * in the same order.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class VastCompanionJsonAdapter(joshi: Moshi) : JsonAdapter<VastCompanion>() {
    /**
     * The index of each name here is what selectName returns, so the when branches 0 to 7 must
     * follow this order; reordering the list without the branches would store values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "staticResource", "staticMimeType", "htmlResource",
        "trackingEvents", "clickThrough", "iframeResource",
        "staticResourceFilePath", "clickTracking",
    )

    /**
     * One String adapter serves all seven string properties, and a JSON null is returned as null
     * and stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        joshi.adapter(String::class.java, emptySet(), "staticResource")

    /**
     * This adapter may return null, but fromJson turns a JSON null for trackingEvents into an
     * unexpectedNull error rather than storing it.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        joshi.adapter(
            Types.newParameterizedType(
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

    override fun fromJson(reader: JsonReader): VastCompanion {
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options are dropped together with their value, so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // Branch n clears bit n of mask0; here 0xfffffffe clears bit 0. A repeated key
                // overwrites the earlier value and clears the same bit again, with no further
                // effect.
                0 -> { staticResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { staticMimeType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { htmlResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> {
                    trackingEvents = nullableMapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackingEvents", "trackingEvents", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> { clickThrough = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { iframeResource = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { staticResourceFilePath = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { clickTracking = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
            }
        }
        reader.endObject()
        // Equality holds only when bits 0 to 7 are all cleared, meaning every property was read.
        // Example: JSON with just staticResource and trackingEvents leaves mask0 as -1 and ~1 and
        // ~8, which is 0xfffffff6, so the reflected path runs.
        return if (mask0 == 0xffffff00.toInt()) {
            // The cast holds because reaching this branch means branch 3 ran, and branch 3 rejects
            // a null map.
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
            // The parameter list is the eight properties, then an Int mask, then the marker type,
            // and it must match VastCompanion's constructor exactly or getDeclaredConstructor
            // throws NoSuchMethodException. If two threads race here, each may do the lookup; the
            // last write wins and both describe the same constructor.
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bits still set in mask0 select which parameters take their defaults. In the
            // 0xfffffff6 example bits 1, 2 and 4 to 7 are set, so only staticResource and
            // trackingEvents come from the JSON. The trailing null fills the marker parameter.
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

    override fun toJson(writer: JsonWriter, value: VastCompanion?) {
        if (value == null) {
            // A null companion is never written by this adapter itself.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property name is written, null ones included; whether a null value actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("staticResource"); nullableStringAdapter.toJson(writer, value.staticResource)
        writer.name("staticMimeType"); nullableStringAdapter.toJson(writer, value.staticMimeType)
        writer.name("htmlResource"); nullableStringAdapter.toJson(writer, value.htmlResource)
        writer.name("trackingEvents"); nullableMapOfStringStringAdapter.toJson(writer, value.trackingEvents)
        writer.name("clickThrough"); nullableStringAdapter.toJson(writer, value.clickThrough)
        writer.name("iframeResource"); nullableStringAdapter.toJson(writer, value.iframeResource)
        writer.name("staticResourceFilePath"); nullableStringAdapter.toJson(writer, value.staticResourceFilePath)
        writer.name("clickTracking"); nullableStringAdapter.toJson(writer, value.clickTracking)
        writer.endObject()
    }

    /**
     * The capacity 35 is the length of GeneratedJsonAdapter(VastCompanion): 21 plus 13 plus 1.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VastCompanion").append(')') }
}
