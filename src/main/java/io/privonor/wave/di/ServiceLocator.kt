/*
 * Keeps the SDK's shared services as lazy values, so each one is built the first time its value is
 * read and then reused. Building one builds what it depends on first: the preference store needs
 * the JSON parser, the repositories and privacy managers need the preference store, and the
 * mediation initializer pulls in the lifecycle, adapter state and consent preferences. The
 * application given to setup is the only state here that is not lazy, and only the mediation
 * initializer reads it.
 */
package io.privonor.wave.di

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.banner.BannerAdRegistry
import io.privonor.wave.ad.preloading.AdLoader
import io.privonor.wave.ad.preloading.PreloadedAdShower
import io.privonor.wave.internal.ConsentPreferences
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.mediation.MediationInitializer
import io.privonor.wave.mediation.MediationPrivacyPreferenceNotifier
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.config.AdapterConfigRepository
import io.privonor.wave.repo.ExternalUserIdRepository
import io.privonor.wave.repo.ImpressionDataState
import io.privonor.wave.repo.SharedPref
import io.privonor.wave.repo.UserAcquisitionRepository
import io.privonor.wave.repo.UserProfileRepository
import io.privonor.wave.repo.WrapperInfoRepository
import io.privonor.wave.sentry.SentryClient
import io.privonor.wave.tcf.CmpController
import io.privonor.wave.tcf.TcfManager
import io.privonor.wave.util.joshi.ByteStringJsonAdapter
import io.privonor.wave.util.joshi.DateJsonAdapter

/**
 * The SDK's services, created on first use. setup keeps the application; until then the SDK is not
 * initialized and calls that need it are queued.
 */
object ServiceLocator {
    /**
     * Volatile, so an application set by setup on one thread is seen by isInitialized and context
     * on every other thread.
     */
    @Volatile
    private var application: Application? = null

    fun setup(application: Application) {
        this.application = application
    }

    fun isInitialized(): Boolean = application != null

    /**
     * Null until setup has run.
     */
    fun context(): Context? = application

    /**
     * The single JSON parser, with adapters for dates, ByteString values and Wire protobuf
     * messages. Kotlin's default lazy locking builds it once, even when threads race on the first
     * read.
     */
    val moshi: Lazy<Moshi> = lazy {
        Moshi.Builder().add(DateJsonAdapter()).add(ByteStringJsonAdapter()).add(WireJsonAdapterFactory()).build()
    }
    /**
     * One preference store instance is passed to every repository and manager below, so they all
     * go through it.
     */
    private val sharedPref = lazy { SharedPref(moshi.value) }
    val waveLifecycle = lazy { WaveLifecycle() }
    val impressionDataState = lazy { ImpressionDataState() }
    val preloadedAdShower = lazy { PreloadedAdShower() }
    val interstitialLoader = lazy { AdLoader(AdType.INTERSTITIAL) }
    val rewardedLoader = lazy { AdLoader(AdType.VIDEO_REWARDED) }
    val bannerAdManager = lazy { BannerAdRegistry() }
    val externalUserIdRepository = lazy { ExternalUserIdRepository(sharedPref.value) }
    val consentPreferences = lazy { ConsentPreferences(sharedPref.value) }
    val wrapperInfoRepository = lazy { WrapperInfoRepository(sharedPref.value) }
    val userAcquisitionRepository = lazy { UserAcquisitionRepository(sharedPref.value) }
    val userProfileRepository = lazy { UserProfileRepository(sharedPref.value) }
    val sentryClient = lazy { SentryClient(moshi.value, sharedPref.value) }
    internal val tcfManager = lazy { TcfManager(sharedPref.value) }
    /**
     * Reading this also builds the TCF manager if it does not exist yet.
     */
    internal val cmpController = lazy { CmpController(tcfManager.value) }
    internal val adapterStateHolder = lazy { AdapterStateHolder() }
    /**
     * Needs setup to have run first, because application!! throws on the first read otherwise. The
     * config repository and the privacy notifier are created here and are held only by this
     * initializer.
     */
    internal val mediationInitializer = lazy {
        MediationInitializer(
            application!!,
            AdapterConfigRepository(waveLifecycle.value, sharedPref.value),
            adapterStateHolder.value,
            consentPreferences.value,
            MediationPrivacyPreferenceNotifier(consentPreferences.value),
            waveLifecycle.value,
        )
    }
}
