/*
 * Keeps one ViewAnimator per view id in a concurrent map and drives those animators from
 * coroutines launched in the given scope. Each host entry point first resolves a request or source
 * to a View on the await dispatcher. It then creates and registers an animator, plays the
 * registered one, or cancels and removes it. A view must be registered before it is played,
 * because play calls on an unregistered id only run the start and end callbacks at once.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.internal.AnimationRequest
import io.bidmachine.rendering.internal.AnimationSource
import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.util.awaitLayout
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AnimationController(
    private val scope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) : AnimationHost {

    /**
     * Keyed by View.id, so views sharing an id share one slot, and a later registration replaces
     * the stored animator without cancelling it.
     */
    private val animators = ConcurrentHashMap<Int, ViewAnimator>()

    /**
     * Reports false when no animator is registered for the id.
     */
    override fun isRunning(viewId: Int): Boolean = animators[viewId]?.isRunning() == true

    suspend fun animate(
        view: View,
        event: AnimationEventType,
        reverse: Boolean,
        awaitLayout: Boolean,
        onAnimationStart: Runnable?,
        onAnimationEnd: Runnable?
    ) {
        val animator = animators[view.id]
        // With no animator, both callbacks still run in order, start then end, so anything chained
        // on the end callback still proceeds.
        if (animator == null) {
            onAnimationStart?.run()
            onAnimationEnd?.run()
            return
        }
        if (awaitLayout) waitForLayout(view)
        animator.animate(view, event, onAnimationStart, onAnimationEnd, reverse)
    }

    suspend fun animateWithType(
        view: View,
        event: AnimationEventType,
        reverse: Boolean,
        awaitLayout: Boolean,
        onAnimationStart: Runnable?,
        onAnimationEnd: Runnable?
    ) {
        val animator = animators[view.id]
        if (animator == null) {
            onAnimationStart?.run()
            onAnimationEnd?.run()
            return
        }
        if (awaitLayout) waitForLayout(view)
        // Unlike animate, this prepares the animator again for the given event before playing it.
        animator.prepare(view, event)
        animator.animate(view, event, onAnimationStart, onAnimationEnd, reverse)
    }

    suspend fun removeAnimator(view: View) {
        // An unknown id returns with no effect; the entry leaves the map before cancel, so
        // isRunning reports false for it right away.
        val animator = animators.remove(view.id) ?: return
        animator.cancel()
    }

    suspend fun registerAnimator(
        view: View,
        animator: ViewAnimator,
        event: AnimationEventType,
        awaitLayout: Boolean
    ) {
        // The animator is stored before the layout wait, so a play call arriving meanwhile finds
        // it even though it is not yet prepared.
        animators[view.id] = animator
        if (awaitLayout) waitForLayout(view)
        animator.prepare(view, event)
    }

    override fun startForRequest(request: AnimationRequest, reverse: Boolean, event: AnimationEventType) {
        // Callers return at once; resolution, creation and registration all happen later in the
        // launched coroutine.
        scope.launch(dispatchers.launchContext()) {
            // A null view means nothing is created or registered.
            request.resolve()?.let { view ->
                val animator = AnimatorFactory.create(request.config, reverse)
                registerAnimator(view, animator, event, request.awaitLayout)
            }
        }
    }

    override fun startWithCallbacks(
        request: AnimationRequest,
        event: AnimationEventType,
        reverse: Boolean,
        onAnimationStart: Runnable?,
        onAnimationEnd: Runnable?
    ) {
        scope.launch(dispatchers.launchContext()) {
            request.resolve()?.let { view ->
                animate(view, event, reverse, request.awaitLayout, onAnimationStart, onAnimationEnd)
            }
        }
    }

    override fun startForSource(source: AnimationSource, event: AnimationEventType) {
        scope.launch(dispatchers.launchContext()) {
            source.resolve()?.let { view ->
                val animator = AnimatorFactory.create(source.config)
                // Sources always wait for layout, and their animator is built from the config
                // alone, with no reverse flag.
                registerAnimator(view, animator, event, awaitLayout = true)
            }
        }
    }

    override fun animateRequest(
        request: AnimationRequest,
        event: AnimationEventType,
        reverse: Boolean,
        onAnimationStart: Runnable?,
        onAnimationEnd: Runnable?
    ) {
        scope.launch(dispatchers.launchContext()) {
            request.resolve()?.let { view ->
                animateWithType(view, event, reverse, request.awaitLayout, onAnimationStart, onAnimationEnd)
            }
        }
    }

    override fun animateSource(
        source: AnimationSource,
        event: AnimationEventType,
        reverse: Boolean,
        onAnimationStart: Runnable?,
        onAnimationEnd: Runnable?
    ) {
        // Unlike the other entry points, this coroutine is launched on the await dispatcher.
        scope.launch(dispatchers.awaitContext()) {
            source.resolve()?.let { view ->
                animate(view, event, reverse, awaitLayout = true, onAnimationStart, onAnimationEnd)
            }
        }
    }

    override fun startRequest(request: AnimationRequest) {
        scope.launch(dispatchers.launchContext()) {
            // Resolves the view and cancels and removes its animator, if one is registered.
            request.resolve()?.let { removeAnimator(it) }
        }
    }

    override fun startSource(source: AnimationSource) {
        scope.launch(dispatchers.launchContext()) {
            source.resolve()?.let { removeAnimator(it) }
        }
    }

    override fun stopAll() {
        scope.launch(dispatchers.launchContext()) {
            // Every animator is cancelled before the map is emptied.
            animators.values.forEach { animator -> animator.cancel() }
            animators.clear()
        }
    }

    private suspend fun waitForLayout(view: View) {
        // The layout wait runs on the await dispatcher, whatever context the caller is on.
        withContext(dispatchers.awaitContext()) { view.awaitLayout() }
    }

    /**
     * The view property is read on the await dispatcher; a null result stops the calling entry
     * point.
     */
    private suspend fun AnimationRequest.resolve(): View? =
        withContext(dispatchers.awaitContext()) { view }

    private suspend fun AnimationSource.resolve(): View? =
        withContext(dispatchers.awaitContext()) { view }
}
