package io.privonor.wave.util

import java.util.TimeZone

/**
 * Date settings shared by the SDK's date parsing: dates sent with a literal 'Z' are UTC.
 */
object DateFormats {
    val timeZone: Lazy<TimeZone> = lazy { TimeZone.getTimeZone("UTC") }
}
