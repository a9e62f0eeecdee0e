/*
 * Adapts one target object to many single-method callback interfaces, so one small class can stand
 * in for many separate lambdas. The constructor stores a target c and an integer kind b. Methods
 * shared by several callers switch on b to choose the static handler that receives the call, while
 * methods with only one caller ignore b. Each branch casts c, and sometimes the callback argument,
 * to the type its handler expects. If the kind does not match the target's class, the cast throws
 * ClassCastException when the callback fires, not at construction.
 */
package com.google.android.exoplayer2.trackselection;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import components.ComponentCreator;
import components.ComponentLookup;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.w_2;
import com.google.firebase.messaging.z_2;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.internal.Callback;
import com.moloco.sdk.adapters.MolocoAdapterInitializationListener;
import com.moloco.sdk.adapters.MolocoAdapterStatus;
import com.moloco.sdk.adapters.unity.MolocoCrossPromoUnityBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService;
import com.pubmatic.sdk.common.utility.POBTimeoutHandler;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper;
import com.pubmatic.sdk.openwrap.core.POBLandingPageCallback;
import com.pubmatic.sdk.openwrap.core.interstitial.POBInterstitialRenderer;
import com.pubmatic.sdk.video.player.POBMuteButton;
import com.pubmatic.sdk.video.player.POBVideoPlayerController;
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer;
import com.smaato.sdk.core.SmaatoSdk;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.services.core.webview.WebView;
import com.belrivia.ng.sdk.DeviceInfo;
import com.belrivia.ng.sdk.NextGen;
import com.belrivia.ng.sdk.TopicManager;
import com.belrivia.ng.sdk.api.RequestManager;
import com.belrivia.ng.sdk.contentinfo.AdFeedbackActivity;
import com.belrivia.ng.sdk.contentinfo.AdFeedbackView;
import com.belrivia.ng.sdk.models.AdRequest;
import com.belrivia.ng.sdk.models.AdRequestFactory;
import com.belrivia.ng.sdk.mraid.MRAIDView;
import com.belrivia.ng.sdk.provider.TopicProvider;
import com.belrivia.ng.sdk.utils.NextGenAdvertisingId;

import connector.CrashlyticsConnector;
import interop.CrashlyticsInterop;
import receivers.AppSetIdReceiver;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Dispatches callbacks of many listener types to a target chosen by a kind code. */
public final class j implements TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper$DisplayHelper$Listener, ComponentCreator, Continuation, OnSuccessListener, OnCompleteListener, com.mbridge.msdk.config.activity.backdispatcher.b_2, Callback, MolocoAdapterInitializationListener, ActivityResultCallback, POBTimeoutHandler.POBTimeoutHandlerListener, POBNetworkHandler.POBNetworkResultListener, OnApplyWindowInsetsListener, POBLandingPageCallback, POBMraidRenderer.POBCTAOverlayDataListener, POBMuteButton.MuteStateChangeListener, NextGen.InitialisationListener, NextGenAdvertisingId.Listener, TopicProvider.Callback, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener {

  /**
   * Read only by the switch statements. Any value not named in a switch falls to that switch's
   * default branch.
   */
  public final int b;
    /**
     * Its runtime type must fit the branch that b selects in every callback actually invoked on
     * this instance.
     */
    public final Object c;

    public j(Object target, int kind) {
      this.b = kind;
      this.c = target;
    }

    /**
     * Kinds 16 and 22 have their own handlers. Every other kind reaches the WebView handler, which
     * casts c to WebView.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
  return switch (b) {
          case 16 -> POBUtils.b((View) c, view, insets);
          case 22 -> AndroidWebViewContainer.b((AndroidWebViewContainer) c, view, insets);
        default -> WebView.a((WebView) c, view, insets);
      };
    }

    /**
     * Ignores b; the value must be a String or the cast fails.
     */
    @Override
    public void call(Object value) {
       RenlaRixOmniAd.i((RenlaRixOmniAd) c, (String) value);
    }

