/*
 * Runs one of many deferred calls chosen by kind, so one Runnable class can carry a three-argument
 * call onto a Handler or executor. The untyped fields are cast per case and their roles are not
 * fixed: target holds a Map in cases 0 and 15 and a String in case 22. Most cases forward to a
 * static or instance method, and the WebView cases load or run content. Cases 27 onward wrap a
 * message in a fresh envelope and send it with a response callback.
 */
package ads.mediation;

import adapters.LoadError;

import adunit.AdUnitRequest;
import adunit.AdUnitResponse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.ad.j;
import com.five_corp.ad.internal.context.g;
import com.five_corp.ad.internal.context.h;
import com.five_corp.ad.internal.l;
import com.five_corp.ad.internal.s_2;
import com.five_corp.ad.internal.view.G;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C3;
import com.inmobi.media.Ca;
import com.inmobi.media.Kj;
import com.inmobi.media.Mo;
import com.inmobi.media.Nj;
import com.inmobi.media.Uk;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.fl;
import com.inmobi.media.g1_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.pi;
import com.inmobi.media.qa_2;
import com.inmobi.media.to;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2;
import com.vuplex.webview.WebView;

import images.ImageCallback;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;
import io.bidmachine.util.Executable;
import io.bidmachine.util.IntentUtilsKt;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

import java.util.Map;

import messaging.MessageSender;

import net.pubnative.lite.sdk.UserAgentProvider;

import org.json.JSONObject;

