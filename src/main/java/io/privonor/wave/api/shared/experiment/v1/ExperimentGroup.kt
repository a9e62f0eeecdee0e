/*
 * Two group constants keyed by wire numbers 1 and 2, read and written through a protobuf adapter
 * that has no default constant.
 */
package io.privonor.wave.api.shared.experiment.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ExperimentGroup(
  override val value: Int,
) : WireEnum {
  CONTROL(1),
  TREATMENT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExperimentGroup> = object : EnumAdapter<ExperimentGroup>(
      ExperimentGroup::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): ExperimentGroup? = ExperimentGroup.fromValue(value)
    }

    /**
     * Any other number, including 0, gives null, and Experiment.decode catches the lookup failure
     * that follows.
     */
    @JvmStatic
    fun fromValue(value: Int): ExperimentGroup? = when (value) {
      1 -> CONTROL
      2 -> TREATMENT
      else -> null
    }
  }
}
