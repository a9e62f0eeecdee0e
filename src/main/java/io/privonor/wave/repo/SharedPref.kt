/*
 * Every call opens the preferences file through ServiceLocator's context, which must be set or the
 * call throws.
 */
package io.privonor.wave.repo

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import io.privonor.wave.di.ServiceLocator

/**
 * The SDK's preferences file: plain values under their keys, models as JSON through the SDK's Moshi.
 */
class SharedPref(private val moshi: Moshi) {
    fun preferences(): SharedPreferences =
        ServiceLocator.context()!!.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences().edit()
        when (value) {
            // Null removes the key; types other than Boolean, Int and Long, Float included, are
            // stored as their toString.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply()
    }

    fun <T> get(key: String, type: Class<T>): T? =
        preferences().getString(key, null)?.let { moshi.adapter(type).fromJson(it) }

    /**
     * The JSON text goes through the plain put as a String, which get later reads back.
     */
    fun <T> put(key: String, value: T, type: Class<T>) = put(key, moshi.adapter(type).toJson(value))
}
