/*
 * Runs block, then always calls close; a close error after a block error is added to it as
 * suppressed.
 */
package com.squareup.wire.internal

inline fun <C, R> C.use(close: (C) -> Unit, block: (C) -> R): R {
  var exception: Throwable? = null
  try {
    return block(this)
  } catch (e: Throwable) {
    exception = e
    throw e
  } finally {
    when {
      exception == null -> close(this)
      else ->
        try {
          close(this)
        } catch (e: Throwable) {
          exception.addSuppressed(e)
        }
    }
  }
}
