/*
 * Reads and writes GVLModel as a JSON object with Moshi, handing each field to a delegate adapter
 * that is built once in the constructor from the supplied Moshi instance. fromJson collects fields
 * into nullable locals in any key order and only checks required fields after the whole object is
 * read. toJson writes all eleven keys in a fixed order. The Moshi instance must be able to supply
 * adapters for GVLDetailModel, Stack, DataCategory, Vendor and Date when this adapter is
 * constructed.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class GVLModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GVLModel>() {
    /**
     * selectName returns the index of a matched name in this list, or -1 for no match. This order
     * must therefore match the numbered branches in fromJson; reordering sends values to the wrong
     * fields without any error.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "gvlSpecificationVersion",
            "vendorListVersion",
            "tcfPolicyVersion",
            "lastUpdated",
            "purposes",
            "specialPurposes",
            "features",
            "specialFeatures",
            "stacks",
            "dataCategories",
            "vendors"
        )

    /**
     * One Int adapter serves all three version fields. A JSON null from it is turned into an
     * unexpectedNull error by each caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "gvlSpecificationVersion"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "lastUpdated"
    )

    /**
     * This resolves the same Map<String, GVLDetailModel> type as detailMapAdapter. The two differ
     * only in declared nullability, and the required purposes field throws on null where the
     * optional maps keep it.
     */
    private val purposesAdapter: JsonAdapter<Map<String, GVLDetailModel>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            GVLDetailModel::class.java
        ),
        emptySet(),
        "purposes"
    )

    /**
     * Shared by specialPurposes, features and specialFeatures, each of which may be absent or
     * explicitly null.
     */
    private val detailMapAdapter: JsonAdapter<Map<String, GVLDetailModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                GVLDetailModel::class.java
            ),
            emptySet(),
            "specialPurposes"
        )

    private val stacksAdapter: JsonAdapter<Map<String, Stack>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Stack::class.java
        ),
        emptySet(),
        "stacks"
    )

    /**
     * An absent key and a JSON null both leave dataCategories null in the model.
     */
    private val dataCategoriesAdapter: JsonAdapter<Map<String, DataCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                DataCategory::class.java
            ),
            emptySet(),
            "dataCategories"
        )

    private val vendorsAdapter: JsonAdapter<Map<String, Vendor>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Vendor::class.java
        ),
        emptySet(),
        "vendors"
    )

    override fun fromJson(reader: JsonReader): GVLModel {

        // Each local stays null until its key appears, which lets the end of the method tell a
        // missing key from a present one. If a key repeats, the later value overwrites the earlier
        // one.
        var gvlSpecificationVersion: Int? = null
        var vendorListVersion: Int? = null
        var tcfPolicyVersion: Int? = null
        var lastUpdated: Date? = null
        var purposes: Map<String, GVLDetailModel>? = null
        var specialPurposes: Map<String, GVLDetailModel>? = null
        var features: Map<String, GVLDetailModel>? = null
        var specialFeatures: Map<String, GVLDetailModel>? = null
        var stacks: Map<String, Stack>? = null
        var dataCategories: Map<String, DataCategory>? = null
        var vendors: Map<String, Vendor>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // before the rest of the object is read.
                0 -> gvlSpecificationVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gvlSpecificationVersion",
                        "gvlSpecificationVersion",
                        reader
                    )

                1 -> vendorListVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "vendorListVersion",
                        "vendorListVersion",
                        reader
                    )

                2 -> tcfPolicyVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tcfPolicyVersion",
                        "tcfPolicyVersion",
                        reader
                    )

                3 -> lastUpdated = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)

                4 -> purposes = purposesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purposes", "purposes", reader)

                // Optional maps accept null and are stored without the unexpectedNull check.
                5 -> specialPurposes = detailMapAdapter.fromJson(reader)

                6 -> features = detailMapAdapter.fromJson(reader)

                7 -> specialFeatures = detailMapAdapter.fromJson(reader)

                8 -> stacks = stacksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stacks", "stacks", reader)

                9 -> dataCategories = dataCategoriesAdapter.fromJson(reader)

                10 -> vendors = vendorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vendors", "vendors", reader)

                -1 -> {
                    // An unknown key is consumed as both name and value, so the reader stays
                    // positioned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields that never appeared throw missingProperty here; for example, an object
        // with no vendors key fails at the last argument. Optional maps pass through as null.
        return GVLModel(
            gvlSpecificationVersion = gvlSpecificationVersion ?: throw Util.missingProperty(
                "gvlSpecificationVersion",
                "gvlSpecificationVersion",
                reader
            ),
            vendorListVersion = vendorListVersion ?: throw Util.missingProperty(
                "vendorListVersion",
                "vendorListVersion",
                reader
            ),
            tcfPolicyVersion = tcfPolicyVersion ?: throw Util.missingProperty(
                "tcfPolicyVersion",
                "tcfPolicyVersion",
                reader
            ),
            lastUpdated = lastUpdated ?: throw Util.missingProperty(
                "lastUpdated",
                "lastUpdated",
                reader
            ),
            purposes = purposes ?: throw Util.missingProperty("purposes", "purposes", reader),
            specialPurposes = specialPurposes,
            features = features,
            specialFeatures = specialFeatures,
            stacks = stacks ?: throw Util.missingProperty("stacks", "stacks", reader),
            dataCategories = dataCategories,
            vendors = vendors ?: throw Util.missingProperty("vendors", "vendors", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GVLModel?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gvlSpecificationVersion")
        intAdapter.toJson(writer, value.gvlSpecificationVersion)
        writer.name("vendorListVersion")
        intAdapter.toJson(writer, value.vendorListVersion)
        writer.name("tcfPolicyVersion")
        intAdapter.toJson(writer, value.tcfPolicyVersion)
        writer.name("lastUpdated")
        dateAdapter.toJson(writer, value.lastUpdated)
        writer.name("purposes")
        purposesAdapter.toJson(writer, value.purposes)
        // Optional maps are handed to their adapters even when null, so whether a null key appears
        // in the output depends on the writer's null settings.
        writer.name("specialPurposes")
        detailMapAdapter.toJson(writer, value.specialPurposes)
        writer.name("features")
        detailMapAdapter.toJson(writer, value.features)
        writer.name("specialFeatures")
        detailMapAdapter.toJson(writer, value.specialFeatures)
        writer.name("stacks")
        stacksAdapter.toJson(writer, value.stacks)
        writer.name("dataCategories")
        dataCategoriesAdapter.toJson(writer, value.dataCategories)
        writer.name("vendors")
        vendorsAdapter.toJson(writer, value.vendors)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact string length: 21 characters for the prefix with its opening
     * parenthesis, 8 for GVLModel and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(30) { append("GeneratedJsonAdapter(GVLModel)") }
}
