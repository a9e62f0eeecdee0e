/*
 * Lets one object stand in for many unrelated callback and listener interfaces by keeping a single
 * untyped delegate and casting it to whatever type each method needs. Each constructor or setter
 * decides which role an instance can serve: Firebase notification parameter lookups need a Bundle,
 * the Matroska callbacks need an extractor, the DevTools methods need a LocalSocket, and so on.
 * Calling a method whose cast does not match the stored delegate throws ClassCastException. The
 * DevTools pair must run in order, because connectDevTools stores the socket that
 * fetchDevToolsTargets reads. parseHtmlSpans calls getColorSpan on the same instance, so both need
 * a UnityLogSender delegate.
 */
package app.integration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.adjust.sdk.LicenseData;
import com.adjust.sdk.google.lvl.LicenseRawCallback;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.video.i;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.m;
import com.obvero.liftoffadprovider.LiftoffInterstitialAdUnit;
import com.unity3d.player.UnityPlayer;
import com.vungle.ads.BidTokenCallback;
import com.vuplex.webview.Consumer;

import actions.ActionHandler;

import analytics.EventConnector;
import analytics.EventConnectorImpl;

import bridge.CallbackHandler;
import bridge.ResultHandler;

import callback.KeyMapHelper;

import console.RichTextTag;
import console.StyledSpan;
import app.console.ui.UnityLogSender;

import coroutines.ContinuationHandle;

import events.EventHandler;

import executor.RequestExecutor;

import log.LunarLog;

import logging.LogTag;

import reporting.LoadError;

import request.Request;

import result.FailureResult;

import scheduling.ScheduledTask;

import settings.AppSettings;

import text.TextFormats;

