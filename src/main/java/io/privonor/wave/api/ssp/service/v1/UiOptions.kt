/*
 * Models UI options as immutable proto2 messages: skip and install buttons, their timeouts, a
 * completion mode for video, and a hide flag under EC. UiOptions holds an optional Video and an
 * optional EC. Each of these may carry a SkipButton, and Video may also carry an InstallButton and
 * a CompletionType. Every message class has a companion ADAPTER that sizes, encodes, decodes and
 * redacts it, passing nested fields to the nested class's ADAPTER, so one top-level decode walks
 * down through Video or EC into SkipButton and InstallButton. Tags that decoding does not
 * recognise are kept as unknownFields bytes and written back on encode, and CREATOR moves each
 * message through an Android Parcel using the same adapter.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields are optional, and null means the field is absent: encodedSizeWithTag counts 0 bytes
 * for a null value and encodeWithTag writes nothing, so a default UiOptions() encodes to just its
 * unknownFields bytes.
 */
public class UiOptions(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}Video#ADAPTER",
    schemaIndex = 0,
  )
  public val video: Video? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}EC#ADAPTER",
    schemaIndex = 1,
  )
  public val ec: EC? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UiOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any argument left out keeps the current value, including unknownFields, so a copy re-encodes
   * any unrecognised tags it carries.
   */
  public fun copy(
    video: Video? = this.video,
    ec: EC? = this.ec,
    unknownFields: ByteString = this.unknownFields,
  ): UiOptions = UiOptions(video, ec, unknownFields)

  /**
   * unknownFields is compared as well, so two messages whose known fields match but which were
   * decoded from bytes with different extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UiOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (video != other.video) return false
    if (ec != other.ec) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; caching
   * works because every field is a val. If the combined hash itself comes out as 0, it is simply
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (video?.hashCode() ?: 0)
      result = result * 37 + (ec?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws, so new instances come from the constructor or copy and never from a builder.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Null fields are left out, so a UiOptions with only ec set prints as "UiOptions{ec=EC{...}}",
   * and an empty one prints as "UiOptions{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (video != null) result += """video=$video"""
    if (ec != null) result += """ec=$ec"""
    return result.joinToString(prefix = "UiOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Sits at tag 2 of UiOptions and holds an optional SkipButton at tag 1 and an optional proto2
   * bool at tag 2. A null hide means the flag was absent, which is different from false: false is
   * still encoded as a field.
   */
  public class EC(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}SkipButton#ADAPTER",
      schemaIndex = 0,
    )
    public val skip_button: SkipButton? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 1,
    )
    public val hide: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<EC, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      skip_button: SkipButton? = this.skip_button,
      hide: Boolean? = this.hide,
      unknownFields: ByteString = this.unknownFields,
    ): EC = EC(skip_button, hide, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EC) return false
      if (unknownFields != other.unknownFields) return false
      if (skip_button != other.skip_button) return false
      if (hide != other.hide) return false
      return true
    }

    /**
     * Same caching scheme as UiOptions.hashCode; hide contributes 0 when absent, and
     * Boolean.hashCode gives distinct values for true and false.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (skip_button?.hashCode() ?: 0)
        result = result * 37 + (hide?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (skip_button != null) result += """skip_button=$skip_button"""
      if (hide != null) result += """hide=$hide"""
      return result.joinToString(prefix = "EC{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EC> = object : ProtoAdapter<EC>(
        FieldEncoding.LENGTH_DELIMITED, 
        EC::class, 
        null, 
        PROTO_2, 
        null, 
        null
      ) {
        // Sums the tagged size of each present field on top of the raw unknownFields length.
        // Worked example: hide = true and no skip_button gives a 1-byte key (2 shl 3 = 16) plus 1
        // value byte, so 2 bytes.
        override fun encodedSize(`value`: EC): Int {
          var size = value.unknownFields.size
          size += SkipButton.ADAPTER.encodedSizeWithTag(1, value.skip_button)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hide)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: EC) {
          SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter builds its output from the end backwards, so fields go in reverse
        // order (unknownFields, then tag 2, then tag 1). The resulting bytes then match the
        // forward encode above.
        override fun encode(writer: ReverseProtoWriter, `value`: EC) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
          SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
        }

        // Fields start as null and are filled as their tags are read. If a tag repeats, the later
        // value replaces the earlier one, and a repeated skip_button is replaced whole, not
        // merged. Every other tag is read into the ByteString that forEachTag returns.
        override fun decode(reader: ProtoReader): EC {
          var skip_button: SkipButton? = null
          var hide: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> skip_button = SkipButton.ADAPTER.decode(reader)
              2 -> hide = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EC(
            skip_button = skip_button,
            hide = hide,
            unknownFields = unknownFields
          )
        }

        // Recurses into skip_button and drops unknownFields. hide is kept unchanged, because no
        // field here is marked for redaction.
        override fun redact(`value`: EC): EC = value.copy(
          skip_button = value.skip_button?.let(SkipButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Rebuilds an EC from a Parcel by decoding its bytes with ADAPTER, so parcelling follows the
       * same wire rules as network decoding.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<EC> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Fixed at 0 so that Java serialization of these messages does not depend on a computed
       * class hash.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Shared by Video (tag 3) and EC (tag 1). type is the only required field and is non-null in
   * Kotlin. The three timeouts are uint32 on the wire but held as Int, so a wire value above
   * Int.MAX_VALUE, for example 4294967295, reads back as -1.
   */
  public class SkipButton(
    @field:WireField(
      tag = 1,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}SkipButton${'$'}Type#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val type: Type,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 1,
    )
    public val timeout: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 2,
    )
    public val timeout_static: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 3,
    )
    public val timeout_interactive: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<SkipButton, Nothing>(ADAPTER, unknownFields) {
    /**
     * type cannot be null here either, so a copy always keeps a valid required field.
     */
    public fun copy(
      type: Type = this.type,
      timeout: Int? = this.timeout,
      timeout_static: Int? = this.timeout_static,
      timeout_interactive: Int? = this.timeout_interactive,
      unknownFields: ByteString = this.unknownFields,
    ): SkipButton = SkipButton(type, timeout, timeout_static, timeout_interactive, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SkipButton) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (timeout != other.timeout) return false
      if (timeout_static != other.timeout_static) return false
      if (timeout_interactive != other.timeout_interactive) return false
      return true
    }

    /**
     * type is non-null, so it is hashed directly with no null fallback, unlike the optional
     * timeouts.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + (timeout?.hashCode() ?: 0)
        result = result * 37 + (timeout_static?.hashCode() ?: 0)
        result = result * 37 + (timeout_interactive?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Appended without a null check, so type is always printed first, as in
      // "SkipButton{type=SKIP, timeout=5}".
      result += """type=$type"""
      if (timeout != null) result += """timeout=$timeout"""
      if (timeout_static != null) result += """timeout_static=$timeout_static"""
      if (timeout_interactive != null) result += """timeout_interactive=$timeout_interactive"""
      return result.joinToString(prefix = "SkipButton{", separator = ", ", postfix = "}")
    }

    /**
     * Wire values 1 to 3. No constant maps to 0 or to any other number, so those values have no
     * Kotlin constant.
     */
    public enum class Type(
      override val `value`: Int,
    ) : WireEnum {
      FAST_FORWARD(1),
    
      SKIP(2),
    
      CLOSE(3);

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class, 
          PROTO_2, 
          null
        ) {
          // Returning null here makes EnumAdapter.decode throw EnumConstantNotFoundException,
          // which the SkipButton decoder catches.
          override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
        }

        /**
         * Plain lookup by wire value: 2 gives SKIP, and 0, 4 or a negative number gives null.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): Type? = when (value) {
          1 -> FAST_FORWARD
          2 -> SKIP
          3 -> CLOSE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SkipButton> = object : ProtoAdapter<SkipButton>(
        FieldEncoding.LENGTH_DELIMITED, 
        SkipButton::class, 
        null, 
        PROTO_2, 
        null, 
        null
      ) {
        // Worked example: type = SKIP (2) and timeout = 5 take 1 key byte + 1 value byte each, so
        // 4 bytes. A timeout of 300 needs a 2-byte varint, which makes 5 bytes. Absent timeouts
        // add 0.
        override fun encodedSize(`value`: SkipButton): Int {
          var size = value.unknownFields.size
          size += SkipButton.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.timeout)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.timeout_static)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.timeout_interactive)
          return size
        }

        // Writes tags in ascending order, 1 to 4, then appends any unknown bytes unchanged.
        override fun encode(writer: ProtoWriter, `value`: SkipButton) {
          SkipButton.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
          writer.writeBytes(value.unknownFields)
        }

        // The exact reverse of the forward encode, so both writers produce identical bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: SkipButton) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
          SkipButton.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // type starts as null because it may be missing from the input; the check after the loop
        // enforces that it is required.
        override fun decode(reader: ProtoReader): SkipButton {
          var type: SkipButton.Type? = null
          var timeout: Int? = null
          var timeout_static: Int? = null
          var timeout_interactive: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised enum number is not thrown away. It is stored as a VARINT unknown
              // field under tag 1, so it is written back on re-encode, but type stays null.
              1 -> try {
                type = SkipButton.Type.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> timeout = ProtoAdapter.UINT32.decode(reader)
              3 -> timeout_static = ProtoAdapter.UINT32.decode(reader)
              4 -> timeout_interactive = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A missing tag 1 throws IllegalStateException through error(). This also happens when
          // tag 1 held only unrecognised numbers, because those went to unknownFields and left
          // type null.
          return SkipButton(
            type = type ?: error("Required field 'type' was missing after reading all tags"),
            timeout = timeout,
            timeout_static = timeout_static,
            timeout_interactive = timeout_interactive,
            unknownFields = unknownFields
          )
        }

        // SkipButton has no nested messages, so redaction only clears unknownFields and keeps type
        // and all timeouts.
        override fun redact(`value`: SkipButton): SkipButton = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Same Parcel path as the other messages. A parcelled SkipButton without a decodable type
       * fails in the decode above.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<SkipButton> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Field tags start at 2 and tag 1 has no case in decode, so any tag-1 data in a Video is read
   * into unknownFields and survives re-encoding.
   */
  public class Video(
    @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}Video${'$'}InstallButton#ADAPTER",
      schemaIndex = 0,
    )
    public val install_button: InstallButton? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}SkipButton#ADAPTER",
      schemaIndex = 1,
    )
    public val skip_button: SkipButton? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions${'$'}Video${'$'}CompletionType#ADAPTER",
      schemaIndex = 2,
    )
    public val completion: CompletionType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
    /**
     * Leaving completion unset keeps the current value, and that includes any unrecognised
     * completion number held in unknownFields.
     */
    public fun copy(
      install_button: InstallButton? = this.install_button,
      skip_button: SkipButton? = this.skip_button,
      completion: CompletionType? = this.completion,
      unknownFields: ByteString = this.unknownFields,
    ): Video = Video(install_button, skip_button, completion, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Video) return false
      if (unknownFields != other.unknownFields) return false
      if (install_button != other.install_button) return false
      if (skip_button != other.skip_button) return false
      if (completion != other.completion) return false
      return true
    }

    /**
     * Combines install_button, skip_button and completion in tag order, with 0 standing in for
     * each absent field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (install_button?.hashCode() ?: 0)
        result = result * 37 + (skip_button?.hashCode() ?: 0)
        result = result * 37 + (completion?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (install_button != null) result += """install_button=$install_button"""
      if (skip_button != null) result += """skip_button=$skip_button"""
      if (completion != null) result += """completion=$completion"""
      return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
    }

    /**
     * Wire values 1 to 3. SKIP here is a different constant from SkipButton.Type.SKIP, even though
     * both use the number 1 or 2 under the same name.
     */
    public enum class CompletionType(
      override val `value`: Int,
    ) : WireEnum {
      SKIP(1),
    
      LOOP(2),
    
      FREEZE(3);

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CompletionType> = object : EnumAdapter<CompletionType>(
          CompletionType::class, 
          PROTO_2, 
          null
        ) {
          // As in SkipButton.Type, a null result makes decode throw EnumConstantNotFoundException,
          // which the Video decoder catches.
          override fun fromValue(`value`: Int): CompletionType? = CompletionType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): CompletionType? = when (value) {
          1 -> SKIP
          2 -> LOOP
          3 -> FREEZE
          else -> null
        }
      }
    }

    /**
     * Tag 2 of Video. It holds an optional icon string and an optional uint32 timeout, which is
     * read into Int the same way as the SkipButton timeouts.
     */
    public class InstallButton(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val icon: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 1,
      )
      public val timeout: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<InstallButton, Nothing>(ADAPTER, unknownFields) {
      /**
       * Leaving icon or timeout out keeps the current value; passing null explicitly removes that
       * field from the next encoding.
       */
      public fun copy(
        icon: String? = this.icon,
        timeout: Int? = this.timeout,
        unknownFields: ByteString = this.unknownFields,
      ): InstallButton = InstallButton(icon, timeout, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstallButton) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (timeout != other.timeout) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (icon?.hashCode() ?: 0)
          result = result * 37 + (timeout?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun newBuilder(): Nothing =
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun toString(): String {
        val result = mutableListOf<String>()
        // icon is the only free-text field in these messages, and it goes through Wire's sanitize
        // before it is joined into the output.
        if (icon != null) result += """icon=${sanitize(icon)}"""
        if (timeout != null) result += """timeout=$timeout"""
        return result.joinToString(prefix = "InstallButton{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InstallButton> = object : ProtoAdapter<InstallButton>(
          FieldEncoding.LENGTH_DELIMITED, 
          InstallButton::class, 
          null, 
          PROTO_2, 
          null, 
          null
        ) {
          // Worked example: icon "ab" takes 1 key byte + 1 length byte + 2 UTF-8 bytes = 4, and
          // timeout 10 takes 2, so 6 bytes. Multi-byte characters make the string part longer than
          // its character count.
          override fun encodedSize(`value`: InstallButton): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.timeout)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: InstallButton) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: InstallButton) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
          }

          // Tags 1 and 2 fill icon and timeout, and a repeated tag keeps the last value read.
          // Anything else is read into unknownFields.
          override fun decode(reader: ProtoReader): InstallButton {
            var icon: String? = null
            var timeout: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon = ProtoAdapter.STRING.decode(reader)
                2 -> timeout = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InstallButton(
              icon = icon,
              timeout = timeout,
              unknownFields = unknownFields
            )
          }

          // Keeps icon and timeout and drops only unknownFields.
          override fun redact(`value`: InstallButton): InstallButton = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<InstallButton> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Puts together the nested adapters for InstallButton, SkipButton and CompletionType.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
        FieldEncoding.LENGTH_DELIMITED, 
        Video::class, 
        null, 
        PROTO_2, 
        null, 
        null
      ) {
        // Nested messages are length-delimited: the key byte, a length varint, then the payload.
        // Worked example: the 6-byte InstallButton from above costs 1 + 1 + 6 = 8 bytes at tag 2,
        // and completion LOOP (2) adds 2 more bytes, so 10.
        override fun encodedSize(`value`: Video): Int {
          var size = value.unknownFields.size
          size += Video.InstallButton.ADAPTER.encodedSizeWithTag(2, value.install_button)
          size += SkipButton.ADAPTER.encodedSizeWithTag(3, value.skip_button)
          size += Video.CompletionType.ADAPTER.encodedSizeWithTag(4, value.completion)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Video) {
          Video.InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
          SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
          Video.CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order again, with tag 4 before 3 before 2, so the bytes match the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Video) {
          writer.writeBytes(value.unknownFields)
          Video.CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
          SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
          Video.InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
        }

        override fun decode(reader: ProtoReader): Video {
          var install_button: Video.InstallButton? = null
          var skip_button: SkipButton? = null
          var completion: Video.CompletionType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> install_button = Video.InstallButton.ADAPTER.decode(reader)
              3 -> skip_button = SkipButton.ADAPTER.decode(reader)
              // An unrecognised completion number leaves completion null and is stored as a VARINT
              // unknown field under tag 4. Unlike SkipButton.type, this field is optional, so
              // decoding still succeeds.
              4 -> try {
                completion = Video.CompletionType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Video(
            install_button = install_button,
            skip_button = skip_button,
            completion = completion,
            unknownFields = unknownFields
          )
        }

        // Redacts both nested messages and clears unknownFields at every level. completion is
        // kept, and any unrecognised completion number is lost together with the unknown fields.
        override fun redact(`value`: Video): Video = value.copy(
          install_button = value.install_button?.let(Video.InstallButton.ADAPTER::redact),
          skip_button = value.skip_button?.let(SkipButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The entry point for encoding and decoding the whole tree. Sizes, encodings and decodings of
   * Video and EC are handed to their own adapters.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UiOptions> = object : ProtoAdapter<UiOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      UiOptions::class, 
      null, 
      PROTO_2, 
      null, 
      null
    ) {
      // The total is unknownFields plus each present child's key, length prefix and payload. For
      // example, an EC holding only hide = true adds 1 + 1 + 2 = 4 bytes.
      override fun encodedSize(`value`: UiOptions): Int {
        var size = value.unknownFields.size
        size += UiOptions.Video.ADAPTER.encodedSizeWithTag(1, value.video)
        size += UiOptions.EC.ADAPTER.encodedSizeWithTag(2, value.ec)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UiOptions) {
        UiOptions.Video.ADAPTER.encodeWithTag(writer, 1, value.video)
        UiOptions.EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UiOptions) {
        writer.writeBytes(value.unknownFields)
        UiOptions.EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
        UiOptions.Video.ADAPTER.encodeWithTag(writer, 1, value.video)
      }

      // Tag 1 decodes a Video and tag 2 decodes an EC. A repeated tag replaces the earlier child
      // whole, and other tags are kept in unknownFields.
      override fun decode(reader: ProtoReader): UiOptions {
        var video: UiOptions.Video? = null
        var ec: UiOptions.EC? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video = UiOptions.Video.ADAPTER.decode(reader)
            2 -> ec = UiOptions.EC.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UiOptions(
          video = video,
          ec = ec,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts Video and EC, so after this no unknownFields remain anywhere in the
      // tree. The known values themselves are unchanged.
      override fun redact(`value`: UiOptions): UiOptions = value.copy(
        video = value.video?.let(UiOptions.Video.ADAPTER::redact),
        ec = value.ec?.let(UiOptions.EC.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets a whole UiOptions tree cross a Parcel as one encoded message, decoded again through
     * ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<UiOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
