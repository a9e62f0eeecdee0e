/*
 * Models a bid request that pairs a required app with an optional device, regulations, user, test
 * flag, banner slot, id, source and floor price, several of them reused from the OpenRTB message
 * types. The companion adapter sizes, writes and reads the fields by tags 1 to 9. Each nested
 * message is handed to that type's own adapter, so any change in a nested encoding carries through
 * here. Decoding fills locals from whichever tags appear, keeps unrecognized tags as bytes, and
 * fails only when app is absent. Redaction passes each nested message through its adapter and
 * clears the unknown bytes, while scalar fields are kept.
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
import com.squareup.wire.`internal`.missingRequiredFields

import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest as OpenRtbBidRequest

import okio.ByteString

/**
 * app is the only non-null field. Every other field defaults to null, which means absent on the
 * wire rather than holding a default value.
 */
public class BidRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.app.v1.App#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val app: App,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Device#ADAPTER",
    schemaIndex = 1,
  )
  public val device: OpenRtbBidRequest.Device? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Regs#ADAPTER",
    schemaIndex = 2,
  )
  public val regs: OpenRtbBidRequest.Regs? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.user.v1.User#ADAPTER",
    schemaIndex = 3,
  )
  public val user: User? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  public val test: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.ssp.service.v1.Banner#ADAPTER",
    schemaIndex = 5,
  )
  public val banner: Banner? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  public val id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Source#ADAPTER",
    schemaIndex = 7,
  )
  public val source: OpenRtbBidRequest.Source? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 8,
  )
  public val bidfloor: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws; use copy to derive changed requests.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unspecified fields, including the unknown bytes, are carried over from this instance; pass
  // ByteString.EMPTY to drop those bytes.
  public fun copy(
    app: App = this.app,
    device: OpenRtbBidRequest.Device? = this.device,
    regs: OpenRtbBidRequest.Regs? = this.regs,
    user: User? = this.user,
    test: Boolean? = this.test,
    banner: Banner? = this.banner,
    id: String? = this.id,
    source: OpenRtbBidRequest.Source? = this.source,
    bidfloor: Double? = this.bidfloor,
    unknownFields: ByteString = this.unknownFields,
  ): BidRequest = BidRequest(app, device, regs, user, test, banner, id, source, bidfloor,
      unknownFields)

  // Nested messages are compared with their own equals. A Double bidfloor compares by value
  // through the boxed equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    if (device != other.device) return false
    if (regs != other.regs) return false
    if (user != other.user) return false
    if (test != other.test) return false
    if (banner != other.banner) return false
    if (id != other.id) return false
    if (source != other.source) return false
    if (bidfloor != other.bidfloor) return false
    return true
  }

  // Folds the unknown bytes and then the nine fields in tag order, each step multiplying by 37,
  // with a null adding 0. Reordering these lines changes every hash without affecting equals. The
  // result is cached like the other messages, with 0 meaning not yet computed.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (regs?.hashCode() ?: 0)
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (test?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (bidfloor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // app is always printed. The other fields appear only when non-null, so test=false is still
  // shown while an unset test is not.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app=$app"""
    if (device != null) result += """device=$device"""
    if (regs != null) result += """regs=$regs"""
    if (user != null) result += """user=$user"""
    if (test != null) result += """test=$test"""
    if (banner != null) result += """banner=$banner"""
    if (id != null) result += """id=$id"""
    if (source != null) result += """source=$source"""
    if (bidfloor != null) result += """bidfloor=$bidfloor"""
    return result.joinToString(prefix = "BidRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Neither the constructor nor decode applies this default, so an absent test stays null
     * instead of becoming false.
     */
    public const val DEFAULT_TEST: Boolean = false

    @JvmField
    public val ADAPTER: ProtoAdapter<BidRequest> = object : ProtoAdapter<BidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BidRequest::class, 
      "type.googleapis.com/io.privonor.wave.api.ssp.service.v1.BidRequest",
      Syntax.PROTO_2) {
      // Each nested message counts a tag byte, a length varint and its own encodedSize. When set,
      // test costs 2 bytes and bidfloor costs 9 (one tag byte plus eight fixed bytes); null fields
      // add nothing.
      public override fun encodedSize(`value`: BidRequest): Int {
        var size = value.unknownFields.size
        size += App.ADAPTER.encodedSizeWithTag(1, value.app)
        size += OpenRtbBidRequest.Device.ADAPTER.encodedSizeWithTag(2, value.device)
        size += OpenRtbBidRequest.Regs.ADAPTER.encodedSizeWithTag(3, value.regs)
        size += User.ADAPTER.encodedSizeWithTag(4, value.user)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.test)
        size += Banner.ADAPTER.encodedSizeWithTag(6, value.banner)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.id)
        size += OpenRtbBidRequest.Source.ADAPTER.encodedSizeWithTag(8, value.source)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.bidfloor)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last; the byte count
      // must agree with encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: BidRequest): Unit {
        App.ADAPTER.encodeWithTag(writer, 1, value.app)
        OpenRtbBidRequest.Device.ADAPTER.encodeWithTag(writer, 2, value.device)
        OpenRtbBidRequest.Regs.ADAPTER.encodeWithTag(writer, 3, value.regs)
        User.ADAPTER.encodeWithTag(writer, 4, value.user)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.test)
        Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
        OpenRtbBidRequest.Source.ADAPTER.encodeWithTag(writer, 8, value.source)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.bidfloor)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode. Unknown bytes come first, then tags 9 down to 1, because this
      // writer builds its output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.bidfloor)
        OpenRtbBidRequest.Source.ADAPTER.encodeWithTag(writer, 8, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
        Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.test)
        User.ADAPTER.encodeWithTag(writer, 4, value.user)
        OpenRtbBidRequest.Regs.ADAPTER.encodeWithTag(writer, 3, value.regs)
        OpenRtbBidRequest.Device.ADAPTER.encodeWithTag(writer, 2, value.device)
        App.ADAPTER.encodeWithTag(writer, 1, value.app)
      }

      // Locals start null and are set as tags arrive. If a tag repeats, including a nested
      // message, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): BidRequest {
        var app: App? = null
        var device: OpenRtbBidRequest.Device? = null
        var regs: OpenRtbBidRequest.Regs? = null
        var user: User? = null
        var test: Boolean? = null
        var banner: Banner? = null
        var id: String? = null
        var source: OpenRtbBidRequest.Source? = null
        var bidfloor: Double? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app = App.ADAPTER.decode(reader)
            2 -> device = OpenRtbBidRequest.Device.ADAPTER.decode(reader)
            3 -> regs = OpenRtbBidRequest.Regs.ADAPTER.decode(reader)
            4 -> user = User.ADAPTER.decode(reader)
            5 -> test = ProtoAdapter.BOOL.decode(reader)
            6 -> banner = Banner.ADAPTER.decode(reader)
            7 -> id = ProtoAdapter.STRING.decode(reader)
            8 -> source = OpenRtbBidRequest.Source.ADAPTER.decode(reader)
            9 -> bidfloor = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Only app is checked. A payload without tag 1 throws, naming app, even when every other
        // field was read.
        return BidRequest(
          app = app ?: throw missingRequiredFields(app, "app"),
          device = device,
          regs = regs,
          user = user,
          test = test,
          banner = banner,
          id = id,
          source = source,
          bidfloor = bidfloor,
          unknownFields = unknownFields
        )
      }

      // Each nested message that is present is redacted through its own adapter, and nulls stay
      // null. test, id and bidfloor are copied as they are.
      public override fun redact(`value`: BidRequest): BidRequest = value.copy(
        app = App.ADAPTER.redact(value.app),
        device = value.device?.let(OpenRtbBidRequest.Device.ADAPTER::redact),
        regs = value.regs?.let(OpenRtbBidRequest.Regs.ADAPTER::redact),
        user = value.user?.let(User.ADAPTER::redact),
        banner = value.banner?.let(Banner.ADAPTER::redact),
        source = value.source?.let(OpenRtbBidRequest.Source.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling reuses ADAPTER, so an unparceled request still requires app.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
