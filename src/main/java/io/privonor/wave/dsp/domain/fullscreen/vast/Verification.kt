/*
 * Holds optional vendor, script resource and parameter strings for one verification entry.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Verification(
	var vendor:String? = null,
	var javascriptResource:String? = null,
	var verificationParameters:String? = null,
)
