package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import g4.f_2

/**
 * JSON adapter for [SentryUser].
 */
public class SentryUserJsonAdapter(
  joshi: i_2,
) : E_2<SentryUser>() {
  private val options: Y_2 = V_2.a("id", "username")

  private val stringAdapter: E_2<String> = joshi.c(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(SentryUser)"

  /**
   * id and username are both required and non-null. An explicit null fails while reading; an
   * absent key fails after the object ends. Keys outside options (-1) set no field.
   */
  override fun fromJson(reader: e0_2): SentryUser {
    var id: String? = null
    var username: String? = null
    reader.h()
    while (reader.f()) {
      when (reader.a(options)) {
        -1 -> {
          reader.k0()
          reader.r0()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw f_2.i("id", "id", reader)
          }
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw f_2.i("username", "username", reader)
          }
        }
      }
    }
    reader.l()
    if (id == null) {
      throw f_2.b("id", "id", reader)
    }
    if (username == null) {
      throw f_2.b("username", "username", reader)
    }
    // Neither field has a default, so no mask or reflective constructor is needed.
    return SentryUser(
        id = id,
        username = username
    )
  }

  override fun toJson(writer: f4.f_2, value: SentryUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.k()
    writer.h("id")
    stringAdapter.toJson(writer, value.id)
    writer.h("username")
    stringAdapter.toJson(writer, value.username)
    writer.t()
  }
}
