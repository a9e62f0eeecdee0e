/*
 * Moshi adapter that writes a Date as its epoch milliseconds in text. On reading, it accepts epoch
 * milliseconds or, failing that, a timestamp matching the pattern below.
 */
package io.privonor.wave.util.joshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import io.privonor.wave.util.DateFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateJsonAdapter {

    @ToJson
    fun toJson(date: Date): String {
        return date.time.toString()
    }

    @FromJson
    fun fromJson(json: String): Date? {
        return try {
            Date(json.toLong())
        } catch (nfe: NumberFormatException) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            sdf.timeZone = DateFormats.timeZone.value
            sdf.parse(json)
        }
    }
}
