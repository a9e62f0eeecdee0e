/*
 * Models one ad request as a proto2 message and serializes it through the companion ADAPTER. The
 * message has five required parts (bid request, SDK data, session, placement config id, request
 * id) and five optional ones. encodedSize, both encoders, decode and redact must all cover the
 * same tags: 1, 2, 4 to 10 and 12. A tag added to some of these methods but not the others breaks
 * length prefixes or drops data. Decoding throws unless all five required tags are present. Any
 * other tag, 3 and 11 included, is kept in unknownFields and written back out on encode.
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
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import okio.ByteString

/**
 * The five REQUIRED fields are non-null Kotlin properties, so a request can only be built with all
 * of them. The optional fields, ext among them, default to null.
 */
public class RequestAdRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ssp.service.v1.BidRequest#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0
  )
  public val bid_request: BidRequest,
  /**
   * This contains all SDK-related data.
   */
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.sdk.v1.SDK#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1
  )
  public val sdk: SDK,
  /**
   * This contains all session-related data.
   */
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.sdk.v1.Session#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2
  )
  public val session: Session,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3
  )
  public val placement_config_id: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4
  )
  public val request_id: String,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdExt#ADAPTER",
    schemaIndex = 5
  )
  public val ext: RequestAdExt? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.shared.ua.v1.UA#ADAPTER",
    schemaIndex = 6
  )
  public val ua: UA? = null,
  @field:WireField(
    tag = 9,
    adapter = "io.privonor.wave.api.shared.wrapper.v1.Wrapper#ADAPTER",
    schemaIndex = 7
  )
  public val wrapper: Wrapper? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.privonor.wave.api.ssp.service.v1.Consent#ADAPTER",
    schemaIndex = 8
  )
  public val consent: Consent? = null,
  @field:WireField(
    tag = 12,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    schemaIndex = 9
  )
  public val timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdRequest, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestAdRequest> = object :
        ProtoAdapter<RequestAdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestAdRequest::class, 
      "type.googleapis.com/wave.v1_.ssp.service.RequestAdRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Required fields are counted every time and optional ones only when present. A string field
      // costs one tag byte, a length varint and its UTF-8 bytes, so a request_id of "abc" under
      // tag 6 adds 1 + 1 + 3 = 5.
      override fun encodedSize(`value`: RequestAdRequest): Int {
        var size = value.unknownFields.size
        size += BidRequest.ADAPTER.encodedSizeWithTag(1, value.bid_request)
        size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
        size += Session.ADAPTER.encodedSizeWithTag(4, value.session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.placement_config_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_id)
        if (value.ext != null) size += RequestAdExt.ADAPTER.encodedSizeWithTag(7, value.ext)
        if (value.ua != null) size += UA.ADAPTER.encodedSizeWithTag(8, value.ua)
        if (value.wrapper != null) size += Wrapper.ADAPTER.encodedSizeWithTag(9, value.wrapper)
        if (value.consent != null) size += Consent.ADAPTER.encodedSizeWithTag(10, value.consent)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(12,
            value.timestamp)
        return size
      }

      // Writes required fields in tag order, then present optional fields, then the unknown bytes.
      // The known tags therefore appear in ascending order, with unrecognized data at the end.
      override fun encode(writer: ProtoWriter, `value`: RequestAdRequest): Unit {
        BidRequest.ADAPTER.encodeWithTag(writer, 1, value.bid_request)
        SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
        Session.ADAPTER.encodeWithTag(writer, 4, value.session)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placement_config_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id)
        if (value.ext != null) RequestAdExt.ADAPTER.encodeWithTag(writer, 7, value.ext)
        if (value.ua != null) UA.ADAPTER.encodeWithTag(writer, 8, value.ua)
        if (value.wrapper != null) Wrapper.ADAPTER.encodeWithTag(writer, 9, value.wrapper)
        if (value.consent != null) Consent.ADAPTER.encodeWithTag(writer, 10, value.consent)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 12, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode because the reverse writer prepends: the last step here, tag 1,
      // ends up at the front of the output.
      override fun encode(writer: ReverseProtoWriter, `value`: RequestAdRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 12, value.timestamp)
        if (value.consent != null) Consent.ADAPTER.encodeWithTag(writer, 10, value.consent)
        if (value.wrapper != null) Wrapper.ADAPTER.encodeWithTag(writer, 9, value.wrapper)
        if (value.ua != null) UA.ADAPTER.encodeWithTag(writer, 8, value.ua)
        if (value.ext != null) RequestAdExt.ADAPTER.encodeWithTag(writer, 7, value.ext)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placement_config_id)
        Session.ADAPTER.encodeWithTag(writer, 4, value.session)
        SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
        BidRequest.ADAPTER.encodeWithTag(writer, 1, value.bid_request)
      }

      // Every slot starts as null, so a required tag that never appears stays null and is caught
      // after the loop.
      override fun decode(reader: ProtoReader): RequestAdRequest {
        var bid_request: BidRequest? = null
        var sdk: SDK? = null
        var session: Session? = null
        var placement_config_id: String? = null
        var request_id: String? = null
        var ext: RequestAdExt? = null
        var ua: UA? = null
        var wrapper: Wrapper? = null
        var consent: Consent? = null
        var timestamp: Timestamp? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value instead of merging with it.
            1 -> bid_request = BidRequest.ADAPTER.decode(reader)
            2 -> sdk = SDK.ADAPTER.decode(reader)
            4 -> session = Session.ADAPTER.decode(reader)
            5 -> placement_config_id = ProtoAdapter.STRING.decode(reader)
            6 -> request_id = ProtoAdapter.STRING.decode(reader)
            7 -> ext = RequestAdExt.ADAPTER.decode(reader)
            8 -> ua = UA.ADAPTER.decode(reader)
            9 -> wrapper = Wrapper.ADAPTER.decode(reader)
            10 -> consent = Consent.ADAPTER.decode(reader)
            12 -> timestamp = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The !! checks turn a missing required field into a NullPointerException, so a truncated
        // payload fails here instead of producing a partial request. Optional fields pass through
        // as null.
        return RequestAdRequest(
          bid_request = bid_request!!,
          sdk = sdk!!,
          session = session!!,
          placement_config_id = placement_config_id!!,
          request_id = request_id!!,
          ext = ext,
          ua = ua,
          wrapper = wrapper,
          consent = consent,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively and unknown bytes are cleared. The two string ids
      // are not passed to copy, so they stay unchanged.
      override fun redact(`value`: RequestAdRequest): RequestAdRequest = value.copy(
        bid_request = BidRequest.ADAPTER.redact(value.bid_request),
        sdk = SDK.ADAPTER.redact(value.sdk),
        session = Session.ADAPTER.redact(value.session),
        ext = value.ext?.let(RequestAdExt.ADAPTER::redact),
        ua = value.ua?.let(UA.ADAPTER::redact),
        wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
        consent = value.consent?.let(Consent.ADAPTER::redact),
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the request be written to an Android Parcel and read back using the same byte format as
     * ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RequestAdRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  // Always throws AssertionError. Use copy to get a changed request.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown bytes are compared before the fields. Optional fields count as equal when both are
  // null.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (bid_request != other.bid_request) return false
    if (sdk != other.sdk) return false
    if (session != other.session) return false
    if (placement_config_id != other.placement_config_id) return false
    if (request_id != other.request_id) return false
    if (ext != other.ext) return false
    if (ua != other.ua) return false
    if (wrapper != other.wrapper) return false
    if (consent != other.consent) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  // The value is cached in the base class after the first call unless it is 0. Required fields are
  // hashed directly because they cannot be null. An absent optional field contributes 0, so its
  // step is just result * 37.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bid_request.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + placement_config_id.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + (ext?.hashCode() ?: 0)
      result = result * 37 + (ua?.hashCode() ?: 0)
      result = result * 37 + (wrapper?.hashCode() ?: 0)
      result = result * 37 + (consent?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Required fields are always printed and optional ones only when set. The two string ids go
  // through sanitize before they are embedded, while nested messages use their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bid_request=$bid_request"""
    result += """sdk=$sdk"""
    result += """session=$session"""
    result += """placement_config_id=${sanitize(placement_config_id)}"""
    result += """request_id=${sanitize(request_id)}"""
    if (ext != null) result += """ext=$ext"""
    if (ua != null) result += """ua=$ua"""
    if (wrapper != null) result += """wrapper=$wrapper"""
    if (consent != null) result += """consent=$consent"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "RequestAdRequest{", separator = ", ", postfix = "}")
  }

  // Defaults keep every current value. Passing null for an optional field clears it, and any
  // change yields a new instance that computes its own hash.
  public fun copy(
    bid_request: BidRequest = this.bid_request,
    sdk: SDK = this.sdk,
    session: Session = this.session,
    placement_config_id: String = this.placement_config_id,
    request_id: String = this.request_id,
    ext: RequestAdExt? = this.ext,
    ua: UA? = this.ua,
    wrapper: Wrapper? = this.wrapper,
    consent: Consent? = this.consent,
    timestamp: Timestamp? = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): RequestAdRequest = RequestAdRequest(bid_request, sdk, session, placement_config_id, request_id,
      ext, ua, wrapper, consent, timestamp, unknownFields)
}
