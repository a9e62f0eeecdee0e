/*
 * Defines a protobuf (proto2) request that reports one tracking event, together with Wire adapters
 * that size, encode, decode and redact it and its nested messages. TrackRequest carries a required
 * event name, timestamp and tracking parameters, plus repeated URL strings, an optional event
 * value and optional Extras; Extras in turn holds an optional Click and an optional Show.
 * TrackRequest.ADAPTER hands each field to that field type's own adapter, and Extras.ADAPTER does
 * the same for Click.ADAPTER and Show.ADAPTER. Decoding accepts tags in any order, keeps
 * unrecognised tags and unlisted enum numbers as unknown fields, and throws when a required field
 * never arrived. Each message caches its hash and gets an Android Parcelable CREATOR built from
 * its adapter.
 */
package io.privonor.wave.api.event_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

/**
 * Immutable message whose REQUIRED fields are non-null constructor parameters, so Kotlin callers
 * cannot build one without them, while the decoder enforces them for incoming bytes. unknownFields
 * holds the raw bytes of tags the decoder did not recognise, and every encode path writes them
 * back out.
 */
class TrackRequest(
  @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}EventName#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
  )
  val event_name: EventName,
  dsp_urls: List<String> = emptyList(),
  @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 2,
  )
  val timestamp: Timestamp,
  @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 3,
  )
  val tracking: TrackingParameters,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
  )
  val event_value: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras#ADAPTER",
      schemaIndex = 5,
  )
  val extras: Extras? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrackRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * dsp_urls is declared in the body rather than as a constructor property, so the incoming list
   * can first pass through immutableCopyOf before it is stored.
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
  )
  /**
   * The field name is passed to immutableCopyOf for use in its error messages. An empty list,
   * which is the default, means tag 2 is simply absent on the wire.
   */
  val dsp_urls: List<String> = immutableCopyOf("dsp_urls", dsp_urls)

  /**
   * Always throws, so a changed message has to be derived with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality. Two messages decoded from bytes that differ only in
   * unrecognised tags therefore compare unequal, even when every named field matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (dsp_urls != other.dsp_urls) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (event_value != other.event_value) return false
    if (extras != other.extras) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means not yet computed. A message whose hash
   * really works out to 0 is recomputed on each call, which is slower but still gives the same
   * value. Each field is folded in by multiplying by 37, and a null optional adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + dsp_urls.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + (event_value?.hashCode() ?: 0)
      result = result * 37 + (extras?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Required fields always appear. The dsp_urls entry is left out when the list is empty, and
   * optional fields are left out when null. Strings go through Wire's sanitize before being
   * embedded. For example, a CLICK event with no extras prints as TrackRequest{event_name=CLICK,
   * timestamp=…, tracking=…}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """event_name=$event_name"""
    if (dsp_urls.isNotEmpty()) result += """dsp_urls=${sanitize(dsp_urls)}"""
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    if (event_value != null) result += """event_value=${sanitize(event_value)}"""
    if (extras != null) result += """extras=$extras"""
    return result.joinToString(prefix = "TrackRequest{", separator = ", ", postfix = "}")
  }

  /**
   * This is the only way to derive a modified message. The dsp_urls argument goes back through the
   * constructor, and with it through immutableCopyOf.
   */
  fun copy(
    event_name: EventName = this.event_name,
    dsp_urls: List<String> = this.dsp_urls,
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    event_value: String? = this.event_value,
    extras: Extras? = this.extras,
    unknownFields: ByteString = this.unknownFields,
  ): TrackRequest = TrackRequest(event_name, dsp_urls, timestamp, tracking, event_value, extras,
      unknownFields)

  /**
   * Each constant's number is its wire value. The numbers form two ranges, 0–15 and 200–206, and
   * fromValue below must list exactly the same pairs or decoding will disagree with encoding.
   */
  enum class EventName(
    override val value: Int,
  ) : WireEnum {
    CREATE_VIEW(0),
    START(1),
    MIDPOINT(2),
    FIRST_QUARTILE(3),
    THIRD_QUARTILE(4),
    COMPLETE(5),
    MUTE(6),
    UNMUTE(7),
    PAUSE(8),
    REWIND(9),
    RESUME(10),
    FULLSCREEN(11),
    EXPAND(12),
    COLLAPSE(13),
    ACCEPT_INVITATION(14),
    CLOSE(15),
    IMPRESSION(200),
    CLICK(201),
    SKIP(202),
    REWARD_DELIVERED(203),
    SHOW(204),
    LOOP(205),
    HIDE_BANNER(206),
    ;

    companion object {
      /**
       * An EnumAdapter writes the constant's value as a varint and reads it back through
       * fromValue. CREATE_VIEW is given as the identity constant, whereas Location's adapter is
       * given none.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<EventName> = object : EnumAdapter<EventName>(
        EventName::class,
        Syntax.PROTO_2,
        CREATE_VIEW
      ) {
        override fun fromValue(value: Int): EventName? = EventName.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): EventName? = when (`value`) {
        0 -> CREATE_VIEW
        1 -> START
        2 -> MIDPOINT
        3 -> FIRST_QUARTILE
        4 -> THIRD_QUARTILE
        5 -> COMPLETE
        6 -> MUTE
        7 -> UNMUTE
        8 -> PAUSE
        9 -> REWIND
        10 -> RESUME
        11 -> FULLSCREEN
        12 -> EXPAND
        13 -> COLLAPSE
        14 -> ACCEPT_INVITATION
        15 -> CLOSE
        200 -> IMPRESSION
        201 -> CLICK
        202 -> SKIP
        203 -> REWARD_DELIVERED
        204 -> SHOW
        205 -> LOOP
        206 -> HIDE_BANNER
        else -> null
      }
    }
  }

  /**
   * Both members are optional and there are no required fields. An Extras with neither click nor
   * show set therefore encodes to its unknownFields bytes alone, which is zero bytes for a freshly
   * built one.
   */
  class Extras(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click#ADAPTER",
        schemaIndex = 0,
    )
    val click: Click? = null,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Show#ADAPTER",
        schemaIndex = 1,
    )
    val show: Show? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Extras, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality is checked field by field, with unknownFields included, in the same way as
     * TrackRequest.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Extras) return false
      if (unknownFields != other.unknownFields) return false
      if (click != other.click) return false
      if (show != other.show) return false
      return true
    }

    /**
     * Worked case: with click and show both null, the result is h × 37 × 37 = 1369h, where h is
     * the hash of unknownFields. The result is cached in super.hashCode unless it comes out as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (click?.hashCode() ?: 0)
        result = result * 37 + (show?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null members are listed, so an empty Extras prints as Extras{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (click != null) result += """click=$click"""
      if (show != null) result += """show=$show"""
      return result.joinToString(prefix = "Extras{", separator = ", ", postfix = "}")
    }

    fun copy(
      click: Click? = this.click,
      show: Show? = this.show,
      unknownFields: ByteString = this.unknownFields,
    ): Extras = Extras(click, show, unknownFields)

    /**
     * Only orientation is required. touch and close are both Coordinates, told apart by tags 1 and
     * 2, while location and autoclick are optional.
     */
    class Click(
      @field:WireField(
          tag = 1,
          adapter = "io.privonor.wave.api.shared.coordinate.v1.Coordinate#ADAPTER",
          schemaIndex = 0,
      )
      val touch: Coordinate? = null,
      @field:WireField(
          tag = 2,
          adapter = "io.privonor.wave.api.shared.coordinate.v1.Coordinate#ADAPTER",
          schemaIndex = 1,
      )
      val close: Coordinate? = null,
      @field:WireField(
          tag = 3,
          adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click${'$'}Location#ADAPTER",
          schemaIndex = 2,
      )
      val location: Location? = null,
      @field:WireField(
          tag = 4,
          adapter = "io.privonor.wave.api.shared.orientation.v1.Orientation#ADAPTER",
          label = WireField.Label.REQUIRED,
          schemaIndex = 3,
      )
      val orientation: Orientation,
      @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          schemaIndex = 4,
      )
      val autoclick: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Click, Nothing>(ADAPTER, unknownFields) {
      // Always throws, so use copy to change a Click.
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Click) return false
        if (unknownFields != other.unknownFields) return false
        if (touch != other.touch) return false
        if (close != other.close) return false
        if (location != other.location) return false
        if (orientation != other.orientation) return false
        if (autoclick != other.autoclick) return false
        return true
      }

      // A null touch, close, location or autoclick adds 0 before the next multiplication by 37.
      // orientation is non-null, so its hash is always folded in.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (touch?.hashCode() ?: 0)
          result = result * 37 + (close?.hashCode() ?: 0)
          result = result * 37 + (location?.hashCode() ?: 0)
          result = result * 37 + orientation.hashCode()
          result = result * 37 + (autoclick?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (touch != null) result += """touch=$touch"""
        if (close != null) result += """close=$close"""
        if (location != null) result += """location=$location"""
        result += """orientation=$orientation"""
        if (autoclick != null) result += """autoclick=$autoclick"""
        return result.joinToString(prefix = "Click{", separator = ", ", postfix = "}")
      }

      fun copy(
        touch: Coordinate? = this.touch,
        close: Coordinate? = this.close,
        location: Location? = this.location,
        orientation: Orientation = this.orientation,
        autoclick: Boolean? = this.autoclick,
        unknownFields: ByteString = this.unknownFields,
      ): Click = Click(touch, close, location, orientation, autoclick, unknownFields)

      // Values start at 1, and no constant has the value 0. Show reuses this enum for its own
      // required location.
      enum class Location(
        override val value: Int,
      ) : WireEnum {
        VIDEO(1),
        ENDCARD(2),
        INSTALL_PROMPT(3),
        BANNER(4),
        INSTALL_BUTTON(5),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Location> = object : EnumAdapter<Location>(
            Location::class,
            Syntax.PROTO_2
        ) {
            override fun fromValue(value: Int): Location? = Location.fromValue(value)
          }

          @JvmStatic
          fun fromValue(`value`: Int): Location? = when (`value`) {
            1 -> VIDEO
            2 -> ENDCARD
            3 -> INSTALL_PROMPT
            4 -> BANNER
            5 -> INSTALL_BUTTON
            else -> null
          }
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Click> = object : ProtoAdapter<Click>(
          FieldEncoding.LENGTH_DELIMITED, 
          Click::class, 
          "type.googleapis.com/io.privonor.wave.api.event_tracker.service.v1.TrackRequest.Extras.Click", 
          Syntax.PROTO_2, 
          null, 
          ""
        ) {
          // The sum of each field's tagged size plus the unknown bytes. encodedSizeWithTag gives 0
          // for a null optional, so unset fields cost nothing. This figure must match the bytes
          // that encode produces.
          override fun encodedSize(`value`: Click): Int {
            var size = value.unknownFields.size
            size += Coordinate.ADAPTER.encodedSizeWithTag(1, value.touch)
            size += Coordinate.ADAPTER.encodedSizeWithTag(2, value.close)
            size += Location.ADAPTER.encodedSizeWithTag(3, value.location)
            size += Orientation.ADAPTER.encodedSizeWithTag(4, value.orientation)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.autoclick)
            return size
          }

          // Writes the fields in ascending tag order and then the unknown bytes, so re-encoding a
          // decoded message keeps its unrecognised data.
          override fun encode(writer: ProtoWriter, `value`: Click) {
            Coordinate.ADAPTER.encodeWithTag(writer, 1, value.touch)
            Coordinate.ADAPTER.encodeWithTag(writer, 2, value.close)
            Location.ADAPTER.encodeWithTag(writer, 3, value.location)
            Orientation.ADAPTER.encodeWithTag(writer, 4, value.orientation)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.autoclick)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds its output from the end backwards. Writing the unknown bytes
          // first and then tags 5 down to 1 gives the same byte order as the forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: Click) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.autoclick)
            Orientation.ADAPTER.encodeWithTag(writer, 4, value.orientation)
            Location.ADAPTER.encodeWithTag(writer, 3, value.location)
            Coordinate.ADAPTER.encodeWithTag(writer, 2, value.close)
            Coordinate.ADAPTER.encodeWithTag(writer, 1, value.touch)
          }

          // Each field starts as null and is overwritten every time its tag appears, so for a
          // repeated tag the last occurrence wins. Tags not listed are kept by readUnknownField
          // and collected into unknownFields.
          override fun decode(reader: ProtoReader): Click {
            var touch: Coordinate? = null
            var close: Coordinate? = null
            var location: Location? = null
            var orientation: Orientation? = null
            var autoclick: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> touch = Coordinate.ADAPTER.decode(reader)
                2 -> close = Coordinate.ADAPTER.decode(reader)
                // An unlisted location number is stored as an unknown varint under tag 3 rather
                // than failing. location stays null, and the number survives a re-encode.
                3 -> try {
                  location = Location.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // The same recovery applies to orientation. Because orientation is required,
                // though, an unknown number leaves it null and the return below throws
                // missingRequiredFields.
                4 -> try {
                  orientation = Orientation.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> autoclick = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The elvis check is the point where a required field is enforced on decode. A message
            // without tag 4 is rejected instead of being built with a null orientation.
            return Click(
              touch = touch,
              close = close,
              location = location,
              orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
              autoclick = autoclick,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is cleared. touch, close, location and autoclick are kept as they
          // are, and the Coordinate values are not passed through their own adapter's redact.
          override fun redact(`value`: Click): Click = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelling goes through the adapter's encode and decode. A Click read from a Parcel
         * therefore faces the same required-field check as one read from bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Click> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    class Show(
      @field:WireField(
          tag = 1,
          adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click${'$'}Location#ADAPTER",
          label = WireField.Label.REQUIRED,
          schemaIndex = 0,
      )
      val location: Click.Location,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Show, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws, so use copy to change a Show.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Equality requires both the same unknownFields and the same location constant.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Show) return false
        if (unknownFields != other.unknownFields) return false
        return location == other.location
      }

      /**
       * With location required, the cached value is always h × 37 + the hash of location, where h
       * is the hash of unknownFields.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + location.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """location=$location"""
        return result.joinToString(prefix = "Show{", separator = ", ", postfix = "}")
      }

      fun copy(
        location: Click.Location = this.location,
        unknownFields: ByteString = this.unknownFields,
      ): Show = Show(location, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Show> = object : ProtoAdapter<Show>(
          FieldEncoding.LENGTH_DELIMITED, 
          Show::class, 
          "type.googleapis.com/io.privonor.wave.api.event_tracker.service.v1.TrackRequest.Extras.Show", 
          Syntax.PROTO_2, 
          null, 
          ""
        ) {
          // Tag 1 is always counted because location cannot be null. The size is one key byte plus
          // the varint of the enum value, on top of the unknown bytes.
          override fun encodedSize(`value`: Show): Int {
            var size = value.unknownFields.size
            size += Click.Location.ADAPTER.encodedSizeWithTag(1, value.location)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Show) {
            Click.Location.ADAPTER.encodeWithTag(writer, 1, value.location)
            writer.writeBytes(value.unknownFields)
          }

          // Writes the unknown bytes before location, so that reversal restores the same order the
          // forward encode uses.
          override fun encode(writer: ReverseProtoWriter, `value`: Show) {
            writer.writeBytes(value.unknownFields)
            Click.Location.ADAPTER.encodeWithTag(writer, 1, value.location)
          }

          // An unlisted location number is kept as an unknown varint under tag 1. location then
          // stays null, so the return below throws missingRequiredFields. A Show with an unknown
          // location number therefore cannot be decoded.
          override fun decode(reader: ProtoReader): Show {
            var location: Click.Location? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> try {
                  location = Click.Location.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return Show(
              location = location ?: throw missingRequiredFields(location, "location"),
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields. location is kept.
          override fun redact(`value`: Show): Show = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Parcelable support built from ADAPTER, so parcelling round-trips through the protobuf
        // bytes.
        @JvmField
        val CREATOR: Parcelable.Creator<Show> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Extras> = object : ProtoAdapter<Extras>(
        FieldEncoding.LENGTH_DELIMITED, 
        Extras::class, 
        "type.googleapis.com/io.privonor.wave.api.event_tracker.service.v1.TrackRequest.Extras", 
        Syntax.PROTO_2, 
        null, 
        ""
      ) {
        // A null click or show contributes 0, so the size of an empty Extras equals the length of
        // its unknown bytes.
        override fun encodedSize(`value`: Extras): Int {
          var size = value.unknownFields.size
          size += Click.ADAPTER.encodedSizeWithTag(1, value.click)
          size += Show.ADAPTER.encodedSizeWithTag(2, value.show)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Extras) {
          Click.ADAPTER.encodeWithTag(writer, 1, value.click)
          Show.ADAPTER.encodeWithTag(writer, 2, value.show)
          writer.writeBytes(value.unknownFields)
        }

        // Show is written before Click here because the reverse writer prepends, and the final
        // bytes come out in the order tag 1, tag 2, unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Extras) {
          writer.writeBytes(value.unknownFields)
          Show.ADAPTER.encodeWithTag(writer, 2, value.show)
          Click.ADAPTER.encodeWithTag(writer, 1, value.click)
        }

        // A nested Click or Show that lacks its own required field throws out of its adapter,
        // which fails the whole Extras decode. If a tag appears twice, the later message replaces
        // the earlier one rather than being merged with it.
        override fun decode(reader: ProtoReader): Extras {
          var click: Click? = null
          var show: Show? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> click = Click.ADAPTER.decode(reader)
              2 -> show = Show.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Extras(
            click = click,
            show = show,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes of Extras. click and show are kept as they are and are not
        // run through Click.ADAPTER or Show.ADAPTER redact.
        override fun redact(`value`: Extras): Extras = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Extras> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackRequest> = object : ProtoAdapter<TrackRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackRequest::class, 
      "type.googleapis.com/io.privonor.wave.api.event_tracker.service.v1.TrackRequest", 
      Syntax.PROTO_2, 
      null, 
      ""
    ) {
      // dsp_urls uses STRING.asRepeated(), so every element is counted as its own tag-2 record.
      // For example, ["ab"] costs 1 key byte, 1 length byte and 2 data bytes, 4 in total, and an
      // empty list costs 0.
      override fun encodedSize(`value`: TrackRequest): Int {
        var size = value.unknownFields.size
        size += EventName.ADAPTER.encodedSizeWithTag(1, value.event_name)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.dsp_urls)
        size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event_value)
        size += Extras.ADAPTER.encodedSizeWithTag(6, value.extras)
        return size
      }

      // Fields are written in tag order 1 to 6, followed by the unknown bytes. Each dsp_urls
      // element is written as a separate tag-2 entry, in list order.
      override fun encode(writer: ProtoWriter, `value`: TrackRequest) {
        EventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.dsp_urls)
        Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_value)
        Extras.ADAPTER.encodeWithTag(writer, 6, value.extras)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse. Because the repeated adapter handles element order,
      // the resulting bytes match those of the ProtoWriter path.
      override fun encode(writer: ReverseProtoWriter, `value`: TrackRequest) {
        writer.writeBytes(value.unknownFields)
        Extras.ADAPTER.encodeWithTag(writer, 6, value.extras)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_value)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
        Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.dsp_urls)
        EventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
      }

      // dsp_urls collects every tag-2 string in the order read, while single-valued fields keep
      // the last occurrence. The list is passed to the constructor, which stores it through
      // immutableCopyOf.
      override fun decode(reader: ProtoReader): TrackRequest {
        var event_name: EventName? = null
        val dsp_urls = mutableListOf<String>()
        var timestamp: Timestamp? = null
        var tracking: TrackingParameters? = null
        var event_value: String? = null
        var extras: Extras? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unlisted event number is kept as an unknown varint under tag 1. event_name then
            // stays null, so the decode still fails with missingRequiredFields.
            1 -> try {
              event_name = EventName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> dsp_urls.add(ProtoAdapter.STRING.decode(reader))
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            5 -> event_value = ProtoAdapter.STRING.decode(reader)
            6 -> extras = Extras.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields are checked in the order event_name, timestamp, tracking, and the first
        // one missing throws. Optional fields and the URL list fall back to null or empty.
        return TrackRequest(
          event_name = event_name ?: throw missingRequiredFields(event_name,
              "event_name"),
          dsp_urls = dsp_urls,
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          event_value = event_value,
          extras = extras,
          unknownFields = unknownFields
        )
      }

      // timestamp, tracking and extras go through their own adapters' redact, and unknownFields is
      // emptied. event_name, dsp_urls and event_value are kept unchanged.
      override fun redact(`value`: TrackRequest): TrackRequest = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        extras = value.extras?.let(Extras.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Creates TrackRequest instances from a Parcel by decoding the bytes with ADAPTER, so all of
     * decode's rules apply.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TrackRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
