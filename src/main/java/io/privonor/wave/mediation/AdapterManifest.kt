/*
 * Lists the mediation adapters by tag, each naming an initializer class.
 */
package io.privonor.wave.mediation

import java.util.Locale

enum class AdapterManifest(
    val tag: String,
    val initializerClass : String = "io.privonor.wave.mediation.adapter.${tag.lowercase()}.${tag.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}Initializer"
) {
    /**
     * PRIVONOR replaces the derived class name with its own.
     */
    PRIVONOR("Privonor", "io.privonor.wave.dsp.adapter.PrivonorDSPAdapterInitializer"),
    MINTEGRAL("Mintegral"),
    VUNGLE("Vungle"),
    META("Meta"),
    PANGLE("Pangle"),
    ADMOB("Admob")
}
