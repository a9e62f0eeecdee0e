/*
 * Models a native ad response as immutable proto2 messages and converts it to and from the
 * protobuf wire format. A top-level NativeResponse holds a required Link, a list of Asset entries
 * and tracker lists. Each Asset carries at most one Title, Image, Video or Data payload, plus an
 * optional Link. Every class pairs with a companion ADAPTER: decode walks a ProtoReader tag by
 * tag, hands nested messages to the nested adapters, then calls the constructor. encodedSize and
 * the two encode overloads must count and write the same fields under the same conditions.
 * Unrecognised field numbers are collected into unknownFields and written back on encode, and
 * CREATOR lets each type pass through an Android Parcel by way of its adapter.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * assets, imptrackers and eventtrackers arrive as plain parameters and are stored in the body
 * properties below. link is the only argument without a default, so every caller must supply it.
 * Parameters follow schemaIndex rather than tag order, so positional calls such as the one in copy
 * depend on this exact sequence: ver, assets, assetsurl, dcourl, link, imptrackers, jstracker,
 * eventtrackers, privacy, unknownFields.
 */
public class NativeResponse(
  /**
   * Version of the Native Markup version in use.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val ver: String? = null,
  assets: List<Asset> = emptyList(),
  /**
   * An optional, ordered collection of UI elements in the Assets array as a filename without the
   * URL prefix.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val assetsurl: String? = null,
  /**
   * An optional, ordered collection of comma seperated filenames without the URL prefix for
   * Dynamic Creative Optimization (DCO) rendering.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val dcourl: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Link#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4,
  )
  public val link: Link,
  imptrackers: List<String> = emptyList(),
  /**
   * Optional JavaScript impression tracker.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  public val jstracker: String? = null,
  eventtrackers: List<EventTracker> = emptyList(),
  /**
   * Link to the terms governing the use of this device data.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
  )
  public val privacy: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NativeResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * List of native ad’s assets.
   */
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Stored through immutableCopyOf under the name "assets". Decode appends entries in the order
   * they appear on the wire, and that order counts in equals and hashCode, so the same assets in a
   * different order make a different message.
   */
  public val assets: List<Asset> = immutableCopyOf("assets", assets)

  /**
   * Impression trackers. These are to be fired when the impression is rendered.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  /**
   * Each string becomes its own tag-4 entry when encoded. An empty list writes nothing, and
   * decoding such input gives back an empty list, never null.
   */
  public val imptrackers: List<String> = immutableCopyOf("imptrackers", imptrackers)

  /**
   * An array of event trackers.
   */
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}EventTracker#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  /**
   * Encoded as one tag-8 entry per EventTracker; decode appends them in wire order, duplicates
   * included.
   */
  public val eventtrackers: List<EventTracker> = immutableCopyOf("eventtrackers", eventtrackers)

  /**
   * Always throws AssertionError. To change a field, call copy, which builds a new instance
   * through the constructor.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two responses that agree on every known field but carried
   * different unrecognised bytes are unequal. The lists compare element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NativeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (assets != other.assets) return false
    if (assetsurl != other.assetsurl) return false
    if (dcourl != other.dcourl) return false
    if (link != other.link) return false
    if (imptrackers != other.imptrackers) return false
    if (jstracker != other.jstracker) return false
    if (eventtrackers != other.eventtrackers) return false
    if (privacy != other.privacy) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
   * computed. Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
   * If unknownFields hashes to U and ver to V, the first two steps give 37U + V; Int overflow
   * wraps silently. A final result of exactly 0 is recomputed on each call, which stays correct
   * because every field is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ver?.hashCode() ?: 0)
      result = result * 37 + assets.hashCode()
      result = result * 37 + (assetsurl?.hashCode() ?: 0)
      result = result * 37 + (dcourl?.hashCode() ?: 0)
      result = result * 37 + link.hashCode()
      result = result * 37 + imptrackers.hashCode()
      result = result * 37 + (jstracker?.hashCode() ?: 0)
      result = result * 37 + eventtrackers.hashCode()
      result = result * 37 + (privacy?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Builds the text only from fields with content: null strings and empty lists are left out. link
   * is always printed because it cannot be null. String fields and the imptrackers list pass
   * through sanitize, while nested messages print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ver != null) result += """ver=${sanitize(ver)}"""
    if (assets.isNotEmpty()) result += """assets=$assets"""
    if (assetsurl != null) result += """assetsurl=${sanitize(assetsurl)}"""
    if (dcourl != null) result += """dcourl=${sanitize(dcourl)}"""
    result += """link=$link"""
    if (imptrackers.isNotEmpty()) result += """imptrackers=${sanitize(imptrackers)}"""
    if (jstracker != null) result += """jstracker=${sanitize(jstracker)}"""
    if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
    if (privacy != null) result += """privacy=${sanitize(privacy)}"""
    return result.joinToString(prefix = "NativeResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(privacy = p) changes only privacy. The
   * call goes through the constructor, so the three list arguments pass through immutableCopyOf
   * again.
   */
  public fun copy(
    ver: String? = this.ver,
    assets: List<Asset> = this.assets,
    assetsurl: String? = this.assetsurl,
    dcourl: String? = this.dcourl,
    link: Link = this.link,
    imptrackers: List<String> = this.imptrackers,
    jstracker: String? = this.jstracker,
    eventtrackers: List<EventTracker> = this.eventtrackers,
    privacy: String? = this.privacy,
    unknownFields: ByteString = this.unknownFields,
  ): NativeResponse = NativeResponse(ver, assets, assetsurl, dcourl, link, imptrackers, jstracker,
      eventtrackers, privacy, unknownFields)

  /**
   * Click target with a required url, an optional fallback and any number of click tracker
   * strings. NativeResponse requires one, and each Asset may carry one of its own.
   */
  public class Link(
    /**
     * URL of the ad’s landing page.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val url: String,
    clicktrackers: List<String> = emptyList(),
    /**
     * Fallback URL for deeplink. To be used if the URL given in url is not supported by the device.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val fallback: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Link, Nothing>(ADAPTER, unknownFields) {
    /**
     * List of third-party tracker URLs to be fired on click of the URL.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    // Decode fills this from a mutable list that gains one element per tag-2 entry, so repeated
    // URLs are kept in order.
    public val clicktrackers: List<String> = immutableCopyOf("clicktrackers", clicktrackers)

    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Field-by-field comparison including unknownFields. clicktrackers compare in order, so the
    // same URLs reordered are unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Link) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (clicktrackers != other.clicktrackers) return false
      if (fallback != other.fallback) return false
      return true
    }

    // Uses the same cached scheme as the outer hashCode: unknownFields, then url, clicktrackers
    // and fallback, each after a multiply by 37. A null fallback adds 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + clicktrackers.hashCode()
        result = result * 37 + (fallback?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // url is always printed. clicktrackers appears only when non-empty and fallback only when
    // non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """url=${sanitize(url)}"""
      if (clicktrackers.isNotEmpty()) result += """clicktrackers=${sanitize(clicktrackers)}"""
      if (fallback != null) result += """fallback=${sanitize(fallback)}"""
      return result.joinToString(prefix = "Link{", separator = ", ", postfix = "}")
    }

    // Returns a new Link; any argument left out keeps this instance's value, including the
    // preserved unknownFields.
    public fun copy(
      url: String = this.url,
      clicktrackers: List<String> = this.clicktrackers,
      fallback: String? = this.fallback,
      unknownFields: ByteString = this.unknownFields,
    ): Link = Link(url, clicktrackers, fallback, unknownFields)

    public companion object {
      // Adapter for Link. LENGTH_DELIMITED means a Link is written as a nested message with a
      // length prefix. The type URL and PROTO_2 name the schema type, and the last argument names
      // its source file.
      @JvmField
      public val ADAPTER: ProtoAdapter<Link> = object : ProtoAdapter<Link>(
        FieldEncoding.LENGTH_DELIMITED, 
        Link::class, 
        "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Link", 
        PROTO_2, 
        null, 
        "openrtb/native/native.proto"
      ) {
        // Must match the encode overloads byte for byte, because the length prefix of a nested
        // Link is taken from this count. Example: url "ab" with clicktrackers "x" and "y" gives 1
        // key byte + 1 length byte + 2 for the url, plus 3 bytes per tracker, so 10 bytes with no
        // unknown fields.
        public override fun encodedSize(`value`: Link): Int {
          var size = value.unknownFields.size
          // An empty url is not written even though the field is required. decode starts url at
          // "", so the empty value comes back unchanged after a round trip.
          if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          // A repeated string writes one tagged entry per element, so an empty list adds 0 bytes
          // and needs no null check.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.clicktrackers)
          if (value.fallback != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fallback)
          return size
        }

        // Writes url, clicktrackers and fallback in that order, then appends the preserved unknown
        // bytes last, so they follow the known fields.
        public override fun encode(writer: ProtoWriter, `value`: Link) {
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
          if (value.fallback != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so these calls run opposite
        // to the forward encoder. unknownFields written first lands last in the bytes, and url
        // lands first. Keep both overloads in mirrored order, or the two encoders produce
        // different layouts.
        public override fun encode(writer: ReverseProtoWriter, `value`: Link) {
          writer.writeBytes(value.unknownFields)
          if (value.fallback != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }

        // Reads tags until the nested message ends. A repeated tag 1 or 3 overwrites the earlier
        // value and tag 2 appends. Any other tag goes into the byte string that forEachTag returns
        // as unknownFields.
        public override fun decode(reader: ProtoReader): Link {
          // Starting at "" lets input with no tag 1 still build a Link, with an empty url, instead
          // of failing.
          var url: String = ""
          val clicktrackers = mutableListOf<String>()
          var fallback: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> clicktrackers.add(ProtoAdapter.STRING.decode(reader))
              3 -> fallback = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Link(
            url = url,
            clicktrackers = clicktrackers,
            fallback = fallback,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields. url, clicktrackers and fallback are kept because no field
        // here carries the redacted flag in its WireField annotation.
        public override fun redact(`value`: Link): Link = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable.Creator that rebuilds a Link from a Parcel through ADAPTER, so Link can be
      // placed in Android Bundles and Intents.
      @JvmField
      public val CREATOR: Parcelable.Creator<Link> = AndroidMessage.newCreator(ADAPTER)

      // Fixed version id of 0 for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Tracker entry with a required method, an optional event and an optional url. Both enum fields
   * tolerate numbers that have no matching constant; see ADAPTER.decode below.
   */
  public class EventTracker(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventType#ADAPTER",
      schemaIndex = 0,
    )
    public val event: EventType? = null,
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventTrackingMethod#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 1,
    )
    public val method: EventTrackingMethod,
    /**
     * URL of event tracker.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EventTracker, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed copies with copy instead.
     */
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, then the two enums by identity of constant and the url string.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventTracker) return false
      if (unknownFields != other.unknownFields) return false
      if (event != other.event) return false
      if (method != other.method) return false
      if (url != other.url) return false
      return true
    }

    /**
     * unknownFields hash, then event (0 when null), method and url, each step multiplying by 37.
     * The result is cached while it is non-zero.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (event?.hashCode() ?: 0)
        result = result * 37 + method.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * method is always printed because it is non-null. event and url appear only when set, and
     * enum constants print through their own toString without sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (event != null) result += """event=$event"""
      result += """method=$method"""
      if (url != null) result += """url=${sanitize(url)}"""
      return result.joinToString(prefix = "EventTracker{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new EventTracker with any omitted argument taken from this instance.
     */
    public fun copy(
      event: EventType? = this.event,
      method: EventTrackingMethod = this.method,
      url: String? = this.url,
      unknownFields: ByteString = this.unknownFields,
    ): EventTracker = EventTracker(event, method, url, unknownFields)

    public companion object {
      // Adapter for EventTracker: a length-delimited proto2 message whose type URL and source file
      // are given here.
      @JvmField
      public val ADAPTER: ProtoAdapter<EventTracker> = object : ProtoAdapter<EventTracker>(
        FieldEncoding.LENGTH_DELIMITED, 
        EventTracker::class, 
        "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.EventTracker", 
        PROTO_2, 
        null, 
        "openrtb/native/native.proto"
      ) {
        // method is counted unconditionally because it cannot be null. For a constant whose number
        // is below 128, with no event and no url, the result is 1 key byte + 1 varint byte = 2
        // bytes plus unknownFields.
        public override fun encodedSize(`value`: EventTracker): Int {
          var size = value.unknownFields.size
          if (value.event != null) size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
          size += EventTrackingMethod.ADAPTER.encodedSizeWithTag(2, value.method)
          if (value.url != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
          return size
        }

        // Writes event, method and url in tag order 1, 2, 3, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: EventTracker) {
          if (value.event != null) EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
          EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
          if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encoder in reverse: unknown bytes first, then url, method and event,
        // so the finished output matches the forward layout.
        public override fun encode(writer: ReverseProtoWriter, `value`: EventTracker) {
          writer.writeBytes(value.unknownFields)
          if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
          EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
          if (value.event != null) EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
        }

        // Decodes leniently. An enum number with no matching constant raises
        // EnumConstantNotFoundException, which is caught. The raw number is then stored in
        // unknownFields as a VARINT under the same tag instead of failing the whole message, so
        // re-encoding still carries it.
        public override fun decode(reader: ProtoReader): EventTracker {
          var event: EventType? = null
          // Used when tag 2 is missing or holds a number with no matching constant, because method
          // cannot be null. In both cases the tracker reports IMG.
          var method: EventTrackingMethod = EventTrackingMethod.IMG
          var url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                event = EventType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // e.value is the number that failed to match; VARINT is the wire type enums use,
                // so the stored field encodes as it arrived.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> try {
                method = EventTrackingMethod.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EventTracker(
            event = event,
            method = method,
            url = url,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields only. The enums and url stay, including any unmatched enum numbers,
        // which are lost along with unknownFields.
        public override fun redact(`value`: EventTracker): EventTracker = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcel creator for EventTracker, reading through ADAPTER.
      @JvmField
      public val CREATOR: Parcelable.Creator<EventTracker> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Asset response corresponding to asset request.
   */
  public class Asset(
    /**
     * ID corresponding to the id in the request.
     */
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
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Title#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 2,
    )
    public val title: Title? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Image#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 3,
    )
    public val img: Image? = null,
    @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Video#ADAPTER",
      oneofName = "asset_oneof",
      schemaIndex = 4,
    )
    public val video: Video? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Data#ADAPTER",
      declaredName = "data",
      oneofName = "asset_oneof",
      schemaIndex = 5,
    )
    public val data_: Data? = null,
    @field:WireField(
      tag = 7,
      adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Link#ADAPTER",
      schemaIndex = 6,
    )
    public val link: Link? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {
    // Enforces the asset_oneof rule on every construction path, including decode and copy. At most
    // one of title, img, video and data_ may be non-null, otherwise require throws
    // IllegalArgumentException; all four null is allowed. Decode sets each one independently, so
    // input carrying both tag 3 and tag 4 fails here rather than keeping either.
    init {
      require(countNonNull(title, img, video, data_) <= 1) {
          "At most one of title, img, video, data_ may be non-null"
      }
    }

    // Always throws; use copy to derive a changed Asset.
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares every field, including unknownFields and whichever oneof member is set. Two assets
    // holding different payload kinds are unequal even if their ids match.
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
      if (link != other.link) return false
      return true
    }

    // id is a non-null Int and adds its own hash directly. Each nullable field adds 0 when absent,
    // so an asset with only id and a title differs from one with only id and an img only through
    // those two terms.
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
        result = result * 37 + (link?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // id is always printed. Because of the init check, at most one of title, img, video and data_
    // shows up, followed by link when present.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=$id"""
      if (required != null) result += """required=$required"""
      if (title != null) result += """title=$title"""
      if (img != null) result += """img=$img"""
      if (video != null) result += """video=$video"""
      if (data_ != null) result += """data_=$data_"""
      if (link != null) result += """link=$link"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    // Goes through the constructor, so the oneof check runs again. Calling copy(img = i) on an
    // asset that has a title throws unless title = null is also passed.
    public fun copy(
      id: Int = this.id,
      required: Int? = this.required,
      title: Title? = this.title,
      img: Image? = this.img,
      video: Video? = this.video,
      data_: Data? = this.data_,
      link: Link? = this.link,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(id, required, title, img, video, data_, link, unknownFields)

    // Video payload holding one required vasttag string and any preserved unknown fields.
    public class Video(
      /**
       * VAST document per IAB Tech Lab Digital Video Content standards.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val vasttag: String,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Equal only when vasttag and unknownFields both match.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Video) return false
        if (unknownFields != other.unknownFields) return false
        if (vasttag != other.vasttag) return false
        return true
      }

      // With unknownFields hashing to U and vasttag to V, the result is 37U + V, cached unless it
      // is 0.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + vasttag.hashCode()
          hashCode = result
        }
        return result
      }

      // vasttag is always printed through sanitize.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """vasttag=${sanitize(vasttag)}"""
        return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
      }

      // Returns a new Video with omitted arguments taken from this one.
      public fun copy(
        vasttag: String = this.vasttag,
        unknownFields: ByteString = this.unknownFields,
      ): Video = Video(vasttag, unknownFields)

      public companion object {
        // Adapter for the Video payload, a length-delimited proto2 message.
        @JvmField
        public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
          FieldEncoding.LENGTH_DELIMITED, 
          Video::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Asset.Video", 
          PROTO_2, 
          null, 
          "openrtb/native/native.proto"
        ) {
          // Example: a 300-character ASCII vasttag costs 1 key byte + 2 length bytes (300 is above
          // 127, so its varint takes two bytes) + 300 = 303 bytes. An empty vasttag costs nothing.
          public override fun encodedSize(`value`: Video): Int {
            var size = value.unknownFields.size
            if (value.vasttag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vasttag)
            return size
          }

          // Writes vasttag only when non-empty, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: Video) {
            if (value.vasttag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order of the forward encoder: unknown bytes first so they end up after
          // vasttag.
          public override fun encode(writer: ReverseProtoWriter, `value`: Video) {
            writer.writeBytes(value.unknownFields)
            if (value.vasttag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
          }

          // Input without tag 1 yields a Video with vasttag "", and a repeated tag 1 keeps the
          // last value read.
          public override fun decode(reader: ProtoReader): Video {
            var vasttag: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> vasttag = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Video(
              vasttag = vasttag,
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields; vasttag is kept.
          public override fun redact(`value`: Video): Video = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcel creator for Video, reading through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Title payload: required text and an optional len.
    public class Title(
      /**
       * The text associated with the text element.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
      )
      public val text: String,
      /**
       * The character length of the text element.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val len: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws; use copy instead.
       */
      public override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, text and len, with a null len equal only to another null.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Title) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (len != other.len) return false
        return true
      }

      /**
       * unknownFields hash, then text, then len (0 when null), each after a multiply by 37, cached
       * while non-zero.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + (len?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * text is always printed through sanitize; len only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        if (len != null) result += """len=$len"""
        return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Title; omitted arguments keep this instance's values.
       */
      public fun copy(
        text: String = this.text,
        len: Int? = this.len,
        unknownFields: ByteString = this.unknownFields,
      ): Title = Title(text, len, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Title> = object : ProtoAdapter<Title>(
          FieldEncoding.LENGTH_DELIMITED, 
          Title::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Asset.Title", 
          PROTO_2, 
          null, 
          "openrtb/native/native.proto"
        ) {
          // Example: text "Hi" and len 5 give 1 key + 1 length + 2 bytes for text and 1 key + 1
          // varint byte for len, so 6 bytes with no unknown fields.
          public override fun encodedSize(`value`: Title): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            // INT32 writes negative numbers as a 10-byte varint, so len = -1 costs 11 bytes for
            // this field.
            if (value.len != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)
            return size
          }

          // Forward order is text then len, followed by unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: Title) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order: unknown bytes, len, text, producing the same layout as the forward
          // encoder.
          public override fun encode(writer: ReverseProtoWriter, `value`: Title) {
            writer.writeBytes(value.unknownFields)
            if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          // text starts at "" and len at null, so missing tags give those values. A repeated tag
          // keeps the last value read.
          public override fun decode(reader: ProtoReader): Title {
            var text: String = ""
            var len: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = ProtoAdapter.STRING.decode(reader)
                2 -> len = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Title(
              text = text,
              len = len,
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields; text and len are kept.
          public override fun redact(`value`: Title): Title = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcel creator for Title, reading through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Image payload. type is the first constructor parameter but uses tag 4, while the required
    // url uses tag 1; w and h are optional pixel sizes.
    public class Image(
      @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ImageAssetType#ADAPTER",
        schemaIndex = 0,
      )
      public val type: ImageAssetType? = null,
      /**
       * URL of the image asset.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
      )
      public val url: String,
      /**
       * Width of the image in pixels.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
      )
      public val w: Int? = null,
      /**
       * Height of the image in pixels.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
      )
      public val h: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws; derive changed images with copy.
       */
      public override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, type, url, w and h; a missing dimension equals only another
       * missing one.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Image) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (w != other.w) return false
        if (h != other.h) return false
        return true
      }

      /**
       * Hashes unknownFields, type, url, w and h in that order with the multiply-by-37 step, null
       * adding 0, cached while non-zero.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + url.hashCode()
          result = result * 37 + (w?.hashCode() ?: 0)
          result = result * 37 + (h?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * url is always printed through sanitize; type, w and h appear only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        result += """url=${sanitize(url)}"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Image; omitted arguments keep this instance's values.
       */
      public fun copy(
        type: ImageAssetType? = this.type,
        url: String = this.url,
        w: Int? = this.w,
        h: Int? = this.h,
        unknownFields: ByteString = this.unknownFields,
      ): Image = Image(type, url, w, h, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
          FieldEncoding.LENGTH_DELIMITED, 
          Image::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Asset.Image", 
          PROTO_2, 
          null, 
          "openrtb/native/native.proto"
        ) {
          // Counts type first because it is first by schemaIndex, though its tag is 4. Example:
          // url "ab", w 320, h 50 and no type give 4 + 3 (320 needs a 2-byte varint) + 2 = 9
          // bytes.
          public override fun encodedSize(`value`: Image): Int {
            var size = value.unknownFields.size
            if (value.type != null) size += ImageAssetType.ADAPTER.encodedSizeWithTag(4, value.type)
            if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
            if (value.w != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
            if (value.h != null) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
            return size
          }

          // Writes tag 4 before tag 1. Protobuf readers accept fields in any order, and decode
          // here matches by tag number, not position.
          public override fun encode(writer: ProtoWriter, `value`: Image) {
            if (value.type != null) ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
            if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            if (value.w != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
            if (value.h != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
            writer.writeBytes(value.unknownFields)
          }

          // Exact reverse of the forward sequence, so the finished bytes have type first and
          // unknown fields last, matching the other encoder.
          public override fun encode(writer: ReverseProtoWriter, `value`: Image) {
            writer.writeBytes(value.unknownFields)
            if (value.h != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
            if (value.w != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
            if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            if (value.type != null) ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
          }

          // Missing tags leave type, w and h null and url "". A type number with no matching
          // constant is kept in unknownFields and type stays null.
          public override fun decode(reader: ProtoReader): Image {
            var type: ImageAssetType? = null
            var url: String = ""
            var w: Int? = null
            var h: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                4 -> try {
                  type = ImageAssetType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // A repeated tag 1 replaces the earlier url.
                1 -> url = ProtoAdapter.STRING.decode(reader)
                2 -> w = ProtoAdapter.INT32.decode(reader)
                3 -> h = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // No check runs here, so an Image decoded without tag 1 is built with url "".
            return Image(
              type = type,
              url = url,
              w = w,
              h = h,
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields; all four known fields are kept.
          public override fun redact(`value`: Image): Image = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcel creator for Image, reading through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Data payload: required value_ (declared name value on the wire schema) with optional type,
    // len and label. Constructor order type, len, label, value_ differs from tag numbers 3, 4, 1,
    // 2, so positional calls must follow this order.
    public class Data(
      @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType#ADAPTER",
        schemaIndex = 0,
      )
      public val type: DataAssetType? = null,
      /**
       * Optional custom length for the data object.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
      public val len: Int? = null,
      /**
       * Optional data label.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
      )
      public val label: String? = null,
      /**
       * Formatted data for the defined type.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        label = WireField.Label.REQUIRED,
        schemaIndex = 3,
      )
      public val value_: String,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws; use copy instead.
       */
      public override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares all four fields and unknownFields.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (len != other.len) return false
        if (label != other.label) return false
        if (value_ != other.value_) return false
        return true
      }

      /**
       * Hashes unknownFields, type, len, label and value_ in that order, null adding 0, cached
       * while non-zero.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (len?.hashCode() ?: 0)
          result = result * 37 + (label?.hashCode() ?: 0)
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * value_ is always printed; label and value_ pass through sanitize, while type and len print
       * as-is when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (len != null) result += """len=$len"""
        if (label != null) result += """label=${sanitize(label)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      /**
       * Returns a new Data; omitted arguments keep this instance's values.
       */
      public fun copy(
        type: DataAssetType? = this.type,
        len: Int? = this.len,
        label: String? = this.label,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Data = Data(type, len, label, value_, unknownFields)

      public companion object {
        // Adapter for the Data payload, a length-delimited proto2 message.
        @JvmField
        public val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
          FieldEncoding.LENGTH_DELIMITED, 
          Data::class, 
          "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Asset.Data", 
          PROTO_2, 
          null, 
          "openrtb/native/native.proto"
        ) {
          // Example: label "ab" and value_ "123" with no type or len give (1+1+2) + (1+1+3) = 9
          // bytes.
          public override fun encodedSize(`value`: Data): Int {
            var size = value.unknownFields.size
            if (value.type != null) size += DataAssetType.ADAPTER.encodedSizeWithTag(3, value.type)
            if (value.len != null) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.len)
            if (value.label != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            // An empty value_ is skipped even though the field is required; decode restores it as
            // "".
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
            return size
          }

          // Writes in schemaIndex order, tags 3, 4, 1, 2, then unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: Data) {
            if (value.type != null) DataAssetType.ADAPTER.encodeWithTag(writer, 3, value.type)
            if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.len)
            if (value.label != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse of the forward sequence so both encoders yield the same bytes.
          public override fun encode(writer: ReverseProtoWriter, `value`: Data) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            if (value.label != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.len)
            if (value.type != null) DataAssetType.ADAPTER.encodeWithTag(writer, 3, value.type)
          }

          // value_ starts at "" and the rest at null, so missing tags give those values.
          public override fun decode(reader: ProtoReader): Data {
            var type: DataAssetType? = null
            var len: Int? = null
            var label: String? = null
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A type number with no matching constant goes to unknownFields as a VARINT and
                // type stays null.
                3 -> try {
                  type = DataAssetType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> len = ProtoAdapter.INT32.decode(reader)
                1 -> label = ProtoAdapter.STRING.decode(reader)
                2 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Data(
              type = type,
              len = len,
              label = label,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields; value_, label, len and type are kept.
          public override fun redact(`value`: Data): Data = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcel creator for Data, reading through ADAPTER.
        @JvmField
        public val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Constant 0 for required. decode leaves required as null, not this value, when tag 2 is
       * absent.
       */
      public const val DEFAULT_REQUIRED: Int = 0

      /**
       * Adapter for Asset, a length-delimited proto2 message that delegates each payload to its
       * own adapter.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse.Asset", 
        PROTO_2, 
        null, 
        "openrtb/native/native.proto"
      ) {
        // Example: id 7 with the 6-byte Title from the Title example gives 2 bytes for id plus 1
        // key + 1 length + 6 = 8 for the title, so 10 bytes.
        public override fun encodedSize(`value`: Asset): Int {
          var size = value.unknownFields.size
          // id 0 is not written. decode starts id at 0, so both an explicit 0 and a missing tag 1
          // come back as 0.
          if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          // UINT32 treats the stored Int as an unsigned 32-bit value on the wire.
          if (value.required != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
          // Nested payloads are counted as key, length prefix and their own encodedSize; the init
          // check means at most one of these four lines adds anything.
          if (value.title != null) size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
          if (value.img != null) size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
          if (value.video != null) size += Video.ADAPTER.encodedSizeWithTag(5, value.video)
          if (value.data_ != null) size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
          if (value.link != null) size += Link.ADAPTER.encodedSizeWithTag(7, value.link)
          return size
        }

        // Writes fields in tag order 1 through 7, then unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Asset) {
          if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
          if (value.required != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
          if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.img != null) Image.ADAPTER.encodeWithTag(writer, 4, value.img)
          if (value.video != null) Video.ADAPTER.encodeWithTag(writer, 5, value.video)
          if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
          if (value.link != null) Link.ADAPTER.encodeWithTag(writer, 7, value.link)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward sequence: unknown bytes, link, then payloads and scalars down to
        // id.
        public override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
          writer.writeBytes(value.unknownFields)
          if (value.link != null) Link.ADAPTER.encodeWithTag(writer, 7, value.link)
          if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
          if (value.video != null) Video.ADAPTER.encodeWithTag(writer, 5, value.video)
          if (value.img != null) Image.ADAPTER.encodeWithTag(writer, 4, value.img)
          if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.required != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
          if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        // Each nested tag is decoded by its own adapter. Tags are not checked against each other
        // here; the constructor's oneof check rejects input carrying more than one payload tag.
        public override fun decode(reader: ProtoReader): Asset {
          var id: Int = 0
          var required: Int? = null
          var title: Title? = null
          var img: Image? = null
          var video: Video? = null
          var data_: Data? = null
          var link: Link? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT32.decode(reader)
              2 -> required = ProtoAdapter.UINT32.decode(reader)
              // A second tag-3 entry replaces the first Title rather than merging with it.
              3 -> title = Title.ADAPTER.decode(reader)
              4 -> img = Image.ADAPTER.decode(reader)
              5 -> video = Video.ADAPTER.decode(reader)
              6 -> data_ = Data.ADAPTER.decode(reader)
              7 -> link = Link.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Throws IllegalArgumentException from init when the decoded input set more than one
          // payload.
          return Asset(
            id = id,
            required = required,
            title = title,
            img = img,
            video = video,
            data_ = data_,
            link = link,
            unknownFields = unknownFields
          )
        }

        // Redacts recursively: each present payload and link goes through its own redact, and
        // absent ones stay null. id and required are kept.
        public override fun redact(`value`: Asset): Asset = value.copy(
          title = value.title?.let(Title.ADAPTER::redact),
          img = value.img?.let(Image.ADAPTER::redact),
          video = value.video?.let(Video.ADAPTER::redact),
          data_ = value.data_?.let(Data.ADAPTER::redact),
          link = value.link?.let(Link.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel creator for Asset, reading through ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Fixed serialization version id for Asset.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the top-level response, a length-delimited proto2 message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NativeResponse> = object : ProtoAdapter<NativeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      NativeResponse::class, 
      "type.googleapis.com/com.iabtechlab.openrtb.v2.NativeResponse", 
      PROTO_2, 
      null, 
      "openrtb/native/native.proto"
    ) {
      // link is counted unconditionally because it cannot be null, and empty lists add 0. Example:
      // a response holding only a Link with url "ab" costs 1 key + 1 length + 4 for the Link body,
      // so 6 bytes.
      public override fun encodedSize(`value`: NativeResponse): Int {
        var size = value.unknownFields.size
        if (value.ver != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
        // Each Asset adds its own key, length prefix and body size.
        size += Asset.ADAPTER.asRepeated().encodedSizeWithTag(2, value.assets)
        if (value.assetsurl != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.assetsurl)
        if (value.dcourl != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dcourl)
        size += Link.ADAPTER.encodedSizeWithTag(3, value.link)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.imptrackers)
        if (value.jstracker != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jstracker)
        size += EventTracker.ADAPTER.asRepeated().encodedSizeWithTag(8, value.eventtrackers)
        if (value.privacy != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.privacy)
        return size
      }

      // Writes in schemaIndex order, tags 1, 2, 6, 7, 3, 4, 5, 8, 9, then unknown bytes. Decode
      // matches by tag, so this order does not affect reading.
      public override fun encode(writer: ProtoWriter, `value`: NativeResponse) {
        if (value.ver != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
        Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
        if (value.assetsurl != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
        if (value.dcourl != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
        Link.ADAPTER.encodeWithTag(writer, 3, value.link)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
        if (value.jstracker != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
        EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
        if (value.privacy != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
        writer.writeBytes(value.unknownFields)
      }

      // Exact reverse of the forward sequence, so both encoders yield the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.privacy != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
        EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
        if (value.jstracker != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
        Link.ADAPTER.encodeWithTag(writer, 3, value.link)
        if (value.dcourl != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
        if (value.assetsurl != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
        Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
        if (value.ver != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
      }

      // Lists gather one element per occurrence of tags 2, 4 and 8. Scalar tags keep the last
      // value read, and unknown tags are kept as bytes.
      public override fun decode(reader: ProtoReader): NativeResponse {
        var ver: String? = null
        val assets = mutableListOf<Asset>()
        var assetsurl: String? = null
        var dcourl: String? = null
        // Nullable here because input may lack tag 3; the constructor itself does not accept null.
        var link: Link? = null
        val imptrackers = mutableListOf<String>()
        var jstracker: String? = null
        val eventtrackers = mutableListOf<EventTracker>()
        var privacy: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ver = ProtoAdapter.STRING.decode(reader)
            2 -> assets.add(Asset.ADAPTER.decode(reader))
            6 -> assetsurl = ProtoAdapter.STRING.decode(reader)
            7 -> dcourl = ProtoAdapter.STRING.decode(reader)
            // A later tag-3 entry replaces the earlier Link rather than merging.
            3 -> link = Link.ADAPTER.decode(reader)
            4 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
            5 -> jstracker = ProtoAdapter.STRING.decode(reader)
            8 -> eventtrackers.add(EventTracker.ADAPTER.decode(reader))
            9 -> privacy = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // link!! throws NullPointerException when no tag 3 was read, so a response without a link
        // cannot be decoded.
        return NativeResponse(
          ver = ver,
          assets = assets,
          assetsurl = assetsurl,
          dcourl = dcourl,
          link = link!!,
          imptrackers = imptrackers,
          jstracker = jstracker,
          eventtrackers = eventtrackers,
          privacy = privacy,
          unknownFields = unknownFields
        )
      }

      // Redacts assets element by element and eventtrackers through their adapters, and redacts
      // link. It clears unknownFields at this level, and the string fields and imptrackers are
      // kept.
      public override fun redact(`value`: NativeResponse): NativeResponse = value.copy(
        assets = value.assets.redactElements(Asset.ADAPTER),
        link = value.link.let(Link.ADAPTER::redact),
        eventtrackers = value.eventtrackers.redactElements(EventTracker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel creator for NativeResponse, reading through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<NativeResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serialization version id for NativeResponse.
     */
    private const val serialVersionUID: Long = 0L
  }
}
