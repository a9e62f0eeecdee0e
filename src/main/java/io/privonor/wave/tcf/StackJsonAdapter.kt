/*
 * Converts Stack to and from a JSON object with Moshi, using delegate adapters fetched once at
 * construction. fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * then builds the Stack, failing on null or missing required fields. Only specialFeatures may be
 * null or absent. toJson writes all five keys in declaration order.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stack>() {
    /**
     * These indexes are the branch numbers in fromJson, so the two must be kept in the same order.
     */
    private val options:
            JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "purposes",
            "specialFeatures",
            "name",
            "description"
        )

    private val intAdapter:
            JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Elements use the boxed Integer type because List type arguments must be reference types.
     * purposesAdapter and specialFeaturesAdapter resolve the same List<Integer> type and differ
     * only in how their callers treat null.
     */
    private val purposesAdapter:
            JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "purposes"
    )

    private val specialFeaturesAdapter:
            JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "specialFeatures"
    )

    /**
     * One String adapter serves both name and description.
     */
    private val stringAdapter:
            JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(
        reader: com.squareup.moshi.JsonReader,
    ): Stack {
        // Locals start null so the final construction can tell an absent key from a present one. A
        // repeated key keeps its last value.
        var id: Int? = null
        var purposes: List<Int>? = null
        var specialFeatures: List<Int>? = null
        var name: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> purposes =
                    purposesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "purposes",
                        "purposes",
                        reader
                    )

                // specialFeatures is the only field stored without a null check, so a JSON null
                // and a missing key both leave it null.
                2 -> specialFeatures =
                    specialFeaturesAdapter.fromJson(
                        reader
                    )

                3 -> name =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                4 -> description =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description",
                        "description",
                        reader
                    )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":1,"purposes":[],"name":"a"} fails here with missingProperty for
        // description, because that local is still null.
        return Stack(
            id = id ?: throw missingProperty("id", "id", reader),
            purposes = purposes ?: throw missingProperty("purposes", "purposes", reader),
            specialFeatures = specialFeatures,
            name = name ?: throw missingProperty("name", "name", reader),
            description = description ?: throw missingProperty("description", "description", reader)
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: Stack?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("purposes")
        purposesAdapter.toJson(writer, value.purposes)
        writer.name("specialFeatures")
        // A null specialFeatures is still handed to the adapter, so whether the key appears in the
        // output depends on the writer's null handling.
        specialFeaturesAdapter.toJson(
            writer,
            value.specialFeatures
        )
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 27 is the string length: 21 for the prefix with its parenthesis, 5 for Stack and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(Stack)")
        }
}
