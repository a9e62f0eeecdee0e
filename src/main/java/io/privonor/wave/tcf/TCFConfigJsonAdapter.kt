/*
 * Converts TCFConfig to and from JSON by handing each of its four properties to a child adapter
 * that Moshi supplies at construction. Reading walks the object once and matches names against a
 * prebuilt options table. A key that appears twice keeps its last value, and the config is built
 * only after the object closes. Writing emits the four names in a fixed order. Every property is
 * required: both an explicit JSON null and a missing key throw, but at different points.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

internal class TCFConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TCFConfig>() {
    /**
     * The order here is what selectName returns, so cases 0 to 3 in fromJson must stay aligned
     * with it; reordering one without the other puts values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalVendors",
        "googleVendors", "optInScreenMainDescription", "gvl")

    /**
     * The type is built as a map of String to AdditionalVendor, so each nested vendor object is
     * parsed by the adapter Moshi resolves for that class.
     */
    private val additionalVendorsAdapter: JsonAdapter<Map<String, AdditionalVendor>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        AdditionalVendor::class.java), emptySet(), "additionalVendors")

    private val googleVendorsAdapter: JsonAdapter<Map<String, GoogleVendor>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        GoogleVendor::class.java), emptySet(), "googleVendors")

    private val optInScreenMainDescriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "optInScreenMainDescription")

    private val gvlAdapter: JsonAdapter<GVLModel> = moshi.adapter(GVLModel::class.java,
        emptySet(), "gvl")

    override fun toString(): String = AdTextHelper.buildString(31, "GeneratedJsonAdapter(TCFConfig)",
        "toString(...)")

    override fun fromJson(reader: JsonReader): TCFConfig {
        // Each local starts null to mean not yet seen; a non-null value after the loop shows that
        // the key was present.
        var additionalVendors: Map<String, AdditionalVendor>? = null
        var googleVendors: Map<String, GoogleVendor>? = null
        var optInScreenMainDescription: String? = null
        var gvl: GVLModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    additionalVendors = additionalVendorsAdapter.fromJson(reader)
                    // A JSON null for a required key fails here at once, while an absent key fails
                    // only after endObject below.
                    if (additionalVendors == null) {
                        throw Util.unexpectedNull("additionalVendors", "additionalVendors",
                            reader)
                    }
                }
                1 -> {
                    googleVendors = googleVendorsAdapter.fromJson(reader)
                    if (googleVendors == null) {
                        throw Util.unexpectedNull("googleVendors", "googleVendors",
                            reader)
                    }
                }
                2 -> {
                    optInScreenMainDescription = optInScreenMainDescriptionAdapter.fromJson(reader)
                    if (optInScreenMainDescription == null) {
                        throw Util.unexpectedNull("optInScreenMainDescription",
                            "optInScreenMainDescription", reader)
                    }
                }
                3 -> {
                    gvl = gvlAdapter.fromJson(reader)
                    if (gvl == null) {
                        throw Util.unexpectedNull("gvl", "gvl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName without skipValue would leave the value as the next token,
                    // and the following selectName would then try to read it as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"gvl":{...}} with the other three keys absent, the first check reached
        // throws missingProperty for additionalVendors, not for gvl.
        return TCFConfig(
            additionalVendors = additionalVendors ?: throw Util.missingProperty("additionalVendors", "additionalVendors", reader),
            googleVendors = googleVendors ?: throw Util.missingProperty("googleVendors", "googleVendors", reader),
            optInScreenMainDescription = optInScreenMainDescription ?: throw Util.missingProperty("optInScreenMainDescription", "optInScreenMainDescription", reader),
            gvl = gvl ?: throw Util.missingProperty("gvl", "gvl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TCFConfig?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order does not matter for round trips, since fromJson matches keys by name
        // rather than by position.
        writer.beginObject()
        writer.name("additionalVendors")
        additionalVendorsAdapter.toJson(writer, value_.additionalVendors)
        writer.name("googleVendors")
        googleVendorsAdapter.toJson(writer, value_.googleVendors)
        writer.name("optInScreenMainDescription")
        optInScreenMainDescriptionAdapter.toJson(writer, value_.optInScreenMainDescription)
        writer.name("gvl")
        gvlAdapter.toJson(writer, value_.gvl)
        writer.endObject()
    }
}
