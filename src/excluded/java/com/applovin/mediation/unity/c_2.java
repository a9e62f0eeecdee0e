/*
 * Runnable for deferred single calls into many libraries: ad-manager callbacks, ExoPlayer event
 * dispatch, Crashlytics, Firebase messaging intent handling, several ad SDK callbacks, web view
 * scripting, a downloader and an ad loader. All three arguments are stored as Object, so whoever
 * creates it must pair each kind with arguments of exactly the types cast in run. A mismatch shows
 * up as a ClassCastException only when the runnable executes. Any kind outside 0 to 28, including
 * negatives, falls to the DefaultAdLoader branch.
 */
package com.applovin.mediation.unity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.y0;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.moloco.sdk.adapters.unity.MolocoCrossPromoUnityBridge$loadAndShowBannerAd$handlerThreadListener$1;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.internal.a_2$a;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoAdapterBannerListener;
import com.ogury.ad.async.Completable;
import com.ogury.ad.async.Single;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.belrivia.ng.sdk.UserAgentProvider;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import java.util.Map;

import callbacks.AsyncCallback;
import collections.ListBuilder;

// Shared runnable for many deferred calls; b selects the call, c, d and e are its arguments.
public final class c_2 implements Runnable {

    public final int b;

    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * No checks are made here; the kind and argument types are validated only by the casts in run.
     */
    public c_2(int kind, Object firstObject, Object secondObject, Object thirdObject)
    {
        b = kind;
        c = firstObject;
        d = secondObject;
        e = thirdObject;
    }

    public final void run()
    {
        switch (this.b){
            case 0:
                // Kinds 0 to 4 all take the ad manager in c; d is usually the ad, and e varies
                // among reward, error, string and a second ad.
                MaxUnityAdManager.C((MaxUnityAdManager) c, (MaxAd) d, (MaxReward) e );
                break;

            case 1:
                MaxUnityAdManager.e((MaxUnityAdManager) c, (String) d, (MaxError) e);
                break;

            case 2:
                MaxUnityAdManager.E((MaxUnityAdManager) c,(MaxAd) d,(String) e);
                break;

            case 3:
                MaxUnityAdManager.f((MaxUnityAdManager) c,(MaxAd) d,(MaxAd) e);
                break;

            case 4:
                MaxUnityAdManager.G((MaxUnityAdManager) c, (MaxAd) d, (MaxError) e);
                break;

            case 5:
                ((s0) c).c.updateMediaPeriodQueueInfo(((ListBuilder) d).build(), (MediaSource.MediaPeriodId) e);
                break;

            case 6:
                ((y0) c).c.h.onDrmSessionManagerError((Integer) ((Pair) d).first, (MediaSource.MediaPeriodId) ((Pair) d).second, (Exception) e);
                break;

            case 7:
                // Kinds 7 to 10 pass an event dispatcher in c with either a format and reuse
                // evaluation or a listener and payload.
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) c, (Format) d, (DecoderReuseEvaluation) e);
                break;

            case 8:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) c,(DrmSessionEventListener) d, (Exception) e );
                break;

            case 9:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) c,(MediaSourceEventListener) d,(MediaLoadData) e);
                break;

            case 10:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) c, (Format) d, (DecoderReuseEvaluation) e);
                break;

            case 11:
                // Passes the throwable in d and the map in e on to the Crashlytics core in c.
                CrashlyticsCore.i((CrashlyticsCore) c, (Throwable) d, (Map) e );
                break;

            case 12:
                  EnhancedIntentService enhancedIntentService = (EnhancedIntentService) c;
                  Intent intent = (Intent) d;
                  TaskCompletionSource taskCompletionSource = (TaskCompletionSource) e;
                  int ignored = EnhancedIntentService.b;
                  // The finally block completes the task even when handleIntent throws, so
                  // anything waiting on the task is released; the exception still propagates out
                  // of run.
                  try {
                      enhancedIntentService.handleIntent(intent);
                  } finally {
                      taskCompletionSource.setResult(null);
                  }
                break;

            case 13:
                    // c is the config manager instance itself, with a Context in d and a String in
                    // e.
                    com.mbridge.msdk.config.manager.a_2.a((com.mbridge.msdk.config.manager.a_2) c, (Context) d, (String) e);
                break;

            case 14:
                    // Kinds 14 to 16 deliver Moloco banner or load results; kind 15 takes an
                    // AdCreateError and kind 16 a general MolocoAdError.
                    MolocoCrossPromoUnityBridge$loadAndShowBannerAd$handlerThreadListener$1.c((MolocoAdapterBannerListener) c, (MolocoAd) d, (Banner) e);
                break;

            case 15:
                    com.moloco.sdk.internal.unity_bridge.internal.a_2.a((MolocoUnityLoadCallback) c, (String) d, (MolocoAdError.AdCreateError) e);
                break;

            case 16:
                    a_2$a.a((MolocoUnityLoadCallback) c, (String) d, (MolocoAdError) e);
                break;

            case 17:
                   // e is passed without a cast, so any value, including null, reaches the
                   // callback.
                   Completable.c((Completable) c, (AsyncCallback) d, e);
                break;

            case 18:
                Single.b((Single) c, (AsyncCallback) d, e);
                break;

            case 19:
                // Kinds 19 and 20 call different POBDsaHtmlContent helpers, the first with a
                // String in c and the second with a Context in c.
                POBDsaHtmlContent.c((String) c, (POBDsaHtmlContent) d, (POBDsaHtmlContent.OnContentListener) e);
                break;

            case 20:
                POBDsaHtmlContent.b((Context) c, (POBDsaHtmlContent) d,(POBDsaHtmlContent.OnContentListener) e);
                break;

            case 21:
                // Kinds 21 to 24 report Unity Ads show, load, load-operation or initialization
                // failures to the listener or state in c.
                UnityAds.a((IUnityAdsShowListener) c, (String) d, (Throwable) e);
                break;

            case 22:
                UnityAds.c((IUnityAdsLoadListener) c, (String) d, (Throwable) e);
                break;

            case 23:
                LoadOperationState.b((LoadOperationState) c, (UnityAds.UnityAdsLoadError) d, (String) e);
                break;

            case 24:
                SdkProperties.a((IUnityAdsInitializationListener)c, (UnityAds.UnityAdsInitializationError) d, (String) e);
                break;

            case 25:
                    // Hands the String in d and the ValueCallback in e to the web view in c.
                    WebView.b((WebView) c,(String) d,(ValueCallback) e);
                break;

            case 26:
                UserAgentProvider.a((UserAgentProvider) c, (Context) d, (SharedPreferences) e);
                break;

            case 27:
                AnalyticsClient.d((Sdk.SDKError.Reason) c, (String) d, (LogEntry) e);
                break;

            case 28:
                // The download request comes first here and the downloader second, unlike the
                // receiver-first order of most branches.
                AssetDownloader.a((DownloadRequest) c, (AssetDownloader) d, (AssetDownloadListener) e);
                break;

            default:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader)  c,( Placement) d,(Response) e);
                break;
        }
    }
}
