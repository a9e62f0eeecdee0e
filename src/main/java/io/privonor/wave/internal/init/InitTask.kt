package io.privonor.wave.internal.init

import android.util.Log
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.network.WaveApi
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.util.SdkLogger
import java.util.Locale

/**
 * The SDK's initialization, on the cpu executor: keeps the user id and the COPPA flag, fetches the
 * server config, hands it to the lifecycle (the adapter configs), runs the mediation (stage
 * MEDIATION), keeps the TCF config (stage TCF_CONFIG), then tells the listener. Without the config
 * the listener hears the error.
 */
internal class InitTask(
    private val listener: PrivonorInitializationListener?,
    private val userId: String?,
    private val isDirectedForChildren: Boolean?,
) : () -> Unit {
    override fun invoke() {
        val services = ServiceLocator
        if (!userId.isNullOrEmpty()) {
            services.externalUserIdRepository.value.storage.put("io.privonor.wave.EXTERNAL_USER_ID", userId)
        }
        isDirectedForChildren?.let { services.consentPreferences.value.setCoppa(it) }
        val config = try {
            val request = ConfigRequest(preferred_languages = listOf(Locale.getDefault().language))
            Config.ADAPTER.decode(WaveApi.post("/config", ConfigRequest.ADAPTER.encode(request), "application/x-protobuf"))
        } catch (e: Exception) {
            SdkLogger.log("Wave Initialization Failed: $e", Log.ERROR)
            listener?.let { uiExecutor { it.onError(e) } }
            return
        }
        val lifecycle = services.waveLifecycle.value
        services.mediationInitializer.value()
        lifecycle.actionQueue.complete(config)
        services.tcfManager.value.keep(config)
        lifecycle.stageRegistry.markCompleted(WaveInitializationStage.TCF_CONFIG)
        listener?.let { lifecycle.whenStageReady(InitializationListenerWrapper(it)) }
    }
}
