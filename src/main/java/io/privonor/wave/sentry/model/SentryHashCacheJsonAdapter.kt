/*
 * Converts SentryHashCache to and from a JSON object with the keys hash, createdAt and timeout.
 * fromJson reads the keys in any order into locals and skips unknown ones. It then builds the
 * object through the primary constructor when createdAt was present. Otherwise it uses the Kotlin
 * default-argument constructor, found by reflection and cached, so a missing createdAt takes the
 * class default. hash and timeout are required, and toJson writes all three keys.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SentryHashCacheJsonAdapter(moshi: Moshi) : JsonAdapter<SentryHashCache>() {
    /**
     * Set after the first reflective lookup and marked volatile so other threads see the stored
     * constructor. Concurrent first calls may each look it up and store an equivalent one.
     */
    @Volatile
    private var cachedConstructor: Constructor<SentryHashCache>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("hash", "createdAt", "timeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "hash"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "createdAt"
    )
    override fun fromJson(reader: JsonReader): SentryHashCache {
        var hash: String? = null
        var createdAt: Long = 0
        var timeout: Long? = null
        // Bit mask for the default-argument constructor, where a set bit means "use the default".
        // Only bit 1 (createdAt) is ever cleared here, so -1 becomes -1 & ~2 = -3 once createdAt
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so both its name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails here at once, while a missing key is only reported after
                    // the loop.
                    hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hash",
                        "hash", reader
                    )
                }

                1 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt", reader
                    )
                    mask0 = mask0 and (1L shl 1).inv().toInt()
                }

                2 -> timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeout",
                    "timeout", reader
                )
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -3) {
            return SentryHashCache(
                hash = hash ?: throw Util.missingProperty(
                    "hash", "hash",
                    reader
                ),
                createdAt = createdAt,
                timeout = timeout ?: throw Util.missingProperty(
                    "timeout",
                    "timeout", reader
                )
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<SentryHashCache>? = this.cachedConstructor
            if (localConstructor == null) {
                // The signature is the primary parameters (String, long, long) followed by the int
                // mask and the default-constructor marker. It has to match the class's constructor
                // or the lookup throws.
                localConstructor = SentryHashCache::class.java.getDeclaredConstructor(
                    String::class.java,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // If createdAt is absent, mask stays -1 with bit 1 set, so the passed 0 is replaced by
            // the class default.
            return localConstructor.newInstance(
                hash ?: throw Util.missingProperty(
                    "hash", "hash",
                    reader
                ),
                createdAt,
                timeout ?: throw Util.missingProperty(
                    "timeout",
                    "timeout", reader
                ),
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and nullSafe() is what adds null handling.
     */
    override fun toJson(writer: JsonWriter, value: SentryHashCache?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SentryHashCache)"
    }
}
