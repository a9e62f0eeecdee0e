package io.privonor.wave.api.ext.adapter.mintegral.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/**
 * The ADAPTER of [Orientation]: maps a number through Orientation.fromValue.
 */
class OrientationAdapter(enumClass: KClass<Orientation>, syntax: Syntax) :
    EnumAdapter<Orientation>(enumClass, syntax, null) {
  override fun fromValue(value: Int): Orientation? = Orientation.fromValue(value)
}
