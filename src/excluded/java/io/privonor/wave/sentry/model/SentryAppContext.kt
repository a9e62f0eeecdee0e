package io.privonor.wave.sentry.model

import f4.I_2
import f4.m_2

/**
 * Every field is nullable, so an object with any or all keys missing still parses.
 */
@I_2
data class SentryAppContext(
    @m_2(name = "device_app_hash") val deviceAppHash: String?,
    @m_2(name = "build_type") val buildType: String?,
    @m_2(name = "app_identifier") val appIdentifier: String?,
    @m_2(name = "app_name") val appName: String?,
    @m_2(name = "app_version") val appVersion: String?,
    @m_2(name = "app_build") val appBuild: String?,
)
