package io.privonor.wave.util

import kotlin.reflect.KClass

/**
 * Ready once every entry of the stage enum is marked completed; then the pending callbacks run.
 */
class StageRegistry<E : Enum<E>>(stages: KClass<E>) {
    private val remaining = stages.java.enumConstants.toMutableSet()

    val readiness = Readiness()

    fun markCompleted(stage: E) {
        remaining.remove(stage)
        if (remaining.isEmpty() && !readiness.isReady) {
            readiness.isReady = true
            val callbacks = readiness.pendingCallbacks.toList()
            readiness.pendingCallbacks.clear()
            callbacks.forEach { it() }
        }
    }

    class Readiness {
        var isReady: Boolean = false
            internal set
        val pendingCallbacks: MutableList<() -> Unit> = mutableListOf()
    }
}
