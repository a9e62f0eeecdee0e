/*
 * Works like the receiver wrapper, but extends ContinuationImpl with the given context instead of
 * a restricted continuation. Code that suspends inside the block therefore sees that context. The
 * first resumption starts the block on receiver. The second returns its result. Later ones throw
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation bound to [context] that starts [block] on [receiver] on its first resumption.
 */
internal class ContextContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend Continuation<Any?>.() -> Any?,
    val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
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
        result.getOrThrow()
        // Passing this as the continuation means a suspended block resumes here at label 1, and
        // its value is returned from there.
        return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
