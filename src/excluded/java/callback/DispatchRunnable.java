/*
 * Runs one deferred action per instance: the constructor stores a target object and an integer
 * kind, and run() switches on kind, casts the target to the type that branch expects and acts on
 * it. Most branches hand the target to a static or instance method of another class. A few carry
 * their own logic: flushing marked log text or a header snapshot to a MetadataStore, raising a
 * flag around a web view draw, and deciding the result future of a ConstraintTrackingWorker.
 * Instances hold no other state, so each call to run() repeats the same branch on the same target.
 */
package callback;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.chartboost.sdk.impl.dl;
import com.chartboost.sdk.impl.kc_2;
import com.chartboost.sdk.impl.lk;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.ko;
import com.inmobi.media.pi;
import com.inmobi.media.ui;
import com.vuplex.webview.WebView3D;

import metadata.UserData;

import sheet.StateSettler;

import store.HeaderMap;
import store.MetadataStore;

import textfield.DropdownController;
import textfield.IconController;

import util.CollectionUtils;

import app.webview.FilteredWebView;

import io.bidmachine.ads.networks.mraid.MraidBannerAd;
import io.bidmachine.ads.networks.mraid.MraidFullScreenAd;
import io.bidmachine.ads.networks.vast.VastFullScreenAd;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.util.network.NetworkRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.views.PNWebView;

