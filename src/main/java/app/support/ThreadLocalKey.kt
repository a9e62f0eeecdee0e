package app.support

import kotlin.coroutines.CoroutineContext

/** Context key identified by its [ThreadLocal]. */
data class ThreadLocalKey<T : CoroutineContext.Element>(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<T>
