/*
 * Two nullable flags, each left null when its JSON key is absent.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestUser(
    val active: Boolean?,
    val realistic: Boolean?,
)
