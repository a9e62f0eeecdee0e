/*
 * Holds ten optional overlay settings, made up of flags, a position and several integer delays, as
 * a proto2 message, and converts it to and from protobuf bytes through ADAPTER. The adapter writes
 * each set field under tags 1 to 10 in tag order, followed by any preserved unknown bytes. Decode
 * rebuilds the object from whatever tags arrive, in any order. Unrecognised tags, and position
 * numbers that don't map to SKOverlayPosition, are kept as unknown bytes, so re-encoding a decoded
 * message carries them forward. Instances are immutable: copy makes changed ones, and the hash is
 * computed once and cached.
 */
package io.privonor.wave.api.shared.skoverlay.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field defaults to null, and null means the tag is absent from the encoded bytes, which is
 * distinct from an explicit false or 0; the last parameter holds raw bytes of tags this class
 * doesn't read.
 */
class SKOverlay(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
    )
    val present: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.skoverlay.v1.SKOverlayPosition#ADAPTER",
        schemaIndex = 1,
    )
    val position: SKOverlayPosition? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    val user_dismissable: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    val delay: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    val autoclose: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5,
    )
    val autoclick: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
    )
    val endcard: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7,
    )
    val endcard_delay: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 8,
    )
    val install_prompt: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 9,
    )
    val install_prompt_delay: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKOverlay, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SKOverlay> = object : ProtoAdapter<SKOverlay>(
            FieldEncoding.LENGTH_DELIMITED, 
            SKOverlay::class, 
            "type.googleapis.com/io.privonor.wave.api.shared.skoverlay.v1.SKOverlay",
            Syntax.PROTO_2, 
            null
        ) {
            // Sums per-field sizes; a null field adds nothing, because Wire's sized-with-tag
            // helpers return 0 for null, so an instance with every field null and no unknown bytes
            // sizes to 0.
            override fun encodedSize(`value`: SKOverlay): Int {
                var size = value.unknownFields.size
                // For example present = true costs 2 bytes: one key byte for tag 1 and one byte
                // for the value.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.present)
                size += SKOverlayPosition.ADAPTER.encodedSizeWithTag(2, value.position)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.user_dismissable)
                // INT32 uses a plain varint, so delay = 300 takes 1 key byte plus 2 value bytes,
                // while a negative delay such as -1 is sign-extended to 10 value bytes, 11 in
                // total.
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.delay)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.autoclose)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.autoclick)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.endcard)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.endcard_delay)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.install_prompt)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.install_prompt_delay)
                return size
            }

            // Fields go out in ascending tag order and null ones are skipped; this must write
            // exactly what encodedSize counted, in the same order the reverse encoder produces.
            override fun encode(writer: ProtoWriter, `value`: SKOverlay) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
                SKOverlayPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.user_dismissable)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.delay)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.autoclose)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.autoclick)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.endcard)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.endcard_delay)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.install_prompt)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.install_prompt_delay)
                // Unknown bytes go last, after all known tags, so decoding the output again puts
                // them back in unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds its output from the end backwards, so the steps run opposite to
            // the forward encode: unknown bytes first, then tag 10 down to tag 1, giving the same
            // final byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: SKOverlay) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.install_prompt_delay)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.install_prompt)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.endcard_delay)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.endcard)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.autoclick)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.autoclose)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.delay)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.user_dismissable)
                SKOverlayPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
            }

            // Each field starts as null so that a tag missing from the input stays unset; a tag
            // seen twice keeps the last value read.
            override fun decode(reader: ProtoReader): SKOverlay {
                var present: Boolean? = null
                var position: SKOverlayPosition? = null
                var user_dismissable: Boolean? = null
                var delay: Int? = null
                var autoclose: Int? = null
                var autoclick: Boolean? = null
                var endcard: Boolean? = null
                var endcard_delay: Int? = null
                var install_prompt: Boolean? = null
                var install_prompt_delay: Int? = null
                // forEachTag loops over every tag of this message and returns the raw bytes of
                // those handed to readUnknownField or addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> present = ProtoAdapter.BOOL.decode(reader)
                        // A position number outside SKOverlayPosition, say 5, makes the adapter
                        // throw instead of returning a value; catching it leaves position as it
                        // was and records tag 2 with varint 5 among the unknown bytes, so a later
                        // encode writes it back out after the known fields.
                        2 -> try {
                            position = SKOverlayPosition.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> user_dismissable = ProtoAdapter.BOOL.decode(reader)
                        4 -> delay = ProtoAdapter.INT32.decode(reader)
                        5 -> autoclose = ProtoAdapter.INT32.decode(reader)
                        6 -> autoclick = ProtoAdapter.BOOL.decode(reader)
                        7 -> endcard = ProtoAdapter.BOOL.decode(reader)
                        8 -> endcard_delay = ProtoAdapter.INT32.decode(reader)
                        9 -> install_prompt = ProtoAdapter.BOOL.decode(reader)
                        10 -> install_prompt_delay = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // No field is required, so any input, including an empty one, yields an instance;
                // empty input gives all nulls.
                return SKOverlay(
                    present = present,
                    position = position,
                    user_dismissable = user_dismissable,
                    delay = delay,
                    autoclose = autoclose,
                    autoclick = autoclick,
                    endcard = endcard,
                    endcard_delay = endcard_delay,
                    install_prompt = install_prompt,
                    install_prompt_delay = install_prompt_delay,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the preserved unknown bytes; all ten known fields are kept
            // unchanged.
            override fun redact(`value`: SKOverlay): SKOverlay = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builds instances from Parcel data using ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SKOverlay> = AndroidMessage.newCreator(ADAPTER)
    }

    // Always throws an AssertionError; new instances come from the constructor or copy.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages are equal only if their unknown bytes and all ten fields match, so a decoded
    // message holding an unmapped position number differs from one without it.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SKOverlay) return false
        if (unknownFields != other.unknownFields) return false
        if (present != other.present) return false
        if (position != other.position) return false
        if (user_dismissable != other.user_dismissable) return false
        if (delay != other.delay) return false
        if (autoclose != other.autoclose) return false
        if (autoclick != other.autoclick) return false
        if (endcard != other.endcard) return false
        if (endcard_delay != other.endcard_delay) return false
        if (install_prompt != other.install_prompt) return false
        if (install_prompt_delay != other.install_prompt_delay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the base class's hashCode field with 0 meaning not yet computed,
        // so a hash that works out to 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each null field adds 0 before the next multiply by 37; since an Int of 0 also hashes
            // to 0, delay = null and delay = 0 hash alike, though equals tells them apart.
            result = result * 37 + (present?.hashCode() ?: 0)
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (user_dismissable?.hashCode() ?: 0)
            result = result * 37 + (delay?.hashCode() ?: 0)
            result = result * 37 + (autoclose?.hashCode() ?: 0)
            result = result * 37 + (autoclick?.hashCode() ?: 0)
            result = result * 37 + (endcard?.hashCode() ?: 0)
            result = result * 37 + (endcard_delay?.hashCode() ?: 0)
            result = result * 37 + (install_prompt?.hashCode() ?: 0)
            result = result * 37 + (install_prompt_delay?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so an instance with nothing set prints SKOverlay{}, and unknown
    // bytes never appear in the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (present != null) result += """present=$present"""
        if (position != null) result += """position=$position"""
        if (user_dismissable != null) result += """user_dismissable=$user_dismissable"""
        if (delay != null) result += """delay=$delay"""
        if (autoclose != null) result += """autoclose=$autoclose"""
        if (autoclick != null) result += """autoclick=$autoclick"""
        if (endcard != null) result += """endcard=$endcard"""
        if (endcard_delay != null) result += """endcard_delay=$endcard_delay"""
        if (install_prompt != null) result += """install_prompt=$install_prompt"""
        if (install_prompt_delay != null) result += """install_prompt_delay=$install_prompt_delay"""
        return result.joinToString(prefix = "SKOverlay{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(delay = 3) changes just delay and
    // keeps the unknown bytes; passing null clears a field.
    fun copy(
        present: Boolean? = this.present,
        position: SKOverlayPosition? = this.position,
        user_dismissable: Boolean? = this.user_dismissable,
        delay: Int? = this.delay,
        autoclose: Int? = this.autoclose,
        autoclick: Boolean? = this.autoclick,
        endcard: Boolean? = this.endcard,
        endcard_delay: Int? = this.endcard_delay,
        install_prompt: Boolean? = this.install_prompt,
        install_prompt_delay: Int? = this.install_prompt_delay,
        unknownFields: ByteString = this.unknownFields,
    ): SKOverlay = SKOverlay(present, position, user_dismissable, delay, autoclose, autoclick, endcard,
            endcard_delay, install_prompt, install_prompt_delay, unknownFields)
}
