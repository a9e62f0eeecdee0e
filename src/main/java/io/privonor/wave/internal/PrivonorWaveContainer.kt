/*
 * A concrete ContainerBase subclass that adds no members or behaviour of its own.
 */
package io.privonor.wave.internal

import io.privonor.wave.util.ContainerBase

class PrivonorWaveContainer : ContainerBase()
