/*
 * Stand-in for Amazon APS's background runner (the APS host is not part of this project): runs a
 * task on a background thread, then calls back SUCCESS with its value, or FAILURE when it gave
 * none or threw.
 */
package com.amazon.aps.shared.util;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public final class ApsAsyncUtil {
    private static final ApsAsyncUtil INSTANCE = new ApsAsyncUtil();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "aps-async");
        thread.setDaemon(true);
        return thread;
    });

    private ApsAsyncUtil() {}

    public static ApsAsyncUtil getInstance() {
        return INSTANCE;
    }

    public <T> void runAsyncAndCallback(Supplier<T> task, BiConsumer<ApsResult, T> callback) {
        executor.execute(() -> {
            T value = null;
            try {
                value = task.get();
            } catch (RuntimeException e) {
                Log.e("ApsAsyncUtil", "task failed", e);
            }
            callback.accept(value != null ? ApsResult.SUCCESS : ApsResult.FAILURE, value);
        });
    }
}
