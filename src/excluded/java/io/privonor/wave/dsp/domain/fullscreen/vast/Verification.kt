package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.I_2

/**
 * Every property defaults to null, so any may be missing from the JSON.
 */
@I_2
data class Verification(
	var vendor:String? = null,
	var javascriptResource:String? = null,
	var verificationParameters:String? = null,
)
