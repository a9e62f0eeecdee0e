package io.privonor.wave.util

/** Base of the SDK's containers; none of its members is called. */
open class ContainerBase
