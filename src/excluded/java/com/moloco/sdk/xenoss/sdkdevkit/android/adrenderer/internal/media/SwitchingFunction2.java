/*
 * Packs many unrelated two-argument callbacks into one kc.g implementation. The constructor fixes
 * an integer tag and a target object. invoke then casts the target and both arguments to the types
 * that tag expects, and either forwards them to a static handler or runs the branch inline. The
 * branches cover media downloads, companion and linear ad rendering, copying headers with
 * filtering, finishing ad loads for mediation adapters, string searches that return an
 * index-length pair, and a fold step that checks coroutine context elements. No state is shared
 * between branches, so each call depends only on the tag, the target and the two arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.ui.geometry.Offset;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.inmobi.media.Z5;
import com.inmobi.media.cb_2;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CompanionLayout$Handlers;

import eb.a0_2;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ub.x_2;

import vc.e1;
import vc.f1_2;
import vc.n1;

import wa.w0_2;

import xc.r_2;

import zc.u_2;

/**
 * Two-argument function whose body is selected by {@code tag}.
 */
public final class SwitchingFunction2 implements kc.g {

    /**
     * Chooses the branch of invoke. Any value outside 0 to 15 falls to the default
     * coroutine-context branch, so a wrong tag usually shows up as a ClassCastException from that
     * branch's casts rather than as an explicit error.
     */
    public final int tag;
    /**
     * Receiver for the chosen branch, and its runtime type must match the cast in that tag's case,
     * for example a char array for tag 12 and a List of String for tag 13.
     */
    public final Object target;

