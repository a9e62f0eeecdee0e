/*
 * Connects the Smaato SDK to AppLovin MAX mediation for banner-style, interstitial and rewarded
 * ads. MAX calls initialize and then one of the load methods. Each load makes sure the Smaato SDK
 * has a publisher id, starting it from the load's own parameters if needed, and then asks Smaato
 * for an ad by placement id. Smaato reports back through three inner listener classes, which store
 * loaded ads in the adapter's fields and pass each event on to the MAX listener, turning Smaato
 * error enums into MaxAdapterError values. The show methods read those stored ads, and onDestroy
 * clears them.
 */
package com.smaato.sdk.adapters.applovin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.interstitial.InterstitialBase;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One adapter object serves all three ad kinds, so every format shares its fields: a newer load of
 * a format replaces the previous ad or view of that format.
 */
public class SmaatoApplovinMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter,
        MaxInterstitialAdapter, MaxRewardedAdapter {

    /**
     * Replaced on each banner load and handed to MAX in BannerViewListener.onAdLoaded; destroyed
     * and nulled in onDestroy.
     */
    private BannerView bannerView;
    /**
     * Set only by InterstitialAdEventListener.onAdLoaded; showInterstitialAd reads it and
     * onDestroy clears it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only by RewardedInterstitialEventListener.onAdLoaded; showRewardedAd reads it and
     * onDestroy clears it.
     */
    private RewardedInterstitialAd rewardedAd;
    /**
     * Holds the listener given to the most recent interstitial load until onDestroy, so it stays
     * referenced while Smaato loads and shows the ad.
     */
    private InterstitialAdEventListener interstitialAdEventListener;
    /**
     * Holds the listener given to the most recent rewarded load until onDestroy, in the same way
     * as the interstitial listener.
     */
    private RewardedInterstitialEventListener rewardedInterstitialEventListener;

    public SmaatoApplovinMediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    /**
     * With an activity, returns its Application object, otherwise the base class's application
     * context; both callers cast the result to Application.
     */
    private Context getContext(Activity activity) {
        return activity != null ? activity.getApplication() : getApplicationContext();
    }

    /**
     * Startup path used by initialize: it needs both the activity and the parameters, and
     * otherwise only logs. A numeric sma_pub_id wins over app_id. If neither is numeric,
     * SmaatoSdk.init is not called and nothing reports it; the later load methods then try again.
     */
    private void initialiseSdk(MaxAdapterInitializationParameters parameters, Activity activity) {
        if (activity != null && parameters != null) {

            // Smaato SDK preparation
            // look for the Smaato SDK app id in the server parameters
            String smaApplicationId = parameters.getServerParameters() != null
                    ? parameters.getServerParameters().getString("app_id", null)
                    : null;
            // optional publisher id from the custom parameters, preferred over the app id
            String smaInitPubId = parameters.getCustomParameters() != null
                    ? parameters.getCustomParameters().getString("sma_pub_id", null)
                    : null;

            log("SmaatoSDK app id found as: " + smaApplicationId);
            log("SmaatoSDK custom param pub id found as: " + smaInitPubId + "...");

            // Testing mode turns on logging at DEBUG level, otherwise only errors are logged.
            // Bundle.getBoolean returns false for a missing https_only key, and the null check
            // gives false when there are no server parameters.
            final Config config = Config.builder()
                    .setLogLevel(parameters.isTesting() ? LogLevel.DEBUG : LogLevel.ERROR)
                    .enableLogging(parameters.isTesting())
                    .setHttpsOnly(parameters.getServerParameters() != null && parameters.getServerParameters().getBoolean("https_only"))
                    .build();

            final Application context = (Application) getContext(activity);

            // Example: sma_pub_id "abc" with app_id "1001" skips the first branch, because "abc"
            // is not numeric, and starts the SDK with "1001".
            if (isValidPublisherId(smaInitPubId)){
                log("SmaatoSDK init with "+ smaInitPubId);
                SmaatoSdk.init(context, config, smaInitPubId);
            }
            else if (isValidPublisherId(smaApplicationId)){

                log("SmaatoSDK init with: "+ smaApplicationId);
                SmaatoSdk.init(context, config, smaApplicationId);
            }
        } else {
            // Reached when the activity or the parameters are null, even if the parameters hold
            // valid ids.
            log("SmaatoSDK cannot find app context, failed to initialise SDK");
        }
    }

    /**
     * Fallback startup used by the load methods when the SDK has no publisher id yet. Unlike the
     * other overload, it dereferences both parameter bundles directly and sets only the log level,
     * leaving logging and HTTPS-only at the builder defaults. It uses the same order of
     * preference: sma_pub_id first, then app_id.
     */
    private void initialiseSdk(MaxAdapterResponseParameters parameters, Activity activity) {

        // The activity may be null here; getContext then falls back to the application context.
        final Application context = (Application) getContext(activity);

        // Smaato SDK preparation
        // look for the Smaato SDK app id in the server parameters
        final String smaApplicationId = parameters.getServerParameters().getString("app_id", null);
        // optional publisher id from the custom parameters, preferred over the app id
        final String smaInitPubId = parameters.getCustomParameters().getString("sma_pub_id", null);

        log("SmaatoSDK app id found as: " + smaApplicationId);
        log("SmaatoSDK custom param pub id found as: " + smaInitPubId);

        final Config config = Config.builder()
                .setLogLevel(parameters.isTesting() ? LogLevel.DEBUG : LogLevel.ERROR)
                .build();

        if (isValidPublisherId(smaInitPubId)){
            SmaatoSdk.init(context, config, smaInitPubId);
        }
        else if (isValidPublisherId(smaApplicationId)){

            SmaatoSdk.init(context, config, smaApplicationId);
        }
    }

    /**
     * True when the SDK is not started, or its publisher id is null or empty. Because && binds
     * tighter than ||, the last clause reads "non-null and empty". The load methods call this
     * before and after startup to decide whether to go on.
     */
    private boolean isNotInitialised() {
        return !SmaatoSdk.isSmaatoSdkInitialised() || SmaatoSdk.getPublisherId() == null ||
                SmaatoSdk.getPublisherId() != null && SmaatoSdk.getPublisherId().isEmpty();
    }

    /**
     * The whole string must match: an optional minus sign, digits, and an optional fractional
     * part. "1001", "-5" and "1.5" pass; "1e3", "12a" and "" fail.
     */
    private final Pattern pattern = Pattern.compile( "-?\\d+(\\.\\d+)?" );
    private boolean isNumeric ( String value ) {
        if( value == null ) {
            return false;
        }

        final Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }
    /**
     * Null fails at once. Any string the pattern accepts counts as a publisher id, including
     * negative and decimal values.
     */
    private boolean isValidPublisherId(String pubId) {
        return pubId != null && !pubId.isEmpty() && isNumeric(pubId);
    }

    /**
     * A null age-restriction flag leaves the SDK's COPPA setting as it was; true or false is
     * passed on.
     */
    private void updateAgeRestrictedUser(MaxAdapterParameters parameters) {
        if (parameters != null) {
            final Boolean isAgeRestricted = parameters.isAgeRestrictedUser();

            if (isAgeRestricted != null) {
                // age restriction is forwarded as COPPA
                SmaatoSdk.setCoppa(isAgeRestricted);
            }
        }
    }

    /**
     * Only a real Boolean under is_location_collection_enabled changes GPS collection. A String
     * such as "true", or a missing key, is ignored. The local extras map itself is used without a
     * null check.
     */
    private void updateLocationCollectionEnabled(MaxAdapterParameters parameters) {
        if (parameters != null) {
            final Map<String, Object> localParams = parameters.getLocalExtraParameters();
            final Object isLocationEnabled = localParams.get("is_location_collection_enabled");
            if (isLocationEnabled instanceof Boolean) {
                log("Setting location collection enabled: " + isLocationEnabled);
                SmaatoSdk.setGPSEnabled(((Boolean)isLocationEnabled).booleanValue());
            }
        }
    }

    @Override
    public String getAdapterVersion() {
        // Appends ".0" to the AppLovin SDK version. The load methods also pass this string to
        // Smaato as the mediation adapter version.
        return AppLovinSdk.VERSION + ".0";
    }

    @Override
    public String getSdkVersion() {
        return SmaatoSdk.getVersion();
    }

    /**
     * Startup comes first, so the publisher id that gets logged reflects it; COPPA and location
     * settings are then applied even if startup did not happen.
     */
    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        initialiseSdk(parameters, activity);
        log("Initialising Smaato SDK with publisher Id: " + SmaatoSdk.getPublisherId());

        updateAgeRestrictedUser(parameters);
        updateLocationCollectionEnabled(parameters);

        // the initialisation status is not forwarded
        if (onCompletionListener != null) {
            // Reports DOES_NOT_APPLY whether or not SmaatoSdk.init ran, so MAX never learns of a
            // startup failure here.
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
        }
    }

    /**
     * Banner, MREC and leaderboard loads all come through here. With a null listener or null
     * parameters it returns without any callback. It then checks the SDK, checks the placement id,
     * and builds a fresh BannerView whose result arrives later through BannerViewListener.
     */
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        log("Loading Banner ad waterfall");
        if (listener == null || parameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        // Initialisation is attempted, and the load goes on once the SDK is initialised. Without
        // usable ids it fails as NOT_INITIALIZED.
        if (isNotInitialised()) {
            // lets fetch out the Smaato sdk Application Id and Publisher Id from the ad unit id parameters (these are optional)
            log("Adapter integration error. Smaato SDK is not yet initialised");
            // Second chance at startup, using ids from this load's parameters; only a publisher id
            // that is still missing fails the load.
            initialiseSdk(parameters, activity);
            if (isNotInitialised()) {
                listener.onAdViewAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
                return;
            }
        }

        //required
        String placementId = parameters.getThirdPartyAdPlacementId();
        // A missing or empty placement id fails the load with INVALID_CONFIGURATION before any
        // Smaato request is made.
        if (placementId == null || placementId.isEmpty()) {
            log("Could not find the required param placementId in MaxAdapterResponseParameters. Required params needs to be specified in Placement ID field of Ad unit ID custom adapter settings. Please check and update settings in your Applovin publisher dashboard.");
            listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // The view is built on the application context, not the activity, and overwrites any
        // earlier bannerView without destroying it.
        bannerView = new BannerView(getApplicationContext());
        // Auto reload is turned off, so this view loads only when loadAd is called.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        final BannerViewListener bannerListener = new BannerViewListener(listener);
        bannerView.setEventListener(bannerListener);
        log("Loading Banner ad with Adspace: "+placementId+" and Pub Id: "+SmaatoSdk.getPublisherId());
        bannerView.setMediationAdapterVersion(getAdapterVersion());
        bannerView.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        bannerView.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());
        // Example: MaxAdFormat.LEADER becomes LEADERBOARD_728x90; see toAdSize for the other
        // cases.
        final BannerAdSize sdkAdSize = bannerListener.toAdSize(adFormat);
        bannerView.loadAd(placementId, sdkAdSize);
    }

    /**
     * Follows the same checks as the banner path. The loaded ad is not returned here: Smaato
     * delivers it to InterstitialAdEventListener.onAdLoaded, which stores it for
     * showInterstitialAd.
     */
    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        log("Loading interstitial ad");

        if (listener == null || parameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        if (isNotInitialised()) {
            // lets fetch out the Smaato sdk Application Id and Publisher Id from the ad unit id parameters (these are optional)
            log("Adapter integration error. Smaato SDK is not yet initialised");
            initialiseSdk(parameters, activity);
            if (isNotInitialised()) {
                listener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
                return;
            }
        }

        //required
        String placementId = parameters.getThirdPartyAdPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            log("Could not find the required param placementId in MaxAdapterResponseParameters. Required params needs to be specified in Placement ID field of Ad unit ID custom adapter settings. Please check and update settings in your Applovin publisher dashboard.");
            listener.onInterstitialAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // Kept in a field until onDestroy and handed to Smaato for this load.
        interstitialAdEventListener = new InterstitialAdEventListener(listener);
        // These are static setters on InterstitialBase; the rewarded path sets the same values
        // through the same class.
        InterstitialBase.setMediationAdapterVersion(getAdapterVersion());
        InterstitialBase.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        InterstitialBase.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());
        Interstitial.loadAd(placementId, interstitialAdEventListener);
    }

    /**
     * Mirrors loadInterstitialAd: the ad reaches rewardedAd through
     * RewardedInterstitialEventListener.onAdLoaded.
     */
    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        log("Loading rewarded ad");

        if (listener == null || parameters == null) {
            log("Adapter error. Null parameters");
            return;
        }

        if (isNotInitialised()) {
            // lets fetch out the Smaato sdk Application Id and Publisher Id from the ad unit id parameters (these are optional)
            log("Adapter integration error. Smaato SDK is not yet initialised");
            initialiseSdk(parameters, activity);
            if (isNotInitialised()) {
                listener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
                return;
            }
        }

        //required
        String placementId = parameters.getThirdPartyAdPlacementId();
        if (placementId == null || placementId.isEmpty()) {
            log("Could not find the required param placementId in MaxAdapterResponseParameters. Required params needs to be specified in Placement ID field of Ad unit ID custom adapter settings. Please check and update settings in your Applovin publisher dashboard.");
            listener.onRewardedAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // Kept in a field until onDestroy; it turns Smaato rewarded events into MAX rewarded
        // callbacks.
        rewardedInterstitialEventListener = new RewardedInterstitialEventListener(listener);
        InterstitialBase.setMediationAdapterVersion(getAdapterVersion());
        InterstitialBase.setMediationNetworkSDKVersion(AppLovinSdk.VERSION);
        InterstitialBase.setMediationNetworkName(SmaatoApplovinMediationAdapter.class.getSimpleName());
        RewardedInterstitial.loadAd(placementId, rewardedInterstitialEventListener);
    }

    /**
     * Every adapter message goes to Logcat at info level under one fixed tag.
     */
    @Override
    protected void log(String string) {
        Log.i("SmaatoCustomAdapter", string);
    }

    /**
     * The banner listener is detached before destroy, so no callback reaches MAX after teardown.
     * Clearing the ad fields makes later show calls report AD_NOT_READY.
     */
    @Override
    public void onDestroy() {

        if (bannerView != null) {
            bannerView.setEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }

        interstitialAdEventListener = null;
        rewardedInterstitialEventListener = null;

        interstitialAd = null;
        rewardedAd = null;
    }

    /**
     * A local copy of the field is checked. Display, click and hide events go to the listener
     * captured at load time, not to the one passed here, which is used only for AD_NOT_READY.
     */
    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        log("Showing interstitial ad...");

        InterstitialAdBase interstitialAd = this.interstitialAd;
        // A stored ad that Smaato no longer reports as presentable, for example after expiry, is
        // treated the same as no ad.
        if (interstitialAd != null && interstitialAd.isAvailableForPresentation()) {
            this.interstitialAd.showAd(activity);
        } else {
            log("Interstitial not ready.");
            if (listener != null) {
                listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            }
        }
    }

    /**
     * Same pattern as showInterstitialAd, but showAd is called without the activity.
     */
    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        log("Showing Rewarded ad.");

        InterstitialAdBase rewardedAd = this.rewardedAd;
        if (rewardedAd != null && rewardedAd.isAvailableForPresentation()) {
            this.rewardedAd.showAd();
        } else {
            log("Rewarded Ad not ready.");
            if (listener != null) {
                listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            }
        }
    }

    /**
     * Translates Smaato rewarded-interstitial events for one MAX rewarded listener; it writes the
     * loaded ad into the outer rewardedAd field.
     */
    private class RewardedInterstitialEventListener implements EventListener {
        private final MaxRewardedAdapterListener listener;

        RewardedInterstitialEventListener(MaxRewardedAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded ad loaded");
            // Stored before MAX is told, so a show call made from onRewardedAdLoaded finds the ad.
            rewardedAd = ad;
            listener.onRewardedAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull RewardedRequestError error) {
            // The ad space id is read only for the log line; MAX gets just the translated error.
            String placementId = error.getAdSpaceId();
            log("Rewarded ad failed to load for placement: "+ placementId+"...with error: "+error.getRewardedError());
            listener.onRewardedAdLoadFailed(toMaxError(error.getRewardedError()));
        }

        /**
         * The reward passed to MAX comes from the base class's getReward, not from the Smaato ad
         * object.
         */
        @Override
        public void onAdReward(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded ad reward granted");
            MaxReward reward = getReward();
            log("Rewarded user with reward: " + reward);
            listener.onUserRewarded(reward);
        }

        /**
         * One Smaato start event produces two MAX callbacks: displayed first, then video started.
         */
        @Override
        public void onAdStarted(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded ad displayed");
            listener.onRewardedAdDisplayed();
            listener.onRewardedAdVideoStarted();
        }

        @Override
        public void onAdClicked(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded ad clicked");
            listener.onRewardedAdClicked();
        }

        /**
         * Closing reports video completed before hidden, so MAX always sees completion on close,
         * whether or not the reward callback fired.
         */
        @Override
        public void onAdClosed(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded ad did disappear");
            listener.onRewardedAdVideoCompleted();
            log("Rewarded ad hidden");
            listener.onRewardedAdHidden();
        }

        /**
         * Display errors use a fixed code and message, with the Smaato enum's ordinal and name as
         * the third-party code and message, instead of going through toMaxError.
         */
        @Override
        public void onAdError(@NonNull RewardedInterstitialAd ad, @NonNull RewardedError error) {
            MaxAdapterError adapterError = new MaxAdapterError(-4205,
                    "Ad Display Failed", error.ordinal(), error.name());
            listener.onRewardedAdDisplayFailed(adapterError);
        }

        /**
         * Expiry is only logged; rewardedAd keeps the ad, and showRewardedAd relies on
         * isAvailableForPresentation to refuse it.
         */
        @Override
        public void onAdTTLExpired(@NonNull RewardedInterstitialAd ad) {
            log("Rewarded Ad expired");
        }

        /**
         * Maps the Smaato rewarded error to a MAX error; values not listed stay UNSPECIFIED. The
         * result copies the MAX code and message and adds the Smaato ordinal and name. Example:
         * CACHE_LIMIT_REACHED gives INTERNAL_ERROR's code and message with third-party name
         * "CACHE_LIMIT_REACHED".
         */
        private MaxAdapterError toMaxError(RewardedError error) {
            MaxErrorImpl thisError = MaxAdapterError.UNSPECIFIED;

            switch (error) {
                case NETWORK_ERROR:
                    thisError = MaxAdapterError.NO_CONNECTION;
                    break;
                case NO_AD_AVAILABLE:
                    thisError = MaxAdapterError.NO_FILL;
                    break;
                case INTERNAL_ERROR:
                case CACHE_LIMIT_REACHED:
                    thisError = MaxAdapterError.INTERNAL_ERROR;
                    break;
                case INVALID_REQUEST:
                    thisError = MaxAdapterError.INVALID_CONFIGURATION;
                    break;
                case CREATIVE_RESOURCE_EXPIRED:
                    thisError = MaxAdapterError.AD_EXPIRED;
                    break;
                default:
                    break;
            }
            return new MaxAdapterError(thisError.getErrorCode(), thisError.getErrorMessage(), error.ordinal(), error.name());
        }
    }

    /**
     * Translates Smaato interstitial events for one MAX interstitial listener; it writes the
     * loaded ad into the outer interstitialAd field.
     */
    private class InterstitialAdEventListener implements com.smaato.sdk.interstitial.EventListener {
        private final MaxInterstitialAdapterListener listener;

        InterstitialAdEventListener(MaxInterstitialAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            log("Interstitial ad loaded");
            // Stored before notifying MAX, for the same reason as in the rewarded listener.
            interstitialAd = ad;
            listener.onInterstitialAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull InterstitialRequestError exception) {
            String placementId = exception.getAdSpaceId();
            log("Interstitial failed to load for placement: "+ placementId+" with error: "+ exception.getInterstitialError());
            MaxAdapterError error = toMaxError(exception.getInterstitialError());
            listener.onInterstitialAdLoadFailed(error);
        }

        /**
         * Errors after loading are reported as display failures, using the same mapping as load
         * failures.
         */
        @Override
        public void onAdError(@NonNull InterstitialAd ad, @NonNull InterstitialError error) {
            log("Interstitial failed to load with error: " + error);
            MaxAdapterError maxAdapterError = toMaxError(error);
            listener.onInterstitialAdDisplayFailed(maxAdapterError);
        }

        /**
         * Only logged; MAX hears "displayed" from onAdImpression instead.
         */
        @Override
        public void onAdOpened(@NonNull InterstitialAd ad) {
            log("Interstitial onAdOpened");
        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd ad) {
            log("Interstitial clicked");
            listener.onInterstitialAdClicked();
        }

        @Override
        public void onAdClosed(@NonNull InterstitialAd ad) {
            log("Interstitial hidden");
            listener.onInterstitialAdHidden();
        }

        @Override
        public void onAdTTLExpired(@NonNull InterstitialAd ad) {
            log("Interstitial expired");
        }

        /**
         * The impression event is what MAX receives as the interstitial being displayed.
         */
        @Override
        public void onAdImpression(@NonNull InterstitialAd ad) {
            log("Interstitial did track impression");
            listener.onInterstitialAdDisplayed();
        }

        /**
         * Same mapping as the rewarded version, plus AD_UNLOADED to INVALID_LOAD_STATE; any other
         * value stays UNSPECIFIED.
         */
        private MaxAdapterError toMaxError(@NonNull InterstitialError error) {
            MaxErrorImpl thisError = MaxAdapterError.UNSPECIFIED;

            switch (error) {
                case NETWORK_ERROR:
                    thisError = MaxAdapterError.NO_CONNECTION;
                    break;
                case NO_AD_AVAILABLE:
                    thisError = MaxAdapterError.NO_FILL;
                    break;
                case INTERNAL_ERROR:
                case CACHE_LIMIT_REACHED:
                    thisError = MaxAdapterError.INTERNAL_ERROR;
                    break;
                case INVALID_REQUEST:
                    thisError = MaxAdapterError.INVALID_CONFIGURATION;
                    break;
                case AD_UNLOADED:
                    thisError = MaxAdapterError.INVALID_LOAD_STATE;
                    break;
                case CREATIVE_RESOURCE_EXPIRED:
                    thisError = MaxAdapterError.AD_EXPIRED;
                    break;
                default:
                    break;
            }
            return new MaxAdapterError(thisError.getErrorCode(), thisError.getErrorMessage(), error.ordinal(), error.name());
        }
    }

    /**
     * Translates BannerView events for one MAX ad-view listener. toAdSize is also called directly
     * by loadAdViewAd before the load starts.
     */
    private class BannerViewListener implements BannerView.EventListener {
        private final MaxAdViewAdapterListener listener;

        BannerViewListener(MaxAdViewAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(@NonNull BannerView bannerView) {
            log("Banner Ad loaded");
            // When Smaato supplies a creative id, it is passed to MAX in a one-entry Bundle under
            // "creative_id". A null or empty id uses the overload without extra parameters.
            if (!TextUtils.isEmpty(bannerView.getCreativeId())) {
                Bundle serverParameters = new Bundle(1);
                serverParameters.putString("creative_id", bannerView.getCreativeId());
                // Hands MAX the adapter's bannerView field, not the callback argument.
                listener.onAdViewAdLoaded(SmaatoApplovinMediationAdapter.this.bannerView, serverParameters);
            } else {
                listener.onAdViewAdLoaded(SmaatoApplovinMediationAdapter.this.bannerView);
            }
        }

        /**
         * Load failures go through toMaxError, so MAX sees its own code together with the Smaato
         * enum name.
         */
        @Override
        public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError error) {
            log("Banner Ad failed to load with error: " + error);
            MaxAdapterError maxAdapterError = toMaxError(error);
            listener.onAdViewAdLoadFailed(maxAdapterError);
        }

        /**
         * The banner impression is reported to MAX as displayed.
         */
        @Override
        public void onAdImpression(@NonNull BannerView bannerView) {
            log("Banner Ad displayed");
            listener.onAdViewAdDisplayed();
        }

        @Override
        public void onAdClicked(@NonNull BannerView bannerView) {
            log("Banner Ad clicked");
            listener.onAdViewAdClicked();
        }

        /**
         * Only logged; nothing is sent to MAX, and the view stays in place.
         */
        @Override
        public void onAdTTLExpired(@NonNull BannerView bannerView) {
            log("Banner Ad expired");
        }

        /**
         * Same mapping as the interstitial version, including AD_UNLOADED to INVALID_LOAD_STATE;
         * any other value stays UNSPECIFIED.
         */
        private MaxAdapterError toMaxError(@NonNull BannerError error) {
            MaxErrorImpl thisError = MaxAdapterError.UNSPECIFIED;

            switch (error) {
                case NETWORK_ERROR:
                    thisError = MaxAdapterError.NO_CONNECTION;
                    break;
                case NO_AD_AVAILABLE:
                    thisError = MaxAdapterError.NO_FILL;
                    break;
                case INTERNAL_ERROR:
                case CACHE_LIMIT_REACHED:
                    thisError = MaxAdapterError.INTERNAL_ERROR;
                    break;
                case INVALID_REQUEST:
                    thisError = MaxAdapterError.INVALID_CONFIGURATION;
                    break;
                case AD_UNLOADED:
                    thisError = MaxAdapterError.INVALID_LOAD_STATE;
                    break;
                case CREATIVE_RESOURCE_EXPIRED:
                    thisError = MaxAdapterError.AD_EXPIRED;
                    break;
                default:
                    break;
            }
            return new MaxAdapterError(thisError.getErrorCode(), thisError.getErrorMessage(), error.ordinal(), error.name());
        }

        /**
         * Maps BANNER to 320x50, MREC to 300x250 and LEADER to 728x90. adFormat is dereferenced
         * for logging, so it must not be null.
         */
        private BannerAdSize toAdSize(MaxAdFormat adFormat) {
           log("Loading Banner MaxAdFormat: "+adFormat.getLabel());
            if (adFormat == MaxAdFormat.BANNER) {
                return BannerAdSize.XX_LARGE_320x50;
            }

            if (adFormat == MaxAdFormat.MREC) {
                return BannerAdSize.MEDIUM_RECTANGLE_300x250;
            }

            if (adFormat == MaxAdFormat.LEADER) {
                return BannerAdSize.LEADERBOARD_728x90;
            }
            // Any other format, for example one not checked above, falls back to the 300x250
            // medium rectangle.
            return BannerAdSize.MEDIUM_RECTANGLE_300x250;
        }
    }
}
