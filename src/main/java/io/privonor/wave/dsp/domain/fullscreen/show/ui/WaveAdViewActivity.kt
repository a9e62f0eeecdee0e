/*
 * Runs one fullscreen ad: it inflates the layout, sends open, impression and view tracking, wires
 * view-model observers, and keeps a shared ad timer and a VAST video player in step with both the
 * activity lifecycle and an info bottom sheet. Whether the sheet is showing decides who pauses:
 * the sheet's show and dismiss listeners pause and resume the timer and video, and
 * onPause/onResume leave them alone while the sheet is open. Tracking tasks go to cpuExecutor. On
 * destroy the web view held by the shared MRAID controller is released, either at once or after a
 * delay that depends on the view state.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.privonor.wave.R
import io.privonor.wave.databinding.ActivityWaveAdViewBinding
import io.privonor.wave.databinding.PrivonorBottomSheetBinding
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.di.DspServiceLocator
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAdFormat as AdFormat
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.AdEventTracker
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.ClickTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.DestroyTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.ErrorTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.OpenTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.PauseTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.ResumeTrackingTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.WaveAdViewModel
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.mraid.WebViewReleaseTask
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ClosedState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.CompanionState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.ErrorState
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.state.MraidState
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.ui.BaseActivity
import io.privonor.wave.ui.license.LicenseActivity
import java.util.concurrent.TimeUnit

/**
 * Back presses are swallowed by onBackPressed, so the only exit paths in this class are the close
 * button's tracking and finish() after a setup error.
 */
class WaveAdViewActivity : BaseActivity() {
    
    init {
        // Makes sure the DSP service locator is loaded before the dependencies below are used
        DspServiceLocator.module
    }
    
    /**
     * Assigned in onCreate and read by the companion-object handlers, which is why it is not
     * private.
     */
    lateinit var binding: ActivityWaveAdViewBinding
    /**
     * Set in onPause and cleared in onResume, so resume tracking is sent only after a real pause
     * and not on the first resume after creation.
     */
    private var wasPaused: Boolean = false
    private lateinit var bottomSheetBinding: PrivonorBottomSheetBinding
    /**
     * Lazy, so the isShowing checks in onPause/onResume create the dialog even if setupBottomSheet
     * never ran.
     */
    private val bottomSheet: Lazy<BottomSheetDialog> = lazy {
        BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
    }
    /**
     * One model shared by every handler and lifecycle method; it is built with the application
     * context, not the activity.
     */
    private val viewModel: Lazy<WaveAdViewModel> = lazy {
        WaveAdViewModel(
            applicationContext,
        )
    }
    private val eventTracker: Lazy<AdEventTracker> = lazy {
        AdEventTracker(
            context = applicationContext,
        )
    }

    /**
     * Changes only the start padding of infoContainer and keeps its other three sides.
     */
    override fun applyStartPadding(inset: Int) {
        binding.infoContainer.setPaddingRelative(
            inset,
            binding.infoContainer.paddingTop,
            binding.infoContainer.paddingEnd,
            binding.infoContainer.paddingBottom
        )
    }

    override fun applyStartInset(inset: Int) {
        binding.close.applyStartInsetTo(inset)
        binding.skipVideo.applyStartInsetTo(inset)
        binding.countdownClose.applyStartInsetTo(inset)
    }

    /**
     * Shifts the three corner buttons by the end inset; infoContainer's padding is not touched
     * here.
     */
    override fun applyEndPadding(inset: Int) {
        binding.close.applyEndInsetTo(inset)
        binding.skipVideo.applyEndInsetTo(inset)
        binding.countdownClose.applyEndInsetTo(inset)
    }

