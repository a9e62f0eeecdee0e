package io.privonor.wave.api.config.service.v1

import com.squareup.wire.internal.sanitize

/**
 * toString helper of the generated messages: adds "name=value" to their list of printed fields,
 * with the value sanitized so that commas or braces in it cannot break the list.
 */
object StringFieldAppender {
  fun appendField(value: String, prefix: StringBuilder, out: MutableList<String>) {
    out += prefix.append(sanitize(value)).toString()
  }
}
