package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import android.app.Activity
import io.privonor.wave.threading.uiExecutor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A value that the ad screen observes: an observer gets the last value when it starts observing,
 * then each new one on the UI thread while its screen is not destroyed.
 */
class AdObservable<T : Any>(initial: T? = null) {
    @Volatile
    var value: T? = initial
        private set
    private val observers = CopyOnWriteArrayList<Pair<Activity, (T) -> Unit>>()

    fun observe(owner: Activity, observer: (T) -> Unit) {
        observers += owner to observer
        value?.let(observer)
    }

    fun post(value: T) {
        this.value = value
        uiExecutor { observers.forEach { (owner, observer) -> if (!owner.isDestroyed) observer(value) } }
    }
}
