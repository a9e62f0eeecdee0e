/*
 * Holds an optional snapshot of device state (battery, memory, radios, power modes, brightness,
 * uptime, app counts and nearby Bluetooth devices) as an immutable proto2 message that can be
 * encoded, decoded and passed through Android parcels. Every field is nullable. Null means the
 * field was absent on the wire, and a null field is skipped when encoding. The companion ADAPTER
 * does all the wire work: encodedSize and encode write set fields in tag order and then any
 * unknown bytes, and decode rebuilds an instance from tags. CREATOR routes parceling through that
 * same adapter. Equality, hashing and copy all cover the sixteen fields plus unknownFields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Represents battery, memory, bluetooth, and power save information for the device.
 */
class DeviceInfo(
    /**
     * Battery level
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 0,
    )
    val battery_level: Float? = null,
    /**
     * Battery status
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    val battery_status: Int? = null,
    /**
     * Total memory of the device
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
    )
    val memory_total: Long? = null,
    /**
     * Memory currently used by the device
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
    )
    val memory_used: Long? = null,
    /**
     * Free memory available on the device
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 4,
    )
    val memory_free: Long? = null,
    /**
     * Whether Bluetooth is enabled on the device
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5,
    )
    val bluetooth_enabled: Boolean? = null,
    /**
     * Whether power saving mode is enabled on the device
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
    )
    val power_save: Boolean? = null,
    /**
     * Whether airplane mode is enabled on the device
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7,
    )
    val airplane_mode: Boolean? = null,
    /**
     * Screen brightness level
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 8,
    )
    val screen_brightness: Float? = null,
    /**
     * Device uptime
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 9,
    )
    val device_uptime: Long? = null,
    /**
     * Total number of installed applications
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 10,
    )
    val total_apps: Int? = null,
    /**
     * Number of user-installed applications
     */
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 11,
    )
    val user_apps: Int? = null,
    /**
     * Number of system applications
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 12,
    )
    val system_apps: Int? = null,
    /**
     * Number of applications installed from Google Play Store
     */
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 13,
    )
    val installed_by_play_store: Int? = null,
    /**
     * Number of active apps
     */
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 14,
    )
    val active_apps: Int? = null,
    /**
     * Number of nearby Bluetooth devices
     */
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 15,
    )
    val nearby_bl_devices: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError, and the HIDDEN deprecation above keeps Kotlin source from
    // calling it, so changed instances come from copy instead.
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Builds a new DeviceInfo and leaves this one untouched. Every parameter defaults to the
    // current value, so callers name only what changes, and passing null explicitly clears a
    // field: copy(battery_level = null) drops tag 1 from later encodings while keeping the other
    // fields and the unknown bytes.
    public fun copy(
        battery_level: Float? = this.battery_level,
        battery_status: Int? = this.battery_status,
        memory_total: Long? = this.memory_total,
        memory_used: Long? = this.memory_used,
        memory_free: Long? = this.memory_free,
        bluetooth_enabled: Boolean? = this.bluetooth_enabled,
        power_save: Boolean? = this.power_save,
        airplane_mode: Boolean? = this.airplane_mode,
        screen_brightness: Float? = this.screen_brightness,
        device_uptime: Long? = this.device_uptime,
        total_apps: Int? = this.total_apps,
        user_apps: Int? = this.user_apps,
        system_apps: Int? = this.system_apps,
        installed_by_play_store: Int? = this.installed_by_play_store,
        active_apps: Int? = this.active_apps,
        nearby_bl_devices: Int? = this.nearby_bl_devices,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceInfo = DeviceInfo(
        battery_level = battery_level,
        battery_status = battery_status,
        memory_total = memory_total,
        memory_used = memory_used,
        memory_free = memory_free,
        bluetooth_enabled = bluetooth_enabled,
        power_save = power_save,
        airplane_mode = airplane_mode,
        screen_brightness = screen_brightness,
        device_uptime = device_uptime,
        total_apps = total_apps,
        user_apps = user_apps,
        system_apps = system_apps,
        installed_by_play_store = installed_by_play_store,
        active_apps = active_apps,
        nearby_bl_devices = nearby_bl_devices,
        unknownFields = unknownFields
    )

    // Compares unknownFields and then every declared field in turn, returning false at the first
    // difference, so two messages with identical known fields but different unrecognized bytes are
    // not equal.
    public override fun equals(other: Any?): Boolean {
        // The reference check skips comparing all seventeen values when both sides are the same
        // object.
        if (other === this) return true
        // A value of another type, or null, is never equal.
        if (other !is DeviceInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (battery_level != other.battery_level) return false
        if (battery_status != other.battery_status) return false
        if (memory_total != other.memory_total) return false
        if (memory_used != other.memory_used) return false
        if (memory_free != other.memory_free) return false
        if (bluetooth_enabled != other.bluetooth_enabled) return false
        if (power_save != other.power_save) return false
        if (airplane_mode != other.airplane_mode) return false
        if (screen_brightness != other.screen_brightness) return false
        if (device_uptime != other.device_uptime) return false
        if (total_apps != other.total_apps) return false
        if (user_apps != other.user_apps) return false
        if (system_apps != other.system_apps) return false
        if (installed_by_play_store != other.installed_by_play_store) return false
        if (active_apps != other.active_apps) return false
        if (nearby_bl_devices != other.nearby_bl_devices) return false
        return true
    }

    // Caches the hash in the inherited hashCode field, where zero means not yet computed. The fold
    // over all fields therefore runs once per instance, unless the result itself is zero, in which
    // case it is recomputed on every call.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds the fields in declaration order with multiplier 37, treating null as 0 and
            // letting Int overflow wrap. With unknownFields hashing to u, battery_level null and
            // battery_status 2, the first three steps give u, then 37u, then 1369u + 2.
            result = result * 37 + (battery_level?.hashCode() ?: 0)
            result = result * 37 + (battery_status?.hashCode() ?: 0)
            result = result * 37 + (memory_total?.hashCode() ?: 0)
            result = result * 37 + (memory_used?.hashCode() ?: 0)
            result = result * 37 + (memory_free?.hashCode() ?: 0)
            result = result * 37 + (bluetooth_enabled?.hashCode() ?: 0)
            result = result * 37 + (power_save?.hashCode() ?: 0)
            result = result * 37 + (airplane_mode?.hashCode() ?: 0)
            result = result * 37 + (screen_brightness?.hashCode() ?: 0)
            result = result * 37 + (device_uptime?.hashCode() ?: 0)
            result = result * 37 + (total_apps?.hashCode() ?: 0)
            result = result * 37 + (user_apps?.hashCode() ?: 0)
            result = result * 37 + (system_apps?.hashCode() ?: 0)
            result = result * 37 + (installed_by_play_store?.hashCode() ?: 0)
            result = result * 37 + (active_apps?.hashCode() ?: 0)
            result = result * 37 + (nearby_bl_devices?.hashCode() ?: 0)
            // Storing the result makes later calls return straight away; every field is a val and
            // ByteString is immutable, so the cached value stays valid.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, and never prints unknownFields. Battery_level 0.5
    // with power_save true gives DeviceInfo{battery_level=0.5, power_save=true}, and an instance
    // with nothing set gives DeviceInfo{}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (battery_level != null) result += "battery_level=$battery_level"
        if (battery_status != null) result += "battery_status=$battery_status"
        if (memory_total != null) result += "memory_total=$memory_total"
        if (memory_used != null) result += "memory_used=$memory_used"
        if (memory_free != null) result += "memory_free=$memory_free"
        if (bluetooth_enabled != null) result += "bluetooth_enabled=$bluetooth_enabled"
        if (power_save != null) result += "power_save=$power_save"
        if (airplane_mode != null) result += "airplane_mode=$airplane_mode"
        if (screen_brightness != null) result += "screen_brightness=$screen_brightness"
        if (device_uptime != null) result += "device_uptime=$device_uptime"
        if (total_apps != null) result += "total_apps=$total_apps"
        if (user_apps != null) result += "user_apps=$user_apps"
        if (system_apps != null) result += "system_apps=$system_apps"
        if (installed_by_play_store != null) result += "installed_by_play_store=$installed_by_play_store"
        if (active_apps != null) result += "active_apps=$active_apps"
        if (nearby_bl_devices != null) result += "nearby_bl_devices=$nearby_bl_devices"
        return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * The single adapter that reads and writes this message. LENGTH_DELIMITED is how the
         * message is framed when nested inside another message, and PROTO_2 fits the nullable
         * fields, where absence is kept distinct from a zero value.
         */
        public @JvmField val ADAPTER: ProtoAdapter<DeviceInfo> = object :
            ProtoAdapter<DeviceInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                DeviceInfo::class, 
                null, 
                Syntax.PROTO_2, 
                null, 
                null
            ) {
            // Must return exactly the byte count that encode produces, because writers use it to
            // size the length prefix when this message is nested. Each null field adds 0, and each
            // set field adds its key plus its value bytes: bluetooth_enabled true on tag 6 costs
            // one key byte and one value byte, and battery_level on tag 1 costs one key byte and
            // four float bytes.
            public override fun encodedSize(`value`: DeviceInfo): Int {
                // Unknown bytes are counted as they are, since encode appends them unchanged.
                var size = value.unknownFields.size
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.battery_level)
                // INT32 values use varints, so small non-negative counts take one or two bytes,
                // while any negative value is sign-extended to ten bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.battery_status)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.memory_total)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.memory_used)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.memory_free)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.bluetooth_enabled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.power_save)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.airplane_mode)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.screen_brightness)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.device_uptime)
                size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.total_apps)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.user_apps)
                size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.system_apps)
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.installed_by_play_store)
                size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.active_apps)
                // Tag 16 is the first tag whose key needs two bytes, because 16 shifted left by
                // three is 128, so a set nearby_bl_devices costs one byte more than a field on
                // tags 1 to 15.
                size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.nearby_bl_devices)
                return size
            }

            // Writes set fields in ascending tag order, skips nulls and appends the preserved
            // unknown bytes last. A message that is decoded and re-encoded therefore keeps tags
            // this class does not recognize, though they end up after the known ones.
            public override fun encode(writer: ProtoWriter, `value`: DeviceInfo) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_level)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.battery_status)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.memory_total)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.memory_used)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.memory_free)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.bluetooth_enabled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.power_save)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.airplane_mode)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.screen_brightness)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.device_uptime)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.total_apps)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.user_apps)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.system_apps)
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.installed_by_play_store)
                ProtoAdapter.INT32.encodeWithTag(writer, 15, value.active_apps)
                ProtoAdapter.INT32.encodeWithTag(writer, 16, value.nearby_bl_devices)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so any tag missing from the input stays absent in the
            // result instead of taking a default value.
            public override fun decode(reader: ProtoReader): DeviceInfo {
                var battery_level: Float? = null
                var battery_status: Int? = null
                var memory_total: Long? = null
                var memory_used: Long? = null
                var memory_free: Long? = null
                var bluetooth_enabled: Boolean? = null
                var power_save: Boolean? = null
                var airplane_mode: Boolean? = null
                var screen_brightness: Float? = null
                var device_uptime: Long? = null
                var total_apps: Int? = null
                var user_apps: Int? = null
                var system_apps: Int? = null
                var installed_by_play_store: Int? = null
                var active_apps: Int? = null
                var nearby_bl_devices: Int? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // collected by readUnknownField. When a tag repeats, the later value overwrites
                // the earlier one: two tag 2 entries of 1 and then 4 leave battery_status at 4.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> battery_level = ProtoAdapter.FLOAT.decode(reader)
                        2 -> battery_status = ProtoAdapter.INT32.decode(reader)
                        3 -> memory_total = ProtoAdapter.INT64.decode(reader)
                        4 -> memory_used = ProtoAdapter.INT64.decode(reader)
                        5 -> memory_free = ProtoAdapter.INT64.decode(reader)
                        6 -> bluetooth_enabled = ProtoAdapter.BOOL.decode(reader)
                        7 -> power_save = ProtoAdapter.BOOL.decode(reader)
                        8 -> airplane_mode = ProtoAdapter.BOOL.decode(reader)
                        9 -> screen_brightness = ProtoAdapter.FLOAT.decode(reader)
                        10 -> device_uptime = ProtoAdapter.INT64.decode(reader)
                        11 -> total_apps = ProtoAdapter.INT32.decode(reader)
                        12 -> user_apps = ProtoAdapter.INT32.decode(reader)
                        13 -> system_apps = ProtoAdapter.INT32.decode(reader)
                        14 -> installed_by_play_store = ProtoAdapter.INT32.decode(reader)
                        15 -> active_apps = ProtoAdapter.INT32.decode(reader)
                        16 -> nearby_bl_devices = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected unknown bytes are carried into the instance so that encode can
                // write them back.
                return DeviceInfo(
                    battery_level = battery_level,
                    battery_status = battery_status,
                    memory_total = memory_total,
                    memory_used = memory_used,
                    memory_free = memory_free,
                    bluetooth_enabled = bluetooth_enabled,
                    power_save = power_save,
                    airplane_mode = airplane_mode,
                    screen_brightness = screen_brightness,
                    device_uptime = device_uptime,
                    total_apps = total_apps,
                    user_apps = user_apps,
                    system_apps = system_apps,
                    installed_by_play_store = installed_by_play_store,
                    active_apps = active_apps,
                    nearby_bl_devices = nearby_bl_devices,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with all sixteen known fields unchanged and only unknownFields
            // emptied, so the result drops unrecognized tags but keeps every device value.
            public override fun redact(`value`: DeviceInfo): DeviceInfo = value.copy(
                battery_level = value.battery_level,
                battery_status = value.battery_status,
                memory_total = value.memory_total,
                memory_used = value.memory_used,
                memory_free = value.memory_free,
                bluetooth_enabled = value.bluetooth_enabled,
                power_save = value.power_save,
                airplane_mode = value.airplane_mode,
                screen_brightness = value.screen_brightness,
                device_uptime = value.device_uptime,
                total_apps = value.total_apps,
                user_apps = value.user_apps,
                system_apps = value.system_apps,
                installed_by_play_store = value.installed_by_play_store,
                active_apps = value.active_apps,
                nearby_bl_devices = value.nearby_bl_devices,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The Parcelable entry point Android uses to rebuild instances from a Parcel. It relies on
         * ADAPTER, so parceled data uses the same wire format as encode and decode.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<DeviceInfo> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixed version number for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
