package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import java.lang.reflect.Constructor

class SentryBreadcrumbsJsonAdapter(joshi: i_2) : E_2<SentryBreadcrumbs>() {

    private val options: Y_2 = V_2.a("values")

    private val valuesAdapter: E_2<List<SentryBreadcrumbValue>> = joshi.c(
        k_2.a(
            List::class.java,
            SentryBreadcrumbValue::class.java,
        ),
        emptySet(),
        "values",
    )

    /**
     * Cached after the first reflective lookup. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbs>? = null

    override fun fromJson(reader: e0_2): SentryBreadcrumbs? {
        reader.h()

        var values: List<SentryBreadcrumbValue>? = null
        // A cleared bit marks that the defaulted "values" parameter was present in the JSON.
        var mask0 = -1
        while (reader.f()) {
            when (reader.a(options)) {
                0 -> {
                    // An explicit null throws. Only an absent key falls back to the empty default.
                    values = valuesAdapter.fromJson(reader)
                        ?: throw f_2.i("values", "values", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    reader.k0()
                    reader.r0()
                }
            }
        }

        reader.l()

        // -2 means bit 0 was cleared, so values was read and cannot be null in the cast.
        val result: SentryBreadcrumbs = if (mask0 == -2) {
            SentryBreadcrumbs(values = values as List<SentryBreadcrumbValue>)
        } else {
            // "values" is missing: use the synthetic default-arguments constructor.
            val localConstructor: Constructor<SentryBreadcrumbs> = constructorRef
                ?: SentryBreadcrumbs::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.d,
                )
                    .also { constructorRef = it }

            // Here the mask is -1 and values is null, so the constructor substitutes the default
            // empty list.
            localConstructor.newInstance(values, mask0, null)
        }
        return result
    }

    override fun toJson(writer: f4.f_2, value: SentryBreadcrumbs?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.k()
        writer.h("values")
        valuesAdapter.toJson(writer, value.values)
        writer.t()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(SentryBreadcrumbs)") }
}
