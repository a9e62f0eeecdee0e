/*
 * Reads and writes an Experiment as a JSON object with the keys group, name and type, all through
 * one nullable string adapter. fromJson tracks in a bit mask whether type was seen. It then calls
 * either the ordinary constructor or a reflective constructor that fills in defaults, and caches
 * that reflective constructor in a volatile field for later calls.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper
import java.lang.reflect.Constructor

class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {

    /**
     * Set lazily by fromJson the first time type is absent, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Experiment>? = null

    /**
     * Positions here are the numbers selectName returns, so they must match the when branches 0, 1
     * and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("group", "name", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "group"
    )

    override fun fromJson(reader: JsonReader): Experiment {
        reader.beginObject()
        var group: String? = null
        var name: String? = null
        var type: String? = null
        // Starts with every bit set. Reading type clears bit 2, since 0xfffffffb is all ones
        // except the bit worth 4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    group = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a key outside options, and both that name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Experiment
        // Type was read, even as JSON null: -1 and 0xfffffffb gives 0xfffffffb, so the ordinary
        // constructor runs. Otherwise the mask is still -1.
        if (mask0 == 0xfffffffb.toInt()) {
            result = Experiment(group, name, type)
        } else {
            // Missing "type": the synthetic constructor fills in the property's default value.
            val localConstructor: Constructor<Experiment> = this.constructorRef
                ?: Experiment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            result = localConstructor.newInstance(group, name, type, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Experiment?) {
        if (value == null) {
            throw NullPointerException(
                ("value was null! Wrap in .nullSafe() to write nullable values."
                        )
            )
        }
        writer.beginObject()
        writer.name("group")
        stringAdapter.toJson(
            writer,
            value.group
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name
        )
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value.type
        )
        writer.endObject()
    }

    /**
     * The first argument, 32, is the character count of the label.
     */
    override fun toString(): String {
        return AdTextHelper.buildString(
            32,
            "GeneratedJsonAdapter(Experiment)",
            "toString(...)"
        )
    }
}
