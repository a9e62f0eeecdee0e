/*
 * Base of the SDK's public errors. It keeps the numeric and string codes next to the description,
 * which also serves as the Exception message. toString combines these with the runtime class name.
 */
package io.privonor.wave.dsp.ads

open class PrivonorAdsException(val codeNumber: Int, val code: String, val description: String, cause: Throwable? = null) :
    Exception(description, cause) {

    /**
     * Example: NotInitialized yields "PrivonorAdsAdLoadFailureException$NotInitialized". A name
     * without a dot is returned whole.
     */
    private fun getClassName(): String {
        return this.javaClass.name.let {
            val dotIndex = it.lastIndexOf(".")
            if (dotIndex > 0) {
                it.substring(dotIndex + 1)
            } else {
                it
            }
        }
    }

    override fun toString(): String {
        // A cause adds its message and a period after the description, e.g. " timeout."; a null
        // cause message prints as " null.".
        return "${getClassName()} " +
            "{ $description${cause?.let { " ${it.message}." } ?: ""} " +
            "code: $code($codeNumber) " +
            "}"
    }
}
