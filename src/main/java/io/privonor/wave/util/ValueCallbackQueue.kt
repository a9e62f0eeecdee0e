package io.privonor.wave.util

/**
 * Holds one value that arrives later: actions added before it arrives run when it is completed.
 */
class ValueCallbackQueue<T> {
    var isReady: Boolean = false
        private set

    @Suppress("UNCHECKED_CAST")
    var value: T = null as T
        private set

    val pendingActions: MutableList<(T) -> Unit> = mutableListOf()

    fun complete(result: T) {
        value = result
        isReady = true
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it(result) }
    }
}
