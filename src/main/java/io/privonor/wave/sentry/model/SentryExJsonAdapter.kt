/*
 * Reads and writes SentryEx as an object with a single values key that holds a list of exception
 * values, each handled by the element adapter Moshi resolves. Because values has a default,
 * fromJson tracks its presence in a one-bit mask. It then picks either the plain constructor or a
 * cached reflective defaults constructor.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

import java.lang.reflect.Constructor

public class SentryExJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<SentryEx>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    private val valuesAdapter: JsonAdapter<List<SentryEx.SentryExceptionValue>> = joshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SentryEx.SentryExceptionValue::class.java
        ),
        emptySet(), "values"
    )

    @Volatile
    private var constructorRef: Constructor<SentryEx>? = null

    override fun fromJson(reader: JsonReader): SentryEx {
        var values: List<SentryEx.SentryExceptionValue>? = null
        // A cleared bit marks that "values" was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    values = valuesAdapter.fromJson(reader)
                    // An explicit null is rejected, while an absent key falls through to the
                    // default.
                    if (null == values) {
                        throw Util.unexpectedNull(
                            "values", "values",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, so values was read and the primary constructor is used.
        return if (mask0 == -2) {
            SentryEx(
                values as List<SentryEx.SentryExceptionValue>
            )
        } else {
            // Constructor taking the list, an Int mask and the marker type; it is looked up once
            // and stored in constructorRef.
            val localConstructor: Constructor<SentryEx> =
                constructorRef ?: SentryEx::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Bit 0 is set here, so the null values argument is replaced by the default, an empty
            // list.
            localConstructor.newInstance(values, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SentryEx?) {
        // Throws on null input rather than writing JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = AdTextHelper.buildString(
        30,
        "GeneratedJsonAdapter(SentryEx)",
        "toString(...)"
    )
}
