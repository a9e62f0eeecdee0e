/*
 * Models a proto2 message and its two nested messages as immutable Kotlin classes, which Wire
 * ProtoAdapter objects turn to and from protobuf bytes. The outer message holds seven required
 * submessages and eight optional fields under tags 1 to 15. Auction and Campaign are small
 * string-based messages nested at tags 1 and 6. Decoding goes through each companion ADAPTER,
 * which reads tags in any order into local variables, then builds the object and throws if a
 * required field never arrived. Encoding writes field by field, and bytes under tags the adapter
 * does not know are kept in unknownFields and written back last. Changes are made through copy,
 * because newBuilder always throws, and CREATOR lets Android parcel each message through the same
 * adapter.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import okio.ByteString

/**
 * Top-level message whose constructor takes every field as a val, so a value is complete when
 * built and never changes afterwards. The superclass receives the shared ADAPTER together with the
 * unknown-field bytes to keep.
 */
@Suppress(
  "DEPRECATION",
  "ACCIDENTAL_OVERRIDE_CLASS_TYPE_MISMATCH",
  "ACCIDENTAL_OVERRIDE_TYPE_MISMATCH",
)
class TrackingParameters(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters${'$'}Auction#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val auction: io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Auction,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.sdk.v1.SDK#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  val sdk: SDK,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.shared.sdk.v1.Session#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  val session: Session,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.user.v1.User#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3,
  )
  val user: User,
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Device#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4,
  )
  val device: BidRequest.Device,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters${'$'}Campaign#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 5,
  )
  val campaign: io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Campaign,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.shared.app.v1.App#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 6,
  )
  val app: App,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.shared.placement.v1.Placement#ADAPTER",
    schemaIndex = 7,
  )
  val placement: Placement? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
  )
  val is_test_user: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.privonor.wave.api.shared.experiment.v1.Experiment#ADAPTER",
    schemaIndex = 9,
  )
  val experiment: Experiment? = null,
  @field:WireField(
    tag = 11,
    adapter = "io.privonor.wave.api.shared.extra.v1.Extra#ADAPTER",
    schemaIndex = 10,
  )
  val extra: Extra? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 11,
  )
  val realistic_testing: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "io.privonor.wave.api.shared.wrapper.v1.Wrapper#ADAPTER",
    schemaIndex = 12,
  )
  val wrapper: Wrapper? = null,
  @field:WireField(
    tag = 14,
    adapter = "io.privonor.wave.api.shared.ua.v1.UA#ADAPTER",
    schemaIndex = 13,
  )
  val ua: UA? = null,
  @field:WireField(
    tag = 15,
    adapter = "io.privonor.wave.api.shared.experiments.v1.Experiments#ADAPTER",
    schemaIndex = 14,
  )
  val experiments: Experiments? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TrackingParameters, Nothing>(ADAPTER, unknownFields) {
  // Declared to return Nothing, so every call ends in an AssertionError; callers who need a
  // changed message must use copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so naming only the changed fields yields a new
  // message while the receiver stays untouched. The redact method of the companion ADAPTER relies
  // on this to swap in redacted submessages and drop unknown fields.
  fun copy(
    auction: io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Auction = this.auction,
    sdk: SDK = this.sdk,
    session: Session = this.session,
    user: User = this.user,
    device: BidRequest.Device = this.device,
    campaign: io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Campaign = this.campaign,
    app: App = this.app,
    placement: Placement? = this.placement,
    is_test_user: Boolean? = this.is_test_user,
    experiment: Experiment? = this.experiment,
    extra: Extra? = this.extra,
    realistic_testing: Boolean? = this.realistic_testing,
    wrapper: Wrapper? = this.wrapper,
    ua: UA? = this.ua,
    experiments: Experiments? = this.experiments,
    unknownFields: ByteString = this.unknownFields
  ): TrackingParameters = TrackingParameters(auction, sdk, session, user, device, campaign, app,
      placement, is_test_user, experiment, extra, realistic_testing, wrapper, ua, experiments,
      unknownFields)

  // Two messages are equal only when their unknown fields and all fifteen known fields match. A
  // message decoded from bytes that carry an extra unrecognized tag is therefore unequal to one
  // built in code with the same known values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingParameters) return false
    // Unknown fields are compared as ByteString contents before any declared field.
    if (unknownFields != other.unknownFields) return false
    if (auction != other.auction) return false
    if (sdk != other.sdk) return false
    if (session != other.session) return false
    if (user != other.user) return false
    if (device != other.device) return false
    if (campaign != other.campaign) return false
    if (app != other.app) return false
    if (placement != other.placement) return false
    if (is_test_user != other.is_test_user) return false
    if (experiment != other.experiment) return false
    if (extra != other.extra) return false
    if (realistic_testing != other.realistic_testing) return false
    if (wrapper != other.wrapper) return false
    if (ua != other.ua) return false
    if (experiments != other.experiments) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache inherited from the message base class, where 0 means not yet
    // computed. The block below runs once and stores its result, except that a result that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and Int
      // overflow wraps silently; for example, a running value of 2 followed by a field hashing to
      // 3 gives 2 * 37 + 3 = 77.
      result = result * 37 + auction.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + user.hashCode()
      result = result * 37 + device.hashCode()
      result = result * 37 + campaign.hashCode()
      result = result * 37 + app.hashCode()
      // An absent optional field contributes 0, the same as a present value whose own hash is 0.
      result = result * 37 + (placement?.hashCode() ?: 0)
      result = result * 37 + (is_test_user?.hashCode() ?: 0)
      result = result * 37 + (experiment?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (realistic_testing?.hashCode() ?: 0)
      result = result * 37 + (wrapper?.hashCode() ?: 0)
      result = result * 37 + (ua?.hashCode() ?: 0)
      result = result * 37 + (experiments?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Required fields are always listed and optional ones only when non-null, each as name=value
  // using the nested message's own toString. The parts are joined into
  // TrackingParameters{auction=..., sdk=..., ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """auction=$auction"""
    result += """sdk=$sdk"""
    result += """session=$session"""
    result += """user=$user"""
    result += """device=$device"""
    result += """campaign=$campaign"""
    result += """app=$app"""
    if (placement != null) result += """placement=$placement"""
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    if (experiment != null) result += """experiment=$experiment"""
    if (extra != null) result += """extra=$extra"""
    if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
    if (wrapper != null) result += """wrapper=$wrapper"""
    if (ua != null) result += """ua=$ua"""
    if (experiments != null) result += """experiments=$experiments"""
    return result.joinToString(prefix = "TrackingParameters{", separator = ", ", postfix = "}")
  }

  // Nested message under tag 1 of the outer message: four required strings, an optional Timestamp
  // submessage and an optional Name enum value. Its ADAPTER rejects input that lacks any of the
  // four strings.
  class Auction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    val id: String,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 1,
    )
    val bid_id: String,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 2,
    )
    val imp_id: String,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 3,
    )
    val bidder_name: String,
    @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
      schemaIndex = 4,
    )
    val timestamp: Timestamp? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.shared.exchange.v1.Name#ADAPTER",
      schemaIndex = 5,
    )
    val exchange_name: Name? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Auction, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Defaults keep the current values; this class's ADAPTER uses copy in redact to replace only
     * timestamp and unknownFields.
     */
    fun copy(
      id: String = this.id,
      bid_id: String = this.bid_id,
      imp_id: String = this.imp_id,
      bidder_name: String = this.bidder_name,
      timestamp: Timestamp? = this.timestamp,
      exchange_name: Name? = this.exchange_name,
      unknownFields: ByteString = this.unknownFields
    ): Auction = Auction(id, bid_id, imp_id, bidder_name, timestamp, exchange_name, unknownFields)

    /**
     * Compares field by field, starting with unknown fields; a null optional field equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Auction) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (bid_id != other.bid_id) return false
      if (imp_id != other.imp_id) return false
      if (bidder_name != other.bidder_name) return false
      if (timestamp != other.timestamp) return false
      if (exchange_name != other.exchange_name) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as the outer hashCode. The four required strings
     * add their String hash directly, while timestamp and exchange_name add 0 when null.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + bid_id.hashCode()
        result = result * 37 + imp_id.hashCode()
        result = result * 37 + bidder_name.hashCode()
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (exchange_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The four strings pass through sanitize, which escapes characters that would otherwise break
     * the comma-and-brace layout, such as an id that contains a comma. timestamp and exchange_name
     * appear only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """bid_id=${sanitize(bid_id)}"""
      result += """imp_id=${sanitize(imp_id)}"""
      result += """bidder_name=${sanitize(bidder_name)}"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (exchange_name != null) result += """exchange_name=$exchange_name"""
      return result.joinToString(prefix = "Auction{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Shared adapter for Auction, length-delimited when nested and registered under its type URL
       * with proto2 syntax and its .proto source path. The constructor's superclass call and the
       * outer adapter's handling of tag 1 both use it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Auction> = object : ProtoAdapter<Auction>(
        FieldEncoding.LENGTH_DELIMITED, 
        Auction::class, 
        "type.googleapis.com/io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Auction", 
        PROTO_2, 
        null, 
        "third_party/vendor/general/v1/tracking_parameters.proto"
      ) {
        // Adds the unknown bytes to the key, length and payload of each field, and a null optional
        // field adds nothing. For example, an id of "abc" under tag 1 costs 5 bytes: one key byte
        // (1 shl 3 or 2 = 10), one length byte and three payload bytes.
        override fun encodedSize(`value`: Auction): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bid_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imp_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bidder_name)
          size += Timestamp.ADAPTER.encodedSizeWithTag(5, value.timestamp)
          size += Name.ADAPTER.encodedSizeWithTag(6, value.exchange_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Auction) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bid_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imp_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bidder_name)
          Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
          Name.ADAPTER.encodeWithTag(writer, 6, value.exchange_name)
          // Unknown fields go after all known tags, so re-encoding a decoded message reproduces
          // the unrecognized bytes at the end.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from back to front, so fields are written here in
        // descending tag order with unknown fields first. The finished bytes then read in the same
        // order that the forward encoder produces.
        override fun encode(writer: ReverseProtoWriter, `value`: Auction) {
          writer.writeBytes(value.unknownFields)
          Name.ADAPTER.encodeWithTag(writer, 6, value.exchange_name)
          Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bidder_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imp_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bid_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // The locals start null so that an absent field can be told apart from a decoded one. A
        // tag seen twice keeps its last value, because each occurrence simply reassigns.
        override fun decode(reader: ProtoReader): Auction {
          var id: String? = null
          var bid_id: String? = null
          var imp_id: String? = null
          var bidder_name: String? = null
          var timestamp: Timestamp? = null
          var exchange_name: Name? = null
          // forEachTag calls the lambda once for each field in the input, in the order the fields
          // appear. It returns, as a ByteString, the fields passed to readUnknownField or
          // addUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> bid_id = ProtoAdapter.STRING.decode(reader)
              3 -> imp_id = ProtoAdapter.STRING.decode(reader)
              4 -> bidder_name = ProtoAdapter.STRING.decode(reader)
              5 -> timestamp = Timestamp.ADAPTER.decode(reader)
              // An enum number that Name has no constant for makes its adapter throw, and the
              // catch keeps the raw number as a varint unknown field under tag 6 instead of
              // failing the whole message. If 99 were such a number, exchange_name stays null, 99
              // travels in unknownFields, and re-encoding still emits it.
              6 -> try {
                exchange_name = Name.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // If any of the four required strings is still null after the loop,
          // missingRequiredFields builds the exception that is thrown, naming that field. The
          // optional fields pass through as they are, null or not.
          return Auction(
            id = id ?: throw missingRequiredFields(id, "id"),
            bid_id = bid_id ?: throw missingRequiredFields(bid_id, "bid_id"),
            imp_id = imp_id ?: throw missingRequiredFields(imp_id, "imp_id"),
            bidder_name = bidder_name ?: throw missingRequiredFields(bidder_name, "bidder_name"),
            timestamp = timestamp,
            exchange_name = exchange_name,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps the four strings and exchange_name, redacts timestamp through its own
        // adapter when it is present, and empties unknownFields so that no unrecognized bytes
        // survive.
        override fun redact(`value`: Auction): Auction = value.copy(
          timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Android Parcelable entry point; the creator rebuilds an Auction by decoding the parceled
       * bytes with ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Auction> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message under tag 6 of the outer message, with four optional strings and nothing
  // required. Its decoder therefore never throws for a missing field, and an empty input yields a
  // Campaign with every field null.
  class Campaign(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    val creative_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    val language: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    val app_bundle: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Campaign, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Defaults keep the current values; this class's ADAPTER uses copy in redact to clear
     * unknownFields.
     */
    fun copy(
      id: String? = this.id,
      creative_id: String? = this.creative_id,
      language: String? = this.language,
      app_bundle: String? = this.app_bundle,
      unknownFields: ByteString = this.unknownFields
    ): Campaign = Campaign(id, creative_id, language, app_bundle, unknownFields)

    /**
     * Compares unknown fields first and then each string, where a null string equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Campaign) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (creative_id != other.creative_id) return false
      if (language != other.language) return false
      if (app_bundle != other.app_bundle) return false
      return true
    }

    /**
     * Follows the cached scheme of the outer hashCode; because every field here is optional, each
     * one contributes 0 when null.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (creative_id?.hashCode() ?: 0)
        result = result * 37 + (language?.hashCode() ?: 0)
        result = result * 37 + (app_bundle?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists only the fields that are set, each one sanitized, so a Campaign with nothing set
     * prints as Campaign{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (creative_id != null) result += """creative_id=${sanitize(creative_id)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      if (app_bundle != null) result += """app_bundle=${sanitize(app_bundle)}"""
      return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for Campaign under the outer tag 6, built with the same arguments as the Auction
       * adapter except for the class and type URL.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Campaign> = object : ProtoAdapter<Campaign>(
        FieldEncoding.LENGTH_DELIMITED, 
        Campaign::class, 
        "type.googleapis.com/io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters.Campaign", 
        PROTO_2, 
        null, 
        "third_party/vendor/general/v1/tracking_parameters.proto"
      ) {
        // Size is the unknown bytes plus key, length and payload for each non-null string, so an
        // all-null Campaign with no unknown fields has size 0.
        override fun encodedSize(`value`: Campaign): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.creative_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_bundle)
          return size
        }

        // Writes tags 1 to 4 in order, skipping null values, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Campaign) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creative_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encoder for a back-to-front writer: unknown bytes first, then tags 4
        // down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: Campaign) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creative_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // With no required fields, the decoder builds the result directly from whichever tags
        // arrived, and a repeated tag keeps its last value.
        override fun decode(reader: ProtoReader): Campaign {
          var id: String? = null
          var creative_id: String? = null
          var language: String? = null
          var app_bundle: String? = null
          // Any tag other than 1 to 4 is read raw and collected into the returned unknown-field
          // bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> creative_id = ProtoAdapter.STRING.decode(reader)
              3 -> language = ProtoAdapter.STRING.decode(reader)
              4 -> app_bundle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Campaign(
            id = id,
            creative_id = creative_id,
            language = language,
            app_bundle = app_bundle,
            unknownFields = unknownFields
          )
        }

        // All four strings are kept, so redaction only removes the unknown fields.
        override fun redact(`value`: Campaign): Campaign = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Android Parcelable creator that decodes through the Campaign adapter.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Campaign> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the outer message; each nested field is handed to its type's own ADAPTER, so
     * that type's encoding and redaction rules apply unchanged here.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingParameters> = object : ProtoAdapter<TrackingParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingParameters::class, 
      "type.googleapis.com/io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters", 
      PROTO_2, 
      null, 
      "third_party/vendor/general/v1/tracking_parameters.proto"
    ) {
      // Sums the sizes the same way as the nested adapters. Every tag here is 15 or lower, so each
      // field key fits in one byte; tag 15, length-delimited, gives 15 shl 3 or 2 = 122, below the
      // one-byte varint limit of 128. A set Boolean such as is_test_user costs two bytes: key 72
      // (9 shl 3) and a one-byte value.
      override fun encodedSize(`value`: TrackingParameters): Int {
        var size = value.unknownFields.size
        size += Auction.ADAPTER.encodedSizeWithTag(1, value.auction)
        size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
        size += Session.ADAPTER.encodedSizeWithTag(3, value.session)
        size += User.ADAPTER.encodedSizeWithTag(4, value.user)
        size += BidRequest.Device.ADAPTER.encodedSizeWithTag(5, value.device)
        size += Campaign.ADAPTER.encodedSizeWithTag(6, value.campaign)
        size += App.ADAPTER.encodedSizeWithTag(7, value.app)
        size += Placement.ADAPTER.encodedSizeWithTag(8, value.placement)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_test_user)
        size += Experiment.ADAPTER.encodedSizeWithTag(10, value.experiment)
        size += Extra.ADAPTER.encodedSizeWithTag(11, value.extra)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.realistic_testing)
        size += Wrapper.ADAPTER.encodedSizeWithTag(13, value.wrapper)
        size += UA.ADAPTER.encodedSizeWithTag(14, value.ua)
        size += Experiments.ADAPTER.encodedSizeWithTag(15, value.experiments)
        return size
      }

      // Writes tags 1 to 15 in ascending order, leaving out null optional fields, then appends the
      // unknown bytes. encodedSize must count exactly what this writes, because the size becomes
      // the length prefix when this message is nested in another.
      override fun encode(writer: ProtoWriter, `value`: TrackingParameters) {
        Auction.ADAPTER.encodeWithTag(writer, 1, value.auction)
        SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
        Session.ADAPTER.encodeWithTag(writer, 3, value.session)
        User.ADAPTER.encodeWithTag(writer, 4, value.user)
        BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
        Campaign.ADAPTER.encodeWithTag(writer, 6, value.campaign)
        App.ADAPTER.encodeWithTag(writer, 7, value.app)
        Placement.ADAPTER.encodeWithTag(writer, 8, value.placement)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
        Experiment.ADAPTER.encodeWithTag(writer, 10, value.experiment)
        Extra.ADAPTER.encodeWithTag(writer, 11, value.extra)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.realistic_testing)
        Wrapper.ADAPTER.encodeWithTag(writer, 13, value.wrapper)
        UA.ADAPTER.encodeWithTag(writer, 14, value.ua)
        Experiments.ADAPTER.encodeWithTag(writer, 15, value.experiments)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same fields as the forward encoder in reverse order, because the reverse writer
      // prepends, so the finished bytes end up in the same field order.
      override fun encode(writer: ReverseProtoWriter, `value`: TrackingParameters) {
        writer.writeBytes(value.unknownFields)
        Experiments.ADAPTER.encodeWithTag(writer, 15, value.experiments)
        UA.ADAPTER.encodeWithTag(writer, 14, value.ua)
        Wrapper.ADAPTER.encodeWithTag(writer, 13, value.wrapper)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.realistic_testing)
        Extra.ADAPTER.encodeWithTag(writer, 11, value.extra)
        Experiment.ADAPTER.encodeWithTag(writer, 10, value.experiment)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
        Placement.ADAPTER.encodeWithTag(writer, 8, value.placement)
        App.ADAPTER.encodeWithTag(writer, 7, value.app)
        Campaign.ADAPTER.encodeWithTag(writer, 6, value.campaign)
        BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
        User.ADAPTER.encodeWithTag(writer, 4, value.user)
        Session.ADAPTER.encodeWithTag(writer, 3, value.session)
        SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
        Auction.ADAPTER.encodeWithTag(writer, 1, value.auction)
      }

      // Collects all fifteen tags into nullable locals, and each nested message is decoded by its
      // own adapter. A required field missing inside Auction therefore also makes this decode
      // fail.
      override fun decode(reader: ProtoReader): TrackingParameters {
        var auction: Auction? = null
        var sdk: SDK? = null
        var session: Session? = null
        var user: User? = null
        var device: BidRequest.Device? = null
        var campaign: Campaign? = null
        var app: App? = null
        var placement: Placement? = null
        var is_test_user: Boolean? = null
        var experiment: Experiment? = null
        var extra: Extra? = null
        var realistic_testing: Boolean? = null
        var wrapper: Wrapper? = null
        var ua: UA? = null
        var experiments: Experiments? = null
        // Tags are handled in whatever order they arrive, and a repeated tag replaces the earlier
        // submessage rather than merging the two.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> auction = Auction.ADAPTER.decode(reader)
            2 -> sdk = SDK.ADAPTER.decode(reader)
            3 -> session = Session.ADAPTER.decode(reader)
            4 -> user = User.ADAPTER.decode(reader)
            5 -> device = BidRequest.Device.ADAPTER.decode(reader)
            6 -> campaign = Campaign.ADAPTER.decode(reader)
            7 -> app = App.ADAPTER.decode(reader)
            8 -> placement = Placement.ADAPTER.decode(reader)
            9 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
            10 -> experiment = Experiment.ADAPTER.decode(reader)
            11 -> extra = Extra.ADAPTER.decode(reader)
            12 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
            13 -> wrapper = Wrapper.ADAPTER.decode(reader)
            14 -> ua = UA.ADAPTER.decode(reader)
            15 -> experiments = Experiments.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The seven required submessages are checked in tag order after the loop. The first one
        // still null makes missingRequiredFields build the exception that is thrown, so the later
        // ones are never checked.
        return TrackingParameters(
          auction = auction ?: throw missingRequiredFields(auction, "auction"),
          sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
          session = session ?: throw missingRequiredFields(session, "session"),
          user = user ?: throw missingRequiredFields(user, "user"),
          device = device ?: throw missingRequiredFields(device, "device"),
          campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
          app = app ?: throw missingRequiredFields(app, "app"),
          placement = placement,
          is_test_user = is_test_user,
          experiment = experiment,
          extra = extra,
          realistic_testing = realistic_testing,
          wrapper = wrapper,
          ua = ua,
          experiments = experiments,
          unknownFields = unknownFields
        )
      }

      // Rebuilds the message with each submessage passed through its adapter's redact and with
      // unknown fields cleared. is_test_user, realistic_testing and experiment are carried over as
      // they are.
      override fun redact(`value`: TrackingParameters): TrackingParameters = value.copy(
        auction = value.auction.let(Auction.ADAPTER::redact),
        sdk = value.sdk.let(SDK.ADAPTER::redact),
        session = value.session.let(Session.ADAPTER::redact),
        user = value.user.let(User.ADAPTER::redact),
        device = value.device.let(BidRequest.Device.ADAPTER::redact),
        campaign = value.campaign.let(Campaign.ADAPTER::redact),
        app = value.app.let(App.ADAPTER::redact),
        placement = value.placement?.let(Placement.ADAPTER::redact),
        extra = value.extra?.let(Extra.ADAPTER::redact),
        wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
        ua = value.ua?.let(UA.ADAPTER::redact),
        experiments = value.experiments?.let(Experiments.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android Parcelable creator that decodes through this adapter, so a parceled message goes
     * through the same protobuf encoding as any other.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TrackingParameters> = AndroidMessage.newCreator(ADAPTER)

    /**
     * A const in the companion object compiles to a static field of TrackingParameters, which is
     * where Java serialization reads the version number.
     */
    private const val serialVersionUID: Long = 0L
  }
}
