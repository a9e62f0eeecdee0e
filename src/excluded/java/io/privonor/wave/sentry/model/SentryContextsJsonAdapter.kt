package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

import g4.f_2

class SentryContextsJsonAdapter(joshi: i_2) : E_2<SentryContexts>() {

    private val options: Y_2 = V_2.a("device", "os", "app")

    private val deviceAdapter: E_2<SentryDeviceContext> = joshi.c(
        SentryDeviceContext::class.java,
        emptySet(),
        "device",
    )

    private val osAdapter: E_2<SentryOsContext> = joshi.c(
        SentryOsContext::class.java,
        emptySet(),
        "os",
    )

    private val appAdapter: E_2<SentryAppContext> = joshi.c(
        SentryAppContext::class.java,
        emptySet(),
        "app",
    )

    override fun fromJson(reader: e0_2): SentryContexts? {
        reader.h()

        var device: SentryDeviceContext? = null
        var os: SentryOsContext? = null
        var app: SentryAppContext? = null

        while (reader.f()) {
            when (reader.a(options)) {
                // An explicit null for any context throws here. An absent one throws after the
                // loop instead.
                0 -> device = deviceAdapter.fromJson(reader)
                    ?: throw f_2.i("device", "device", reader)
                1 -> os = osAdapter.fromJson(reader)
                    ?: throw f_2.i("os", "os", reader)

                2 -> app = appAdapter.fromJson(reader)
                    ?: throw f_2.i("app", "app", reader)

                -1 -> {
                    reader.k0()
                    reader.r0()
                }
            }
        }

        reader.l()
        // Missing keys are checked only after the whole object is read, so key order in the input
        // does not matter.
        return SentryContexts(
            device ?: throw f_2.b("device", "device", reader),
            os ?: throw f_2.b("os", "os", reader),
            app ?: throw f_2.b("app", "app", reader),
        )
    }

    override fun toJson(writer: f4.f_2, value: SentryContexts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in the order device, os, app.
        writer.k()
        writer.h("device")
        deviceAdapter.toJson(writer, value.device)
        writer.h("os")
        osAdapter.toJson(writer, value.os)
        writer.h("app")
        appAdapter.toJson(writer, value.app)
        writer.t()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SentryContexts)") }
}
