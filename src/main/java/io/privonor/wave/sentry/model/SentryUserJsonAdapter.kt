/*
 * Converts SentryUser to and from a JSON object whose "id" and "username" keys are both required
 * non-null strings. One shared string adapter handles both values, and unknown keys are skipped
 * while reading.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SentryUser].
 */
public class SentryUserJsonAdapter(
  joshi: Moshi,
) : JsonAdapter<SentryUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username")

  private val stringAdapter: JsonAdapter<String> = joshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(SentryUser)"

  override fun fromJson(reader: JsonReader): SentryUser {
    var id: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            // An explicit JSON null throws here, at the value's position, rather than falling
            // through to the missing-property check.
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reached when a key never appeared; for example, {"id":"7"} passes this check and fails on
    // username below.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    // The constructor has no defaults, so it is called directly and no mask is needed.
    return SentryUser(
        id = id,
        username = username
    )
  }

  override fun toJson(writer: JsonWriter, value: SentryUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output holds both keys in the order id, username.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }
}
