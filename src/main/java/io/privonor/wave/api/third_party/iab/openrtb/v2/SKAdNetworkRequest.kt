/*
 * Holds the SKAdNetwork part of an OpenRTB 2 bid request as an immutable protobuf message, with
 * its own ADAPTER that sizes, writes, reads and redacts it. decode gathers fields into locals and
 * passes them to the constructor, which stores repeated fields through immutableCopyOf. encode and
 * encodedSize must visit the same seven tags and unknownFields so the size matches the bytes
 * written. equals and hashCode both take unknownFields into account, and hashCode caches its
 * result in the base class. CREATOR lets Android parcel the message through the same ADAPTER.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * SKAdNetwork parameters of a bid request.
 */
class SKAdNetworkRequest(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
  )
  val version: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
  )
  val sourceapp: String? = null,
  skadnetids: List<String> = emptyList(),
  versions: List<String> = emptyList(),
  fidelities: List<SKAdNetworkFidelityType> = emptyList(),
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 5,
  )
  val sk_overlay: Int? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 6,
  )
  val productpage: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKAdNetworkRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated strings under tag 3, one wire entry per element; decode appends each occurrence in
   * the order read.
   */
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
  )
  val skadnetids: List<String> = immutableCopyOf("skadnetids", skadnetids)

  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
  )
  val versions: List<String> = immutableCopyOf("versions", versions)

  /**
   * Packed enum list under tag 5. An unknown number met while decoding is not added here but kept
   * in unknownFields.
   */
  @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType#ADAPTER",
      label = WireField.Label.PACKED,
      schemaIndex = 4,
  )
  val fidelities: List<SKAdNetworkFidelityType> = immutableCopyOf("fidelities", fidelities)

  /**
   * Always throws AssertionError, so callers change a message with copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared too, so two messages with the same known fields but different
   * unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKAdNetworkRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (sourceapp != other.sourceapp) return false
    if (skadnetids != other.skadnetids) return false
    if (versions != other.versions) return false
    if (fidelities != other.fidelities) return false
    if (sk_overlay != other.sk_overlay) return false
    if (productpage != other.productpage) return false
    return true
  }

  /**
   * Zero in the cached super.hashCode means not yet computed. The fold multiplies by 37 before
   * adding each field, with null giving 0. A message whose fold itself comes out 0 is recomputed
   * on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (sourceapp?.hashCode() ?: 0)
      result = result * 37 + skadnetids.hashCode()
      result = result * 37 + versions.hashCode()
      result = result * 37 + fidelities.hashCode()
      result = result * 37 + (sk_overlay?.hashCode() ?: 0)
      result = result * 37 + (productpage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only set fields: null values and empty lists are left out, so a message with only
   * sk_overlay=1 and productpage=0 prints SKAdNetworkRequest{sk_overlay=1, productpage=0}. Strings
   * and string lists pass through sanitize, while enums and numbers print as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    if (sourceapp != null) result += """sourceapp=${sanitize(sourceapp)}"""
    if (skadnetids.isNotEmpty()) result += """skadnetids=${sanitize(skadnetids)}"""
    if (versions.isNotEmpty()) result += """versions=${sanitize(versions)}"""
    if (fidelities.isNotEmpty()) result += """fidelities=$fidelities"""
    if (sk_overlay != null) result += """sk_overlay=$sk_overlay"""
    if (productpage != null) result += """productpage=$productpage"""
    return result.joinToString(prefix = "SKAdNetworkRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new message with any named fields replaced and the rest taken from this one; list
   * arguments go through the constructor again.
   */
  fun copy(
    version: String? = this.version,
    sourceapp: String? = this.sourceapp,
    skadnetids: List<String> = this.skadnetids,
    versions: List<String> = this.versions,
    fidelities: List<SKAdNetworkFidelityType> = this.fidelities,
    sk_overlay: Int? = this.sk_overlay,
    productpage: Int? = this.productpage,
    unknownFields: ByteString = this.unknownFields,
  ): SKAdNetworkRequest = SKAdNetworkRequest(version, sourceapp, skadnetids, versions, fidelities,
      sk_overlay, productpage, unknownFields)

  companion object {
    // Reads and writes the message as a length-delimited field under its type URL, as proto2, with
    // no identity value, and records the .proto path named here.
    @JvmField
    val ADAPTER: ProtoAdapter<SKAdNetworkRequest> = object : ProtoAdapter<SKAdNetworkRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        SKAdNetworkRequest::class, 
        "type.googleapis.com/iab.openrtb.v2.SKAdNetworkRequest", 
        PROTO_2, 
        null, 
        "com/iabtechlab/proto/openrtb/v2/ortb.proto"
      ) {
      // Counts unknown bytes plus each tagged field. A null scalar or empty list adds nothing, as
      // in encode, so this total must change whenever encode does.
      override fun encodedSize(`value`: SKAdNetworkRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sourceapp)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.skadnetids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.versions)
        size += SKAdNetworkFidelityType.ADAPTER.asPacked().encodedSizeWithTag(5, value.fidelities)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.sk_overlay)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.productpage)
        return size
      }

      // Writes fields in ascending tag order and the unknown bytes last, so a decoded message
      // re-encodes its unrecognised data after the known fields.
      override fun encode(writer: ProtoWriter, `value`: SKAdNetworkRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceapp)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.skadnetids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.versions)
        SKAdNetworkFidelityType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.fidelities)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sk_overlay)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.productpage)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so calls run opposite to the forward
      // encode to give the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: SKAdNetworkRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.productpage)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sk_overlay)
        SKAdNetworkFidelityType.ADAPTER.asPacked().encodeWithTag(writer, 5,
            value.fidelities)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.versions)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.skadnetids)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceapp)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      // Every field starts at null or an empty list, so a tag absent from the input keeps that
      // default. A repeated scalar tag such as 1 overwrites the earlier value, while tags 3, 4 and
      // 5 append.
      override fun decode(reader: ProtoReader): SKAdNetworkRequest {
        var version: String? = null
        var sourceapp: String? = null
        val skadnetids = mutableListOf<String>()
        val versions = mutableListOf<String>()
        val fidelities = mutableListOf<SKAdNetworkFidelityType>()
        var sk_overlay: Int? = null
        var productpage: Int? = null
        // Tags not handled below are read by readUnknownField and returned here as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> sourceapp = ProtoAdapter.STRING.decode(reader)
            3 -> skadnetids.add(ProtoAdapter.STRING.decode(reader))
            4 -> versions.add(ProtoAdapter.STRING.decode(reader))
            // An enum number with no constant, say 7, throws from the adapter. The catch records
            // it as a varint unknown field under tag 5, so re-encoding keeps it.
            5 -> try {
              fidelities.add(SKAdNetworkFidelityType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 is held in a Kotlin Int, so a wire value above Int.MAX_VALUE reads back as a
            // negative number.
            6 -> sk_overlay = ProtoAdapter.UINT32.decode(reader)
            7 -> productpage = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SKAdNetworkRequest(
          version = version,
          sourceapp = sourceapp,
          skadnetids = skadnetids,
          versions = versions,
          fidelities = fidelities,
          sk_overlay = sk_overlay,
          productpage = productpage,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; no field here is marked redacted, so all known values stay.
      override fun redact(`value`: SKAdNetworkRequest): SKAdNetworkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Android parcels of this message are written and read through ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<SKAdNetworkRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
