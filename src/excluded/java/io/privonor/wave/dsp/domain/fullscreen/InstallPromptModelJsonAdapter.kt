package io.privonor.wave.dsp.domain.fullscreen

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2

/**
 * Adapter for InstallPromptModel. One string adapter serves all three fields, and every field is
 * required.
 */
class InstallPromptModelJsonAdapter(joshi: i_2) : E_2<InstallPromptModel>() {

    /**
     * Branch numbers in fromJson follow this order.
     */
    private val options: Y_2 = V_2.a("templateUrl", "downloadedTemplatePath", "params")

    private val stringAdapter : E_2<String> = joshi.c(String::class.java, setOf(), "templateUrl")

    override fun fromJson(reader: e0_2): InstallPromptModel {
        var templateUrl : String? = null
        var downloadedTemplatePath : String? = null
        var params : String? = null

        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                // A null value fails here at once. A missing key is caught only after the loop, by
                // the g4.f_2.b checks.
                0 -> templateUrl = stringAdapter.fromJson(reader) ?: throw g4.f_2.i("templateUrl", "templateUrl", reader)
                1 -> downloadedTemplatePath = stringAdapter.fromJson(reader) ?: throw g4.f_2.i("downloadedTemplatePath", "downloadedTemplatePath", reader)
                2 -> params = stringAdapter.fromJson(reader) ?: throw g4.f_2.i("params", "params", reader)
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
            }
        }
        reader.l()
        return InstallPromptModel(
            templateUrl = templateUrl ?: throw g4.f_2.b("templateUrl", "templateUrl", reader),
            downloadedTemplatePath = downloadedTemplatePath ?: throw g4.f_2.b("downloadedTemplatePath", "downloadedTemplatePath", reader),
            params = params ?: throw g4.f_2.b("params", "params", reader)
        )
    }

    override fun toJson(writer: f4.f_2, value: InstallPromptModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.k()
        writer.h("templateUrl")
        stringAdapter.toJson(writer, value.templateUrl)

        writer.h("downloadedTemplatePath")
        stringAdapter.toJson(writer, value.downloadedTemplatePath)

        writer.h("params")
        stringAdapter.toJson(writer, value.params)

        writer.t()
    }

    override fun toString(): String {
        // 40 is the exact length of the appended text (21 + 18 + 1).
        return buildString(40) { append("GeneratedJsonAdapter(InstallPromptModel)") }
    }
}
