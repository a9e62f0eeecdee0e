/*
 * Defines the immutable BidResponse protocol-buffer message (proto2) and its Wire adapter, which
 * turns it into bytes and back. Decoding reads tags into nullable locals, rejects a message that
 * lacks any required field, and builds the instance through the constructor. Encoding writes the
 * same fields by tag number, with a forward and a reverse writer that produce the same layout.
 * Bytes the decoder does not recognise are kept in unknownFields and written out again. The
 * Android parcel creator and the Java serialization id also live in the companion.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol
import okio.ByteString

/**
 * The six non-null constructor parameters (id, adm, bid_id, imp_id, bidder, billing) are the
 * REQUIRED fields, and every other field may be null. schemaIndex follows declaration order (0 to
 * 16) while tags run 1 to 18 with no tag 8, so on decode a tag 8 falls to readUnknownField and is
 * carried in unknownFields.
 */
public class BidResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val id: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val adm: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val cid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val crid: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
    schemaIndex = 4,
  )
  public val api: APIFramework? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
    schemaIndex = 5,
  )
  public val protocol: Protocol? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  public val exp: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 7,
  )
  public val bid_id: String,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 8,
  )
  public val imp_id: String,
  @field:WireField(
    tag = 11,
    adapter = "io.privonor.wave.api.shared.bidding.v1.BidderInfo#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 9,
  )
  public val bidder: BidderInfo,
  @field:WireField(
    tag = 12,
    adapter =
      "io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 10,
  )
  public val billing: AuctionBillingEncrypted,
  @field:WireField(
    tag = 13,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt#ADAPTER",
    schemaIndex = 11,
  )
  public val ext: BidExt? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 12,
  )
  public val bundle: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 13,
  )
  public val language: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 14,
  )
  public val w: Int? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 15,
  )
  public val h: Int? = null,
  apis: List<APIFramework> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields) {
  // apis is a plain constructor parameter and not a property, so its WireField annotation sits on
  // this body property. The property holds the result of immutableCopyOf, not the list reference
  // the caller passed in.
  @field:WireField(
    tag = 18,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 16,
  )
  public val apis: List<APIFramework> = immutableCopyOf("apis", apis)

  // Hidden from Kotlin callers. A Java caller that reaches newBuilder always gets an
  // AssertionError, so instances must be made with the constructor or copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Any argument left out keeps the current value, including unknownFields. A caller that wants to
  // drop them must pass ByteString.EMPTY, as redact does. apis goes back through the constructor,
  // so the new instance gets its own immutableCopyOf result.
  public fun copy(
    id: String = this.id,
    adm: String = this.adm,
    cid: String? = this.cid,
    crid: String? = this.crid,
    api: APIFramework? = this.api,
    protocol: Protocol? = this.protocol,
    exp: Int? = this.exp,
    bid_id: String = this.bid_id,
    imp_id: String = this.imp_id,
    bidder: BidderInfo = this.bidder,
    billing: AuctionBillingEncrypted = this.billing,
    ext: BidExt? = this.ext,
    bundle: String? = this.bundle,
    language: String? = this.language,
    w: Int? = this.w,
    h: Int? = this.h,
    apis: List<APIFramework> = this.apis,
    unknownFields: ByteString = this.unknownFields,
  ): BidResponse = BidResponse(
    id = id,
    adm = adm,
    cid = cid,
    crid = crid,
    api = api,
    protocol = protocol,
    exp = exp,
    bid_id = bid_id,
    imp_id = imp_id,
    bidder = bidder,
    billing = billing,
    ext = ext,
    bundle = bundle,
    language = language,
    w = w,
    h = h,
    apis = apis,
    unknownFields = unknownFields
  )

  // unknownFields is compared first. Two messages with identical known fields but different
  // unrecognised bytes are not equal. apis uses list equality, so the same entries in a different
  // order also make the messages unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (adm != other.adm) return false
    if (cid != other.cid) return false
    if (crid != other.crid) return false
    if (api != other.api) return false
    if (protocol != other.protocol) return false
    if (exp != other.exp) return false
    if (bid_id != other.bid_id) return false
    if (imp_id != other.imp_id) return false
    if (bidder != other.bidder) return false
    if (billing != other.billing) return false
    if (ext != other.ext) return false
    if (bundle != other.bundle) return false
    if (language != other.language) return false
    if (w != other.w) return false
    if (h != other.h) return false
    if (apis != other.apis) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cached value held by the Wire message base, and zero means it has not
    // been computed yet.
    var result = super.hashCode
    // A message whose hash truly comes out as 0 is recomputed on every call, which costs time but
    // still returns 0 each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + adm.hashCode()
      // Null optional fields add 0, so they only shift the running value. For example, a result of
      // 2 followed by a null cid becomes 74.
      result = result * 37 + (cid?.hashCode() ?: 0)
      result = result * 37 + (crid?.hashCode() ?: 0)
      result = result * 37 + (api?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + (exp?.hashCode() ?: 0)
      result = result * 37 + bid_id.hashCode()
      result = result * 37 + imp_id.hashCode()
      result = result * 37 + bidder.hashCode()
      result = result * 37 + billing.hashCode()
      result = result * 37 + (ext?.hashCode() ?: 0)
      result = result * 37 + (bundle?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (w?.hashCode() ?: 0)
      result = result * 37 + (h?.hashCode() ?: 0)
      // Reading every field in this fixed order keeps the hash consistent with equals, which
      // compares the same set of fields.
      result = result * 37 + apis.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Required fields are always printed. Optional ones appear only when non-null, and apis only
  // when non-empty. String values go through sanitize, while enums and nested messages use their
  // own toString. A minimal result looks like BidResponse{id=.., adm=.., bid_id=.., imp_id=..,
  // bidder=.., billing=..}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """adm=${sanitize(adm)}"""
    if (cid != null) result += """cid=${sanitize(cid)}"""
    if (crid != null) result += """crid=${sanitize(crid)}"""
    if (api != null) result += """api=$api"""
    if (protocol != null) result += """protocol=$protocol"""
    if (exp != null) result += """exp=$exp"""
    result += """bid_id=${sanitize(bid_id)}"""
    result += """imp_id=${sanitize(imp_id)}"""
    result += """bidder=$bidder"""
    result += """billing=$billing"""
    if (ext != null) result += """ext=$ext"""
    if (bundle != null) result += """bundle=${sanitize(bundle)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (w != null) result += """w=$w"""
    if (h != null) result += """h=$h"""
    if (apis.isNotEmpty()) result += """apis=$apis"""
    return result.joinToString(prefix = "BidResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter encodes the message as length-delimited, under this type URL and proto2 syntax.
     * The last argument records the schema file path it came from.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BidResponse> = object :
        ProtoAdapter<BidResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidResponse::class, 
      "type.googleapis.com/io.privonor.wave.api.ssp.service.v1.BidResponse", 
      Syntax.PROTO_2, 
      null, 
      "ssp/bid/bid.proto"
    ) {
      // Must count exactly the fields and tags that both encode methods write, plus the raw
      // unknownFields bytes. A field added to encode but not here would give a size that does not
      // match the bytes produced.
      override fun encodedSize(`value`: BidResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.adm)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.crid)
        size += APIFramework.ADAPTER.encodedSizeWithTag(5, value.api)
        size += Protocol.ADAPTER.encodedSizeWithTag(6, value.protocol)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.exp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.bid_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.imp_id)
        size += BidderInfo.ADAPTER.encodedSizeWithTag(11, value.bidder)
        size += AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(12, value.billing)
        size += BidExt.ADAPTER.encodedSizeWithTag(13, value.ext)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.language)
        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.w)
        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)
        // asRepeated writes each list entry under tag 18 on its own, and an empty list contributes
        // no bytes.
        size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(18, value.apis)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      // After a decode and re-encode, unrecognised fields therefore follow all known ones,
      // whatever their place in the input.
      override fun encode(writer: ProtoWriter, `value`: BidResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adm)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.crid)
        APIFramework.ADAPTER.encodeWithTag(writer, 5, value.api)
        Protocol.ADAPTER.encodeWithTag(writer, 6, value.protocol)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.exp)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bid_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imp_id)
        BidderInfo.ADAPTER.encodeWithTag(writer, 11, value.bidder)
        AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 12, value.billing)
        BidExt.ADAPTER.encodeWithTag(writer, 13, value.ext)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.language)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.apis)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse:
      // unknownFields first and id last. This gives the same byte order as the forward encode, and
      // the two methods must be kept mirror images.
      override fun encode(writer: ReverseProtoWriter, `value`: BidResponse) {
        writer.writeBytes(value.unknownFields)
        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.apis)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
        BidExt.ADAPTER.encodeWithTag(writer, 13, value.ext)
        AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 12, value.billing)
        BidderInfo.ADAPTER.encodeWithTag(writer, 11, value.bidder)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imp_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bid_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.exp)
        Protocol.ADAPTER.encodeWithTag(writer, 6, value.protocol)
        APIFramework.ADAPTER.encodeWithTag(writer, 5, value.api)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.crid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adm)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each singular field is overwritten by each later occurrence of its tag, so the last value
      // on the wire wins, while tag 18 entries accumulate. Required fields are checked only after
      // the whole input has been read.
      override fun decode(reader: ProtoReader): BidResponse {
        var id: String? = null
        var adm: String? = null
        var cid: String? = null
        var crid: String? = null
        var api: APIFramework? = null
        var protocol: Protocol? = null
        var exp: Int? = null
        var bid_id: String? = null
        var imp_id: String? = null
        var bidder: BidderInfo? = null
        var billing: AuctionBillingEncrypted? = null
        var ext: BidExt? = null
        var bundle: String? = null
        var language: String? = null
        var w: Int? = null
        var h: Int? = null
        // Entries are added in wire order. The constructor then takes its copy, so this list is
        // not shared with the result.
        val apis = mutableListOf<APIFramework>()
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField during the
        // loop. Those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> adm = ProtoAdapter.STRING.decode(reader)
            3 -> cid = ProtoAdapter.STRING.decode(reader)
            4 -> crid = ProtoAdapter.STRING.decode(reader)
            // A number with no matching APIFramework constant leaves api unset, or at its value
            // from an earlier tag 5. The number is kept as a varint unknown field under tag 5, so
            // it survives a re-encode.
            5 -> try {
              api = APIFramework.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for protocol: an unmatched number stays in unknownFields under tag 6
            // instead of failing the decode.
            6 -> try {
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> exp = ProtoAdapter.INT32.decode(reader)
            9 -> bid_id = ProtoAdapter.STRING.decode(reader)
            10 -> imp_id = ProtoAdapter.STRING.decode(reader)
            11 -> bidder = BidderInfo.ADAPTER.decode(reader)
            12 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
            13 -> ext = BidExt.ADAPTER.decode(reader)
            14 -> bundle = ProtoAdapter.STRING.decode(reader)
            15 -> language = ProtoAdapter.STRING.decode(reader)
            16 -> w = ProtoAdapter.INT32.decode(reader)
            17 -> h = ProtoAdapter.INT32.decode(reader)
            // An unmatched entry is left out of apis but kept as a varint under tag 18. On
            // re-encode it is written after all known fields, so its position relative to the
            // recognised entries is not kept.
            18 -> try {
              apis.add(APIFramework.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments are evaluated in order, so the first absent field among id, adm, bid_id,
        // imp_id, bidder and billing is the one reported by missingRequiredFields. The exception
        // it returns is thrown, and no instance is built. Absent optional fields stay null, and
        // absent apis is an empty list.
        return BidResponse(
          id = id ?: throw missingRequiredFields(id, "id"),
          adm = adm ?: throw missingRequiredFields(adm, "adm"),
          cid = cid,
          crid = crid,
          api = api,
          protocol = protocol,
          exp = exp,
          bid_id = bid_id ?: throw missingRequiredFields(bid_id, "bid_id"),
          imp_id = imp_id ?: throw missingRequiredFields(imp_id, "imp_id"),
          bidder = bidder ?: throw missingRequiredFields(bidder, "bidder"),
          billing = billing ?: throw missingRequiredFields(billing, "billing"),
          ext = ext,
          bundle = bundle,
          language = language,
          w = w,
          h = h,
          apis = apis,
          unknownFields = unknownFields
        )
      }

      // The redacted copy always drops the unknown fields and redacts ext through its adapter.
      // The other fields, enums included, are passed through unchanged.
      override fun redact(`value`: BidResponse): BidResponse = value.copy(
        ext = value.ext?.let(BidExt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so the parcel carries this message's proto encoding. Reading
     * it back applies the same required-field checks as decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at zero for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
