/*
 * Plays one app session with the PrivonorWave SDK and the PrivonorAds facade against a WaveServer
 * installed for the run, and prints each step and listener callback through Host. Every SDK call
 * is followed by settle, which drains the SDK's CPU and I/O executors and then the main looper, so
 * callbacks print before the step's label. Screens that the SDK starts are built by hand from the
 * Intents queued on the shadow activity. run, runAds, consent and privonorAds all share one
 * server; its settings are changed just before the step that needs them, and what it recorded is
 * printed before it closes.
 */
package com.obvero.example

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.privonor.wave.R
import io.privonor.wave.internal.init.InitState
import io.privonor.programmatic.sdk.PrivonorProgrammatic
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.dsp.ads.BiddingTokenListener
import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.dsp.ads.PrivonorAdsAdDisplayFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.dsp.ads.PrivonorAdsReward
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.debug.PrivonorWaveDebug
import android.view.ViewGroup
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import android.webkit.WebView
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.ui.license.LicenseActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import io.privonor.wave.sdk.PrivonorAdapterListener
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.sdk.PrivonorGender
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorUserProfile
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.sdk.UserAcquisitionParameters
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.server.WaveServer
import io.privonor.wave.tcf.ui.TCFActivity
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * An app's part with the Privonor Wave SDK, against the stand-in Wave server: calls made before
 * initialize, initialize and its listeners, privacy flags, user data, impression listeners, debug
 * hooks, a missing placement, interstitial and rewarded ads on the ad screen and the licence
 * screen, banners (also from an XML layout) and an uncaught crash; then the consent screen (first
 * layer, Settings, Agree; forceShow; an app where TCF does not apply); then the PrivonorAds bidding
 * facade (token, token loads, shows with clicks and the reward, privacy setters).
 */
object WaveAppExample {
    /**
     * Used by both initialize and the later setInitializationListener, so callbacks from either
     * route print through the same object.
     */
    private val initListener = object : PrivonorInitializationListener {
        override fun onComplete() = Host.print("    init listener: onComplete")
        override fun onError(error: Exception) = Host.print("    init listener: onError $error")
    }

    @JvmStatic
    fun run(activity: Activity) {
        // install() returns the server itself, and its url is printed. It stays open until close()
        // at the end of run, after consent and privonorAds have used it.
        val server = WaveServer().install()
        Host.print("Privonor Wave server stand-in at ${server.url}")
        // These setters come before initialize, so the run shows how the SDK handles settings made
        // before it starts; the stored-preferences dump below shows what was kept.
        PrivonorWave.setUserId("player-42")
        PrivonorWave.setHasUserConsent(true)
        Host.print("> PrivonorWave.setUserId(player-42), setHasUserConsent(true) before initialize (queued)")
        // This default handler is installed before initialize. The uncaught crash on game-thread
        // near the end then shows whether the SDK passes a crash on to the handler that was there
        // before it.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> Host.print("    previous crash handler: ${thread.name} $e") }
        PrivonorWave.initialize(activity.application, "player-42", false, initListener)
        settle("PrivonorWave.initialize(app, player-42, false, listener)")
        // The same listener is registered again after initialize, to show whether a listener added
        // late is also told the outcome.
        PrivonorWave.setInitializationListener(initListener)
        settle("PrivonorWave.setInitializationListener(listener)")

        PrivonorWave.setCOPPA(false)
        PrivonorWave.setDoNotSell(true)
        PrivonorWave.setUserProfile(PrivonorUserProfile(PrivonorGender.FEMALE, 1994))
        PrivonorWave.setUAParameters(UserAcquisitionParameters("organic", "store", "sub-1", Date(0)))
        PrivonorWave.updateWrapper("unity", "2.0.1")
        settle("PrivonorWave.setCOPPA(false), setDoNotSell(true), setUserProfile, setUAParameters, updateWrapper")
        // toSortedMap orders the keys, so the printout does not depend on the iteration order of
        // the preferences map.
        val preferences = activity.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).all.toSortedMap()
        preferences.forEach { (key, value) -> Host.print("    stored $key = $value") }

