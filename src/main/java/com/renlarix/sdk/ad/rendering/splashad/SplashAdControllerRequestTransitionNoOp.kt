/*
 * A transition callback of the same () -> Unit shape whose invoke does nothing.
 */
package com.renlarix.sdk.ad.rendering.splashad

internal object SplashAdControllerRequestTransitionNoOp : () -> Unit {
    override fun invoke() {}
}
