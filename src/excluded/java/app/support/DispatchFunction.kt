/*
 * Packs many unrelated two-argument functions into one class, choosing the body by the kind given
 * at construction. Several kinds are fold steps over a CoroutineContext: they count, find or
 * collect x1_2 elements, join elements into text, or rebuild a context with the interceptor last.
 * The other kinds cast both arguments and forward them to a library call, or they filter header
 * names, index into text, look up serializers or compute a retry time. Every cast is unchecked, so
 * using the wrong kind at a call site throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.support

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.inmobi.media.Hc
import com.inmobi.media.pi
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.c
import com.moloco.sdk.publisher.e
import com.moloco.sdk.publisher.h
import i6.t1
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.json.JSONObject
import vc.x1_2
import wa.p0_2
import wa.u0_2
import wa.w0_2

/** Two-argument function whose behaviour is chosen by [kind]. */
class DispatchFunction(val kind: Int) : (Any?, Any?) -> Any? {

    // retry delay function
    constructor(configuration: p0_2) : this(22)

    override fun invoke(p1: Any?, p2: Any?): Any? {

        return when (kind) {
            // counts thread context elements
            0 -> {
                val element = p2 as CoroutineContext.Element
                if (element is x1_2<*>) {
                    // With a starting accumulator of 0, the first x1_2 element replaces it with
                    // the element itself. The next one finds a non-Int, treats it as 1 and gives
                    // 2, then 3, and so on. So one element comes back as itself, and n elements
                    // come back as n.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Elements other than x1_2 leave the accumulator unchanged.
                    p1
                }
            }
            // finds the first thread context element
            1 -> {
                val found = p1 as x1_2<*>?
                val element = p2 as CoroutineContext.Element
                // Once an element has been found, it is kept and every later element is ignored. A
                // fold that starts from null therefore returns the first x1_2, or null if there is
                // none.
                found ?: element as? x1_2<*>
            }
            // stores each thread context element with its updated value
            2 -> {
                val state = p1 as ad.z_2
                val element = p2 as CoroutineContext.Element
                if (element is x1_2<*>) {
                    val value = element.T()
                    // state.b and state.c are filled in parallel at slot state.d, which advances
                    // once per x1_2 element. Each slot pairs the result of element.T() with its
                    // element.
                    val index = state.d
                    state.b[index] = value
                    state.d = index + 1
                    state.c[index] = element
                }
                state
            }
            // Kinds 3 to 11 only cast both arguments to what their target expects and return its
            // result unchanged.
            3 -> h(p1 as RewardedInterstitialAd, p2 as MolocoAdError.AdCreateError)
            4 -> e(p1 as NativeAd, p2 as MolocoAdError.AdCreateError)
            5 -> c(p1 as InterstitialAd, p2 as MolocoAdError.AdCreateError)
            6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2.a(p1 as u0_2, p2 as Int)
            7 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2.a(p1 as u0_2, p2 as Int)
            8 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2.a(
                p1 as PackageManager,
                p2 as Intent
            )
            9 -> Hc.a(p1 as Bundle, p2 as String)
            10 -> pi.a(p1 as String, p2 as Map<String, Any?>)
            11 -> TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)

            // character at index
            12 -> {
                p1 as CharSequence
                p2 as Int
                // Throws if p2 is outside 0 until p1.length.
                p1[p2]
            }
            13 -> {
                p1 as eb.r_2
                p2 as Int
                // Same as kind 12, but it indexes field a of eb.r_2.
                p1.a[p2]
            }

            // header filters
            14 -> {
                p1 as String
                p2 as String;
                // Returns false only for Content-Length in any letter case, so "content-length" is
                // dropped and every other name is kept. The value p2 is cast but never read.
                !p1.equals("Content-Length", ignoreCase = true)
            }
            15 -> {
                p1 as String
                p2 as String;
                // Identical to kind 14.
                !p1.equals("Content-Length", ignoreCase = true)
            }

            // serializer lookup for a class with type arguments
            16 -> {
                val kClass = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! turns a null from t1.Q into a NullPointerException.
                val serializers = t1.Q(pd.a_2.a, types, true)!!
                t1.H(kClass, serializers, id.h(types, 0))
            }
            17 -> {
                val kClass = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = t1.Q(pd.a_2.a, types, true)!!
                val serializer = t1.H(kClass, serializers, id.h(types, 1))
                // Differs from kind 16 only by passing 1 to id.h and by passing a non-null
                // serializer through mc.a_2.A; null stays null.
                if (serializer != null) mc.a_2.A(serializer) else null
            }

            18 -> {
                val result = p1 as Boolean
                p2 as CoroutineContext.Element
                // Keeps the boolean accumulator whatever the element is.
                result
            }
            // Plain context addition, which kind 20 repeats.
            19 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
            20 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
            21 -> {
                p1 as w0_2
                p2 as ab.d_2
                // Casts only and always yields Unit.
                Unit
            }

            // exponential retry delay, capped at one minute
            22 -> {
                p1 as u0_2
                val retry = p2 as Int
                // For example, retry 1 gives 1000 ms, retry 3 gives 4000 ms and retry 0 gives 500
                // ms. Retry 7 would give 64000 ms but is capped at 60000.
                val delay = minOf((2.0.pow(retry - 1) * 1000L).toLong(), 60000L)
                // The result is a point offset from oc.e_2.b.i(), not a bare duration.
                oc.e_2.b.i() + delay
            }
            // Uses equals, so two nulls compare equal.
            23 -> p1 == p2

            // joins context elements for toString
            24 -> {
                val accumulated = p1 as String
                val element = p2 as CoroutineContext.Element
                // Elements a and b join as "a, b", with no separator before the first element.
                if (accumulated.length == 0) element.toString() else "$accumulated, $element"
            }

            // adds an element to a context, keeping the interceptor last
            25 -> {
                val accumulated = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first lets a newer element replace an older one with
                // the same key.
                val removed = accumulated.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // When there is an interceptor, it is taken out and added back outermost, so
                    // it always ends up last.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // For example, adding Name to [Job, Dispatcher] yields ((Job, Name),
                            // Dispatcher).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }

            else -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Any kind not listed above, negatives included, counts every element it sees.
                count + 1
            }
        }
    }
}