        val programmatic = object : io.privonor.programmatic.sdk.PrivonorImpressionDataListener {
            override fun onImpression(impression: io.privonor.programmatic.sdk.PrivonorAdImpression) =
                Host.print("    programmatic impression $impression")
        }
        // The listener is added and removed with no ad load between the two calls.
        PrivonorProgrammatic.addAdImpressionDataListener(programmatic)
        PrivonorProgrammatic.removeAdImpressionDataListener(programmatic)
        settle("PrivonorProgrammatic.add/removeAdImpressionDataListener")

        PrivonorWaveDebug.listenToEnvironmentChange { Host.print("    environment $it") }
        PrivonorWave.enableMetaAdapter(MetaAdapterInfo("meta-app"), object : PrivonorAdapterListener {
            override fun onComplete(error: Exception?) = Host.print("    meta adapter: onComplete $error")
        })
        settle("PrivonorWaveDebug.listenToEnvironmentChange, PrivonorWave.enableMetaAdapter (no effect)")

        // A placement id of a single space exercises the load path for a bad placement; the
        // outcome arrives on onComplete or onError.
        PrivonorWave.loadInterstitialAd(" ", object : PrivonorAdListener {
            override fun onComplete(result: String) = Host.print("    load: onComplete $result")
            override fun onError(error: Exception) = Host.print("    load: onError ${error.message}")
        })
        settle("PrivonorWave.loadInterstitialAd(\" \")")
        runAds(activity, server)
        val banner = object : PrivonorBannerAdListener {
            override fun onBannerAdLoaded() = Host.print("    banner: onBannerAdLoaded")
            override fun onBannerAdLoadFailed(exception: Exception) = Host.print("    banner: onBannerAdLoadFailed ${exception.message}")
            override fun onBannerAdShown() = Host.print("    banner: onBannerAdShown")
            override fun onBannerAdDismissed() = Host.print("    banner: onBannerAdDismissed")
        }
        // This is set before loadBannerAd, so the banner starts with a 1 s refresh. The 1.5 s
        // sleep below then leaves room for one refresh at 1 s, and the next one would be due at 2
        // s, after stopBannerAutoRefresh has run.
        server.bannerRefreshSeconds = 1
        PrivonorWave.loadBannerAd(activity, "main-banner", PrivonorBannerConfig(PrivonorBannerSize.MOBILE_LEADERBOARD, PrivonorBannerPosition.BOTTOM), banner)
        settle("PrivonorWave.loadBannerAd(activity, main-banner, 320x50 at the bottom, listener)")
        PrivonorWave.showBannerAd("main-banner")
        settle("PrivonorWave.showBannerAd(main-banner)")
        PrivonorWave.startBannerAutoRefresh("main-banner")
        // The sleep blocks only this thread while the executors keep running; settle then drains
        // whatever the refresh queued.
        Thread.sleep(1_500)
        settle("PrivonorWave.startBannerAutoRefresh(main-banner), then 1.5 s (refresh rate 1 s)")
        PrivonorWave.stopBannerAutoRefresh("main-banner")
        PrivonorWave.hideBannerAd("main-banner")
        settle("PrivonorWave.stopBannerAutoRefresh(main-banner), hideBannerAd(main-banner)")
        // The banner is destroyed after it was stopped and hidden, so the loads that follow start
        // with no main-banner.
        PrivonorWave.destroyBannerAd("main-banner")
        settle("PrivonorWave.destroyBannerAd(main-banner)")
        // An empty placement id with a default config exercises the banner's failure path, which
        // reports through onBannerAdLoadFailed.
        PrivonorWave.loadBannerAd(activity, "", PrivonorBannerConfig(), banner)
        settle("PrivonorWave.loadBannerAd(activity, \"\", ...)")
        // The banner view is inflated from the SDK's wave_banner_layout. Its parent is added as
        // content so the banner is attached to the window before load and show. The !! throws
        // right away if the id is not in the inflated layout.
        val xmlBanner = activity.layoutInflater.inflate(R.layout.wave_banner_layout, null).findViewById<PrivonorBannerLayout>(R.id.wave_banner)!!
        activity.addContentView(xmlBanner.parent as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        xmlBanner.load(banner)
        settle("PrivonorBannerLayout (from wave_banner_layout.xml: xml-banner, 320x50).load(listener)")
        xmlBanner.show()
        settle("PrivonorBannerLayout.show()")
        Host.print("    banner views in the layout: ${xmlBanner.childCount}")
        // The recorded requests are mapped to placement_config_id, so the placements print in the
        // order the server stored them.
        Host.print("    server received ${server.adRequests.size} ad requests: ${server.adRequests.map { it.placement_config_id }}")
        // join() waits for the thread to end, so the uncaught exception has gone through the
        // default handler chain before settle prints the step.
        Thread({ throw IllegalStateException("crash in the game") }, "game-thread").apply { start(); join() }
        settle("an uncaught crash on game-thread")

        // Both stages run after the Wave ad flows and reuse the same initialized SDK and server.
        consent(activity, server)
        privonorAds(activity, server)

        // ShadowLog keeps the entries logged under the PrivonorWave tag across the whole run, so
        // they are printed once, here.
        ShadowLog.getLogsForTag("PrivonorWave").forEach { Host.print("    log: ${it.msg}") }
        // Each report is cut to its first 160 characters to keep the output short.
        server.errorReports.forEach { Host.print("    server received error report: ${it.take(160)}...") }
        server.close()
    }

