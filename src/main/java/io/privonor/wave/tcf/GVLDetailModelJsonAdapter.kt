/*
 * Converts GVLDetailModel to and from JSON through Moshi, using int, string, List<String> and
 * boolean adapters obtained at construction. fromJson requires id, name, description and
 * illustrations. It records in a bitmask whether the defaulted enabled and legIntEnabled flags
 * were read. If both were, it uses the primary constructor; otherwise Kotlin's synthetic defaults
 * constructor is looked up by reflection once, cached, and given the mask. toJson writes all six
 * fields in declaration order.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GVLDetailModelJsonAdapter(
    joshi: Moshi
) : JsonAdapter<GVLDetailModel>() {
    /**
     * Order matters: each name's index is what selectName returns and what the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "illustrations", "enabled", "legIntEnabled"
    )

    private val intAdapter: JsonAdapter<Int> = joshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = joshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val listAdapter: JsonAdapter<List<String>> = joshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "illustrations"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = joshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enabled"
    )

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, and later calls
     * reuse the stored one.
     */
    @Volatile
    private var constructor: Constructor<GVLDetailModel>? = null

    override fun fromJson(reader: JsonReader): GVLDetailModel? {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var illustrations: List<String>? = null
        var enabled = false
        var legIntEnabled = false
        // All bits are set at the start; reading enabled clears bit 4 (0x10) and reading
        // legIntEnabled clears bit 5 (0x20), matching their parameter positions, and any bit left
        // set makes the defaults constructor use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // An empty list is accepted, but a JSON null for illustrations throws.
                3 -> illustrations = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("illustrations", "illustrations", reader)
                4 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    legIntEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legIntEnabled", "legIntEnabled", reader)
                    mask = mask and 0x00000020.inv()
                }
                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with 0x30 cleared is -49, so both flags were read; reading only legIntEnabled leaves
        // -33, and enabled then takes its default.
        if (mask == -49) {
            id ?: throw Util.missingProperty("id", "id", reader)
            name ?: throw Util.missingProperty("name", "name", reader)
            description ?: throw Util.missingProperty("description", "description", reader)
            illustrations ?: throw Util.missingProperty("illustrations", "illustrations", reader)
            return GVLDetailModel(id, name, description, illustrations, enabled, legIntEnabled)
        }

        // Not every defaulted property was read: go through the synthetic defaults constructor
        val localConstructor: Constructor<GVLDetailModel> =
            this.constructor ?: GVLDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }

        // Missing required keys throw here, just as in the primary-constructor path, before the
        // mask and a null marker are passed to newInstance.
        id ?: throw Util.missingProperty("id", "id", reader)
        name ?: throw Util.missingProperty("name", "name", reader)
        description ?: throw Util.missingProperty("description", "description", reader)
        illustrations ?: throw Util.missingProperty("illustrations", "illustrations", reader)
        return localConstructor.newInstance(
            id, name, description, illustrations, enabled, legIntEnabled, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: GVLDetailModel?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // List elements are written by the List<String> adapter, and both flags are always
        // written, whether or not they came from defaults.
        writer.beginObject()
        writer.name("id")
        intAdapter?.toJson(writer, value?.id)
        writer.name("name")
        stringAdapter?.toJson(writer, value?.name)
        writer.name("description")
        stringAdapter?.toJson(writer, value?.description)
        writer.name("illustrations")
        listAdapter?.toJson(writer, value?.illustrations)
        writer.name("enabled")
        booleanAdapter?.toJson(writer, value?.enabled)
        writer.name("legIntEnabled")
        booleanAdapter?.toJson(writer, value?.legIntEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GVLDetailModel)"
    }
}