/**
 * Runs one of several deferred actions on a target, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Object the selected branch acts on. Each branch casts it, so a target of the wrong type for
     * its kind fails with ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value,
     * negative ones included, takes the default MaterialButton branch.
     */
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ko.c((ko) target);
                break;
            case 1:
                pi.a((pi) target);
                break;
            case 2:
                ui.a((ui) target);
                break;
            case 3:
                ApsInterstitialActivity.b((ApsInterstitialActivity) target);
                break;
            case 4: {
                StateSettler presenter = (StateSettler) target;
                // Clearing posted before the checks means it is already false when settle is
                // called again below.
                presenter.posted = false;
                SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) presenter.behavior;
                // When the behavior's i is null or its h() check is false, the target state is
                // applied through r() only while h equals 2, and otherwise nothing happens. When
                // h() is true, settle is invoked again with the same target state.
                if (sideSheetBehavior.i == null || !sideSheetBehavior.i.h()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(presenter.targetState);
                    }
                } else {
                    presenter.settle(presenter.targetState);
                }
                break;
            }
            case 5:
                ((IconController) target).setShown(true);
                break;
            case 6: {
                DropdownController listbox = (DropdownController) target;
                // The current popup visibility is passed to updatePopup before it is stored, so
                // during that call popupShowing still holds the value from the previous run.
                boolean showing = listbox.textView.isPopupShowing();
                listbox.updatePopup(showing);
                listbox.popupShowing = showing;
                break;
            }
            case 7:
                ((TextInputLayout) target).f.requestLayout();
                break;
            case 8: {
                UserData userData = (UserData) target;
                boolean hasPendingLogs;
                String logs = null;
                // The mark test, the read and the reset happen inside one block synchronized on
                // the logs holder. The store write runs after leaving it, so the lock is not held
                // during writeLogs.
                synchronized (userData.logs) {
                    hasPendingLogs = ((AtomicMarkableReference<?>) userData.logs).isMarked();
                    if (hasPendingLogs) {
                        logs = ((AtomicMarkableReference<String>) userData.logs).getReference();
                        ((AtomicMarkableReference<String>) userData.logs).set(logs, false);
                    }
                }
                if (hasPendingLogs) {
                    MetadataStore model = (MetadataStore) userData.store;
                    String appId = (String) userData.appId;
                    model.writeLogs(appId, logs);
                }
                break;
            }
            case 9: {
                com.google.android.exoplayer2.video.spherical.a_2 headerState = (com.google.android.exoplayer2.video.spherical.a_2) target;
                ((AtomicReference) headerState.c).set(null);
                Map headers = null;
                synchronized (headerState) {
                    // Only a marked HeaderMap produces a write. The map is copied into an
                    // unmodifiable HashMap while its own lock is held, so the snapshot passed on
                    // does not change if the live map is edited later. The mark is then cleared
                    // while keeping the same reference.
                    if (((AtomicMarkableReference<?>) headerState.b).isMarked()) {
                        HeaderMap reference = ((AtomicMarkableReference<HeaderMap>) headerState.b).getReference();
                        synchronized (reference) {
                            headers = Collections.unmodifiableMap(new HashMap<>(reference.headers));
                        }
                        ((AtomicMarkableReference<HeaderMap>) headerState.b).set((HeaderMap) ((AtomicMarkableReference<?>) headerState.b).getReference(), false);
                    }
                }
                // headers stays null when nothing was marked, which skips the write. The store,
                // the app id and headerState.a come from the UserData held in d.
                if (headers != null) {
                    UserData t2WithHeaders = (UserData) headerState.d;
                    MetadataStore model = (MetadataStore) t2WithHeaders.store;
                    String appId = (String) t2WithHeaders.appId;
                    model.writeHeaders(appId, headers, headerState.a);
                }
                break;
            }
            case 10:
                ((ValueCallback<?>) target).onReceiveValue(null);
                break;
            case 11: {
                FilteredWebView view = (FilteredWebView) target;
                WebView3D webView = view.owner;
                // l0 is set under the write lock of m0 before the draw and cleared under it
                // afterwards. The lock is released while onDraw itself runs.
                webView.m0.writeLock().lock();
                webView.l0 = true;
                webView.m0.writeLock().unlock();
                try {
                    // Exceptions from drawing with a null canvas are swallowed, so after any
                    // Exception the reset of l0 below still runs.
                    view.onDraw(null);
                } catch (Exception ignored) {
                }
                webView.m0.writeLock().lock();
                webView.l0 = false;
                webView.m0.writeLock().unlock();
                break;
            }
            case 12:
                MraidBannerAd.b((MraidBannerAd) target);
                break;
            case 13:
                MraidFullScreenAd.b((MraidFullScreenAd) target);
                break;
            case 14:
                DefaultAnalyticsCollector.s((DefaultAnalyticsCollector) target);
                break;
            case 15:
                DefaultPreloadManager.g((DefaultPreloadManager) target);
                break;
            case 16:
                VideoPlayerActivity.d((VideoPlayerActivity) target);
                break;
            case 17:
                NetworkRequest.a((NetworkRequest) target);
                break;
            case 18:
                ((com.five_corp.ad.internal.context.r_2) target).a();
                break;
            case 19: {
                ConstraintTrackingWorker ctw = (ConstraintTrackingWorker) target;
                // Nothing is done when the worker's result future i is already cancelled. Every
                // other path below either completes i with Failure or Retry, or leaves it to the
                // delegate's listener.
                if (!ctw.i.isCancelled()) {
                    String className = ctw.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    Logger logger = Logger.e();
                    // A missing or empty delegate class name ends the work with Failure before any
                    // delegate is created.
                    if (className == null || className.length() == 0) {
                        logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
                        SettableFuture failureFuture = ctw.i;
                        failureFuture.h(new ListenableWorker.Result.Failure());
                        break;
                    }
                    androidx.work.WorkerFactory workerFactory = ctw.getWorkerFactory();
                    Context context = ctw.getApplicationContext();
                    // The factory builds the delegate from the class name and the worker
                    // parameters f. A null result also ends with Failure, and the return here has
                    // the same effect as break because nothing follows the switch.
                    ctw.j = workerFactory.b(context, className, ctw.f);
                    if (ctw.j == null) {
                        logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
                        SettableFuture failureFuture2 = ctw.i;
                        failureFuture2.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    WorkManagerImpl workManager = WorkManagerImpl.d(ctw.getApplicationContext());
                    WorkSpecDao workSpecDao = workManager.c.j();
                    String workSpecId = ctw.getId().toString();
                    // The WorkSpec is looked up by this worker's own id. Without it there are no
                    // constraints to check, so the result is Failure.
                    WorkSpec workSpec = workSpecDao.o(workSpecId);
                    if (workSpec == null) {
                        SettableFuture failureFuture3 = ctw.i;
                        String str = ConstraintTrackingWorkerKt.a;
                        failureFuture3.h(new ListenableWorker.Result.Failure());
                        break;
                    }
                    WorkConstraintsTrackerImpl constraintsTracker = new WorkConstraintsTrackerImpl(Objects.requireNonNull(workManager.j), ctw);
                    // The tracker is given only this one spec, and c(id) then reports whether its
                    // constraints hold for that id. A false result completes i with Retry so the
                    // work is scheduled again.
                    constraintsTracker.d((Iterable) CollectionUtils.listOf(workSpec));
                    String id = ctw.getId().toString();
                    if (!constraintsTracker.c(id)) {
                        logger.a(ConstraintTrackingWorkerKt.a, "Constraints not met for delegate " + className + ". Requesting retry.");
                        SettableFuture retryFuture = ctw.i;
                        retryFuture.h(new ListenableWorker.Result.Retry());
                        break;
                    } else {
                        logger.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate " + className);
                        try {
                            ListenableWorker delegatedWorker = ctw.j;
                            // When the constraints hold, the delegate starts and a listener on the
                            // background executor receives its future. i is not completed here.
                            ListenableFuture<ListenableWorker.Result> future = delegatedWorker.startWork();
                            future.addListener(new io.bidmachine.media3.common.audio.b_2(22, ctw, future), ctw.getBackgroundExecutor());
                        } catch (Throwable th) {
                            logger.b(ConstraintTrackingWorkerKt.a, "Delegated worker " + className + " threw exception in startWork.", th);
                            Object obj = ctw.g;
                            // If startWork throws, the outcome is chosen under lock g: when flag h
                            // is set the result is Retry, logged as unmet constraints, and
                            // otherwise it is Failure.
                            synchronized (obj) {
                                if (ctw.h) {
                                    logger.a(ConstraintTrackingWorkerKt.a, "Constraints were unmet, Retrying.");
                                    SettableFuture retryFuture2 = ctw.i;
                                    retryFuture2.h(new ListenableWorker.Result.Retry());
                                } else {
                                    SettableFuture failureFuture4 = ctw.i;
                                    failureFuture4.h(new ListenableWorker.Result.Failure());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 20:
                ((com.five_corp.ad.internal.fullscreen.a_2) target).a();
                break;
            case 21:
                VastFullScreenAd.a((VastFullScreenAd) target);
                break;
            case 22:
                com.chartboost.sdk.impl.d_2.a((com.chartboost.sdk.impl.d_2) target);
                break;
            case 23:
                dl.k((dl) target);
                break;
            case 24:
                kc_2.a((kc_2) target);
                break;
            case 25:
                lk.a((lk) target);
                break;
            case 26:
                PNHttpClient.a((PendingRequest) target);
                break;
            case 27:
                ((PNAPIContentInfoView) target).closeLayout();
                break;
            case 28:
                ((PNWebView) target).destroy();
                break;
            default:
                // Kind 29 and any unlisted kind pass the target to MaterialButton.a.
                MaterialButton.a((MaterialButton) target);
                break;
        }
    }
}
