/*
 * Builds and parses a native ad request as immutable protobuf messages: the top-level
 * NativeRequest holds optional scalar and enum settings plus repeated Asset and EventTrackers
 * entries, and each Asset holds at most one of a Title, Image, BidRequest.Imp.Video or Data. Every
 * message class has a ProtoAdapter in its companion that sizes, writes (forward or reverse),
 * decodes and redacts it. A parent adapter calls its child adapters for nested fields, so bytes
 * pass down from NativeRequest.ADAPTER through Asset.ADAPTER to the leaf adapters and come back up
 * as constructed objects. Unrecognised tags and unknown enum numbers are gathered into each
 * message's unknownFields and written back after the known fields. New versions of a message come
 * from copy, which reruns the constructor and its checks, and each CREATOR carries messages
 * through an Android Parcel using the same adapters.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The native object itself is a wrapper and contains the native advertising unit details.
 */
public class NativeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val ver: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.LayoutId#ADAPTER",
    schemaIndex = 1,
  )
  public val layout: LayoutId? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AdUnitId#ADAPTER",
    schemaIndex = 2,
  )
  public val adunit: AdUnitId? = null,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContextType#ADAPTER",
    schemaIndex = 3,
  )
  public val context: ContextType? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ContextSubtype#ADAPTER",
    schemaIndex = 4,
  )
  public val contextsubtype: ContextSubtype? = null,
  @field:WireField(
    tag = 9,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PlacementType#ADAPTER",
    schemaIndex = 5,
  )
  public val plcmttype: PlacementType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  public val plcmtcnt: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 7,
  )
  public val seq: Int? = null,
  assets: List<Asset> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 9,
  )
  public val aurlsupport: Int? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 10,
  )
  public val durlsupport: Int? = null,
  eventtrackers: List<EventTrackers> = emptyList(),
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 12,
  )
  public val privacy: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NativeRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The assets array contains objects representing each asset.
   */
  @field:WireField(
    tag = 6,
    label = WireField.Label.REPEATED,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset#ADAPTER",
    schemaIndex = 8,
  )
  // Stored through Wire's immutableCopyOf, so the message keeps an unmodifiable list that later
  // changes to the caller's list don't reach. It is empty by default and never null, which is why
  // toString checks isNotEmpty and hashCode hashes it without a null guard.
  public val assets: List<Asset> = immutableCopyOf("assets", assets)

  @field:WireField(
    tag = 13,
    label = WireField.Label.REPEATED,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}EventTrackers#ADAPTER",
    schemaIndex = 11,
  )
  // Same pattern as assets: the constructor argument is copied through immutableCopyOf into this
  // property, and the property, not the parameter, carries the tag 13 annotation.
  public val eventtrackers: List<EventTrackers> = immutableCopyOf("eventtrackers", eventtrackers)

  // Every call throws AssertionError, so new instances come from the constructor, copy or
  // ADAPTER.decode and never from a builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new message through the primary constructor, so each omitted argument keeps the
  // current value and the lists go through immutableCopyOf again. Passing unknownFields =
  // ByteString.EMPTY drops the preserved unknown data, as redact does.
  public fun copy(
    ver: String? = this.ver,
    layout: LayoutId? = this.layout,
    adunit: AdUnitId? = this.adunit,
    context: ContextType? = this.context,
    contextsubtype: ContextSubtype? = this.contextsubtype,
    plcmttype: PlacementType? = this.plcmttype,
    plcmtcnt: Int? = this.plcmtcnt,
    seq: Int? = this.seq,
    assets: List<Asset> = this.assets,
    aurlsupport: Int? = this.aurlsupport,
    durlsupport: Int? = this.durlsupport,
    eventtrackers: List<EventTrackers> = this.eventtrackers,
    privacy: Int? = this.privacy,
    unknownFields: ByteString = this.unknownFields,
  ): NativeRequest = NativeRequest(ver, layout, adunit, context, contextsubtype, plcmttype, plcmtcnt,
      seq, assets, aurlsupport, durlsupport, eventtrackers, privacy, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NativeRequest) return false
    // unknownFields is compared first, so two requests with identical known fields still differ if
    // one kept an unrecognised tag or enum number from decoding and the other did not. Lists
    // compare element by element, in order.
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (layout != other.layout) return false
    if (adunit != other.adunit) return false
    if (context != other.context) return false
    if (contextsubtype != other.contextsubtype) return false
    if (plcmttype != other.plcmttype) return false
    if (plcmtcnt != other.plcmtcnt) return false
    if (seq != other.seq) return false
    if (assets != other.assets) return false
    if (aurlsupport != other.aurlsupport) return false
    if (durlsupport != other.durlsupport) return false
    if (eventtrackers != other.eventtrackers) return false
    if (privacy != other.privacy) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from the message base class. Zero means not yet
    // computed, so a message whose real hash comes out as zero is recomputed on every call.
    // Caching works only because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 + fieldHash, with null counting as 0, in the order the fields are
      // listed. For a message with only ver set, result after this line is u * 37 +
      // ver.hashCode(), where u is the unknownFields hash, and each later null field just
      // multiplies by 37 and adds 0.
      result = result * 37 + (ver?.hashCode() ?: 0)
      result = result * 37 + (layout?.hashCode() ?: 0)
      result = result * 37 + (adunit?.hashCode() ?: 0)
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (contextsubtype?.hashCode() ?: 0)
      result = result * 37 + (plcmttype?.hashCode() ?: 0)
      result = result * 37 + (plcmtcnt?.hashCode() ?: 0)
      result = result * 37 + (seq?.hashCode() ?: 0)
      result = result * 37 + assets.hashCode()
      result = result * 37 + (aurlsupport?.hashCode() ?: 0)
      result = result * 37 + (durlsupport?.hashCode() ?: 0)
      result = result * 37 + eventtrackers.hashCode()
      result = result * 37 + (privacy?.hashCode() ?: 0)
      // Int overflow wraps silently, which does no harm to a hash, and storing the result makes
      // later calls return at once.
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, skipping null scalars and empty lists. A request with ver
  // = "1.2" and seq = 0 prints NativeRequest{ver=1.2, seq=0}, and a request with nothing set
  // prints NativeRequest{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // ver goes through Wire's sanitize, which escapes characters such as commas and braces so a
    // free-text value can't be mistaken for the separators around it. The enum and integer fields
    // need no escaping.
    if (ver != null) result += """ver=${sanitize(ver)}"""
    if (layout != null) result += """layout=$layout"""
    if (adunit != null) result += """adunit=$adunit"""
    if (context != null) result += """context=$context"""
    if (contextsubtype != null) result += """contextsubtype=$contextsubtype"""
    if (plcmttype != null) result += """plcmttype=$plcmttype"""
    if (plcmtcnt != null) result += """plcmtcnt=$plcmtcnt"""
    if (seq != null) result += """seq=$seq"""
    if (assets.isNotEmpty()) result += """assets=$assets"""
    if (aurlsupport != null) result += """aurlsupport=$aurlsupport"""
    if (durlsupport != null) result += """durlsupport=$durlsupport"""
    if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
    if (privacy != null) result += """privacy=$privacy"""
    return result.joinToString(prefix = "NativeRequest{", separator = ", ", postfix = "}")
  }

  // Pairs one required event with the list of tracking methods for it. event has no default and is
  // never null once the object is built, while methods may be empty.
  public class EventTrackers(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventType#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val event: EventType,
    methods: List<EventTrackingMethod> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EventTrackers, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      label = WireField.Label.REPEATED,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventTrackingMethod#ADAPTER",
      schemaIndex = 1,
    )
    /**
     * Copied into an unmodifiable list like the top-level lists, and an empty list encodes to no
     * bytes at all.
     */
    public val methods: List<EventTrackingMethod> = immutableCopyOf("methods", methods)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new EventTrackers. The event parameter is non-null, so copy can't clear the
     * required field.
     */
    public fun copy(
      event: EventType = this.event,
      methods: List<EventTrackingMethod> = this.methods,
      unknownFields: ByteString = this.unknownFields,
    ): EventTrackers = EventTrackers(event, methods, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventTrackers) return false
      if (unknownFields != other.unknownFields) return false
      if (event != other.event) return false
      if (methods != other.methods) return false
      return true
    }

    /**
     * With unknownFields hash u, result = (u * 37 + event.hashCode()) * 37 + methods.hashCode(),
     * which is then cached. event needs no null guard because it is required.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + event.hashCode()
        result = result * 37 + methods.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // event is always printed because it can't be null, while methods appears only when
      // non-empty, so a tracker with no methods shows just its event inside EventTrackers{...}.
      result += """event=$event"""
      if (methods.isNotEmpty()) result += """methods=$methods"""
      return result.joinToString(prefix = "EventTrackers{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * LENGTH_DELIMITED because a message is embedded as a length-prefixed blob when it appears
       * as a field of another message. The type URL string names the message when it is packed
       * into a google.protobuf.Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EventTrackers> = object : ProtoAdapter<EventTrackers>(
        FieldEncoding.LENGTH_DELIMITED, 
        EventTrackers::class, 
        "type.googleapis.com/com.iabtechlab.openrtb.v2.Request.EventTrackers", 
        PROTO_2, 
        null, 
        "request-native.proto"
      ) {
        // Must add up to exactly the bytes that encode writes, because when this message is nested
        // the writer emits encodedSize as the length prefix before the body. A field added to one
        // method and not the other corrupts the enclosing message. A null value or empty list adds
        // 0 here and writes nothing in encode.
        override fun encodedSize(`value`: EventTrackers): Int {
          var size = value.unknownFields.size
          size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
          // asRepeated writes each element as its own tag 2 entry, so the size is a tag plus a
          // varint summed over the list, and an empty list contributes 0.
          size += EventTrackingMethod.ADAPTER.asRepeated().encodedSizeWithTag(2, value.methods)
          return size
        }

        // Writes the fields in tag order and appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: EventTrackers) {
          EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
          EventTrackingMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run
        // opposite to the forward encode and the finished bytes come out the same: event first,
        // then methods, then unknownFields.
        override fun encode(writer: ReverseProtoWriter, `value`: EventTrackers) {
          writer.writeBytes(value.unknownFields)
          EventTrackingMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
          EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
        }

        // Reads tags until the end of this message's bytes. forEachTag returns whatever
        // readUnknownField and addUnknownField collected as the unknownFields ByteString.
        override fun decode(reader: ProtoReader): EventTrackers {
          var event: EventType? = null
          val methods = mutableListOf<EventTrackingMethod>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // As with the enum fields of Image and Data, an event number outside EventType, or a
              // method number outside EventTrackingMethod, is kept as a raw varint under its own
              // tag in unknownFields.
              1 -> try {
                  // If tag 1 appears more than once, the last readable value wins.
                  event = EventType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              2 -> try {
                  // Each tag 2 entry appends one method, so input order is kept and duplicates
                  // stay.
                  methods.add(EventTrackingMethod.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              else -> reader.readUnknownField(tag)
            }
          }
          // Throws through missingRequiredFields when no tag 1 was read. That includes input whose
          // only tag 1 held an unknown event number: the raw value went to unknownFields, event
          // stayed null, and decoding this tracker fails.
          return EventTrackers(
            event = event ?: throw missingRequiredFields(event, "event"),
            methods = methods,
            unknownFields = unknownFields
          )
        }

        // EventTrackers has no nested messages, so redacting only drops unknownFields and keeps
        // event and methods as they are.
        override fun redact(`value`: EventTrackers): EventTrackers = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * AndroidMessage.newCreator builds the Parcelable creator from ADAPTER, so unparceling
       * decodes the bytes under the same rules, including the required-field check.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<EventTrackers> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Fixed serial version for Java serialization of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Describes one asset slot: a required id, an optional required value, and the asset_oneof group
  // of title, img, video and data_. video reuses the BidRequest.Imp.Video message and its adapter
  // rather than a type declared in this class.
  public class Asset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val id: Int,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 1,
    )
    public val required: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Title#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 2,
    )
    public val title: Title? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Image#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 3,
    )
    public val img: Image? = null,
    @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Imp${'$'}Video#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 4,
    )
    public val video: BidRequest.Imp.Video? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest${'$'}Asset${'$'}Data#ADAPTER",
      declaredName = "data",
      oneofName = "asset_oneof",
      schemaIndex = 5,
    )
    public val data_: Data? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {
    init {
      // Enforces the asset_oneof group by counting the non-null members and throwing
      // IllegalArgumentException if more than one is set; all four null is allowed. Because decode
      // and copy both build through this constructor, input that carries both tag 3 and tag 4
      // fails to decode, and copy(img = x) on an asset that already has a title fails unless title
      // = null is passed too.
      require(countNonNull(title, img, video, data_) <= 1) {
        "At most one of title, img, video, data_ may be non-null"
      }
    }

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Runs the oneof check again on the combined arguments, so switching an asset from one kind to
     * another needs the old member set to null in the same call.
     */
    public fun copy(
      id: Int = this.id,
      required: Int? = this.required,
      title: Title? = this.title,
      img: Image? = this.img,
      video: BidRequest.Imp.Video? = this.video,
      data_: Data? = this.data_,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(id, required, title, img, video, data_, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (required != other.required) return false
      if (title != other.title) return false
      if (img != other.img) return false
      if (video != other.video) return false
      if (data_ != other.data_) return false
      return true
    }

    /**
     * Hashes title, img, video and data_ in schema order with null as 0. At most one of them is
     * non-null, so at most one of those four steps adds more than 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + (required?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (img?.hashCode() ?: 0)
        result = result * 37 + (video?.hashCode() ?: 0)
        result = result * 37 + (data_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only the oneof member that is set shows up, so an image asset prints as Asset{id=...,
     * img=Image{...}}, with required between them when present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=$id"""
      if (required != null) result += """required=$required"""
      if (title != null) result += """title=$title"""
      if (img != null) result += """img=$img"""
      if (video != null) result += """video=$video"""
      if (data_ != null) result += """data_=$data_"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    /**
     * Holds the required len of a title asset. It is the only field, so a Title always encodes as
     * tag 1 plus any unknown bytes.
     */
    public class Title(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val len: Int,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(len: Int = this.len, unknownFields: ByteString = this.unknownFields): Title =
          Title(len, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Title) return false
        if (unknownFields != other.unknownFields) return false
        if (len != other.len) return false
        return true
      }

      /**
       * With unknownFields hash u and len = 5, the cached value becomes u * 37 + 5, since an Int
       * hashes to itself.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + len.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always exactly one entry, for example Title{len=5}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """len=$len"""
        return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Title> = object : ProtoAdapter<Title>(
          FieldEncoding.LENGTH_DELIMITED, 
          Title::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.Request.Asset.Title", 
          PROTO_2, 
          null, 
          "request-native.proto"
        ) {
          // len is required and never null, so its tag and varint are always counted. Under INT32
          // a negative len costs ten varint bytes, while 5 costs one.
          override fun encodedSize(`value`: Title): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.len)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Title) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.len)
            writer.writeBytes(value.unknownFields)
          }

          // unknownFields goes first here so that it ends up after tag 1 in the finished bytes.
          override fun encode(writer: ReverseProtoWriter, `value`: Title) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.len)
          }

          override fun decode(reader: ProtoReader): Title {
            var len: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 overwrites the earlier value, so the last len in the input
                // wins.
                1 -> len = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A Title body with no tag 1 fails here through missingRequiredFields, and the
            // exception also fails the Asset and the request that contain it.
            return Title(
              len = len ?: throw missingRequiredFields(len, "len"),
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is cleared, and len is kept.
          override fun redact(`value`: Title): Title = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Describes an image asset with an optional ImageAssetType, four independent optional INT32
     * values w, h, wmin and hmin, and the strings in mimes. Every field is optional, so an Image
     * with nothing set is valid and encodes to no bytes apart from unknownFields.
     */
    public class Image(
      @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ImageAssetType#ADAPTER",
        schemaIndex = 0,
      )
      public val type: ImageAssetType? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val w: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
      )
      public val h: Int? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
      )
      public val wmin: Int? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
      )
      public val hmin: Int? = null,
      mimes: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
      )
      /**
       * mimes holds strings, so toString escapes them with sanitize like ver, and the list can't
       * be modified after construction.
       */
      public val mimes: List<String> = immutableCopyOf("mimes", mimes)

      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        type: ImageAssetType? = this.type,
        w: Int? = this.w,
        h: Int? = this.h,
        wmin: Int? = this.wmin,
        hmin: Int? = this.hmin,
        mimes: List<String> = this.mimes,
        unknownFields: ByteString = this.unknownFields,
      ): Image = Image(type, w, h, wmin, hmin, mimes, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Image) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (wmin != other.wmin) return false
        if (hmin != other.hmin) return false
        if (mimes != other.mimes) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (w?.hashCode() ?: 0)
          result = result * 37 + (h?.hashCode() ?: 0)
          result = result * 37 + (wmin?.hashCode() ?: 0)
          result = result * 37 + (hmin?.hashCode() ?: 0)
          result = result * 37 + mimes.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Skips null sizes and an empty mimes list, so an Image with only w = 300 and h = 250 prints
       * Image{w=300, h=250}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        if (wmin != null) result += """wmin=$wmin"""
        if (hmin != null) result += """hmin=$hmin"""
        if (mimes.isNotEmpty()) result += """mimes=${sanitize(mimes)}"""
        return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
          FieldEncoding.LENGTH_DELIMITED, 
          Image::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.Request.Asset.Image", 
          PROTO_2, 
          null, 
          "request-native.proto"
        ) {
          // Sums six optional fields, with each null adding 0. mimes adds one tag and one
          // length-prefixed string per element.
          override fun encodedSize(`value`: Image): Int {
            var size = value.unknownFields.size
            size += ImageAssetType.ADAPTER.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.wmin)
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hmin)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.mimes)
            return size
          }

          // Forward order runs from tag 1 through tag 6, then unknownFields, and each mimes string
          // is written under its own tag 6.
          override fun encode(writer: ProtoWriter, `value`: Image) {
            ImageAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.wmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hmin)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.mimes)
            writer.writeBytes(value.unknownFields)
          }

          // An exact mirror of the forward encode, so both writers produce identical bytes.
          override fun encode(writer: ReverseProtoWriter, `value`: Image) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.mimes)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.wmin)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
            ImageAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
          }

          // Nothing is required in Image, so decoding never fails for a missing field and returns
          // whatever tags were present.
          override fun decode(reader: ProtoReader): Image {
            var type: ImageAssetType? = null
            var w: Int? = null
            var h: Int? = null
            var wmin: Int? = null
            var hmin: Int? = null
            val mimes = mutableListOf<String>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // type stays null when its number is unknown, which is valid here because the
                // field is optional.
                1 -> try {
                    type = ImageAssetType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                // Later duplicates of tags 2 through 5 replace the earlier values.
                2 -> w = ProtoAdapter.INT32.decode(reader)
                3 -> h = ProtoAdapter.INT32.decode(reader)
                4 -> wmin = ProtoAdapter.INT32.decode(reader)
                5 -> hmin = ProtoAdapter.INT32.decode(reader)
                // Each tag 6 appends one string, keeping input order and duplicates.
                6 -> mimes.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Image(
              type = type,
              w = w,
              h = h,
              wmin = wmin,
              hmin = hmin,
              mimes = mimes,
              unknownFields = unknownFields
            )
          }

          // Image holds no nested messages, so only unknownFields is cleared.
          override fun redact(`value`: Image): Image = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Describes a data asset by its required DataAssetType and an optional len.
     */
    public class Data(
      @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val type: DataAssetType,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val len: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * type can't be passed as null, so copy keeps the required field filled.
       */
      public fun copy(
        type: DataAssetType = this.type,
        len: Int? = this.len,
        unknownFields: ByteString = this.unknownFields,
      ): Data = Data(type, len, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (len != other.len) return false
        return true
      }

      /**
       * With unknownFields hash u, type hash t and len absent, result = (u * 37 + t) * 37 + 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + (len?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * type always prints, and len prints only when it is set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        if (len != null) result += """len=$len"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
          FieldEncoding.LENGTH_DELIMITED, 
          Data::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.Request.Asset.Data", 
          PROTO_2, 
          null, 
          "request-native.proto"
        ) {
          override fun encodedSize(`value`: Data): Int {
            var size = value.unknownFields.size
            // type is required, so its tag and varint are always counted, while len adds 0 when
            // null.
            size += DataAssetType.ADAPTER.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Data) {
            DataAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: Data) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
            DataAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
          }

          // Collects type and len, then requires that type was present.
          override fun decode(reader: ProtoReader): Data {
            var type: DataAssetType? = null
            var len: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An unknown number leaves type null, so the required check below throws even
                // though the raw value was kept. The exception also fails decoding of the
                // enclosing Asset and NativeRequest.
                1 -> try {
                    type = DataAssetType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                2 -> len = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Data(
              type = type ?: throw missingRequiredFields(type, "type"),
              len = len,
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields, as for Title.
          override fun redact(`value`: Data): Data = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/com.iabtechlab.openrtb.v2.Request.Asset", 
        PROTO_2, 
        null, 
        "request-native.proto"
      ) {
        // A nested message that is present costs its tag, a length varint and that message's own
        // encodedSize, so this walks down into the child adapters. At most one of the four oneof
        // members adds anything.
        override fun encodedSize(`value`: Asset): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
          size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
          size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
          size += BidRequest.Imp.Video.ADAPTER.encodedSizeWithTag(5, value.video)
          size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
          return size
        }

        // Writes id and required, then the one oneof member that is set; the other three are null
        // and write nothing.
        override fun encode(writer: ProtoWriter, `value`: Asset) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
          Title.ADAPTER.encodeWithTag(writer, 3, value.title)
          Image.ADAPTER.encodeWithTag(writer, 4, value.img)
          BidRequest.Imp.Video.ADAPTER.encodeWithTag(writer, 5, value.video)
          Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
          writer.writeBytes(value.unknownFields)
        }

        // The steps mirror the forward encode in reverse order, which gives the same bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
          writer.writeBytes(value.unknownFields)
          Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
          BidRequest.Imp.Video.ADAPTER.encodeWithTag(writer, 5, value.video)
          Image.ADAPTER.encodeWithTag(writer, 4, value.img)
          Title.ADAPTER.encodeWithTag(writer, 3, value.title)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        // Each nested tag is decoded by its child adapter. If the input has more than one oneof
        // tag, all of them are kept in their locals and the constructor's oneof check then rejects
        // the asset.
        override fun decode(reader: ProtoReader): Asset {
          var id: Int? = null
          var required: Int? = null
          var title: Title? = null
          var img: Image? = null
          var video: BidRequest.Imp.Video? = null
          var data_: Data? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A missing tag 1 leaves id null, and the return statement below throws.
              1 -> id = ProtoAdapter.INT32.decode(reader)
              2 -> required = ProtoAdapter.UINT32.decode(reader)
              // A second tag 3 replaces the first Title rather than merging with it.
              3 -> title = Title.ADAPTER.decode(reader)
              4 -> img = Image.ADAPTER.decode(reader)
              5 -> video = BidRequest.Imp.Video.ADAPTER.decode(reader)
              6 -> data_ = Data.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // id is required; required, the oneof members and unknownFields pass through as read.
          return Asset(
            id = id ?: throw missingRequiredFields(id, "id"),
            required = required,
            title = title,
            img = img,
            video = video,
            data_ = data_,
            unknownFields = unknownFields
          )
        }

        // Recurses into whichever oneof member is set using that child's redact, and clears this
        // level's unknownFields. id and required are kept.
        override fun redact(`value`: Asset): Asset = value.copy(
          title = value.title?.let(Title.ADAPTER::redact),
          img = value.img?.let(Image.ADAPTER::redact),
          video = value.video?.let(BidRequest.Imp.Video.ADAPTER::redact),
          data_ = value.data_?.let(Data.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel round trips go through ADAPTER, so unparceling an Asset rechecks the required id
       * and the oneof rule.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      /**
       * Not applied by the constructor or by decode in this class. An absent tag 2 leaves required
       * null, so code that wants this default must substitute it itself.
       */
      public const val DEFAULT_REQUIRED: Int = 0
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NativeRequest> = object : ProtoAdapter<NativeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      NativeRequest::class, 
      "type.googleapis.com/com.iabtechlab.openrtb.v2.Request", 
      PROTO_2, 
      null, 
      "request-native.proto"
    ) {
      // Adds sizes in declaration order, which differs from tag order. The sum doesn't depend on
      // order, but it must cover exactly the fields that encode writes. aurlsupport, durlsupport
      // and privacy use UINT32, so a negative Int takes five varint bytes, whereas an INT32
      // plcmtcnt or seq of -1 takes ten.
      override fun encodedSize(`value`: NativeRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
        size += LayoutId.ADAPTER.encodedSizeWithTag(2, value.layout)
        size += AdUnitId.ADAPTER.encodedSizeWithTag(3, value.adunit)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.plcmtcnt)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.seq)
        size += ContextType.ADAPTER.encodedSizeWithTag(7, value.context)
        size += ContextSubtype.ADAPTER.encodedSizeWithTag(8, value.contextsubtype)
        size += PlacementType.ADAPTER.encodedSizeWithTag(9, value.plcmttype)
        // Each asset costs tag 6, a length varint and Asset.ADAPTER.encodedSize, so this one line
        // sizes the whole nested tree under the assets.
        size += Asset.ADAPTER.asRepeated().encodedSizeWithTag(6, value.assets)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.aurlsupport)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.durlsupport)
        size += EventTrackers.ADAPTER.asRepeated().encodedSizeWithTag(13, value.eventtrackers)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.privacy)
        return size
      }

      // Emits fields in ascending tag number, with tag 6 between 5 and 7 unlike the class's
      // declaration order, then appends unknownFields. Tag 10 has no field here, so decode sends
      // it to unknownFields like any other unmatched tag.
      override fun encode(writer: ProtoWriter, `value`: NativeRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
        LayoutId.ADAPTER.encodeWithTag(writer, 2, value.layout)
        AdUnitId.ADAPTER.encodeWithTag(writer, 3, value.adunit)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.plcmtcnt)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.seq)
        Asset.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.assets)
        ContextType.ADAPTER.encodeWithTag(writer, 7, value.context)
        ContextSubtype.ADAPTER.encodeWithTag(writer, 8, value.contextsubtype)
        PlacementType.ADAPTER.encodeWithTag(writer, 9, value.plcmttype)
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.aurlsupport)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.durlsupport)
        EventTrackers.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.eventtrackers)
        ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.privacy)
        writer.writeBytes(value.unknownFields)
      }

      // A strict reverse of the forward encode, from privacy at tag 14 back to ver at tag 1, so
      // both writers produce the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: NativeRequest) {
        // Written first so that the unknown bytes land at the end of the output, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.privacy)
        EventTrackers.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.eventtrackers)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.durlsupport)
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.aurlsupport)
        PlacementType.ADAPTER.encodeWithTag(writer, 9, value.plcmttype)
        ContextSubtype.ADAPTER.encodeWithTag(writer, 8, value.contextsubtype)
        ContextType.ADAPTER.encodeWithTag(writer, 7, value.context)
        Asset.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.assets)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.seq)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.plcmtcnt)
        AdUnitId.ADAPTER.encodeWithTag(writer, 3, value.adunit)
        LayoutId.ADAPTER.encodeWithTag(writer, 2, value.layout)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
      }

      // Fills one local per field, then builds the message once. Repeated tags append to the two
      // lists and singular tags overwrite, so the last occurrence wins.
      override fun decode(reader: ProtoReader): NativeRequest {
        var ver: String? = null
        var layout: LayoutId? = null
        var adunit: AdUnitId? = null
        var context: ContextType? = null
        var contextsubtype: ContextSubtype? = null
        var plcmttype: PlacementType? = null
        var plcmtcnt: Int? = null
        var seq: Int? = null
        val assets = mutableListOf<Asset>()
        var aurlsupport: Int? = null
        var durlsupport: Int? = null
        val eventtrackers = mutableListOf<EventTrackers>()
        var privacy: Int? = null
        // Tags arrive in whatever order the input has, and the when matches by number, so input
        // that puts tag 9 before tag 1 decodes the same.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ver = ProtoAdapter.STRING.decode(reader)
            // Example: if tag 2 carries a number that LayoutId lacks, layout stays null. When the
            // request is re-encoded, that raw value is written back after tag 14, because
            // unknownFields always goes last.
            2 -> try {
                layout = LayoutId.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            3 -> try {
                adunit = AdUnitId.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            7 -> try {
                context = ContextType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            8 -> try {
                contextsubtype = ContextSubtype.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            9 -> try {
                plcmttype = PlacementType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            4 -> plcmtcnt = ProtoAdapter.INT32.decode(reader)
            5 -> seq = ProtoAdapter.INT32.decode(reader)
            // Each tag 6 decodes a full Asset through its adapter. Any failure inside it, such as
            // a missing id or two oneof members, propagates and fails the whole request.
            6 -> assets.add(Asset.ADAPTER.decode(reader))
            11 -> aurlsupport = ProtoAdapter.UINT32.decode(reader)
            12 -> durlsupport = ProtoAdapter.UINT32.decode(reader)
            // As with assets, each tag 13 adds one EventTrackers, in input order.
            13 -> eventtrackers.add(EventTrackers.ADAPTER.decode(reader))
            14 -> privacy = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Nothing is required at this level, so empty input decodes to a request with every scalar
        // null and both lists empty.
        return NativeRequest(
          ver = ver,
          layout = layout,
          adunit = adunit,
          context = context,
          contextsubtype = contextsubtype,
          plcmttype = plcmttype,
          plcmtcnt = plcmtcnt,
          seq = seq,
          assets = assets,
          aurlsupport = aurlsupport,
          durlsupport = durlsupport,
          eventtrackers = eventtrackers,
          privacy = privacy,
          unknownFields = unknownFields
        )
      }

      // Redacts each asset and tracker through its own adapter and clears this level's
      // unknownFields. Scalar fields such as ver and privacy are kept unchanged.
      override fun redact(`value`: NativeRequest): NativeRequest = value.copy(
        assets = value.assets.redactElements(Asset.ADAPTER),
        eventtrackers = value.eventtrackers.redactElements(EventTrackers.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so an unparceled request is decoded with the full set of
     * nested checks.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<NativeRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Not substituted by decode or the constructor: an absent tag 4 leaves plcmtcnt null rather
     * than 1.
     */
    public const val DEFAULT_PLCMTCNT: Int = 1

    /**
     * Likewise not applied in this class, so seq stays null when tag 5 is absent.
     */
    public const val DEFAULT_SEQ: Int = 0
  }
}
