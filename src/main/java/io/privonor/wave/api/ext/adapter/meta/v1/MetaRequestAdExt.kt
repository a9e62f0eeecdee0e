/*
 * Holds a message with two required strings, bid_token and app_id, and an optional placement_id,
 * under tags 1 to 3. The required values must be non-null Strings at construction, while
 * placement_id defaults to null. The companion ADAPTER encodes the message and also backs CREATOR
 * for parceling. unknownFields keeps undeclared tags, and equals and hashCode compare it along
 * with the three strings.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class MetaRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val bid_token: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val app_id: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val placement_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MetaRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed messages with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetaRequestAdExt) return false
    // Checks unknownFields first, then each declared field; any single difference makes the
    // messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (bid_token != other.bid_token) return false
    if (app_id != other.app_id) return false
    if (placement_id != other.placement_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode slot only once non-zero; a null placement_id
    // contributes 0 at the last multiply-and-add step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bid_token.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + (placement_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both required strings are always printed through sanitize, while placement_id appears only
    // when set, giving two entries when it is null and three otherwise.
    result += "bid_token=${sanitize(bid_token)}"
    result += "app_id=${sanitize(app_id)}"
    if (placement_id != null) result += "placement_id=${sanitize(placement_id)}"
    return result.joinToString(prefix = "MetaRequestAdExt{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(placement_id = null) keeps both required
   * strings and unknownFields unchanged.
   */
  public fun copy(
    bid_token: String = this.bid_token,
    app_id: String = this.app_id,
    placement_id: String? = this.placement_id,
    unknownFields: ByteString = this.unknownFields,
  ): MetaRequestAdExt = MetaRequestAdExt(bid_token, app_id, placement_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetaRequestAdExt> = MetaRequestAdExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      MetaRequestAdExt::class,
      Syntax.PROTO_2,
    )

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<MetaRequestAdExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
