/*
 * Decodes and encodes TestUser as an object with the keys active and realistic, using one boxed
 * Boolean adapter for both. An absent or null key leaves its property null, and unknown keys are
 * skipped.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.privonor.wave.ad.AdTextHelper

class TestUserJsonAdapter(moshi: Moshi) : JsonAdapter<TestUser>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("active", "realistic")

    /**
     * The boxed type lets a JSON null decode to null instead of failing, and neither flag has a
     * null check.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )

    override fun fromJson(reader: JsonReader): TestUser {
        reader.beginObject()
        var active: Boolean? = null
        var realistic: Boolean? = null
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    active = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    realistic = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TestUser(
            active = active,
            realistic = realistic
        )
    }

    /**
     * Writes both keys every time, also when a flag is null.
     */
    override fun toJson(writer: JsonWriter, value: TestUser?) {
        if (value == null) {
            throw NullPointerException(
                ("value was null! Wrap in .nullSafe() to write nullable values."
                        )
            )
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(
            writer,
            value.active
        )
        writer.name("realistic")
        booleanAdapter.toJson(
            writer,
            value.realistic
        )
        writer.endObject()
    }

    /**
     * 30 is the character count of the label.
     */
    override fun toString(): String {
        return AdTextHelper.buildString(
            30,
            "GeneratedJsonAdapter(TestUser)",
            "toString(...)"
        )
    }
}
