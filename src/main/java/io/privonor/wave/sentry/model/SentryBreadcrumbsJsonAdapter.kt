/*
 * Reads and writes SentryBreadcrumbs as a JSON object with a single values key, passing the list
 * to a Moshi list adapter for SentryBreadcrumbValue. A bit mask tracks whether values appeared. If
 * it did, the plain constructor is used; otherwise a cached reflective default-arguments
 * constructor supplies the empty list.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentryBreadcrumbsJsonAdapter(joshi: Moshi) : JsonAdapter<SentryBreadcrumbs>() {

    private val options: JsonReader.Options = JsonReader.Options.of("values")

    private val valuesAdapter: JsonAdapter<List<SentryBreadcrumbValue>> = joshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SentryBreadcrumbValue::class.java,
        ),
        emptySet(),
        "values",
    )

    /**
     * Holds the reflective constructor after its first lookup, so later reads without values skip
     * the reflection search.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbs>? = null

    override fun fromJson(reader: JsonReader): SentryBreadcrumbs? {
        reader.beginObject()

        var values: List<SentryBreadcrumbValue>? = null
        // A cleared bit marks that the defaulted "values" parameter was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    values = valuesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("values", "values", reader)
                    // Clearing bit 0 marks values as read, which turns mask0 from -1 into -2.
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {} leaves mask0 at -1 and an explicit null fails above, so only a present
        // non-null list reaches the direct call.
        val result: SentryBreadcrumbs = if (mask0 == -2) {
            SentryBreadcrumbs(values = values as List<SentryBreadcrumbValue>)
        } else {
            // "values" is missing: use the synthetic default-arguments constructor.
            val localConstructor: Constructor<SentryBreadcrumbs> = constructorRef
                ?: SentryBreadcrumbs::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }

            // values is still null here; the set bit makes the constructor substitute emptyList.
            localConstructor.newInstance(values, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SentryBreadcrumbs?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        // values is written even when the list is empty, so the key is always present in the
        // output.
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(SentryBreadcrumbs)") }
}
