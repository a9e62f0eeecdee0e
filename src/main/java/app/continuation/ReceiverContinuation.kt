/*
 * Runs an extension suspend block on a fixed receiver, with the same 0, 1, 2 label walk as the
 * no-argument wrapper. The first resumption starts the block. The second hands the result on to
 * completion. Later ones throw IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Restricted continuation that starts [block] on [receiver] on its first resumption.
 */
internal class ReceiverContinuation(
    val block: suspend Continuation<Any?>.() -> Any?,
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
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
        // Here receiver is the extension receiver and this is the continuation, so a suspended
        // block comes back through label 1.
        return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