    /**
     * Shared by each load in runAds.
     */
    private val loadListener = object : PrivonorAdListener {
        override fun onComplete(result: String) = Host.print("    load: onComplete $result")
        override fun onError(error: Exception) = Host.print("    load: onError ${error.message}")
    }
    /**
     * One show listener serves the interstitial and the rewarded shows in runAds, so both share
     * its reward and expiry callbacks.
     */
    private val showListener = object : PrivonorRewardedAdShowListener {
        override fun onShow() = Host.print("    show: onShow")
        override fun onClose() = Host.print("    show: onClose")
        override fun onAdExpired() = Host.print("    show: onAdExpired")
        override fun onError(error: Exception) = Host.print("    show: onError ${error.message}")
        override fun onUserRewarded() = Host.print("    show: onUserRewarded")
    }

    /**
     * Interstitial and rewarded ads: load, availability, show on the ad screen (which the system
     * would start: here Robolectric does) and its close button, an impression, a show with nothing
     * loaded, an expired ad, and the licence screen from the ad screen's sheet.
     */
    private fun runAds(activity: Activity, server: WaveServer) {
        // The placement is added before any load, so the server already lists rewarded-main as
        // rewarded when it is first requested.
        server.rewardedPlacements += "rewarded-main"
        PrivonorWave.addAdImpressionDataListener(object : PrivonorImpressionDataListener {
            override fun onImpression(impression: PrivonorAdImpression) = Host.print("    impression $impression")
        })
        PrivonorWave.loadInterstitialAd("interstitial-main", loadListener)
        settle("PrivonorWave.loadInterstitialAd(interstitial-main)")
        Host.print("    isInterstitialAdAvailable(interstitial-main) = ${PrivonorWave.isInterstitialAdAvailable("interstitial-main")}")
        // openAdScreen calls show and then builds the WaveAdViewActivity from the Intent it
        // queued; screen is reassigned for each later show.
        var screen = openAdScreen(activity) { PrivonorWave.showInterstitialAd(activity, "interstitial-main", showListener) }
        Host.print("    ad screen open: ${screen.javaClass.simpleName}")
        screen.binding.close.performClick()
        settle("ad screen: close button clicked")
        Host.print("    ad screen finishing: ${screen.isFinishing}")

        PrivonorWave.loadRewardedAd("rewarded-main", loadListener)
        settle("PrivonorWave.loadRewardedAd(rewarded-main)")
        Host.print("    isRewardedAdAvailable(rewarded-main) = ${PrivonorWave.isRewardedAdAvailable("rewarded-main")}")
        screen = openAdScreen(activity) { PrivonorWave.showRewardedAd(activity, "rewarded-main", showListener) }
        // Sleeping 1.5 s before the settle lets the rewarded video's countdown run out, and close
        // is clicked only afterwards.
        Thread.sleep(1_500)
        settle("ad screen: the video's countdown ended")
        screen.binding.close.performClick()
        settle("ad screen: close button clicked")

        // No load comes between the previous interstitial show and this one, which makes this the
        // show with nothing loaded.
        PrivonorWave.showInterstitialAd(activity, "interstitial-main", showListener)
        settle("PrivonorWave.showInterstitialAd(interstitial-main) with nothing loaded")

        // With a 1 s expiry, the 1.1 s sleep places the availability check and the show 0.1 s
        // after the ad has expired. Resetting to 3600 afterwards keeps the ads from later loads,
        // including those in privonorAds, valid for an hour.
        server.expirySeconds = 1
        PrivonorWave.loadRewardedAd("rewarded-main", loadListener)
        settle("PrivonorWave.loadRewardedAd(rewarded-main) with an ad that expires after 1 s")
        Thread.sleep(1_100)
        Host.print("    after 1.1 s: isRewardedAdAvailable(rewarded-main) = ${PrivonorWave.isRewardedAdAvailable("rewarded-main")}")
        PrivonorWave.showRewardedAd(activity, "rewarded-main", showListener)
        settle("PrivonorWave.showRewardedAd(rewarded-main)")
        server.expirySeconds = 3600

        // A new interstitial is loaded because the earlier one was shown; this screen is used to
        // follow the info-sheet path.
        PrivonorWave.loadInterstitialAd("interstitial-main", loadListener)
        settle("PrivonorWave.loadInterstitialAd(interstitial-main)")
        screen = openAdScreen(activity) { PrivonorWave.showInterstitialAd(activity, "interstitial-main", showListener) }
        screen.binding.infoButton.performClick()
        // The sheet is a dialog, so the newest shadow dialog holds button_system_info. Its click
        // starts LicenseActivity from the ad screen, which is why nextStartedActivity is read from
        // screen, not from activity.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_system_info).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        val license = Robolectric.buildActivity(LicenseActivity::class.java, intent).setup().get()
        // lastLoadedUrl is the last URL the shadow WebView was asked to load during the licence
        // screen's setup.
        val url = shadowOf(license.requireViewById<WebView>(R.id.license_webview)).lastLoadedUrl
        Host.print("> ad screen: info button, then the sheet's system-info button: ${license.javaClass.simpleName} loads $url")
        screen.binding.close.performClick()
        settle("ad screen: close button clicked")
        // Printed after every ad show in runAds, so hits from all of them can appear.
        server.trackingHits.forEach { Host.print("    server received tracking hit $it") }
    }

