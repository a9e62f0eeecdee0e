/*
 * Holds device extension data for an OpenRTB v2 request as an immutable proto2 message: optional
 * Android, iOS and device-info submessages, an Atts status enum and two strings. Each property's
 * WireField annotation ties it to a tag and the adapter that reads and writes it. The companion
 * ADAPTER does the encoding and decoding, and CREATOR parcels the message through that same
 * adapter. equals and hashCode cover every field plus unknownFields. Since builders are
 * unavailable, changed instances come from copy.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import io.privonor.wave.api.config.service.v1.StringFieldAppender
import okio.ByteString

@Suppress("ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class DeviceExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AndroidExt#ADAPTER",
    schemaIndex = 0,
  )
  val android: AndroidExt? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.IosExt#ADAPTER",
    schemaIndex = 1,
  )
  val ios: IosExt? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt${'$'}Atts#ADAPTER",
    schemaIndex = 2,
  )
  val atts: DeviceExt.Atts? = null,
  ifv: String? = null,
  sanitized_carrier: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceInfo#ADAPTER",
    schemaIndex = 5,
  )
  val device_info: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * ifv and sanitized_carrier are plain constructor parameters copied into body properties, so
   * their WireField annotations sit here; their tags 4 and 5 still fall between atts and
   * device_info.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val ifv: String? = ifv

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  val sanitized_carrier: String? = sanitized_carrier

  /**
   * Always throws, so new or changed instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceExt) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized decoded bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (android != other.android) return false
    if (ios != other.ios) return false
    if (atts != other.atts) return false
    if (ifv != other.ifv) return false
    if (sanitized_carrier != other.sanitized_carrier) return false
    if (device_info != other.device_info) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field where 0 means not yet computed. The result folds in each field
    // with a multiplier of 37, and a message whose hash really comes out as 0 is recomputed on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (android?.hashCode() ?: 0)
      result = result * 37 + (ios?.hashCode() ?: 0)
      result = result * 37 + (atts?.hashCode() ?: 0)
      result = result * 37 + (ifv?.hashCode() ?: 0)
      result = result * 37 + (sanitized_carrier?.hashCode() ?: 0)
      result = result * 37 + (device_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (android != null) result += """android=$android"""
    if (ios != null) result += """ios=$ios"""
    if (atts != null) result += """atts=$atts"""
    // String fields go through StringFieldAppender.appendField with a prefilled builder instead of
    // direct interpolation, so that call decides how their values appear in the output.
    if (ifv != null) StringFieldAppender.appendField(ifv, StringBuilder("ifv="), result)
    if (sanitized_carrier != null) StringFieldAppender.appendField(sanitized_carrier,
        StringBuilder("sanitized_carrier="), result)
    if (device_info != null) result += """device_info=$device_info"""
    // Only non-null fields appear, so a message with just ios set prints as DeviceExt{ios=...},
    // and an empty one prints as DeviceExt{}.
    return result.joinToString(prefix = "DeviceExt{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(ifv = null) clears one field and keeps
   * the rest, unknownFields included.
   */
  fun copy(
    android: AndroidExt? = this.android,
    ios: IosExt? = this.ios,
    atts: DeviceExt.Atts? = this.atts,
    ifv: String? = this.ifv,
    sanitized_carrier: String? = this.sanitized_carrier,
    device_info: DeviceInfo? = this.device_info,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceExt = DeviceExt(android, ios, atts, ifv, sanitized_carrier, device_info, unknownFields)

  /**
   * Status values 0 to 3 carried in tag 3; fromValue returns null for any other number.
   */
  enum class Atts(
    override val value: Int,
  ) : WireEnum {
    NOT_DETERMINED(0),
    RESTRICTED(1),
    DENIED(2),
    AUTHORIZED(3),
    ;

    companion object {
      /**
       * Unlike the top-level enums in this package, this adapter names NOT_DETERMINED as its
       * default value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Atts> = AttsAdapter(
        enumClass = Atts::class,
        syntax = Syntax.PROTO_2,
        defaultValue = NOT_DETERMINED
      )

      @JvmStatic
      fun fromValue(value: Int): Atts? = when (value) {
        0 -> NOT_DETERMINED
        1 -> RESTRICTED
        2 -> DENIED
        3 -> AUTHORIZED
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited encoding lets this message nest as a field inside a parent message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceExt> = DeviceExtAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      messageType = DeviceExt::class,
      syntax = Syntax.PROTO_2
    )

    /**
     * Parcels through ADAPTER, so the parcel holds the protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DeviceExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
