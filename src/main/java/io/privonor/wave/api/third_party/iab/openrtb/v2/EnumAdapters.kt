/*
 * Gives each enum in this package its own Wire EnumAdapter subclass whose only job is fromValue:
 * map a wire number to a constant or to null. The base EnumAdapter does the rest. It writes a
 * constant's value as a varint, and on decode it reads a varint and calls fromValue. A null result
 * makes decode throw EnumConstantNotFoundException holding that number. How a message adapter
 * handles that exception is up to the message adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

// The ADAPTERs of the enums in this package: each maps a number through its enum's fromValue.
// defaultValue is the proto3 identity constant; these proto2 enums only carry it along.

class ContextTypeAdapter(enumClass: KClass<ContextType>, syntax: Syntax, defaultValue: ContextType? = null) :
    EnumAdapter<ContextType>(enumClass, syntax, defaultValue) {
  /**
   * Pure delegation: ContextType.fromValue alone decides which numbers are known, so adding a
   * constant to that enum needs no change here.
   */
  override fun fromValue(value: Int): ContextType? = ContextType.fromValue(value)
}

/**
 * Same delegation. A number that DataAssetType.fromValue rejects surfaces as
 * EnumConstantNotFoundException from decode.
 */
class DataAssetTypeAdapter(enumClass: KClass<DataAssetType>, syntax: Syntax, defaultValue: DataAssetType? = null) :
    EnumAdapter<DataAssetType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): DataAssetType? = DataAssetType.fromValue(value)
}

class DeviceTypeAdapter(enumClass: KClass<DeviceType>, syntax: Syntax, defaultValue: DeviceType? = null) :
    EnumAdapter<DeviceType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): DeviceType? = DeviceType.fromValue(value)
}

/**
 * Encoding never calls fromValue; it writes the constant's own value, so only decoding depends on
 * this mapping.
 */
class EventTrackingMethodAdapter(enumClass: KClass<EventTrackingMethod>, syntax: Syntax, defaultValue: EventTrackingMethod? = null) :
    EnumAdapter<EventTrackingMethod>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): EventTrackingMethod? = EventTrackingMethod.fromValue(value)
}

class EventTypeAdapter(enumClass: KClass<EventType>, syntax: Syntax, defaultValue: EventType? = null) :
    EnumAdapter<EventType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
}

class ExpandableDirectionAdapter(enumClass: KClass<ExpandableDirection>, syntax: Syntax, defaultValue: ExpandableDirection? = null) :
    EnumAdapter<ExpandableDirection>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): ExpandableDirection? = ExpandableDirection.fromValue(value)
}

class FeedTypeAdapter(enumClass: KClass<FeedType>, syntax: Syntax, defaultValue: FeedType? = null) :
    EnumAdapter<FeedType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): FeedType? = FeedType.fromValue(value)
}

class ImageAssetTypeAdapter(enumClass: KClass<ImageAssetType>, syntax: Syntax, defaultValue: ImageAssetType? = null) :
    EnumAdapter<ImageAssetType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): ImageAssetType? = ImageAssetType.fromValue(value)
}

/**
 * As with the others, null here means decode fails for that field rather than returning a default
 * constant.
 */
class LayoutIdAdapter(enumClass: KClass<LayoutId>, syntax: Syntax, defaultValue: LayoutId? = null) :
    EnumAdapter<LayoutId>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): LayoutId? = LayoutId.fromValue(value)
}

class LocationServiceAdapter(enumClass: KClass<LocationService>, syntax: Syntax, defaultValue: LocationService? = null) :
    EnumAdapter<LocationService>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): LocationService? = LocationService.fromValue(value)
}

class LocationTypeAdapter(enumClass: KClass<LocationType>, syntax: Syntax, defaultValue: LocationType? = null) :
    EnumAdapter<LocationType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): LocationType? = LocationType.fromValue(value)
}

/**
 * Same delegation to LossReason.fromValue, with no range check of its own before the lookup.
 */
class LossReasonAdapter(enumClass: KClass<LossReason>, syntax: Syntax, defaultValue: LossReason? = null) :
    EnumAdapter<LossReason>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): LossReason? = LossReason.fromValue(value)
}

class NoBidReasonAdapter(enumClass: KClass<NoBidReason>, syntax: Syntax, defaultValue: NoBidReason? = null) :
    EnumAdapter<NoBidReason>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): NoBidReason? = NoBidReason.fromValue(value)
}

class PlacementTypeAdapter(enumClass: KClass<PlacementType>, syntax: Syntax, defaultValue: PlacementType? = null) :
    EnumAdapter<PlacementType>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): PlacementType? = PlacementType.fromValue(value)
}

class PlaybackCessationModeAdapter(enumClass: KClass<PlaybackCessationMode>, syntax: Syntax, defaultValue: PlaybackCessationMode? = null) :
    EnumAdapter<PlaybackCessationMode>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): PlaybackCessationMode? = PlaybackCessationMode.fromValue(value)
}

/**
 * Same delegation. Any caching or fast path for the lookup would belong in
 * PlaybackMethod.fromValue, not here.
 */
class PlaybackMethodAdapter(enumClass: KClass<PlaybackMethod>, syntax: Syntax, defaultValue: PlaybackMethod? = null) :
    EnumAdapter<PlaybackMethod>(enumClass, syntax, defaultValue) {
  override fun fromValue(value: Int): PlaybackMethod? = PlaybackMethod.fromValue(value)
}

class AttsAdapter(enumClass: KClass<DeviceExt.Atts>, syntax: Syntax, defaultValue: DeviceExt.Atts? = null) :
    EnumAdapter<DeviceExt.Atts>(enumClass, syntax, defaultValue) {
  /**
   * A number that DeviceExt.Atts.fromValue rejects returns null. decode then throws
   * EnumConstantNotFoundException carrying that number, which is the exception DeviceExtAdapter
   * catches for tag 3.
   */
  override fun fromValue(value: Int): DeviceExt.Atts? = DeviceExt.Atts.fromValue(value)
}
