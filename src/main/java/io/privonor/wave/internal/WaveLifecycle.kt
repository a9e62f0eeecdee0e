package io.privonor.wave.internal

import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.util.LifecycleCallbacks
import io.privonor.wave.util.StageRegistry
import io.privonor.wave.util.ValueCallbackQueue

class WaveLifecycle {
    val actionQueue = ValueCallbackQueue<Config?>()
    val stageRegistry = StageRegistry(WaveInitializationStage::class)
    val stateHolder = LifecycleCallbacks()

    /**
     * Waits for initialization before invoking the specified action.
     *
     * This function will execute the action once the initialization process is complete, ensuring that
     * any code that depends on a fully initialized state runs after initialization.
     *
     * @param action A lambda function to be executed once initialization is complete.
     */
    fun whenInitialized(action: (Config?) -> Unit) {
        val queue = actionQueue
        if (queue.isReady) {
            // When already ready, the action runs at once on the calling thread with the queue's
            // value.
            action(queue.value)
        } else {
            queue.pendingActions.add(action)
        }
    }

    /**
     * Same pattern for stage readiness: runs at once if ready, otherwise the callback waits in
     * pendingCallbacks.
     */
    fun whenStageReady(callback: () -> Unit) {
        val readiness = stageRegistry.readiness
        if (readiness.isReady) {
            callback()
        } else {
            readiness.pendingCallbacks.add(callback)
        }
    }

}
