/*
 * Converts between JSON objects and VendorURL values with Moshi; langId and privacy are required
 * and legIntClaim is optional. fromJson reads keys in any order into local variables and builds
 * the value once the object ends. toJson writes the three keys in a fixed order.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

class VendorURLJsonAdapter(joshi: Moshi) : JsonAdapter<VendorURL>() {

  /**
   * This order must match branches 0 to 2 in fromJson, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "langId",
    "privacy",
    "legIntClaim",
  )

  /**
   * Shared by both required keys, langId and privacy.
   */
  private val stringAdapter: JsonAdapter<String> = joshi.adapter(
    String::class.java,
    emptySet(),
    "langId",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
    joshi.adapter(
      String::class.java,
      emptySet(),
      "legIntClaim",
    )

  /**
   * 31 is the character count of the literal passed with it.
   */
  override fun toString(): String =
    AdTextHelper.buildString(31, "GeneratedJsonAdapter(VendorURL)", "toString(...)")

  /**
   * VendorURL has no default-valued properties, so no mask is tracked and the constructor is
   * called directly. A JSON null for langId or privacy fails at once, and a missing one fails
   * after endObject. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): VendorURL {
    reader.beginObject()
    var langId: String? = null
    var privacy: String? = null
    var legIntClaim: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          langId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "langId",
            "langId",
            reader,
          )
        }

        1 -> {
          privacy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "privacy",
            "privacy",
            reader,
          )
        }

        2 -> {
          legIntClaim = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return VendorURL(
      langId = langId ?: throw Util.missingProperty("langId", "langId", reader),
      privacy = privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
      legIntClaim = legIntClaim,
    )
  }

  /**
   * A null VendorURL is rejected here, but a null legIntClaim is allowed because it goes through
   * the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: VendorURL?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("langId")
    stringAdapter.toJson(writer, value.langId)
    writer.name("privacy")
    stringAdapter.toJson(writer, value.privacy)
    writer.name("legIntClaim")
    nullableStringAdapter.toJson(writer, value.legIntClaim)
    writer.endObject()
  }
}