    /**
     * Pads infoContainer at the end and moves the three buttons by the same inset.
     */
    override fun applyEndInset(inset: Int) {
        binding.infoContainer.setPaddingRelative(
            binding.infoContainer.paddingStart,
            binding.infoContainer.paddingTop,
            inset,
            binding.infoContainer.paddingBottom
        )
        binding.close.applyEndInsetTo(inset)
        binding.skipVideo.applyEndInsetTo(inset)
        binding.countdownClose.applyEndInsetTo(inset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception during setup sends error tracking and finishes the activity. The order
        // matters: the binding must exist before insets are applied and before observers or
        // listeners reach its views.
        try {
            binding = ActivityWaveAdViewBinding.inflate(layoutInflater)
            setContentView(binding.root)
            applyInsets(binding.root, binding.infoContainer)
            val model = viewModel.value
            cpuExecutor(OpenTrackingTask(model))
            eventTracker.value.trackImpression()
            setupBottomSheet()
            observeViewModel()
            eventTracker.value.trackView()
            // Posted so the close button's position is read after layout, not during onCreate.
            postCloseButtonPosition()
            bindClickListeners()
        } catch (e: Exception) {
            val model = viewModel.value
            cpuExecutor(ErrorTrackingTask(model, e))
            finish()
        }
    }

    override fun onBackPressed() {
        // do nothing
    }

    override fun onPause() {
        wasPaused = true
        // If the sheet is open, its show listener has already paused the timer and video, so only
        // tracking runs here.
        if (!bottomSheet.value.isShowing) {
            val timer = viewModel.value.adTimer
            // The isPaused flag stops a second shutdown. The scheduler is shut down and isRunning
            // cleared, but the tasks are kept so that onResume can restart the timer.
            if (!timer.isPaused) {
                timer.isPaused = true
                if (timer.isRunning) {
                    timer.scheduler.shutdown()
                    timer.isRunning = false
                }
            }
            pauseVast()
        }
        // No pause tracking while the activity is finishing, and none before adData has been
        // loaded.
        if (!isFinishing) {
            val model = viewModel.value
            model.adData.get()?.let { adData ->
                cpuExecutor(PauseTrackingTask(model, adData))
            }
        }
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // While the sheet is still open the timer stays paused until the sheet is dismissed. The
        // video is not started then; it is only flagged for a restart if it never played.
        if (!bottomSheet.value.isShowing) {
            val timer = viewModel.value.adTimer
            if (timer.isPaused) {
                timer.isPaused = false
                if (!timer.isRunning && !timer.tasks.isEmpty()) {
                    timer.start()
                }
            }
            resumeVast()
        } else {
            val player = binding.vastPlayer
            if (!player.videoView.isPlaying && player.videoView.currentPosition <= 0) {
                player.restartOnResume = true
            }
        }
        // For example, after onPause sets wasPaused, the next onResume clears it, resets
        // isResumeTracked and sends one resume task.
        if (wasPaused) {
            wasPaused = false
            val model = viewModel.value
            model.adData.get()?.let { adData ->
                model.isResumeTracked = false
                cpuExecutor(ResumeTrackingTask(model, adData))
            }
        }
    }

    override fun onDestroy() {
        val mraidController = DspServiceLocator.mraidController.value
        val model = viewModel.value
        // Companion and MRAID ads keep their web view a moment longer before it is released
        val releaseDelay = model.adData.get()?.let { adData ->
            when (model.viewState.state) {
                // A VAST companion whose staticResource is set yields 1000 ms. If all three
                // resources are null, isNullOrEmpty is true and the delay is 0. The first non-null
                // resource wins, so an empty staticResource gives 0 even when htmlResource is set.
                CompanionState -> 1000.takeIf {
                    adData is FullscreenAd.Vast && !adData.vastModel.companion?.let { it.staticResource ?: it.htmlResource ?: it.iframeResource }.isNullOrEmpty()
                } ?: 0
                MraidState -> 1000.takeIf { adData is FullscreenAd.MRAID } ?: 0
                // With no adData the whole expression falls back to 0.
                ErrorState, ClosedState -> 0
            }
        } ?: 0
        // Immediate release: the controller's flags are reset, the web view is detached and
        // destroyed, and the listener and reference are dropped so the controller no longer points
        // at this screen.
        if (releaseDelay == 0) {
            mraidController.isPageLoaded = false
            mraidController.isPageStarted = false
            mraidController.isViewable = false
            mraidController.isReady = false
            mraidController.webView?.let { webView ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.removeAllViews()
                webView.destroy()
            }
            mraidController.listener = null
            mraidController.webView = null
        } else {
            // The same release, run later on the UI thread by WebViewReleaseTask.
            uiExecutor(releaseDelay.toLong(), TimeUnit.MILLISECONDS, WebViewReleaseTask(mraidController))
        }
        
        // Stops the scheduler whether or not the timer was paused.
        val timer = viewModel.value.adTimer
        if (timer.isRunning) {
            timer.scheduler.shutdown()
            timer.isRunning = false
        }
        
        val destroyModel = viewModel.value
        destroyModel.adData.get()?.let { adData ->
            cpuExecutor(DestroyTrackingTask(destroyModel, adData))
        }
        
        super.onDestroy()
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener { view -> onCloseClicked(this, view) }
    }

    /**
     * Acts only when an MRAID-state view shows a VAST ad. The current position is saved on the
     * player before it pauses.
     */
    private fun pauseVast() {
        if (viewModel.value.viewState.state is MraidState && viewModel.value.viewState.adType() == AdFormat.VAST) {
            val player = binding.vastPlayer
            player.savedPosition = player.videoView.currentPosition
            player.videoView.pause()
        }
    }

    private fun resumeVast() {
        if (viewModel.value.viewState.state is MraidState && viewModel.value.viewState.adType() == AdFormat.VAST) {
            val player = binding.vastPlayer
            // Nothing has played yet, so mark the player for a restart
            if (!player.videoView.isPlaying && player.videoView.currentPosition <= 0) {
                player.restartOnResume = true
            }
            player.videoView.start()
        }
    }

    /**
     * The dialog cannot be cancelled or dragged, so it closes only through the toggling buttons.
     * Its show and dismiss listeners pause and resume the timer and video.
     */
    private fun setupBottomSheet() {
        bottomSheetBinding = PrivonorBottomSheetBinding.inflate(layoutInflater)
        bottomSheet.value.apply {
            setContentView(bottomSheetBinding.root)
            dismissWithAnimation = true
            behavior.isDraggable = false
            setCancelable(false)
            bottomSheetBinding.closeSheet.setOnClickListener { onSheetCloseClicked(this@WaveAdViewActivity, it) }
            bottomSheetBinding.bottomSheetInfo.setOnClickListener { onAboutClicked(this@WaveAdViewActivity, it) }
            bottomSheetBinding.bottomSheetInfoContainer.setBackgroundColor(Color.WHITE)
            setOnDismissListener { di -> onSheetDismiss(this@WaveAdViewActivity, di) }
            setOnShowListener { di -> onSheetShow(this@WaveAdViewActivity, di) }
            bottomSheetBinding.buttonAbout.setOnClickListener { onConsentClicked(this@WaveAdViewActivity, it) }
            bottomSheetBinding.buttonSystemInfo.setOnClickListener { onSystemInfoClicked(this@WaveAdViewActivity, it) }
        }

        binding.infoButton.setOnClickListener { onInfoClicked(this, it) }
    }

    /**
     * The info button, the sheet close button and the info row all share this toggle, so each
     * press flips the visibility.
     */
    private fun toggleBottomSheet() {
        if (bottomSheet.value.isShowing) {
            bottomSheet.value.dismiss()
        } else {
            bottomSheet.value.show()
        }
    }

    private fun postCloseButtonPosition() {
        binding.countdownClose.post { saveCloseButtonPosition(this) }
    }

    /**
     * Every observer is bound to this activity's lifecycle, and each handler gets the activity so
     * it can reach the binding and the model.
     */
    private fun observeViewModel() {
        val onCallback = CallbackHandler(this)
        viewModel.value.callbacks.observe(this) { onCallback(it) }
        val onUpdate = UpdateHandler(this)
        viewModel.value.updates.observe(this) { onUpdate(it) }
        val onStateChange = StateChangeHandler(this)
        viewModel.value.stateChanges.observe(this) { onStateChange(it) }
        val onVisibilityChange = VisibilityChangeHandler(this)
        viewModel.value.visibilityChanges.observe(this) { onVisibilityChange(it) }
        val onLoadingChange = LoadingChangeHandler(this)
        viewModel.value.loadingChanges.observe(this) { onLoadingChange(it) }
        val onErrorChange = ErrorChangeHandler(this)
        viewModel.value.errorChanges.observe(this) { onErrorChange(it) }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Stores screen coordinates, not coordinates within the parent, in the view state as a
         * PointF.
         */
        private fun saveCloseButtonPosition(activity: WaveAdViewActivity) {
            val location = intArrayOf(0, 0)
            with(activity.binding.countdownClose) {
                getLocationOnScreen(location)
                activity.viewModel.value.viewState.closeButtonPosition.set(PointF(location[0].toFloat(), location[1].toFloat()))
            }
        }

        private fun onSheetShow(activity: WaveAdViewActivity, dialog: DialogInterface) {
            val timer = activity.viewModel.value.adTimer
            if (!timer.isPaused) {
                timer.isPaused = true
                if (timer.isRunning) {
                    timer.scheduler.shutdown()
                    timer.isRunning = false
                }
            }
            activity.pauseVast()
        }

        /**
         * The timer restarts only if it is not running and still has tasks; with an empty task
         * list it just stays unpaused.
         */
        private fun onSheetDismiss(activity: WaveAdViewActivity, dialog: DialogInterface) {
            val timer = activity.viewModel.value.adTimer
            if (timer.isPaused) {
                timer.isPaused = false
                if (!timer.isRunning && !timer.tasks.isEmpty()) {
                    timer.start()
                }
            }
            activity.resumeVast()
        }

        private fun onInfoClicked(activity: WaveAdViewActivity, button: View) {
            activity.toggleBottomSheet()
        }

        /**
         * The VAST player is stopped and its video view removed before tracking. CLOSE click
         * tracking is sent with an empty URL list, and then the event tracker records the event
         * for the current state. Nothing here finishes the activity.
         */
        private fun onCloseClicked(activity: WaveAdViewActivity, button: View) {
            if (activity.viewModel.value.viewState.state is MraidState && activity.viewModel.value.viewState.adType() == AdFormat.VAST) {
                val player = activity.binding.vastPlayer
                player.stop()
                player.removeView(player.videoView)
            }
            val model = activity.viewModel.value
            val trackingUrls = emptyList<String>()
            model.adData.get()?.let { adData ->
                val extras = model.trackingExtras(null)
                cpuExecutor(ClickTrackingTask(model, adData, trackingUrls, "CLOSE", extras))
            }
            val tracker = activity.eventTracker.value
            val currentState = activity.viewModel.value.viewState.state
            tracker.track(tracker.eventFor(currentState))
        }

        private fun onSheetCloseClicked(activity: WaveAdViewActivity, button: View) {
            activity.toggleBottomSheet()
        }

        private fun onConsentClicked(activity: WaveAdViewActivity, button: View) {
            // Opens the consent controller's UI over this activity.
            ServiceLocator.cmpController.value.show(activity, null, true)
        }

        private fun onAboutClicked(activity: WaveAdViewActivity, button: View) {
            activity.toggleBottomSheet()
        }

        private fun onSystemInfoClicked(activity: WaveAdViewActivity, button: View) {
            // Starts LicenseActivity on top of the ad. This activity's onPause then runs while the
            // sheet is still showing.
            activity.startActivity(Intent(activity, LicenseActivity::class.java))
        }
    }
}