    /**
     * The target comes first and the tag second, the reverse of the field order, and neither is
     * validated here.
     */
    public SwitchingFunction2(Object target, int switchingId) {
        this.tag = switchingId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Branches that produce no value of their own return this shared x_2.a object.
        x_2 unit = x_2.a;
        // Stays null unless tag 13 finds a match or the default branch's walk ends on a job, and
        // the paths that return it unchanged rely on that.
        Object result = null;
        Object target = this.target;
        switch (this.tag) {
            case 0:
                // Tags 0 to 6 only cast and forward to static handlers, passing the target as the
                // first parameter and returning the handler's result unchanged.
                return MediaFileDownloader.handle((MediaFileDownloader) target, (w0_2) obj, (ab.d_2) obj2);
            case 1:
                return MediaStreamDownloader.handle((MediaStreamDownloader) target, (w0_2) obj, (ab.d_2) obj2);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStream$Handlers.onFinished((r_2) target,
                        (File) obj, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadEvent.Finished) obj2);
            case 3:
                return CompanionLayout$Handlers.handleOffsets((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController) target,
                        (Offset) obj, (Offset) obj2);
            case 4:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.LinearPlaybackHandlers.handleEvent((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearController) target,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.media.player.PlayerEvent) obj,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.media.player.PlayerEvent.Type) obj2);
            case 5:
                return Z5.a((Z5) target, (String) obj, (Map) obj2);
            case 6:
                return cb_2.a((cb_2) target, (String) obj, (Map) obj2);
            case 7: {
                a0_2 headerSource = (a0_2) target;
                String str4 = (String) obj;
                List list3 = (List) obj2;
                // Calling getClass on each argument throws NullPointerException early if the name
                // or the list is null, before the target is touched.
                str4.getClass();
                list3.getClass();
                // The values list is passed first and the name second, the reverse of invoke's
                // argument order.
                headerSource.i.b((Iterable) list3, str4);
                return unit;
            }
            case 8: {
                h2.c_2 interstitialAdapter = (h2.c_2) target;
                MediationAdLoadCallback mediationInterstitialAdCallback = interstitialAdapter.a;
                InterstitialAd molocoInterstitialAd = (InterstitialAd) obj;
                MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
                // A creation error takes precedence: it is reported even if an ad object also
                // arrived, and nothing is loaded.
                if (adCreateError != null) {
                    mediationInterstitialAdCallback.onFailure(new AdError(adCreateError.getErrorCode(), adCreateError.getDescription(), "com.moloco.sdk"));
                    return unit;
                } else if (molocoInterstitialAd == null) {
                    // When there is no error but the ad is null, a fixed fallback AdError is
                    // reported instead.
                    mediationInterstitialAdCallback.onFailure(new AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"));
                    return unit;
                } else {
                    // The ad is stored on the adapter before load is called with the adapter
                    // itself as listener, so the field is already set when load runs.
                    interstitialAdapter.e = molocoInterstitialAd;
                    molocoInterstitialAd.load(interstitialAdapter.c, interstitialAdapter);
                    return unit;
                }
            }
            case 9: {
                h2.j nativeAdapter = (h2.j) target;
                NativeAd molocoNativeAd = (NativeAd) obj;
                MolocoAdError.AdCreateError adCreateError2 = (MolocoAdError.AdCreateError) obj2;
                // Unlike tags 8 and 10, the ad is checked first. A non-null ad yields no error
                // even if adCreateError2 is set, and it is then loaded. A null ad reports
                // adCreateError2 when present, or the fallback error otherwise.
                AdError adError = molocoNativeAd == null ? adCreateError2 != null ? new AdError(adCreateError2.getErrorCode(), adCreateError2.getDescription(), "com.moloco.sdk") : new AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco") : null;
                MediationAdLoadCallback mediationAdLoadCallback = nativeAdapter.d;
                if (adError != null) {
                    mediationAdLoadCallback.onFailure(adError);
                    return unit;
                }
                nativeAdapter.e = molocoNativeAd;
                molocoNativeAd.load(nativeAdapter.b, nativeAdapter);
                return unit;
            }
            case 10: {
                h2.k rewardedAdapter = (h2.k) target;
                MediationAdLoadCallback mediationRewardedAdCallback = rewardedAdapter.a;
                RewardedInterstitialAd molocoRewardedInterstitialAd = (RewardedInterstitialAd) obj;
                MolocoAdError.AdCreateError adCreateError3 = (MolocoAdError.AdCreateError) obj2;
                // Same precedence as tag 8: the error first, then a null ad, then store and load.
                if (adCreateError3 != null) {
                    mediationRewardedAdCallback.onFailure(new AdError(adCreateError3.getErrorCode(), adCreateError3.getDescription(), "com.moloco.sdk"));
                    return unit;
                } else if (molocoRewardedInterstitialAd == null) {
                    mediationRewardedAdCallback.onFailure(new AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco"));
                    return unit;
                } else {
                    rewardedAdapter.e = molocoRewardedInterstitialAd;
                    molocoRewardedInterstitialAd.load(rewardedAdapter.c, rewardedAdapter);
                    return unit;
                }
            }
            case 11: {
                g3.c_2 builder = (g3.c_2) target;
                String str5 = (String) obj;
                List list4 = (List) obj2;
                str5.getClass();
                list4.getClass();
                builder.b((Iterable) list4, str5);
                return unit;
            }
            case 12: {
                char[] cArr = (char[]) target;
                CharSequence charSequence = (CharSequence) obj;
                int intValue2 = ((Integer) obj2).intValue();
                charSequence.getClass();
                // Searches for any char of the target array from intValue2 onward. A hit at index
                // 5 returns the pair (5, 1) because every match is one character long, and a miss
                // returns null.
                int index = sc.p_2.i1(charSequence, cArr, intValue2, false);
                if (index >= 0) {
                    return new ub.i(Integer.valueOf(index), 1);
                }
                return null;
            }
            case 13: {
                List list5 = (List) target;
                CharSequence charSequence2 = (CharSequence) obj;
                int intValue3 = ((Integer) obj2).intValue();
                charSequence2.getClass();
                Collection collection = (Collection) list5;
                ub.i match;
                search: {
                    // A single-candidate list goes straight to sc.p_2.h1. An empty list takes the
                    // scan below, tries every position without any candidate, and ends with null.
                    if (collection.size() == 1) {
                        Iterable iterable = (Iterable) collection;
                        Object single;
                        if (iterable instanceof List) {
                            List singleList = (List) iterable;
                            singleList.getClass();
                            int size = singleList.size();
                            if (size != 0) {
                                if (size == 1) {
                                    single = singleList.get(0);
                                } else {
                                    okio.a_2.k("List has more than one element.");
                                    single = null;
                                }
                            } else {
                                sc.o_2.f("List is empty.");
                                single = null;
                            }
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                sc.o_2.f("Collection is empty.");
                                return result;
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                okio.a_2.k("Collection has more than one element.");
                                return result;
                            }
                        }
                        String str6 = (String) single;
                        int foundIndex = sc.p_2.h1(charSequence2, str6, intValue3, false, 4);
                        if (foundIndex >= 0) {
                            match = new ub.i(Integer.valueOf(foundIndex), str6);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0, then each position from there through
                        // the range's last value is tried in turn.
                        qc.e_2 range = new qc.g(intValue3 = intValue3 < 0 ? 0 : intValue3, charSequence2.length(), 1);
                        boolean isString = charSequence2 instanceof String;
                        int step = range.d;
                        int last = range.c;
                        if (isString) {
                            // For String text, each position checks the candidates in list order
                            // with regionMatches, so the first candidate matching at the earliest
                            // position wins, not the longest. Example: text abcab, list [x, ca],
                            // start 0: positions 0 and 1 fail, and at 2 ca matches, giving (2,
                            // ca).
                            if (step > 0 && intValue3 <= last || step < 0 && last <= intValue3) {
                                while (true) {
                                    Iterator iterator = ((Iterable) collection).iterator();
                                    Object candidate;
                                    String str7;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        str7 = (String) candidate;
                                    } while (!str7.regionMatches(0, (String) charSequence2, intValue3, str7.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new ub.i(Integer.valueOf(intValue3), matched);
                                        break search;
                                    }
                                    // Ends the scan after the last position has been tried, so the
                                    // index never steps past the range.
                                    if (intValue3 == last) {
                                        break;
                                    }
                                    intValue3 += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue3 <= last || step < 0 && last <= intValue3) {
                            while (true) {
                                Iterator iterator = ((Iterable) collection).iterator();
                                Object candidate;
                                String str8;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    str8 = (String) candidate;
                                } while (!sc.p_2.p1(str8, 0, charSequence2, intValue3, str8.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new ub.i(Integer.valueOf(intValue3), matched);
                                    break search;
                                }
                                if (intValue3 == last) {
                                    break;
                                }
                                intValue3 += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns the (index, string) pair into (index, length), so the abcab example ends
                // as (2, 2).
                if (match != null) {
                    Object matchIndex = match.b;
                    Integer matchLength = ((String) match.c).length();
                    result = new ub.i(matchIndex, matchLength);
                }
                return result;
            }
            case 14: {
                ua.c_2 appender = (ua.c_2) target;
                String str9 = (String) obj;
                List list6 = (List) obj2;
                str9.getClass();
                list6.getClass();
                List headerList = eb.o_2.a;
                // Content-Length and Content-Type are never passed to the appender.
                if (!"Content-Length".equals(str9) && !"Content-Type".equals(str9)) {
                    // Names in ta.j.a get one appender call per value. Every other name gets a
                    // single call with its values joined by vb.p_2.n1, using a semicolon and space
                    // for Cookie and a comma otherwise, so values a and b become a,b.
                    if (ta.j.a.contains(str9)) {
                        for (String str2 : (List<String>) list6) {
                            appender.invoke(str9, str2);
                        }
                    } else {
                        String separator = "Cookie".equals(str9) ? "; " : ",";
                        appender.invoke(str9, vb.p_2.n1((Iterable) list6, separator, null, null, null, 62));
                    }
                }
                return unit;
            }
            case 15: {
                g3.c_2 builder = (eb.m) target;
                String str10 = (String) obj;
                List list7 = (List) obj2;
                str10.getClass();
                list7.getClass();
                List headerList = eb.o_2.a;
                // Content-Encoding and Content-Length are dropped whatever their letter case.
                // Every other name is copied with the values list first and the name second.
                if (!str10.equalsIgnoreCase("Content-Encoding") && !str10.equalsIgnoreCase("Content-Length")) {
                    builder.b((Iterable) list7, str10);
                }
                return unit;
            }
            default: {
                // Works as one step of a fold over coroutine context elements. intValue4 is the
                // running count, element is the current element, and the collector's map t is
                // looked up by that element's key.
                u_2 collector = (u_2) target;
                int intValue4 = ((Integer) obj).intValue();
                zb.e_2 element = (zb.e_2) obj2;
                zb.f key = element.getKey();
                zb.e_2 collectElement = collector.t.get(key);
                // For the e1.b key the two elements are treated as f1_2 jobs and compared by
                // ancestry rather than identity.
                if (key == e1.b) {
                    f1_2 collectJob = (f1_2) collectElement;
                    f1_2 emissionParent = (f1_2) element;
                    // Walk up scoped coroutines to find the job that actually emits.
                    while (emissionParent != null) {
                        // The walk stops at the collecting job or at the first ancestor that is
                        // not an ad.q_2. Each ad.q_2 step follows the parent handle read through
                        // n1.c, and a missing handle ends the walk with null.
                        if (emissionParent == collectJob || !(emissionParent instanceof ad.q_2)) {
                            result = emissionParent;
                            break;
                        }
                        ad.q_2 scopeCoroutine = (ad.q_2) emissionParent;
                        vc.n_2 parentHandle = (vc.n_2) n1.c.get(scopeCoroutine);
                        if (parentHandle != null) {
                            emissionParent = parentHandle.getParent();
                            continue;
                        }
                        emissionParent = null;
                    }
                    // If the walk did not end at the collector's own job, the emission came from
                    // another coroutine and is rejected with IllegalStateException.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The count grows only when the collector has a job. When both are null the
                    // walk ends at null, the check passes, and the count is left unchanged.
                    if (collectJob != null) {
                        intValue4++;
                    }
                } else if (element != collectElement) {
                    // Any other mismatched element sets the count to Integer.MIN_VALUE, so it
                    // stays far below any real size even after later increments.
                    intValue4 = Integer.MIN_VALUE;
                } else {
                    // An identical element counts as one more match.
                    intValue4++;
                }
                return Integer.valueOf(intValue4);
            }
        }
    }
}
