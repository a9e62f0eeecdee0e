/*
 * Starts every configured mediation adapter and marks the MEDIATION initialization stage complete
 * once each one has reported back. invoke hooks the privacy notifier into consent changes and then
 * waits for adapter configs. Each config's manifest joins a shared pending list, its initializer
 * is loaded by reflection and started with a one-shot listener. Success, failure, timeout or a
 * missing initializer each remove that manifest under the list's lock, and the stage completes
 * when the list becomes empty.
 */
package io.privonor.wave.mediation

import android.content.Context
import android.util.Log
import io.privonor.wave.internal.ConsentPreferences
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.config.AdapterConfig
import io.privonor.wave.mediation.adapter.config.AdapterConfigRepository
import io.privonor.wave.mediation.adapter.init.AdapterInitializationConfig
import io.privonor.wave.mediation.adapter.init.AdapterInitializationException
import io.privonor.wave.mediation.adapter.init.AdapterInitializationListener
import io.privonor.wave.mediation.adapter.init.AdapterInitializer
import io.privonor.wave.mediation.adapter.init.AdapterRegistry
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.util.SdkLogger

internal class MediationInitializer(
    private val context: Context,
    private val adapterConfigRepository: AdapterConfigRepository,
    private val adapterStateHolder: AdapterStateHolder,
    private val privacyPreferenceProvider: ConsentPreferences,
    private val mediationPrivacyPreferenceNotifier: MediationPrivacyPreferenceNotifier,
    private val waveLifecycle: WaveLifecycle,
) {

    // Adapters whose initialization result is still outstanding
    private val pendingInitializationAdapters = mutableListOf<AdapterManifest>()

    /**
     * Once the lifecycle stage is ready, logs the distinct first values of the available adapter
     * pairs, so each key appears once however many entries share it.
     */
    init {
        waveLifecycle.whenStageReady {
            SdkLogger.log("Wave Initialization Completed Successfully.\nAvailable Adapters: ${adapterStateHolder.getAvailableAdapters().groupBy { it.first }.keys}")
        }
    }

    private fun checkForInitializationCompletion() {
        // Callers hold the pendingInitializationAdapters lock, so the emptiness check and the
        // completion call see the same state; with three adapters, the third removal is the one
        // that marks MEDIATION complete.
        if (pendingInitializationAdapters.isEmpty())
            waveLifecycle.stageRegistry.markCompleted(WaveInitializationStage.MEDIATION)
    }

    /**
     * Returns null when the manifest's class cannot be found, cannot be instantiated through its
     * no-argument constructor, or is not an AdapterInitializer; the caller treats null as
     * NotImplemented.
     */
    private fun createAdapterInitializerInstance(manifest: AdapterManifest): AdapterInitializer? {
        val clazz = try {
            Class.forName(manifest.initializerClass)
        } catch (e: ClassNotFoundException) {
            null
        }
        return try {
            clazz?.newInstance() as? AdapterInitializer
        } catch (e: Exception) {
            null
        }
    }

    private fun initializeAdapters() {
        adapterConfigRepository.onAdaptersConfigReady { adapterConfigs: List<AdapterConfig> ->
            adapterStateHolder.registerEnabledAdapters(adapterConfigs.map { it.manifest })
            // All manifests are added before any initializer runs, so an adapter that answers
            // synchronously cannot empty the list and complete the stage while others are still to
            // be added.
            synchronized(pendingInitializationAdapters) {
                pendingInitializationAdapters.addAll(adapterConfigs.map { it.manifest })
            }
            // also returns the instance itself, so the elvis branch below runs only when no
            // initializer could be created, and that adapter is failed at once with
            // NotImplemented.
            adapterConfigs.forEach { config ->
                createAdapterInitializerInstance(config.manifest)?.also {
                    SdkLogger.log("Requesting for ${config.manifest.tag} adapter initialization")
                    // Consent values are read now; changes made later reach the adapter only
                    // through the listener registered after success.
                    val initializationConfig = config.toInitializationConfig()
                    // Each adapter gets its own listener with its config's timeout; whichever of
                    // success, failure or timeout comes first is the only one forwarded here.
                    it.initialize(
                        context,
                        initializationConfig,
                        object : StateFullAdapterInitializationListener(config.timeout) {
                            override fun failure(exception: AdapterInitializationException) {
                                onFailedAdapterInitialization(
                                    adapterManifest = config.manifest,
                                    exception = exception
                                )
                            }

                            override fun success(registry: AdapterRegistry) {
                                onSuccessFullAdapterInitialization(
                                    config.appId,
                                    config.extra,
                                    registry
                                )
                            }
                        })
                } ?: onFailedAdapterInitialization(
                    config.manifest,
                    AdapterInitializationException.NotImplemented
                )
            }
        }
    }

    private fun onFailedAdapterInitialization(
        adapterManifest: AdapterManifest,
        exception: AdapterInitializationException,
    ) {
        SdkLogger.log("${adapterManifest.tag} adapter initialization failed", Log.INFO)
        adapterStateHolder.adapterInitializationFailed(adapterManifest, exception)
        synchronized(pendingInitializationAdapters) {
            // remove deletes one matching entry, so each reported result clears one pending slot.
            pendingInitializationAdapters.remove(adapterManifest)
            checkForInitializationCompletion()
        }
    }

    private fun onSuccessFullAdapterInitialization(
        appId: String?,
        extra: String?,
        registry: AdapterRegistry,
    ) {
        SdkLogger.log("${registry.adapterManifest.tag} adapter was successfully initialized; Types: ${registry.adapters.keys.toList()}")
        adapterStateHolder.adapterInitialized(appId, extra, registry)
        // Only successfully initialized adapters are registered, so failed or timed-out adapters
        // receive no consent updates.
        mediationPrivacyPreferenceNotifier.registerListener(registry.privacyPreferenceListener)
        synchronized(pendingInitializationAdapters) {
            pendingInitializationAdapters.remove(registry.adapterManifest)
            checkForInitializationCompletion()
        }
    }

    private fun AdapterConfig.toInitializationConfig() = AdapterInitializationConfig(
        appId,
        extra,
        privacyPreference = AdapterPrivacyPreference(
            hasUserConsent = privacyPreferenceProvider.hasUserConsent,
            coppa = privacyPreferenceProvider.coppa,
            doNotSell = privacyPreferenceProvider.doNotSell,
        )
    )

    internal operator fun invoke() {
        mediationPrivacyPreferenceNotifier.initialize()
        initializeAdapters()
    }

    // Delivers only the first result; reports a timeout if the adapter has not answered in time.
    abstract class StateFullAdapterInitializationListener(timeout: Long) :
        AdapterInitializationListener {

        private var active = true

        val isActive: Boolean
            get() = active

        /**
         * The timeout task calls onFailure like any other failure, so after a real answer it finds
         * the listener inactive and does nothing.
         */
        init {
            cpuExecutor(timeout) {
                onFailure(AdapterInitializationException.Timeout)
            }
        }

        fun deActive() {
            active = false
        }

        abstract fun failure(exception: AdapterInitializationException)
        abstract fun success(registry: AdapterRegistry)
        final override fun onFailure(exception: AdapterInitializationException) {
            // The check and the flag change happen under one lock so only one caller can pass; the
            // subclass callback runs after the lock is released.
            synchronized(this) {
                if (!isActive) return
                deActive()
            }
            failure(exception)
        }

        final override fun onSuccess(registry: AdapterRegistry) {
            synchronized(this) {
                if (!isActive) return
                deActive()
            }
            success(registry)
        }
    }
}
