/*
 * Drives the public PrivonorWave calls on Robolectric against one WaveServer, installed once for
 * the class, and checks their effects through stored preferences, the log, the server's recorded
 * requests and error reports, and ServiceLocator state. Each test first re-runs initialize after
 * clearing InitState.started, then calls drainWave after SDK calls before asserting their effects.
 * Name order matters for the first test, whose calls come before any initialize in this class. The
 * crash test also replaces the default uncaught exception handler and clears
 * CrashHandler.installed, so the SDK installs its own handler over it.
 */
package io.privonor.wave.sdk

import io.privonor.wave.drainWave
import android.app.Application
import android.content.Context
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.programmatic.sdk.PrivonorProgrammatic
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.debug.PrivonorWaveDebug
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.CrashHandler
import io.privonor.wave.internal.init.InitState
import io.privonor.wave.mediation.adapter.meta.MetaInitializer
import io.privonor.wave.server.WaveServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.Date

/** The Wave facade's core jobs against the stand-in server. Runs in its own JVM, in name order. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PrivonorWaveTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Counts onComplete calls and keeps the last error, so a test can check that a listener
     * completed exactly once, or failed without completing.
     */
    private class InitListener : PrivonorInitializationListener {
        var completed = 0
        var error: Exception? = null
        override fun onComplete() { completed++ }
        override fun onError(error: Exception) { this.error = error }
    }

    /**
     * Clearing InitState.started lets initialize run again though an earlier test already started
     * the SDK; the user id is always user-7, which the crash report in test g is checked for.
     */
    private fun initialize(listener: PrivonorInitializationListener? = null) {
        InitState.started = false
        PrivonorWave.initialize(app, "user-7", false, listener)
        drainWave()
    }

    /**
     * Reads the raw stored value, of whatever type, under the key with the io.privonor.wave.
     * prefix, e.g. COPPA_PREFERENCE from io.privonor.wave.COPPA_PREFERENCE; null when nothing was
     * stored.
     */
    private fun stored(key: String): Any? =
        app.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).all["io.privonor.wave.$key"]

    @Test fun a_callsMadeBeforeInitRunOnceItCompletesAndTheAdaptersAreLogged() {
        PrivonorWave.setUserId("early-user")
        // The empty id must not replace early-user: the id stored after initialize is still
        // early-user.
        PrivonorWave.setUserId("")
        PrivonorWave.updateWrapper("unity", "2.0.1")
        drainWave()
        // Nothing is persisted before initialize, even though drainWave has run.
        assertNull(stored("EXTERNAL_USER_ID"))
        initialize()
        assertEquals("early-user", stored("EXTERNAL_USER_ID"))
        assertEquals("2.0.1", stored("WRAPPER_VERSION"))
        assertTrue(ShadowLog.getLogsForTag("PrivonorWave").any { it.msg.contains("Available Adapters: [PRIVONOR, META]") })
    }

    @Test fun b_initializeAndSetInitializationListenerCallTheListeners() {
        val listener = InitListener()
        initialize(listener)
        assertEquals(1, listener.completed)
        assertEquals(listOf("en"), server.configRequests.last().preferred_languages)
        // A listener set after initialization has already completed is still called once.
        val later = InitListener()
        PrivonorWave.setInitializationListener(later)
        drainWave()
        assertEquals(1, later.completed)
    }

    @Test fun c_initWithNoServerReachableEndsInTheListenerWithTheError() {
        val listener = InitListener()
        // A closed server is installed so the config request cannot connect; finally puts the
        // shared server back for the tests that come after this one.
        WaveServer().apply { close() }.install()
        try {
            initialize(listener)
        } finally {
            server.install()
        }
        assertEquals(0, listener.completed)
        assertTrue(listener.error is java.net.ConnectException)
    }

    @Test fun d_privacyFlagsArePersistedAndReachTheAdapters() {
        initialize()
        assertEquals(false, MetaInitializer.initialPreference!!.coppa)
        PrivonorWave.setCOPPA(true)
        PrivonorWave.setDoNotSell(true)
        PrivonorWave.setHasUserConsent(true)
        drainWave()
        assertEquals(true, stored("COPPA_PREFERENCE"))
        assertEquals(true, stored("DO_NOT_SELL_PREFERENCE"))
        assertEquals(true, stored("HAS_USER_CONSENT_PREFERENCE"))
        val last = MetaInitializer.preferences.last()
        assertEquals(listOf(true, true, true), listOf(last.coppa, last.doNotSell, last.hasUserConsent))
        // Setting consent again to the value it already has must not send the adapters another
        // preference.
        val heard = MetaInitializer.preferences.size
        PrivonorWave.setHasUserConsent(true)
        drainWave()
        assertEquals(heard, MetaInitializer.preferences.size)
    }

    @Test fun e_userDataIsPersisted() {
        initialize()
        PrivonorWave.setUserId("user-8")
        PrivonorWave.setUserProfile(PrivonorUserProfile(PrivonorGender.FEMALE, 1990))
        PrivonorWave.setUAParameters(UserAcquisitionParameters("network", "channel", "sub", Date(1_000L)))
        PrivonorWave.updateWrapper("unity", "2.0.2")
        drainWave()
        assertEquals("user-8", stored("EXTERNAL_USER_ID"))
        // FEMALE is stored as F, and the install date below as its epoch milliseconds, here 1000.
        assertEquals("F", stored("USER_GENDER"))
        assertEquals(1990, stored("USER_YOB"))
        assertEquals("channel", stored("UA_CHANNEL"))
        assertEquals(1_000L, stored("UA_INSTALLED_AT"))
        assertEquals("unity" to "2.0.2", ServiceLocator.wrapperInfoRepository.value.wrapperInfo)
    }

    @Test fun f_impressionListenersAreAddedAndRemovedAlsoThroughProgrammatic() {
        initialize()
        val heard = mutableListOf<io.privonor.programmatic.sdk.PrivonorAdImpression>()
        val listener = object : io.privonor.programmatic.sdk.PrivonorImpressionDataListener {
            override fun onImpression(impression: io.privonor.programmatic.sdk.PrivonorAdImpression) { heard += impression }
        }
        PrivonorProgrammatic.addAdImpressionDataListener(listener)
        drainWave()
        // A Wave impression fed to the registered listeners reaches the programmatic listener with
        // the same placement id.
        val impression = PrivonorAdImpression("user-7", "placement-1", "INTERSTITIAL", "PRIVONOR", 0.5)
        ServiceLocator.impressionDataState.value.listeners.forEach { it.onImpression(impression) }
        assertEquals("placement-1", heard.single().placementId)
        PrivonorProgrammatic.removeAdImpressionDataListener(listener)
        drainWave()
        assertTrue(ServiceLocator.impressionDataState.value.listeners.isEmpty())
    }

    @Test fun g_anUncaughtCrashIsReportedThenReachesThePreviousHandler() {
        val previous = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> previous += e }
        // Cleared so that initialize installs the crash handler again, over the handler set just
        // above.
        CrashHandler.installed = false
        initialize()
        val crash = IllegalStateException("crash in the game")
        Thread { throw crash }.apply { start(); join() }
        // The handler set before initialize still receives the crash, exactly once, while the
        // server gets a fatal report carrying the message and the user id.
        assertEquals(listOf<Throwable>(crash), previous)
        val report = server.errorReports.last()
        assertTrue(report, report.contains("\"level\":\"fatal\"") && report.contains("crash in the game"))
        assertTrue(report, report.contains("\"id\":\"user-7\""))
    }

    @Test fun h_aMissingPlacementIsReportedAsAMessageEvent() {
        initialize()
        val errors = mutableListOf<Exception>()
        // A blank placement id counts as missing: the listener gets the error and the server a
        // message event.
        PrivonorWave.loadInterstitialAd(" ", object : PrivonorAdListener {
            override fun onComplete(result: String) {}
            override fun onError(error: Exception) { errors += error }
        })
        drainWave()
        assertEquals("Placement Id is missing", errors.single().message)
        assertTrue(server.errorReports.last().contains("\"message\":{\"formatted\":\"MISSING_PLACEMENT_ID\"}"))
    }

    @Test fun i_debugHooksAndAdapterEnablers() {
        initialize()
        var environment: Pair<String, String>? = null
        PrivonorWaveDebug.listenToEnvironmentChange { environment = it }
        drainWave()
        assertEquals("production" to server.url, environment)
        var heard = false
        PrivonorWave.enableMetaAdapter(MetaAdapterInfo("meta-app"), object : PrivonorAdapterListener {
            override fun onComplete(error: Exception?) { heard = true }
        })
        // Checked without drainWave: the adapter listener is not called within enableMetaAdapter
        // itself.
        assertFalse(heard)
    }

    companion object {
        /**
         * One server for the whole class, installed when the class loads; adding META is why the
         * adapter list logged in test a reads PRIVONOR, META.
         */
        val server = WaveServer().install().apply { adapters += AdvancedBidding.META }
    }
}
