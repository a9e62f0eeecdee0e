package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import java.lang.reflect.Constructor

class SentryBreadcrumbValueJsonAdapter(joshi: i_2) : E_2<SentryBreadcrumbValue>() {

    private val options: Y_2 = V_2.a(
        "timestamp",
        "type",
        "category",
        "message",
        "data",
        "level",
    )

    private val timestampAdapter: E_2<Long> = joshi.c(
        Long::class.javaPrimitiveType,
        emptySet(),
        "timestamp",
    )

    private val stringAdapter: E_2<String> = joshi.c(
        String::class.java,
        emptySet(),
        "type",
    )

    private val dataAdapter: E_2<Map<String, Any>> = joshi.c(
        k_2.a(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "data",
    )

    private val levelAdapter: E_2<SentryLevel> = joshi.c(
        SentryLevel::class.java,
        emptySet(),
        "level",
    )

    /**
     * Cached after the first reflective lookup. It is volatile so other threads see it, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbValue>? = null

    override fun fromJson(reader: e0_2): SentryBreadcrumbValue? {
        reader.h()

        // Starting at 0L keeps timestamp non-null, so the !! below cannot fail. When the key is
        // absent, the default constructor ignores this value.
        var timestamp: Long? = 0L
        var type: String? = null
        var category: String? = null
        var message: String? = null
        var data: Map<String, Any>? = null
        var level: SentryLevel? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1

        while (reader.f()) {
            when (reader.a(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    // Only an absent key uses the default.
                    timestamp = timestampAdapter.fromJson(reader)
                        ?: throw f_2.i(
                            "timestamp",
                            "timestamp",
                            reader,
                        )
                    // Bit 0 tracks timestamp, the first constructor parameter.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw f_2.i("type", "type", reader)

                2 -> category = stringAdapter.fromJson(reader)
                    ?: throw f_2.i("category", "category", reader)

                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw f_2.i("message", "message", reader)

                4 -> {
                    data = dataAdapter.fromJson(reader)
                        ?: throw f_2.i("data_", "data", reader)
                    // Bit 4 tracks data, the fifth parameter. type, category, message and level
                    // have no defaults and use no bits.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> level = levelAdapter.fromJson(reader)
                    ?: throw f_2.i("level", "level", reader)

                -1 -> {
                    reader.k0()
                    reader.r0()
                }
            }
        }

        reader.l()

        // -18 is -1 with bits 0 and 4 cleared (0x1 + 0x10 = 17), so both timestamp and data were
        // read and the plain constructor applies. In that case the cast on data cannot see null.
        val result: SentryBreadcrumbValue = if (mask0 == -18) {
            SentryBreadcrumbValue(
                timestamp = timestamp!!,
                type = type ?: throw f_2.b(
                    "type",
                    "type",
                    reader,
                ),
                category = category ?: throw f_2.b(
                    "category",
                    "category",
                    reader,
                ),
                message = message ?: throw f_2.b(
                    "message",
                    "message",
                    reader,
                ),
                data = data as Map<String, Any>,
                level = level ?: throw f_2.b(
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
                    f_2.d,
                )
                    .also { constructorRef = it }

            // The mask tells the constructor which arguments to replace with defaults. For
            // example, with only timestamp present the mask is -1 and ~1 = -2; bit 4 stays set, so
            // the null data becomes an empty map. Required fields still throw if absent.
            localConstructor.newInstance(
                timestamp,
                type ?: throw f_2.b(
                    "type",
                    "type",
                    reader,
                ),
                category ?: throw f_2.b(
                    "category",
                    "category",
                    reader,
                ),
                message ?: throw f_2.b(
                    "message",
                    "message",
                    reader,
                ),
                data,
                level ?: throw f_2.b(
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

    override fun toJson(writer: f4.f_2, value: SentryBreadcrumbValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.k()
        // Keys are written in the same order as options.
        writer.h("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.h("type")
        stringAdapter.toJson(writer, value.type)
        writer.h("category")
        stringAdapter.toJson(writer, value.category)
        writer.h("message")
        stringAdapter.toJson(writer, value.message)
        writer.h("data")
        dataAdapter.toJson(writer, value.data)
        writer.h("level")
        levelAdapter.toJson(writer, value.level)
        writer.t()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(SentryBreadcrumbValue)") }
}