import app.webview.DevToolsInputDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceBridge implements BidTokenCallback, LicenseRawCallback, AdViewParentApi, i, SuccessContinuation, EventHandler, BreadcrumbSource, AnalyticsEventLogger, OnCompleteListener, ResultHandler, CallbackHandler, EbmlProcessor, ActionHandler, Consumer {
    /**
     * The object every interface method forwards to or reads from; public and reassigned by
     * connectDevTools and b, so its type depends on which entry point last set it.
     */
    public Object delegate;

    /**
     * Stores the preferences as the delegate, then uses a marker file to decide whether the saved
     * state came from a backup restore.
     */
    public ServiceBridge(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = sharedPreferences;
        boolean restored = false;
        // The marker lives in the no-backup directory, so after a restore the preferences can come
        // back while the marker does not.
        File file = new File(ContextCompat.h(context), "com.google.android.gms.appid-no-backup");
        // An existing marker means this install already ran once, so the preferences are its own
        // and are left alone.
        if (file.exists()) {
            return;
        }
        try {
            // A false result means another caller created the marker first, so this one skips the
            // restore check.
            if (!file.createNewFile()) {
                return;
            }
            synchronized (this) {
                // The marker was missing but the preferences already hold entries, so they can
                // only have arrived through restore.
                if (!sharedPreferences.getAll().isEmpty()) {
                    restored = true;
                }
            }
            // Cleared with commit() so the wipe is written synchronously before the constructor
            // returns.
            if (restored) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                synchronized (this) {
                    ((SharedPreferences) this.delegate).edit().clear().commit();
                }
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so a failure to create the marker is only logged when debug
            // logging is enabled for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Used for every role except the preferences one; the caller supplies the object that later
     * casts expect.
     */
    public ServiceBridge(Object callback) {
        this.delegate = callback;
    }

    /**
     * Leaves delegate null; it must be assigned before any forwarding method is called, or the
     * call fails.
     */
    public ServiceBridge() {
    }

    /**
     * No-op implementation of an interface method.
     */
    @Override
    public final void a() {
    }

    /**
     * Turns an array of file paths into file Uris and hands them to the ValueCallback held in
     * delegate.
     */
    @Override
    public final void accept(Object obj) {
        // Entries map one to one, so the Uri array has the same length and order as the paths; an
        // empty array delivers an empty Uri array.
        String[] paths = (String[]) obj;
        Uri[] uris = new Uri[paths.length];
        for (int i = 0; i < paths.length; i++) {
            uris[i] = Uri.fromFile(new File(paths[i]));
        }
        ((ValueCallback) this.delegate).onReceiveValue(uris);
    }

    /**
     * Replaces the delegate with the given handler, which c later reads; passing null makes c drop
     * events silently.
     */
    @Override
    public final void b(m handler) {
        this.delegate = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * The Matroska callbacks below all forward unchanged to the MatroskaExtractor in delegate, so
     * element ids, sizes and positions reach it exactly as parsed.
     */
    @Override
    public final void binaryElement(int id, int size, ExtractorInput extractorInput) throws IOException {
        ((MatroskaExtractor) this.delegate).binaryElement(id, size, extractorInput);
    }

    /**
     * Records an analytics event as a breadcrumb while a handler is registered; events arriving
     * before b run are dropped.
     */
    @Override
    public final void c(Bundle bundle, String str) {
        m handler = (m) this.delegate;
        if (handler != null) {
            try {
                // The "$A$:" prefix is put in front of the JSON built by buildEventJson; a bundle
                // value JSON cannot hold is logged as a warning instead.
                handler.a.log("$A$:" + buildEventJson(bundle, str));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Hands the current default display of the WindowManager in delegate to the listener.
     */
    @Override
    public final void d(com.google.android.exoplayer2.trackselection.j listener) {
        listener.onDefaultDisplayChanged(((WindowManager) this.delegate).getDefaultDisplay());
    }

    /**
     * Completes a Consumer delegate with an empty string rather than null.
     */
    public final void sendEmptyResult() {
        ((Consumer) this.delegate).accept("");
    }

    @Override
    public final void endMasterElement(int id) throws ParserException {
        ((MatroskaExtractor) this.delegate).endMasterElement(id);
    }

    /**
     * Forwards the bundle to the analytics connector under origin "clx" and event name "_ae".
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((EventConnectorImpl) ((EventConnector) this.delegate)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void floatElement(int id, double value) throws ParserException {
        ((MatroskaExtractor) this.delegate).floatElement(id, value);
    }

    /**
     * Opens the WebView DevTools socket for this process; must run before fetchDevToolsTargets,
     * which casts delegate to this socket.
     */
    public final void connectDevTools() throws IOException {
        // Overwrites whatever delegate held before, so this instance can no longer serve its
        // earlier role.
        this.delegate = new LocalSocket();
        ((LocalSocket) this.delegate).connect(new LocalSocketAddress("webview_devtools_remote_" + android.os.Process.myPid()));
        ((LocalSocket) this.delegate).setReceiveBufferSize(500000);
        ((LocalSocket) this.delegate).setSendBufferSize(500000);
    }

    /**
     * Element types come straight from the extractor, so this bridge adds no parsing rules of its
     * own.
     */
    @Override
    public final int getElementType(int id) {
        return ((MatroskaExtractor) this.delegate).getElementType(id);
    }

    // Requests the DevTools target list over the local socket and parses the JSON body.
    public final ArrayList fetchDevToolsTargets() throws IOException, JSONException {
        ((LocalSocket) this.delegate).getOutputStream().write("GET /json/list HTTP/1.1\r\n\r\n".getBytes());
        // The response is read as a minimal HTTP/1.1 reply: status line, headers up to the first
        // blank line, then a body of exactly Content-Length bytes.
        InputStream inputStream = ((LocalSocket) this.delegate).getInputStream();
        // ISO-8859-1 maps every byte to one char, so casting each read() back to byte recovers the
        // raw body bytes for the UTF-8 decode below.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "ISO-8859-1"));
        Integer.parseInt(bufferedReader.readLine().split(" ")[1]);
        HashMap headers = new HashMap();
        String line = bufferedReader.readLine();
        // Reading stops at end of stream or at the blank line that ends the headers; each header
        // is split at its colon.
        while (line != null && line.trim().length() > 0) {
            String[] parts = line.split(":");
            headers.put(parts[0], parts[1]);
            line = bufferedReader.readLine();
        }
        String body = null;
        // Without a Content-Length header no body is read and body stays null.
        String contentLength = (String) headers.get("Content-Length");
        if (contentLength != null) {
            int size = Integer.parseInt(contentLength);
            byte[] bytes = new byte[size];
            // Reads one char per byte; a byte count of 0 yields an empty body.
            for (int i = 0; i < size; i++) {
                bytes[i] = (byte) bufferedReader.read();
            }
            // The recovered bytes are decoded as UTF-8, so non-ASCII target URLs survive the
            // Latin-1 read above.
            Charset charset = StandardCharsets.UTF_8;
            body = new String(bytes, charset);
        }
        LocalSocket socket = (LocalSocket) this.delegate;
        KeyCharacterMap keyCharacterMap = DevToolsInputDispatcher.keyCharacterMap;
        // The body must be a JSON array of target objects, each with "id" and "url"; getString
        // throws JSONException if either is absent.
        JSONArray targets = new JSONArray(body);
        ArrayList list = new ArrayList();
        // Each target starts with message id 0 and shares the single socket opened by
        // connectDevTools.
        for (int i = 0; i < targets.length(); i++) {
            JSONObject jsonObject = targets.getJSONObject(i);
            DevToolsInputDispatcher target = new DevToolsInputDispatcher();
            target.nextMessageId = 0;
            target.targetId = jsonObject.getString("id");
            target.pageUrl = jsonObject.getString("url");
            // webSocketDebuggerUrl is optional, so a target without it keeps the field's default.
            if (jsonObject.has("webSocketDebuggerUrl")) {
                target.webSocketDebuggerUrl = jsonObject.getString("webSocketDebuggerUrl");
            }
            target.socket = socket;
            list.add(target);
        }
        return list;
    }

    // Turns <b>, <i> and <color=...> tags into spans; other tags are kept as text.
    public final CharSequence parseHtmlSpans(String str) {
        DecimalFormat decimalFormat = TextFormats.decimalFormat;
        // Null or empty input is returned as is.
        if (str == null || str.length() == 0) {
            return str;
        }
        // sb collects the visible text with recognized tags removed; span positions are offsets
        // into sb, not into str.
        StringBuilder sb = new StringBuilder(str.length());
        Stack<RichTextTag> stack = null;
        List<StyledSpan> list = null;
        // Depth counters track how many b and i tags are open, so nested same-name tags produce
        // one span and a b span inside an open i becomes bold-italic.
        int boldDepth = 0;
        int italicDepth = 0;
        int pos = 0;
        while (pos < str.length()) {
            int next = pos + 1;
            char charAt = str.charAt(pos);
            // A '<' starts a tag candidate; length records where in the output a span opened here
            // would begin.
            if (charAt == '<') {
                int length = sb.length();
                boolean isOpen;
                // "</" marks a closing tag; the tag name then starts two chars further on.
                if (next < str.length() && str.charAt(next) == '/') {
                    pos += 2;
                    isOpen = false;
                } else {
                    pos = next;
                    isOpen = true;
                }
                // Scans to the first '>'; without one the '<' is not a tag.
                int end = pos;
                boolean closed = false;
                while (end < str.length()) {
                    char c = str.charAt(end);
                    end++;
                    if (c == '>') {
                        closed = true;
                        break;
                    }
                }
                RichTextTag tag = null;
                if (closed) {
                    // The tag body lies between the name start and the '>'; for "<color=#ff0000>"
                    // it is "color=#ff0000".
                    String content = str.substring(pos, end - 1);
                    // lastIndexOf splits "color=red" into name "color" and value "red"; a body
                    // with no '=' gets a null value.
                    int eq = content.lastIndexOf('=');
                    String name = eq != -1 ? content.substring(0, eq) : content;
                    // Only b, i and color are recognized; "<color>" is accepted with a null value
                    // and later adds no span.
                    if (name.equals("b") || name.equals("i") || name.equals("color")) {
                        String value = eq != -1 ? content.substring(eq + 1) : null;
                        tag = new RichTextTag(name, value, isOpen, length);
                    } else {
                        // An unknown tag rewinds to just after the '<', so only the '<' is emitted
                        // and the rest of the tag is copied as ordinary text.
                        end = next;
                    }
                } else {
                    // An unterminated '<' is kept the same way, as a literal character.
                    end = next;
                }
                if (tag != null) {
                    String name = tag.name;
                    // Opening tags only push onto the stack; spans are created when the matching
                    // tag closes or at end of input.
                    if (tag.isOpen) {
                        if ("b".equals(name)) {
                            boldDepth++;
                        } else if ("i".equals(name)) {
                            italicDepth++;
                        }
                        if (stack == null) {
                            stack = new Stack<>();
                        }
                        stack.add(tag);
                    } else if (stack != null && stack.size() > 0) {
                        RichTextTag openTag = stack.pop();
                        int start = openTag.position;
                        // A mismatched closing tag drops the open one; nested b/i only end at the outermost level.
                        if (!name.equals(openTag.name) || ("b".equals(name) ? --boldDepth > 0 : "i".equals(name) && --italicDepth > 0)) {
                            pos = end;
                            continue;
                        }
                        // The span runs from where the open tag sat in sb to the current end; for
                        // "<b>hi</b>" it starts at 0 with length 2.
                        int spanLength = sb.length() - start;
                        if (spanLength > 0) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            switch (name) {
                                case "b": {
                                    // A b span closing while an i is still open is set as
                                    // bold-italic, since the i span will cover the same text.
                                    StyleSpan span = italicDepth > 0 ? new StyleSpan(3) : new StyleSpan(1);
                                    list.add(new StyledSpan(span, start, spanLength, 0));
                                    break;
                                }
                                case "i": {
                                    // Likewise an i span inside an open b gets the combined
                                    // bold-italic style.
                                    StyleSpan span = boldDepth > 0 ? new StyleSpan(3) : new StyleSpan(2);
                                    list.add(new StyledSpan(span, start, spanLength, 0));
                                    break;
                                }
                                case "color": {
                                    String value = openTag.value;
                                    if (value != null) {
                                        // A color tag without a value adds no span.
                                        list.add(new StyledSpan(getColorSpan(value), start, spanLength, 0));
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    // Reached for an unknown or unterminated tag: the '<' is kept as text.
                    sb.append(charAt);
                }
                pos = end;
                continue;
            }
            // Ordinary characters are copied one at a time.
            sb.append(charAt);
            pos = next;
        }
        // Tags still open at end of input run to the end of the text, under the same depth rules
        // as explicit closes.
        if (stack != null) {
            while (stack.size() > 0) {
                RichTextTag tag = stack.pop();
                String name = tag.name;
                int start = tag.position;
                // For "<b><b>x" the inner b only lowers boldDepth to 1; the outer b then spans
                // from its own position to the end.
                if ("b".equals(name) ? --boldDepth > 0 : "i".equals(name) && --italicDepth > 0) {
                    continue;
                }
                int spanLength = sb.length() - start;
                if (spanLength > 0) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    switch (name) {
                        case "b": {
                            StyleSpan span = italicDepth > 0 ? new StyleSpan(3) : new StyleSpan(1);
                            list.add(new StyledSpan(span, start, spanLength, 0));
                            break;
                        }
                        case "i": {
                            StyleSpan span = boldDepth > 0 ? new StyleSpan(3) : new StyleSpan(2);
                            list.add(new StyledSpan(span, start, spanLength, 0));
                            break;
                        }
                        case "color": {
                            String value = tag.value;
                            if (value != null) {
                                list.add(new StyledSpan(getColorSpan(value), start, spanLength, 0));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
        // A span list exists only when at least one tag closed around non-empty text.
        if (list != null && sb.length() > 0) {
            // Spans are added as tags close, inner first, so reversing sets an enclosing span
            // before the ones nested in it.
            Collections.reverse(list);
            String text = sb.toString();
            SpannableString spannableString = new SpannableString(text);
            for (int i = 0; i < list.size(); i++) {
                StyledSpan styledSpan = list.get(i);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge is
                // not styled.
                spannableString.setSpan(styledSpan.style, styledSpan.start, styledSpan.start + styledSpan.length, 33);
            }
            return spannableString;
        } else if (sb.length() < str.length()) {
            return sb.toString();
        } else {
            return str;
        }
    }

    @Override
    public final void integerElement(int id, long value) throws ParserException {
        ((MatroskaExtractor) this.delegate).integerElement(id, value);
    }

    @Override
    public final boolean isLevel1Element(int id) {
        return ((MatroskaExtractor) this.delegate).isLevel1Element(id);
    }

    /**
     * Marks the task scheduled under its own lock, then posts it to the Handler in delegate.
     */
    public final void postWithDelay(ScheduledTask task, long delayMillis) {
        // The flag is set before posting, so the task is marked as scheduled by the time it runs.
        synchronized (task) {
            task.scheduled = true;
        }
        // A delay of zero or less posts for the next loop pass instead of calling postDelayed.
        if (delayMillis > 0) {
            ((Handler) this.delegate).postDelayed(task, delayMillis);
        } else {
            ((Handler) this.delegate).post(task);
        }
    }

    /**
     * True for "1" or any case of "true"; a missing key gives null and so false.
     */
    public final boolean getBooleanParam(String str) {
        String rawParam = getRawParam(str);
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    /**
     * Missing or empty values give null; text that is not an int is logged with the stripped key
     * name and also gives null.
     */
    public final Integer getIntegerParam(String str) {
        String rawParam = getRawParam(str);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(rawParam));
        } catch (NumberFormatException e) {
            StringBuilder sb = new StringBuilder("Couldn't parse value of ");
            sb.append(stripGcmPrefix(str));
            sb.append("(");
            sb.append(rawParam);
            sb.append(") into an int");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Missing or empty values give null; malformed JSON is logged and also gives null, so callers
     * fall back to their defaults.
     */
    public final JSONArray getJsonArrayParam(String str) {
        String rawParam = getRawParam(str);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return new JSONArray(rawParam);
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder("Malformed JSON for key ");
            sb.append(stripGcmPrefix(str));
            sb.append(": ");
            sb.append(rawParam);
            sb.append(", falling back to default");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * A literal value for the key wins; otherwise the string resource named by key + "_loc_key" is
     * looked up in packageName.
     */
    public final String getLocalizedParam(String packageName, Resources resources, String key) {
        String rawParam = getRawParam(key);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        // With key "gcm.n.title" this reads "gcm.n.title_loc_key", which getRawParam may also find
        // as "gcm.notification.title_loc_key".
        String locKey = getRawParam(String.valueOf(key).concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource has that name, which is logged and gives
        // null.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(stripGcmPrefix(String.valueOf(key).concat("_loc_key")));
            sb.append(" resource not found: ");
            sb.append(key);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
        // Format arguments come from key + "_loc_args" as a JSON array, each entry taken as a
        // string.
        JSONArray locArgs = getJsonArrayParam(String.valueOf(key).concat("_loc_args"));
        String[] args = null;
        if (locArgs != null) {
            int length = locArgs.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                args[i] = locArgs.optString(i);
            }
        }
        // Without arguments the resource is returned unformatted.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            // Too few arguments for the resource's placeholders throws
            // MissingFormatArgumentException, which is logged and gives null.
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Missing format argument for ");
            sb.append(stripGcmPrefix(key));
            sb.append(": ");
            sb.append(Arrays.toString(args));
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString(), e);
            return null;
        }
    }

    // Looks up the key, falling back to the "gcm.notification." spelling of "gcm.n." keys.
    public final String getRawParam(String str) {
        // Requires the delegate to be the notification data Bundle.
        Bundle bundle = (Bundle) this.delegate;
        // Only a "gcm.n." key that is absent tries the long form; "gcm.n.body" falls back to
        // "gcm.notification.body" if that key exists.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    /**
     * True when either the short or the long spelling of the "e" key holds "1".
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Reports a collected token through the ad provider of the ad unit held in delegate.
     */
    @Override
    public final void onBidTokenCollected(String token) {
        LiftoffInterstitialAdUnit liftoffInterstitialAdUnit = (LiftoffInterstitialAdUnit) this.delegate;
        LiftoffInterstitialAdUnit.getAdProvider(liftoffInterstitialAdUnit).sendTokenCollected(liftoffInterstitialAdUnit, token);
    }

    @Override
    public final void onBidTokenError(String error) {
        LiftoffInterstitialAdUnit liftoffInterstitialAdUnit = (LiftoffInterstitialAdUnit) this.delegate;
        LiftoffInterstitialAdUnit.getAdProvider(liftoffInterstitialAdUnit).sendTokenFailedToCollect(liftoffInterstitialAdUnit, error);
    }

    /**
     * Resumes the continuation in delegate with the task's outcome.
     */
    @Override
    public final void onComplete(Task task) {
        ContinuationHandle continuation = (ContinuationHandle) this.delegate;
        Exception exception = task.getException();
        // The exception is checked first, so a failed task always resumes with a FailureResult and
        // is never reported as cancelled.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(new FailureResult(exception));
        }
    }

    /**
     * Passes the new configuration to the AdView held in delegate through its static accessor.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.delegate, configuration);
    }

    /**
     * Puts license results on the queue in delegate for a waiting consumer; an error carries only
     * its code, with null data and signature.
     */
    @Override
    public final void onError(int code) {
        ((LinkedBlockingQueue) this.delegate).offer(new LicenseData(null, null, code));
    }

    @Override
    public final void onLicenseDataReceived(int code, String signedData, String signature) {
        ((LinkedBlockingQueue) this.delegate).offer(new LicenseData(signedData, signature, code));
    }

    /**
     * Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are returned
     * unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Returns a copy holding only the "google.c.a." keys and "from"; the delegate Bundle is left
     * unchanged.
     */
    public Bundle filterNonStandardKeys() {
        Bundle bundle = new Bundle((Bundle) this.delegate);
        // Iterates the original's keys while removing from the copy, so the key set being looped
        // over is never modified.
        for (String next : ((Bundle) this.delegate).keySet()) {
            if (!next.startsWith("google.c.a.") && !next.equals("from")) {
                bundle.remove(next);
            }
        }
        return bundle;
    }

    /**
     * Submits the request to the executor in delegate and passes the submit result to
     * KeyMapHelper.handleResult.
     */
    public final void submitRequest(Request request) {
        // Dereferencing the request throws NullPointerException for null before anything is
        // submitted.
        request.getClass();
        KeyMapHelper.handleResult(((RequestExecutor) this.delegate).submit(request));
    }

    @Override
    public final void startMasterElement(int id, long position, long size) throws ParserException {
        ((MatroskaExtractor) this.delegate).startMasterElement(id, position, size);
    }

    // Resolves a named color or a #RRGGBB / #RRGGBBAA value; anything else gets the default color.
    public final ForegroundColorSpan getColorSpan(String str) {
        // Needs a UnityLogSender delegate, whose context supplies resources and whose colorMap
        // holds named colors.
        UnityLogSender unityLogSender = (UnityLogSender) this.delegate;
        Context context = (Context) unityLogSender.context;
        DecimalFormat decimalFormat = TextFormats.decimalFormat;
        // Null, empty, unknown and unparsable colors all use the same default color resource.
        if (str == null || str.length() == 0) {
            return new ForegroundColorSpan(context.getResources().getColor(2131099862));
        }
        // Names are matched in lower case, so "Red" and "RED" find the entry stored for "red".
        Integer num = (Integer) ((HashMap) unityLogSender.colorMap).get(str.toLowerCase());
        if (num != null) {
            return new ForegroundColorSpan(context.getResources().getColor(num.intValue()));
        }
        try {
            // Anything that is neither a known name nor '#' followed by at least one character
            // gets the default.
            if (!str.startsWith("#") || str.length() <= 1) {
                return new ForegroundColorSpan(context.getResources().getColor(2131099862));
            }
            String substring = str.substring(1);
            // Parsed as a long so eight hex digits do not overflow; non-hex text throws
            // NumberFormatException and gets the default.
            long parseLong = Long.parseLong(substring, 16);
            // For more than six digits the last byte is dropped, so "#FF880080" keeps 0xFF8800.
            if (substring.length() > 6) {
                parseLong >>= 8;
            }
            // OR with 0xFF000000 forces full alpha, so "#FF8800" becomes 0xFFFF8800.
            return new ForegroundColorSpan(((int) parseLong) | -16777216);
        } catch (NumberFormatException e) {
            return new ForegroundColorSpan(context.getResources().getColor(2131099862));
        }
    }

    @Override
    public final void stringElement(int id, String value) throws ParserException {
        ((MatroskaExtractor) this.delegate).stringElement(id, value);
    }

    /**
     * Continuation run once app settings load; the delegate must be a LoadError holding the
     * controller.
     */
    @Override
    public final Task then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        LoadError loadError = (LoadError) this.delegate;
        // Null settings are logged and the chain still completes with a null result.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // With settings present the controller steps run, and the returned task also completes
        // with null.
        CrashlyticsController crashlyticsController = (CrashlyticsController) loadError.controller;
        CrashlyticsController.a(crashlyticsController);
        crashlyticsController.m.s(null, crashlyticsController.e.a);
        crashlyticsController.r.trySetResult(null);
        return Tasks.forResult(null);
    }

    // Reads the UnityPlayer from the current activity's private "mUnityPlayer" field.
    public static FrameLayout getUnityFrameLayout() {
        // Returns null when there is no current activity, the field cannot be read, or it holds no
        // player.
        FrameLayout frameLayout = null;
        // The static currentActivity may be null before an activity is set, so that case is logged
        // and returns early.
        Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            LogTag logTag = LunarLog.logger;
            LunarLog.log(2, logTag, "UnityPlayer.currentActivity is null");
            return null;
        }
        UnityPlayer unityPlayer = null;
        try {
            // Reflection on the activity's own class; getDeclaredField finds only fields declared
            // there, not inherited ones.
            Field declaredField = activity.getClass().getDeclaredField("mUnityPlayer");
            declaredField.setAccessible(true);
            unityPlayer = (UnityPlayer) declaredField.get(activity);
        } catch (Exception e) {
            LogTag logTag = LunarLog.logger;
            LunarLog.log(2, logTag, "Error while getting UnityPlayer instance: %s", e);
        }
        // A read failure leaves unityPlayer null, so it is logged as null as well.
        if (unityPlayer == null) {
            LogTag logTag = LunarLog.logger;
            LunarLog.log(2, logTag, "UnityPlayer instance is null");
        } else {
            frameLayout = unityPlayer.getFrameLayout();
        }
        return frameLayout;
    }

    /**
     * Serializes the bundle as {"name": str, "parameters": {...}} with one entry per bundle key.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String next : bundle.keySet()) {
            parameters.put(next, bundle.get(next));
        }
        // A bundle value JSONObject rejects makes put throw JSONException, which c logs.
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }
}
