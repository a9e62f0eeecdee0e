/*
 * Adapts one wrapped object to many unrelated callback interfaces from ad, media and Firebase
 * libraries. Each instance holds an immutable delegate and an integer kind. Every interface method
 * casts the delegate to the type its kind implies, then calls it or a static helper that takes it.
 * Methods with one target ignore kind, and unlisted kinds take each method's default branch.
 */
package com.belrivia.ng.sdk.utils.browser;

import android.util.Log;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.five_corp.ad.AdLoader;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.internal.view.G;
import com.five_corp.ad.internal.z_2;
import com.five_corp.ad.j;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.inmobi.media.B1;
import com.moloco.sdk.acm.http.h;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.ui.AdActivity;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

/**
 * Dispatches a merged set of callbacks to the wrapped delegate,
 * selected by kind.
 */
public final class CallbackDispatcher implements BrowserActivity.WebViewCloseListener,
        OnSuccessListener,
        OnApplyWindowInsetsListener,
        z6.a_2,
        DTBMRAIDCloseButtonListener,
        j,
        BinarySearchSeeker.SeekTimestampConverter,
        Continuation,
        com.five_corp.ad.internal.ad_report.b_2,
        com.five_corp.ad.internal.view.a_2,
        com.five_corp.ad.internal.view.b_2,
        EventListener.Factory,
        com.mbridge.msdk.config.component.info.provider.listener.a_2,
        LazyValue,
        ListenerSet.IterationFinishedEvent,
        ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        io.bidmachine.media3.extractor.BinarySearchSeeker.SeekTimestampConverter {

    /**
     * Values used are 1, 5, 6, 7, 8, 10, 13, 15, 20, 21, 22 and 25, and any other value falls to
     * the default branches. A kind that does not match the delegate's real type fails with
     * ClassCastException at the cast, not at construction.
     */
    public final int kind;
    public final Object delegate;

    public CallbackDispatcher(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Ignores kind, so the delegate must be a BrowserActivity whenever this instance is registered
     * as a close listener.
     */
    @Override
    public void onWebViewCloseRequested() {
        BrowserActivity.a((BrowserActivity) delegate);
    }

    @Override
    public void onSuccess(Object o) {
        // Kind 1 expects an AndroidPlatform receiving an AppSetIdInfo result, and every other kind
        // passes the raw result to B1.a.
        switch (kind) {
            case 1:
                AndroidPlatform.b((AndroidPlatform) delegate, (AppSetIdInfo) o);
                break;
            default:
                B1.a((h) delegate, o);
                break;
        }
    }

    @Override
    public long timeUsToTargetTime(long seekTimeUs) {
        // Maps a seek time in microseconds to a FLAC sample number. Kind 10 uses the exoplayer2
        // metadata and any other kind the media3 copy.
        switch (kind) {
            case 10:
                return ((FlacStreamMetadata) delegate).getSampleNumber(seekTimeUs);
            default:
                return ((io.bidmachine.media3.extractor.FlacStreamMetadata) delegate).getSampleNumber(seekTimeUs);
        }
    }

    @Override
    public void invoke(Object listener) {
        // Runs once per registered PreloadManagerListener. With kind 25 the delegate is a
        // MediaSource, and otherwise it is a PreloadException.
        switch (kind) {
            case 25:
                BasePreloadManager.f((MediaSource) delegate, (PreloadManagerListener) listener);
                break;
            default:
                BasePreloadManager.e((PreloadException) this.delegate, (PreloadManagerListener) listener);
                break;
        }
    }

    @Override
    public void onError(FiveAdErrorCode fiveAdErrorCode) {
        // Forwards the same error code by kind: 6 goes to reward, 7 to native, 8 to interstitial,
        // and every other kind to banner.
        switch (kind) {
            case 6:
                ((AdLoader.LoadRewardAdCallback) delegate).onError(fiveAdErrorCode);
                break;
            case 7:
                ((AdLoader.LoadNativeAdCallback) delegate).onError(fiveAdErrorCode);
                break;
            case 8:
                ((AdLoader.LoadInterstitialAdCallback) delegate).onError(fiveAdErrorCode);
                break;
            default:
                ((AdLoader.LoadBannerAdCallback) delegate).onError(fiveAdErrorCode);
                break;
        }

    }

    @Override
    public void a() {
        // Kind 15 expects com.five_corp.ad.internal.ad.j, and every other kind expects a G.
        switch (kind) {
            case 15:
                ((com.five_corp.ad.internal.ad.j) delegate).a();
                break;
            default:
                ((G) delegate).a();
                break;
        }

    }

    @Override
    public androidx.core.view.WindowInsetsCompat a(android.view.View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        return AdActivity.a((AdActivity) delegate, view, windowInsetsCompat);
    }

    /**
     * Ignores kind and hands SimpleBasePlayer.J the listener together with the event flags
     * gathered during the iteration.
     */
    @Override
    public void invoke(Object o, FlagSet flagSet) {
        SimpleBasePlayer.J((SimpleBasePlayer) this.delegate, (Player.Listener) o, flagSet);
    }

    /**
     * Recomputes the value on every call. Kinds 20, 21 and 22 map a scale type, a task name and a
     * view-component type, and every other kind maps an event name.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 20:
                return AdaptiveRenderingParamsKt.g((Rendering.Image.ScaleType) delegate);
            case 21:
                return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName) delegate);
            case 22:
                return AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType) delegate);
            default:
                return AdaptiveRenderingParamsKt.c((Rendering.Phase.Event.EventName) delegate);
        }
    }

    /**
     * Kind 13 runs the Runnable and returns an already completed Task with a null result, never
     * reading the incoming task. Every other kind returns the Task from the delegate's call().
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 13:
                ((java.lang.Runnable) delegate).run();
                return Tasks.forResult(null);
            default:
                return (Task) ((com.google.firebase.crashlytics.internal.common.j) delegate).call();
        }
    }

    @Override
    public void a(java.util.Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
                (com.mbridge.msdk.config.component.info.provider.a_2) delegate,
                map);
    }


    /**
     * Resolves the provider only once the native component becomes available, then stores it in
     * the registry's b. The debug line is written only if the tag is loggable at level 3,
     * Log.DEBUG.
     */
    @Override
    public void c(com.google.firebase.inject.Provider provider) {
        d6.a_2 registry = (d6.a_2) delegate;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        registry.b.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public int a(int i) {
        return ((z_2) delegate).a(i);
    }

    /**
     * Ignores kind and gives each Call a listener built by Util.a from the wrapped EventListener.
     */
    @Override
    public com.applovin.shadow.okhttp3.EventListener create(com.applovin.shadow.okhttp3.Call call) {
        return Util.a((com.applovin.shadow.okhttp3.EventListener) delegate, call);
    }

    /**
     * Kind 5 notifies an ApsInterstitialActivity, and every other kind notifies an
     * ApsMraidHandler.
     */
    @Override
    public void useCustomButtonUpdated() {
        switch (kind) {
            case 5:
                ApsInterstitialActivity.d((ApsInterstitialActivity) delegate);
                break;
            default:
                ApsMraidHandler.e((ApsMraidHandler) delegate);
                break;
        }
    }

    @Override
    public java.util.List create(
            int groupIndex,
            TrackGroup trackGroup,
            int[] selectedTrackIndices
    ) {
        // Treats the delegate as selector parameters applied to this group and its selected track
        // indices.
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) delegate, groupIndex, trackGroup, selectedTrackIndices);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) delegate,definition);
    }

}
