/*
 * Two SDK exception types, each holding only a message.
 */
package io.privonor.wave.exceptions

class PrivonorWaveException(message: String) : Exception(message)

class PrivonorBannerException(message: String) : Exception(message)