import proto.CommandMessage;
import proto.Envelope;
import proto.EnvelopeBuilder;
import proto.ResponseCallback;
import proto.ResultMessage;
import proto.UpdateMessage;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run. Values of 29 or more, or any unlisted value, fall to the
     * command-sending default.
     */
    public final int kind;
    /**
     * The three values are stored untyped, so a kind paired with the wrong argument types only
     * fails with ClassCastException when run executes.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.target;
                Context context = (Context) this.payload;
                InitializationCompleteCallback initializationCompleteCallback = (InitializationCompleteCallback) this.extra;
                // The context is passed directly, and also together with the completion callback
                // inside a LoadError built from 9.
                MintegralMediationAdapter.d.init(map, context, new LoadError(9, context, initializationCompleteCallback));
                break;
            case 1:
                // Cases 1 to 10 pass the stored values to static methods of the named classes. The
                // call order does not always follow field order, for example case 8 passes extra
                // before payload.
                C3.a((C3) this.target, (ViewGroup) this.payload, (Mo) this.extra);
                break;
            case 2:
                Ca.a((pi) this.target, (Ca) this.payload, (String) this.extra);
                break;
            case 3:
                Kj.a((Nj) this.target, (ImageView) this.payload, (ImageCallback) this.extra);
                break;
            case 4:
                Uk.a((l1_2) this.target, (Uk) this.payload, (InMobiAdRequestStatus) this.extra);
                break;
            case 5:
                fl.b((InMobiUnifiedIdInterface) this.target, (JSONObject) this.payload, (Error) this.extra);
                break;
            case 6:
                l1_2.a((l1_2) this.target, (AdUnitRequest) this.payload, (AdUnitResponse) this.extra);
                break;
            case 7:
                l1_2.a((l1_2) this.target, (pi) this.payload, (String) this.extra);
                break;
            case 8:
                // In cases 8 to 10 the Context sits in payload but is passed last.
                qa_2.a((qa_2) this.target, (g1_2) this.extra, (Context) this.payload);
                break;
            case 9:
                qa_2.a((qa_2) this.target, (pi) this.extra, (Context) this.payload);
                break;
            case 10:
                to.a((AdConfig.WebAssetCacheConfig) this.target, (to) this.extra, (Context) this.payload);
                break;
            case 11:
                ((AdLoader) this.target).b((com.five_corp.ad.i) this.payload, (h) this.extra);
                break;
            case 12:
                ((s_2) this.target).a((g) this.payload, (l) this.extra);
                break;
            case 13:
                ((j) this.target).a((com.five_corp.ad.internal.ad.g) this.payload, (G) this.extra);
                break;
            case 14:
                ((WebView) this.target).O.postUrl((String) this.payload, (byte[]) this.extra);
                break;
            case 15:
                // In case 15 the view is in payload and the header map is in target, the reverse
                // of cases 14 and 16.
                WebView webView = (WebView) this.payload;
                Map headers = (Map) this.target;
                String url = (String) this.extra;
                if (headers == null) {
                    if (!WebView.o().startsWith("91.") || url.startsWith("file:")) {
                        webView.O.loadUrl(url);
                    } else {
                        // Quote the URL so it cannot break out of the script string
                        webView.executeJavaScript("window.location = " + JSONObject.quote(url) + ";", null);
                    }
                } else {
                    // When headers are given, loadUrl with the map is always used, whatever
                    // WebView.o() returns.
                    webView.O.loadUrl(url, headers);
                }
                break;
            case 16:
                ((WebView) this.target).O.evaluateJavascript((String) this.payload, (ValueCallback) this.extra);
                break;
            case 17:
                // Cases 17 to 21 hand target, payload and extra in that order to static helpers of
                // the dispatcher, manager or ad classes.
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.target,
                        (Format) this.payload, (DecoderReuseEvaluation) this.extra);
                break;
            case 18:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target,
                        (DrmSessionEventListener) this.payload, (Exception) this.extra);
                break;
            case 19:
                BasePreloadManager.d((BasePreloadManager) this.target, (PreloadException) this.payload, (MediaSource) this.extra);
                break;
            case 20:
                FullScreenAd.n((FullScreenAd) this.target, (ActionEvent) this.payload, (io.bidmachine.util.Error) this.extra);
                break;
            case 21:
                AdView.y((AdView) this.target, (ActionEvent) this.payload, (io.bidmachine.util.Error) this.extra);
                break;
            case 22:
                // Here target holds a String and payload a Context, and they are passed as Context
                // first.
                IntentUtilsKt.a((Context) this.payload, (String) this.target, (Executable) this.extra);
                break;
            case 23:
                // extra is passed as a plain Object, with no cast.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c((d_2) this.target, (String) this.payload, this.extra);
                break;
            case 24:
                SessionManager.b((SessionManager) this.target, (Context) this.payload, (PerfSession) this.extra);
                break;
            case 25:
                // Cases 24 to 26 pass target first, then payload and extra, each cast to the types
                // shown.
                UserAgentProvider.a((UserAgentProvider) this.target, (Context) this.payload, (SharedPreferences) this.extra);
                break;
            case 26:
                BaseCompositeMeasurer.a((BaseCompositeMeasurer) this.target, (Handler) this.payload, (Runnable) this.extra);
                break;
            case 27:
                MessageSender sender = (MessageSender) this.target;
                UpdateMessage update = (UpdateMessage) this.payload;
                ResponseCallback callback = (ResponseCallback) this.extra;
                // Each send builds a new envelope, so no builder is shared between runs. Only the
                // update field is set here.
                EnvelopeBuilder builder = Envelope.newBuilder();
                builder.setUpdate(update);
                sender.send(builder, callback);
                break;
            case 28:
                MessageSender sender2 = (MessageSender) this.target;
                ResultMessage result = (ResultMessage) this.payload;
                ResponseCallback callback2 = (ResponseCallback) this.extra;
                EnvelopeBuilder builder2 = Envelope.newBuilder();
                // Same as case 27, except that the envelope carries the result message.
                builder2.setResult(result);
                sender2.send(builder2, callback2);
                break;
            default:
                // Any kind not matched above sends the payload as a command.
                MessageSender sender3 = (MessageSender) this.target;
                CommandMessage command = (CommandMessage) this.payload;
                ResponseCallback callback3 = (ResponseCallback) this.extra;
                EnvelopeBuilder builder3 = Envelope.newBuilder();
                builder3.setCommand(command);
                sender3.send(builder3, callback3);
                break;
        }
    }

    /**
     * Fixes kind 0 and stores map, context and callback in the fields that case 0 casts.
     */
    public DispatchRunnable(MintegralMediationAdapter mintegralMediationAdapter, Map map, Context context, InitializationCompleteCallback initializationCompleteCallback) {
        this.kind = 0;
        this.target = map;
        this.payload = context;
        this.extra = initializationCompleteCallback;
    }

    /**
     * The Context always lands in payload, which suits cases 8 to 10, 22, 24 and 25, where payload
     * is cast to Context.
     */
    public DispatchRunnable(Object target, Object extra, Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = context;
    }

    /**
     * Takes payload first and kind last, unlike the four-Object constructor, so callers must match
     * this order.
     */
    public DispatchRunnable(Object payload, Object target, Object extra, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }
}
