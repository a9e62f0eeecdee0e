/*
 * Opens the consent screen through PrivonorWave.openConsentScreen from a plain host activity, lets
 * Robolectric start the TCFActivity that the SDK requested, clicks its buttons and checks the
 * listener's calls, hasUserConsent and the stored IABTCF_TCString. The @Before method
 * re-initializes the SDK for each test. All tests share one WaveServer; one test switches its
 * tcfApplies flag off and restores it. heard records onPresented and onFinished in the order they
 * arrive.
 */
package io.privonor.wave.tcf

import io.privonor.wave.drainWave
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.privonor.wave.R
import io.privonor.wave.internal.init.InitState
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.server.WaveServer
import io.privonor.wave.tcf.ui.TCFActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Base64

/** The consent screen's jobs, each on a freshly initialized SDK against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreenTest {
    private val heard = mutableListOf<String>()
    private val listener = object : PrivonorCMPListener {
        override fun onPresented() { heard += "presented" }
        override fun onFinished() { heard += "finished" }
    }
    /**
     * The activity that asks for the screen; its shadow captures the intent the SDK starts.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before fun initialize() {
        // Cleared so that each test initializes the SDK again.
        InitState.started = false
        PrivonorWave.initialize(RuntimeEnvironment.getApplication())
        drainWave()
    }

    /** openConsentScreen, then the system's part: it starts the screen that the SDK asked for. */
    private fun open(forceShow: Boolean = false): ActivityController<TCFActivity>? {
        PrivonorWave.openConsentScreen(host, listener, forceShow)
        drainWave()
        // Null when the SDK started no activity, e.g. after consent without forceShow, or where
        // TCF does not apply.
        val intent = shadowOf(host).nextStartedActivity ?: return null
        return Robolectric.buildActivity(TCFActivity::class.java, intent).setup().also { drainWave() }
    }

    /** Clicks a button of the screen; a screen that finished is then destroyed, as the system does. */
    private fun click(screen: ActivityController<TCFActivity>, id: Int, root: View = screen.get().window.decorView) {
        // Buttons of the second layer live in its dialog's own view, so callers pass that view as
        // root.
        root.requireViewById<View>(id).performClick()
        drainWave()
        // Robolectric does not destroy a finishing activity by itself, so the test takes it
        // through pause, stop and destroy.
        if (screen.get().isFinishing) screen.pause().stop().destroy()
        drainWave()
    }

    /**
     * Null while the second layer is not shown.
     */
    private fun layer2(screen: ActivityController<TCFActivity>) =
        screen.get().supportFragmentManager.findFragmentByTag("TCFLayer2Dialog") as DialogFragment?

    private fun tcStringBits(): String {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE)
        // The and 0xFF turns a negative byte such as -1 into 255, so each byte gives exactly eight
        // bits, e.g. 00000010 for 2.
        return Base64.getUrlDecoder().decode(prefs.getString("IABTCF_TCString", null))
            .joinToString("") { Integer.toBinaryString(it.toInt() and 0xFF).padStart(8, '0') }
    }

    @Test fun openConsentScreenShowsTheFirstLayer() {
        val screen = open()!!
        assertEquals(listOf("presented"), heard)
        assertTrue(screen.get().requireViewById<TextView>(R.id.privacy_text).text.contains("1 partners"))
        assertNull(layer2(screen))
    }

    @Test fun agreeSavesConsentClosesTheScreenAndCallsOnFinished() {
        assertFalse(PrivonorWave.hasUserConsent())
        val screen = open()!!
        click(screen, R.id.agree_button)
        assertTrue(screen.get().isDestroyed)
        assertEquals(listOf("presented", "finished"), heard)
        assertTrue(PrivonorWave.hasUserConsent())
        // Version 2, then purposes 1 and 2 consented (bits 152..), vendor 1 of 1 consented (bits 230..).
        val bits = tcStringBits()
        assertEquals("000010", bits.take(6))
        assertEquals("11" + "0".repeat(22), bits.substring(152, 176))
        // Per the TCF core string layout, bits 213 to 228 hold the highest vendor id (1), bit 229
        // is 0 for bit-field encoding, and bit 230 is vendor 1's consent.
        assertEquals("0000000000000001" + "0" + "1", bits.substring(213, 231))
    }

    @Test fun settingsOpensTheSecondLayerWhoseSaveKeepsTheChoices() {
        val screen = open()!!
        click(screen, R.id.settings_button)
        val entries = layer2(screen)!!.requireView().requireViewById<LinearLayout>(R.id.entries)
        val names = (0 until entries.childCount).map { (entries.getChildAt(it) as TextView).text.toString() }
        // Child 0 is the Purposes heading, so child 2, checked below, is the checkbox of the
        // second purpose.
        assertEquals(listOf("Purposes") + server.purposes + "Vendors" + "PRIVONOR", names)
        (entries.getChildAt(2) as CheckBox).isChecked = true
        click(screen, R.id.save_button, layer2(screen)!!.requireView())
        assertEquals(listOf("presented", "finished"), heard)
        // Only the checked second purpose is consented, and the vendor, left unchecked, is not.
        assertEquals("01" + "0".repeat(22), tcStringBits().substring(152, 176))
        assertEquals("0000000000000001" + "0" + "0", tcStringBits().substring(213, 231))
    }

    @Test fun forceShowShowsItAgainAfterConsent() {
        click(open()!!, R.id.agree_button)
        // Once consent is stored, a plain open shows nothing but still calls onFinished, which is
        // the second finished heard below.
        assertNull(open())
        val again = open(forceShow = true)!!
        assertEquals(listOf("presented", "finished", "finished", "presented"), heard)
        // With forceShow, the screen opens with the second layer already added.
        assertTrue(layer2(again)!!.isAdded)
    }

    @Test fun whereTcfDoesNotApplyNoScreenOpensAndOnFinishedFollows() {
        server.tcfApplies = false
        try {
            // Initialized again so that the SDK reads a config with tcfApplies off; finally
            // restores the flag for the other tests sharing the server.
            initialize()
            assertNull(open())
        } finally {
            server.tcfApplies = true
        }
        assertEquals(listOf("finished"), heard)
        // Where TCF does not apply, the user counts as consenting without any screen.
        assertTrue(PrivonorWave.hasUserConsent())
    }

    companion object {
        /**
         * One server shared by all tests, installed when the class loads.
         */
        val server = WaveServer().install()
    }
}
