/*
 * Reads and writes SentryBreadcrumbValue as a JSON object while keeping the constructor defaults
 * for timestamp and data. fromJson collects fields into locals and records in a bit mask which
 * defaulted fields appeared. When both appeared it calls the normal constructor. Otherwise it
 * calls a reflective default-arguments constructor that fills in whatever was absent. type,
 * category, message and level are required and may not be null, and unknown keys are skipped.
 * toJson writes all six fields in declaration order.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentryBreadcrumbValueJsonAdapter(joshi: Moshi) : JsonAdapter<SentryBreadcrumbValue>() {

    /**
     * Option indexes 0 to 5 follow constructor parameter order, which is also the bit order used
     * by mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "type",
        "category",
        "message",
        "data",
        "level",
    )

    private val timestampAdapter: JsonAdapter<Long> = joshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "timestamp",
    )

    private val stringAdapter: JsonAdapter<String> = joshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val dataAdapter: JsonAdapter<Map<String, Any>> = joshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "data",
    )

    private val levelAdapter: JsonAdapter<SentryLevel> = joshi.adapter(
        SentryLevel::class.java,
        emptySet(),
        "level",
    )

    /**
     * Caches the reflective constructor lookup; concurrent first calls may each look it up, and
     * the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbValue>? = null

    override fun fromJson(reader: JsonReader): SentryBreadcrumbValue? {
        reader.beginObject()

        // Starts at 0L rather than null, so the non-null assertion and the primitive constructor
        // slot always get a value; when the key is absent, the mask makes the constructor ignore
        // this 0.
        var timestamp: Long? = 0L
        var type: String? = null
        var category: String? = null
        var message: String? = null
        var data: Map<String, Any>? = null
        var level: SentryLevel? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp",
                            reader,
                        )
                    // Bit 0 is the position of the timestamp parameter; clearing it tells the
                    // default constructor to keep the parsed value.
                    mask0 = mask0 and 0x1.inv()
                }

                // A JSON null for a required field fails while reading, whereas a key that never
                // appears fails later as a missing property when the object is built.
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)

                4 -> {
                    data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    // 0x10 is bit 4, the position of data among the constructor parameters.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> level = levelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -18 is -1 with bits 0 and 4 cleared (-1 - 1 - 16), meaning both timestamp and data were
        // read. For example, JSON without data leaves mask0 at -2, so the reflective branch runs
        // and data becomes an empty map.
        val result: SentryBreadcrumbValue = if (mask0 == -18) {
            SentryBreadcrumbValue(
                timestamp = timestamp!!,
                type = type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                category = category ?: throw Util.missingProperty(
                    "category",
                    "category",
                    reader,
                ),
                message = message ?: throw Util.missingProperty(
                    "message",
                    "message",
                    reader,
                ),
                data = data as Map<String, Any>,
                level = level ?: throw Util.missingProperty(
                    "level",
                    "level",
                    reader,
                ),
            )
        } else {
            // Some defaulted parameters are missing: use the synthetic default-arguments constructor.
            val localConstructor: Constructor<SentryBreadcrumbValue> = constructorRef
                ?: SentryBreadcrumbValue::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    SentryLevel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }

            // Arguments follow the declared parameter order, then the mask and a null marker. A
            // set mask bit makes the constructor replace the passed timestamp or data with its
            // default, so a missing timestamp becomes the current time in seconds.
            localConstructor.newInstance(
                timestamp,
                type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                category ?: throw Util.missingProperty(
                    "category",
                    "category",
                    reader,
                ),
                message ?: throw Util.missingProperty(
                    "message",
                    "message",
                    reader,
                ),
                data,
                level ?: throw Util.missingProperty(
                    "level",
                    "level",
                    reader,
                ),
                mask0,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SentryBreadcrumbValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including the defaulted ones, so a round trip keeps the original
        // timestamp.
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("level")
        levelAdapter.toJson(writer, value.level)
        writer.endObject()
    }

    /**
     * 43 matches the length of the returned text.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(SentryBreadcrumbValue)") }
}
