/*
 * Holds a request message with a repeated list of language strings under tag 1 and an optional
 * integer version under tag 2. The companion ADAPTER encodes it and also backs CREATOR, so
 * parceling goes through the same adapter. unknownFields keeps bytes from undeclared tags; equals,
 * hashCode and copy cover them, toString does not.
 */
package io.privonor.wave.api.config.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

public class ConfigRequest(
  preferred_languages: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val tcf_config_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ConfigRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val preferred_languages: List<String> =
      immutableCopyOf("preferred_languages", preferred_languages)

  /**
   * Always throws AssertionError, so any changed request must be built with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfigRequest) return false
    // Preserved unknown bytes count toward equality, so requests with the same languages and
    // version but different unknownFields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (preferred_languages != other.preferred_languages) return false
    if (tcf_config_version != other.tcf_config_version) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited hashCode slot means not yet computed, so a result that itself comes
    // out as zero is recomputed on every call; with tcf_config_version = 5 the last step adds 5,
    // and a null version adds 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + preferred_languages.hashCode()
      result = result * 37 + (tcf_config_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or null fields are left out, so languages [en] with no version print
    // ConfigRequest{preferred_languages=[en]}, and a default request prints ConfigRequest{}.
    if (preferred_languages.isNotEmpty()) result += "preferred_languages=$preferred_languages"
    if (tcf_config_version != null) result += "tcf_config_version=$tcf_config_version"
    return result.joinToString(prefix = "ConfigRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    preferred_languages: List<String> = this.preferred_languages,
    tcf_config_version: Int? = this.tcf_config_version,
    unknownFields: ByteString = this.unknownFields,
  ): ConfigRequest = ConfigRequest(preferred_languages, tcf_config_version, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfigRequest> = ConfigRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ConfigRequest::class,
      Syntax.PROTO_2,
    )

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<ConfigRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
