package io.privonor.wave.util

/** The lifecycle's state holder; WaveLifecycle keeps one and calls no member of it. */
class LifecycleCallbacks
