package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

import kotlin.collections.X_2

import java.lang.reflect.Constructor

class VerificationJsonAdapter(joshi: i_2) : E_2<Verification>() {
    private val options: Y_2 = V_2.a("vendor", "javascriptResource", "verificationParameters")

    private val stringAdapter: E_2<String?> =
        joshi.c(String::class.java, X_2.d(), "vendor")

    /**
     * Volatile so a constructor found by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile private var cachedConstructor: Constructor<Verification>? = null

    override fun fromJson(reader: e0_2): Verification {
        var vendor: String? = null
        var javascriptResource: String? = null
        var verificationParameters: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
                0 -> {
                    vendor = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    javascriptResource = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    verificationParameters = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.l()
        // Clearing bits 1, 2 and 4 from -1 gives -8, so all three properties were read and no
        // defaults are needed.
        return if (mask == -8) {
            Verification(vendor, javascriptResource, verificationParameters)
        } else {
            val localConstructor: Constructor<Verification>? = this.cachedConstructor
            // The mask is passed to this extra constructor so that each property whose bit is
            // still set gets its default value.
            val constructor = localConstructor ?: Verification::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, f_2.d).also { this.cachedConstructor = it }
            constructor.newInstance(vendor, javascriptResource, verificationParameters, mask, null)
        }
    }

    override fun toJson(writer: f4.f_2, value: Verification?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("vendor")
        this.stringAdapter.toJson(writer, value.vendor)
        writer.h("javascriptResource")
        this.stringAdapter.toJson(writer, value.javascriptResource)
        writer.h("verificationParameters")
        this.stringAdapter.toJson(writer, value.verificationParameters)
        writer.t()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Verification").append(')')
    }
}
