/*
 * Reads and writes TCFModel JSON, where tcf is required and tcfConfig is optional with a
 * constructor default. While reading, a bit mask records whether tcfConfig appeared. When it did,
 * the plain constructor runs; when it did not, the adapter calls Kotlin's synthetic
 * default-argument constructor through a cached reflective lookup. Writing always emits both keys.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper
import io.privonor.wave.api.config.service.v1.TCF
import java.lang.reflect.Constructor

internal class TCFModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TCFModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tcf", "tcfConfig")

    private val tcfAdapter: JsonAdapter<TCF> = moshi.adapter(TCF::class.java, emptySet(), "tcf")

    private val tcfConfigAdapter: JsonAdapter<TCFConfig> = moshi.adapter(TCFConfig::class.java,
        emptySet(), "tcfConfig")

    /**
     * Volatile so a constructor found by one thread is visible to others; concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<TCFModel>? = null

    override fun toString(): String = AdTextHelper.buildString(30, "GeneratedJsonAdapter(TCFModel)",
        "toString(...)")

    override fun fromJson(reader: JsonReader): TCFModel {
        var tcf: TCF? = null
        var tcfConfig: TCFConfig? = null
        reader.beginObject()
        // All bits start set, meaning every defaulted parameter takes its default; bit 1 stands
        // for tcfConfig.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tcf = tcfAdapter.fromJson(reader)
                    if (tcf == null) {
                        throw Util.unexpectedNull("tcf", "tcf", reader)
                    }
                }
                1 -> {
                    // There is no null check, so an explicit JSON null still counts as given and
                    // produces a null tcfConfig rather than the default.
                    tcfConfig = tcfConfigAdapter.fromJson(reader)
                    // tcfConfig was given, so its default value is not applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when tcfConfig is present, -1 with bit 1 cleared is -3, which equals
        // 0xfffffffd, so the primary constructor runs; when it is absent, the mask stays -1 and
        // the else branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            TCFModel(
                tcf = tcf ?: throw Util.missingProperty("tcf", "tcf", reader),
                tcfConfig = tcfConfig
            )
        } else {
            // The lookup must match the synthetic signature: the declared parameters, then an int
            // mask, then the marker type. The trailing null below fills the marker slot.
            val localConstructor: Constructor<TCFModel> = this.constructorCache ?:
            TCFModel::class.java.getDeclaredConstructor(TCF::class.java, TCFConfig::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            localConstructor.newInstance(
                tcf ?: throw Util.missingProperty("tcf", "tcf", reader),
                tcfConfig,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TCFModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tcf")
        tcfAdapter.toJson(writer, value_.tcf)
        writer.name("tcfConfig")
        tcfConfigAdapter.toJson(writer, value_.tcfConfig)
        writer.endObject()
    }
}