    /**
     * Hands the definition unchanged to the factory held in c, ignoring b.
     */
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
       return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) c, definition);
    }

    /**
     * Kind 2 builds the Crashlytics instance from components looked up in the container, including
     * three executors qualified by the registrar's fields a, b and c. Every other kind delegates
     * to the NDK registrar with the same container.
     */
    @Override
    public Object createComponent(ComponentLookup container) {
      switch (b) {
        case 2: {
          CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) c;
          int registrarValue = CrashlyticsRegistrar.d;
          // Wall-clock start read just before the init call, so the elapsed time covers only that
          // call.
          long startMillis = System.currentTimeMillis();
          FirebaseCrashlytics crashlytics = FirebaseCrashlytics.init(
              (FirebaseApp) container.get(FirebaseApp.class),
              (FirebaseInstallationsApi) container.get(FirebaseInstallationsApi.class),
              container.getProvider(CrashlyticsNativeComponent.class),
              container.getProvider(CrashlyticsConnector.class),
              container.getProvider(CrashlyticsInterop.class),
              (ExecutorService) container.getQualified(registrar.a),
              (ExecutorService) container.getQualified(registrar.b),
              (ExecutorService) container.getQualified(registrar.c));
          long elapsedMillis = System.currentTimeMillis() - startMillis;
          // Report initialization that took longer than 16 ms.
          if (elapsedMillis > 16L) {
            // Built only past the threshold: 20 ms produces a message, while 16 ms or less builds
            // and logs nothing.
            String message = androidx.compose.foundation.text.modifiers.a_2.j(elapsedMillis,
                "Initializing Crashlytics blocked main for ", " ms");
            // Also requires the tag to be loggable at level 3 (Log.DEBUG), so a slow start can
            // build the message and still drop it.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
              Log.d("FirebaseCrashlytics", message, null);
            }
          }
          return crashlytics;
        }
        default:
          return CrashlyticsNdkRegistrar.a((CrashlyticsNdkRegistrar) c, container);
      }
    }

  @Override
  public void onActivityResult(Object result) {
    // Kind 12 goes to the MRAID activity handler and all others to the VAST one. Both branches
    // cast the result to ActivityResult.
    switch (b) {
      case 12:
        MraidActivity.a((MraidActivity) c, (ActivityResult) result);
        break;
      default:
        VastActivity.a((VastActivity) c, (ActivityResult) result);
    }
  }

  @Override
    public void onAdapterInitializationStatus(MolocoAdapterStatus status) {
      // c is cast to the listener interface rather than a concrete class, and b is ignored.
      MolocoCrossPromoUnityBridge.f((MolocoAdapterInitializationListener) c, status);
    }

  @Override
  public void onCTAOverlayDataReceived(POBCTAOverlayData data) {
    // Kind 18 goes to the interstitial renderer, any other kind to the MRAID renderer.
    switch (b) {
      case 18:
        POBInterstitialRenderer.b((POBInterstitialRenderer) c, data);
        break;
      default:
        POBMraidRenderer.c((POBMraidRenderer) c, data);
    }
  }

    @Override
    public void onComplete(Task task) {
    // The completed task itself is never inspected. Kind 6 passes on the stored Intent, and kind 7
    // completes the task source in field b of its target with null. trySetResult does nothing if
    // that source already finished. Other kinds cancel a ScheduledFuture without interrupting it
    // if it is running.
    switch (b) {
      case 6 -> z_2.b((Intent) c);
      case 7 -> ((c0_2) c).b.trySetResult(null);
      default -> ((ScheduledFuture) c).cancel(false);
    }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
     VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) c, display);
    }

    @Override
    public void onExpandFailed() {
    // Kind 28 targets the feedback activity, any other kind the feedback view.
    switch (b) {
      case 28:
        AdFeedbackActivity.a((AdFeedbackActivity) c);
        break;
      default:
        AdFeedbackView.a((AdFeedbackView) c);
    }
    }

    /**
     * Passes the success flag straight on; b is ignored.
     */
    @Override
    public void onInitialisationFinished(boolean success) {
      SmaatoSdk.a((SmaatoSdk.SmaatoSdkInitialisationListener) c, success);
    }

  @Override
  public void onLandingPageOpened(String url) {
    POBMediaViewRendererHelper.b((POBMediaViewRendererHelper) c, url);
  }

  @Override
    public void onMuteStateChange(boolean muted) {
     POBVideoPlayerController.a((POBVideoPlayerController) c, muted);
    }

  /**
   * The status is a boxed Boolean passed on as received, so null can reach the handler.
   */
  @Override
    public void onNextGenAdvertisingIdFinish(String advertisingId, Boolean status) {
       DeviceInfo.a((DeviceInfo) c, advertisingId, status);
    }

    @Override
    public void onRequestCreated(AdRequest request) {
       RequestManager.a((RequestManager) c, request);
    }

    @Override
    public void onResult(POBNetworkResult result) {
       POBDeviceIpUpdaterService.b((POBDeviceIpUpdaterService) c, result);
    }

    @Override
    public void onSuccess(Object result) {
    switch (b) {
      case 5 -> {
        // Kind 5 acts only when m.f.e() holds and w.h.a() is non-null. It reads g while holding
        // w's lock, then calls f(0L) outside the lock only if the flag was false. The flag may
        // change between the read and the call.
        FirebaseMessaging m = (FirebaseMessaging) c;
        w_2 w = (w_2) result;
        if (m.f.e() && w.h.a() != null) {
          boolean syncFlag;
          synchronized(w) {
            syncFlag = w.g;
          }
          if (!syncFlag) {
            w.f(0L);
          }
        }
      }
      default -> {
         // Every other kind hands the raw result and the receiver in c to the app set ID data
         // source.
         AndroidAppSetIdDataSource.a(result, (AppSetIdReceiver) c);
      }
    }
      
    }

    /**
     * Ignores b and forwards the timeout to the overlay handler in c.
     */
    @Override
    public void onTimeout() {
       POBCTAOverlayHandler.c((POBCTAOverlayHandler) c);
    }

    /**
     * Counts down the latch in c whatever the task's outcome, so a waiting thread is released even
     * when the task failed. It returns null as the continuation's result.
     */
    @Override
    public Object then(Task task) {
      ((CountDownLatch) c).countDown();
      return null;
    }

  /**
   * The raw topics list is forwarded unchecked.
   */
  @Override
    public void onResult(List topics) {
       TopicManager.a((TopicManager) c, topics);
    }

  /**
   * Single method of the back-dispatcher interface b_2, forwarded to the component in c without
   * reading b.
   */
  @Override
  public void a() {
    VCCpt.g((VCCpt) c);
  }
}
