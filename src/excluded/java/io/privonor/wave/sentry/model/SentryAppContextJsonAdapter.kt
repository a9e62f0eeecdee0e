package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.f_2
import f4.i_2

class SentryAppContextJsonAdapter(joshi: i_2) : E_2<SentryAppContext>() {

    /**
     * The position of each name here is the index that fromJson matches on, so reorder both
     * together.
     */
    private val options: Y_2 = V_2.a(
        "device_app_hash",
        "build_type",
        "app_identifier",
        "app_name",
        "app_version",
        "app_build",
    )

    private val stringAdapter: E_2<String?> = joshi.c(
        String::class.java,
        emptySet(),
        "deviceAppHash",
    )

    override fun fromJson(reader: e0_2): SentryAppContext? {
        reader.h()

        var deviceAppHash: String? = null
        var buildType: String? = null
        var appIdentifier: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var appBuild: String? = null

        // Keys may come in any order. A missing key leaves its field null, and a repeated key
        // keeps the last value read.
        while (reader.f()) {
            when (reader.a(options)) {
                0 -> deviceAppHash = stringAdapter.fromJson(reader)
                1 -> buildType = stringAdapter.fromJson(reader)
                2 -> appIdentifier = stringAdapter.fromJson(reader)
                3 -> appName = stringAdapter.fromJson(reader)
                4 -> appVersion = stringAdapter.fromJson(reader)
                5 -> appBuild = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
            }
        }

        reader.l()

        return SentryAppContext(
            deviceAppHash,
            buildType,
            appIdentifier,
            appName,
            appVersion,
            appBuild,
        )
    }

    override fun toJson(writer: f_2, value: SentryAppContext?) {
        // A null value is rejected instead of being written out.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.k()
        // Every key is written even when its field is null, in the same order as options.
        writer.h("device_app_hash")
        stringAdapter.toJson(writer, value.deviceAppHash)
        writer.h("build_type")
        stringAdapter.toJson(writer, value.buildType)
        writer.h("app_identifier")
        stringAdapter.toJson(writer, value.appIdentifier)
        writer.h("app_name")
        stringAdapter.toJson(writer, value.appName)
        writer.h("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.h("app_build")
        stringAdapter.toJson(writer, value.appBuild)
        writer.t()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(SentryAppContext)") }
}