    /**
     * The PrivonorAds bidding facade: calls before its initialize, initialize, a bid token, an
     * interstitial and a rewarded ad loaded from that token and shown (a tap on the video is a
     * click), getVersion and the privacy setters.
     */
    private fun privonorAds(activity: Activity, server: WaveServer) {
        val adsLoadListener = object : PrivonorAdsAdLoadListener {
            override fun onAdLoaded() = Host.print("    ads load: onAdLoaded")
            override fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException) = Host.print("    ads load: onAdLoadFailed $exception")
        }
        val adsShowListener = object : PrivonorAdsRewardedAdListener {
            override fun onAdDisplayed() = Host.print("    ads show: onAdDisplayed")
            override fun onAdDisplayFailed(exception: PrivonorAdsAdDisplayFailureException) = Host.print("    ads show: onAdDisplayFailed $exception")
            override fun onAdClicked() = Host.print("    ads show: onAdClicked")
            override fun onAdClosed() = Host.print("    ads show: onAdClosed")
            override fun onUserRewarded(reward: PrivonorAdsReward) = Host.print("    ads show: onUserRewarded $reward")
        }
        // getBidToken answers only through the listener, so each token it delivers is collected
        // here.
        val tokens = mutableListOf<String>()
        val tokenListener = object : BiddingTokenListener {
            override fun onTokenReady(token: String) {
                Host.print("    bid token: \"$token\"")
                tokens += token
            }
        }
        // Both calls come before PrivonorAds.initialize, and the load uses a literal token, to
        // show how the facade handles calls before it starts.
        PrivonorAds.getBidToken(tokenListener)
        PrivonorAds.loadInterstitialAdFromToken("token", "ads-interstitial", adsLoadListener)
        settle("PrivonorAds.getBidToken, loadInterstitialAdFromToken before PrivonorAds.initialize")
        PrivonorAds.initialize(activity.application, "sdk-hash-1", object : PrivonorAdsInitializationListener {
            override fun onInitializationCompleted() = Host.print("    ads init listener: onInitializationCompleted")
        })
        settle("PrivonorAds.initialize(app, sdk-hash-1, listener); getVersion() = ${PrivonorAds.getVersion()}")
        PrivonorAds.getBidToken(tokenListener)
        settle("PrivonorAds.getBidToken(listener)")
        // last() takes the most recent token; if none arrived, it throws NoSuchElementException
        // and the run stops.
        val token = tokens.last()
        PrivonorAds.loadInterstitialAdFromToken(token, "ads-interstitial", adsLoadListener)
        settle("PrivonorAds.loadInterstitialAdFromToken(token, ads-interstitial)")
        var screen = openAdScreen(activity) { PrivonorAds.showInterstitialAd(activity, "ads-interstitial", adsShowListener) }
        screen.binding.close.performClick()
        settle("ad screen: close button clicked")
        // ads-rewarded is added to the server's rewarded placements before it is loaded, as
        // rewarded-main was in runAds.
        server.rewardedPlacements += "ads-rewarded"
        PrivonorAds.loadRewardedAdFromToken(token, "ads-rewarded", adsLoadListener)
        settle("PrivonorAds.loadRewardedAdFromToken(token, ads-rewarded)")
        screen = openAdScreen(activity) { PrivonorAds.showRewardedAd(activity, "ads-rewarded", adsShowListener) }
        screen.binding.vastPlayer.performClick()
        settle("ad screen: a tap on the video")
        Thread.sleep(1_500)
        settle("ad screen: the video's countdown ended")
        screen.binding.close.performClick()
        settle("ad screen: close button clicked")
        PrivonorAds.setCOPPA(false)
        PrivonorAds.setDoNotSell(false)
        PrivonorAds.setHasUserConsent(true)
        settle("PrivonorAds.setCOPPA(false), setDoNotSell(false), setHasUserConsent(true)")
        // Read after settle, so it shows the combined result of the three setters as the SDK holds
        // it.
        val consent = ServiceLocator.consentPreferences.value
        Host.print("    consent preferences: coppa=${consent.coppa} doNotSell=${consent.doNotSell} hasUserConsent=${consent.hasUserConsent}")
    }

    /**
     * Calls show, then settles so that a start posted to an executor or to the looper has happened
     * before the queued Intent is read. Returns the screen after setup() and a further settle.
     */
    private fun openAdScreen(activity: Activity, show: () -> Unit): WaveAdViewActivity {
        show()
        settle("show")
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(WaveAdViewActivity::class.java, intent).setup().get().also { settle("the ad screen opens") }
    }

    /**
     * Shared by every openConsentScreen call.
     */
    private val cmpListener = object : PrivonorCMPListener {
        override fun onPresented() = Host.print("    consent listener: onPresented")
        override fun onFinished() = Host.print("    consent listener: onFinished")
    }

    /**
     * Goes through the consent screen three ways. First, without forceShow: the first layer,
     * Settings to the second-layer dialog, cancel, Agree, and one more call to see whether the
     * screen opens again. Then with forceShow: untick the last entry and Save. Last, the server
     * says TCF does not apply, and the SDK is initialized again.
     */
    private fun consent(activity: Activity, server: WaveServer) {
        Host.print("> PrivonorWave.hasUserConsent() = ${PrivonorWave.hasUserConsent()}")
        // !! stops the run if the first call started no TCFActivity.
        val screen = openConsentScreen(activity, false)!!
        Host.print("    first layer: ${screen.get().requireViewById<TextView>(R.id.privacy_text).text}")
        click(screen, screen.get().window.decorView, R.id.settings_button, "Settings")
        // The second layer is a DialogFragment found by its tag; a missing fragment makes the cast
        // throw.
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("TCFLayer2Dialog") as DialogFragment
        val entries = dialog.requireView().requireViewById<LinearLayout>(R.id.entries)
        Host.print("    second layer lists: ${(0 until entries.childCount).joinToString { (entries.getChildAt(it) as TextView).text }}")
        // cancel() closes the second-layer dialog, so Agree is then clicked on the screen's own
        // decor view.
        dialog.requireDialog().cancel()
        settle("back on the second layer")
        click(screen, screen.get().window.decorView, R.id.agree_button, "Agree")
        // IABTCF_TCString is the IAB TCF key for the consent string; getString returns null if no
        // string was stored under it.
        val tcString = activity.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).getString("IABTCF_TCString", null)
        Host.print("> PrivonorWave.hasUserConsent() = ${PrivonorWave.hasUserConsent()}, stored TC string $tcString")
        // The result is ignored: the listener lines and the step label show whether the screen
        // opens once consent was given and forceShow is false.
        openConsentScreen(activity, false)

        // The second layer is looked up without a Settings click, so this step relies on the
        // forced screen opening straight onto it.
        val again = openConsentScreen(activity, true)!!
        val layer2 = again.get().supportFragmentManager.findFragmentByTag("TCFLayer2Dialog") as DialogFragment
        val choices = layer2.requireView().requireViewById<LinearLayout>(R.id.entries)
        // The last child of entries is taken as the vendor box; the cast throws if it is not a
        // CheckBox.
        val vendor = choices.getChildAt(choices.childCount - 1) as CheckBox
        vendor.isChecked = false
        click(again, layer2.requireView(), R.id.save_button, "untick ${vendor.text}, Save")
        Host.print("    stored TC string ${activity.getSharedPreferences("io.privonor.wave", Context.MODE_PRIVATE).getString("IABTCF_TCString", null)}")

        server.tcfApplies = false
        // started is cleared so the second initialize is not skipped as a repeat; tcfApplies is
        // set before it so the server's answer to that initialize says TCF does not apply.
        InitState.started = false
        PrivonorWave.initialize(activity.application)
        settle("PrivonorWave.initialize(app) for an app where the config says TCF does not apply")
        // openConsentScreen returns null when no TCFActivity was started, so true here means the
        // screen opened.
        Host.print("    screen opened: ${openConsentScreen(activity, false) != null}, hasUserConsent() = ${PrivonorWave.hasUserConsent()}")
    }

    /** openConsentScreen, then the system's part: it starts the screen that the SDK asked for. */
    private fun openConsentScreen(activity: Activity, forceShow: Boolean): ActivityController<TCFActivity>? {
        PrivonorWave.openConsentScreen(activity, cmpListener, forceShow)
        settle("PrivonorWave.openConsentScreen(activity, listener, forceShow = $forceShow)")
        // generateSequence keeps popping queued Intents until nextStartedActivity returns null.
        // firstOrNull takes the first one aimed at TCFActivity, so any other Intents queued before
        // it are used up and dropped; if none matches, the function returns null.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == TCFActivity::class.java.name } ?: return null
        // setup() runs the activity through create, start and resume. The controller is returned
        // so that click can later pause, stop and destroy it.
        return Robolectric.buildActivity(TCFActivity::class.java, intent).setup().also { settle("the system starts TCFActivity") }
    }

    /** Clicks a button of the screen; a screen that finished is then destroyed, as the system does. */
    private fun click(screen: ActivityController<TCFActivity>, root: View, id: Int, name: String) {
        // settle runs before isFinishing is checked, so the click's work, including any finish(),
        // has already happened.
        root.requireViewById<View>(id).performClick()
        settle("click $name")
        if (screen.get().isFinishing) {
            // Robolectric moves an activity through its lifecycle only when told to, so the
            // controller drives pause, stop and destroy to run those callbacks.
            screen.pause().stop().destroy()
            settle("the system closes the finished TCFActivity")
        }
    }

    /** Lets the SDK's executors and the main looper finish what the call started. */
    private fun settle(call: String) {
        // Each round posts a marker to the CPU executor and to the I/O executor and waits up to 10
        // s for both to run. Three rounds give work that queues more work on either executor a
        // chance to run. The await result is ignored, so a timeout just moves on.
        repeat(3) {
            val done = CountDownLatch(2)
            cpuExecutor { done.countDown() }
            ioExecutor { done.countDown() }
            done.await(10, TimeUnit.SECONDS)
        }
        // The main looper is idled last, so callbacks that executor work posted to it run before
        // the step's label prints.
        shadowOf(Looper.getMainLooper()).idle()
        Host.print("> $call")
    }
}
