package io.privonor.wave.tcf

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.f_2
import f4.i_2

import io.privonor.wave.ad.StringBuilderUtils

class VendorURLJsonAdapter(joshi: i_2) : E_2<VendorURL>() {

  private val options: Y_2 = V_2.a(
    "langId",
    "privacy",
    "legIntClaim",
  )

  /**
   * Shared by langId and privacy.
   */
  private val stringAdapter: E_2<String> = joshi.c(
    String::class.java,
    emptySet(),
    "langId",
  )

  private val nullableStringAdapter: E_2<String?> =
    joshi.c(
      String::class.java,
      emptySet(),
      "legIntClaim",
    )

  /**
   * 31 equals the length of "GeneratedJsonAdapter(VendorURL)".
   */
  override fun toString(): String =
    StringBuilderUtils.build(31, "GeneratedJsonAdapter(VendorURL)", "toString(...)")

  override fun fromJson(reader: e0_2): VendorURL {
    reader.h()
    var langId: String? = null
    var privacy: String? = null
    var legIntClaim: String? = null
    // A repeated name overwrites the earlier value. Names outside options set nothing.
    while (reader.f()) {
      when (reader.a(options)) {
        -1 -> {
          reader.k0()
          reader.r0()
        }

        0 -> {
          // A null value fails here. A missing key fails only at construction below.
          langId = stringAdapter.fromJson(reader) ?: throw g4.f_2.i(
            "langId",
            "langId",
            reader,
          )
        }

        1 -> {
          privacy = stringAdapter.fromJson(reader) ?: throw g4.f_2.i(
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
    reader.l()
    // VendorURL declares no default values, so there is no mask or reflective constructor here. An
    // absent legIntClaim simply stays null.
    return VendorURL(
      langId = langId ?: throw g4.f_2.b("langId", "langId", reader),
      privacy = privacy ?: throw g4.f_2.b("privacy", "privacy", reader),
      legIntClaim = legIntClaim,
    )
  }

  override fun toJson(writer: f_2, value: VendorURL?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.k()
    writer.h("langId")
    stringAdapter.toJson(writer, value.langId)
    writer.h("privacy")
    stringAdapter.toJson(writer, value.privacy)
    writer.h("legIntClaim")
    nullableStringAdapter.toJson(writer, value.legIntClaim)
    writer.t()
  }
}
