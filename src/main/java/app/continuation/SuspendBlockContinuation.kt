/*
 * Wraps a no-argument suspend block in a continuation whose label moves from 0 to 1 to 2. The
 * first resumption starts the block. The second returns the block's result. Any later resumption
 * throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Restricted continuation that starts [block] on its first resumption and
 * hands back the block's result on the second one.
 */
internal class SuspendBlockContinuation(val block: suspend () -> Any?) : RestrictedContinuationImpl(Continuation(EmptyCoroutineContext) {}) {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        if (state != 0) {
            if (state == 1) {
                label = 2
                return result.getOrThrow()
            }
            error("This coroutine had already completed")
        }
        label = 1
        // A failure passed to the first resumption is rethrown before the block ever runs.
        result.getOrThrow()
        // The cast exposes the compiled form that takes a continuation, so if the block suspends
        // it later resumes this object at label 1.
        return (block as Function1<Continuation<Any?>, Any?>).invoke(this)
    }
}
