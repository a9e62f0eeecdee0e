/*
 * Keeps one shared instance holding the application context and two collaborators, and hands crash
 * reports to a handler picked by crash type, built on first use and cached in a map. Callers get
 * the instance from the static a(), which returns null until com.ralnevan.insight.e_2.g() supplies a
 * context. One overload asks the handler to assemble a new report (null report, a callback, flag
 * true). Another passes an existing report through the handler (report, no callback, flag false).
 * The list overload merges several reports into one report under a freshly built header.
 */
package com.ralnevan.insight.runtime.a;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class f {

    @SuppressLint("StaticFieldLeak")
    private static volatile f a = null;
    private Context b;
    private b_2 d;
    private d_2 e;

    // Handlers created so far, one per crash type.
    private Map<CrashType, c_2> c = new HashMap<>();

    private f(@NonNull Context context) {
        this.b = context;
        // If b_2.d() or the d_2 constructor throws, the error is reported under the "NPTH_CATCH"
        // tag and d or e stays null, and every handler is later built with that null collaborator.
        try {
            d = b_2.d();
            e = new d_2(context);
        } catch (Throwable throwable) {
            com.ralnevan.insight.c_2.a();
            com.ralnevan.insight.runtime.j.a(throwable, "NPTH_CATCH");
        }
    }

    // Returns the cached handler for the crash type, creating it on first use.
    @Nullable
    private c_2 a(CrashType crashType) {
        c_2 handler = c.get(crashType);
        if (handler != null) {
            return handler;
        }

        // A crash type without a case here leaves handler null, so nothing is cached and the same
        // lookup is attempted again on the next call.
        switch (crashType) {
            case JAVA:
                handler = new j(b, d, e);
                break;
            case LAUNCH:
                handler = new k(b, d, e);
                break;
            case NATIVE:
                handler = new l(b, d, e);
                break;
            case ANR:
                handler = new a_2(b, d, e);
                break;
            case DART:
                handler = new h(b, d, e);
                break;
            case CUSTOM_JAVA:
                handler = new g(b, d, e);
                break;
            case BLOCK:
                handler = new e_2(b, d, e);
                break;
            case ENSURE:
                handler = new i(b, d, e);
                break;
        }

        if (handler != null) {
            c.put(crashType, handler);
        }
        return handler;
    }

    public static f a() {
        if (a == null) {
            Context context = com.ralnevan.insight.e_2.g();
            // Logs and returns null without storing anything, so callers must handle a null
            // instance until the context has been set.
            if (context == null) {
                okio.a_2.k("NpthBus not init");
                return null;
            }

            synchronized (f.class) {
                if (a == null) {
                    a = new f(context);
                }
            }
        }
        return a;
    }

    /**
     * Returns null for a null type or a type with no handler; otherwise returns whatever the
     * handler builds from the callback, starting from no report.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType crashType, @Nullable c_2.a_2 callback) {
        if (crashType == null) {
            return null;
        }

        c_2 handler = a(crashType);
        if (handler != null) {
            return handler.a(null, callback, true);
        }

        return null;
    }

    /**
     * Falls back to returning the given report unchanged when the type is null or has no handler,
     * so callers always get a report object back in those cases.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType crashType, com.ralnevan.insight.entity.a_2 crashReport) {
        if (crashType != null) {
            c_2 handler = a(crashType);
            if (handler != null) {
                return handler.a(crashReport, null, false);
            }
        }

        return crashReport;
    }

    public final com.ralnevan.insight.entity.a_2 a(List<com.ralnevan.insight.entity.a_2> reports, JSONArray allData) {
        // An empty list yields null rather than an empty merged report; a null list throws here.
        if (reports.isEmpty()) {
            return null;
        }

        com.ralnevan.insight.entity.a_2 crashReport = new com.ralnevan.insight.entity.a_2();

        JSONArray dataArray = new JSONArray();
        for (com.ralnevan.insight.entity.a_2 report : reports) {
            // Each report contributes its c() value, in list order, to the "data" array; allData
            // is stored as given under "all_data".
            dataArray.put(report.c());
        }
        crashReport.a("data", dataArray);
        crashReport.a("all_data", allData);

        // The header is built from the stored context and run through the static and instance
        // calls below in this order before being attached.
        Header header = Header.a(b);
        Header.a(header);
        header.c();
        header.d();
        header.e();
        Header.b(header);

        crashReport.a(header);

        return crashReport;
    }

}
