package io.privonor.wave.tcf.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.sentry.model.SentryLevel
import io.privonor.wave.tcf.CmpController
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.ui.BaseActivity
import io.privonor.wave.util.SdkLogger

/**
 * Activity for the TCF consent UI, shown either as the Layer 1 screen
 * or directly as the Layer 2 dialog.
 *
 * @see TCFViewModel
 */
internal class TCFActivity : BaseActivity() {

    private val binding by lazy(BindingFactory(this))
    private val viewModel by lazy(ViewModelFactory(this))
    private val startMode by lazy(StartModeFactory(this))
    /**
     * Lazy, so one dialog instance is created on first use and reused; the isAdded check relies on
     * this.
     */
    private val layer2Dialog by lazy(Layer2DialogFactory(this))

    /**
     * Initializes the activity according to the start mode.
     *
     * Layer 2 mode (2):
     * - Marks the showLayer2 flag and shows the Layer 2 dialog
     * - Layer 1 is never shown in this mode
     *
     * Layer 1 mode (1):
     * - Sets up the view binding and observers
     * - Binds click listeners for the buttons
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE

        // Submitted before the mode branch, so consent loading starts in both modes and runs on
        // the CPU executor instead of blocking onCreate.
        cpuExecutor(LoadConsentTask(viewModel))

        // A start mode other than 1 or 2 sets no content view and shows nothing.
        when (startMode) {
            2 -> {
                // The flag is set before the dialog is shown.
                viewModel.showLayer2.set(true)
                showLayer2Dialog()
            }
            1 -> {
                // Only Layer 1 gets a content view; in mode 2 the dialog appears over an empty
                // window.
                setContentView(binding.root)
                observeViewModel()

                TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.titleText, 1)
                binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

                bindClickListeners()
            }
        }
    }

    /**
     * Binds click listeners for the buttons:
     * - the agree button submits [SaveConsentTask] to [cpuExecutor] and closes the activity
     * - the settings button shows the Layer 2 dialog
     * */
    fun bindClickListeners() {
        binding.agreeButton.setOnClickListener {
            cpuExecutor(SaveConsentTask(viewModel))
            // finish() does not wait for the save task; it may complete after the activity is
            // gone.
            finish()
        }

        binding.settingsButton.setOnClickListener {
            showLayer2Dialog()
        }
    }

    /**
     * Observes the view model's consent state and events.
     * */
    fun observeViewModel() {
        val consentStateObserver = ConsentStateObserver(this)
        viewModel.consentState.observe(this) { consentStateObserver(it) }

        val eventObserver = EventObserver(this)
        viewModel.events.observe(this) { eventObserver(it) }
    }

    /**
     * Displays the Layer 2 dialog unless it is already added.
     *
     * Any exception is logged and, if the SDK is initialized,
     * reported to Sentry.
     * */
    fun showLayer2Dialog() {
        try {
            with(layer2Dialog) {
                if (!isAdded) {
                    // showNow commits synchronously, so isAdded is already true for a second tap
                    // and the fragment is never added twice.
                    showNow(supportFragmentManager, "TCFLayer2Dialog")
                }
            }
        } catch (e: Exception) {
            SdkLogger.log("tryOptional WARNING", 4)
            // The Sentry client is only read once the service locator is initialized.
            if (ServiceLocator.isInitialized()) {
                ServiceLocator.sentryClient.value
                    .report("TRY_OPTIONAL", e, SentryLevel.WARNING, emptyMap())
            } else {
                SdkLogger.log("Please make sure you call PrivonorWave.initialize(applicationContext);", Log.ERROR)
            }
        }
    }

    /**
     * Back navigation is disabled.
     * */
    override fun onBackPressed() = Unit

    /** Notifies the CMP listener that the consent flow has finished. */
    override fun onDestroy() {
        // The listener is optional; when it is null, nothing is notified.
        CmpController.listener?.onFinished()
        super.onDestroy()
    }
}
