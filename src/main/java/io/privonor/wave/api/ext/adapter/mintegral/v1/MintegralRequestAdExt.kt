/*
 * Holds a message with four required values, buyeruid, orientation, displaymanagerver and appid,
 * and one optional adunitid, under tags 1 to 5. orientation is an Orientation enum encoded through
 * that enum's ADAPTER; the other four values are strings. The companion ADAPTER encodes the whole
 * message and also backs CREATOR. equals, hashCode and copy cover all five fields plus
 * unknownFields.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Constructor order follows the tags, so the nullable adunitid sits before the required appid;
 * positional calls must supply adunitid, or null, before appid, while named arguments avoid the
 * mix-up.
 */
public class MintegralRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val buyeruid: String,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val orientation: Orientation,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val displaymanagerver: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val adunitid: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4,
  )
  public val appid: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MintegralRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MintegralRequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    if (buyeruid != other.buyeruid) return false
    if (orientation != other.orientation) return false
    if (displaymanagerver != other.displaymanagerver) return false
    if (adunitid != other.adunitid) return false
    if (appid != other.appid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Fields are mixed in tag order, each step multiplying by 37; the cached value is reused only
    // while non-zero, and a null adunitid adds 0 at its step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + buyeruid.hashCode()
      result = result * 37 + orientation.hashCode()
      result = result * 37 + displaymanagerver.hashCode()
      result = result * 37 + (adunitid?.hashCode() ?: 0)
      result = result * 37 + appid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "buyeruid=${sanitize(buyeruid)}"
    // orientation prints through the enum's own toString, which is its name such as LANDSCAPE,
    // while strings go through sanitize; adunitid is left out when null, so the output has four or
    // five entries.
    result += "orientation=$orientation"
    result += "displaymanagerver=${sanitize(displaymanagerver)}"
    if (adunitid != null) result += "adunitid=${sanitize(adunitid)}"
    result += "appid=${sanitize(appid)}"
    return result.joinToString(prefix = "MintegralRequestAdExt{", separator = ", ", postfix = "}")
  }

  /**
   * Rebuilds the message positionally in constructor order; for example copy(orientation =
   * Orientation.PORTRAIT) keeps all four strings and unknownFields.
   */
  public fun copy(
    buyeruid: String = this.buyeruid,
    orientation: Orientation = this.orientation,
    displaymanagerver: String = this.displaymanagerver,
    adunitid: String? = this.adunitid,
    appid: String = this.appid,
    unknownFields: ByteString = this.unknownFields,
  ): MintegralRequestAdExt = MintegralRequestAdExt(buyeruid, orientation, displaymanagerver,
      adunitid, appid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MintegralRequestAdExt> = MintegralRequestAdExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      MintegralRequestAdExt::class,
      Syntax.PROTO_2,
    )

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<MintegralRequestAdExt> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
