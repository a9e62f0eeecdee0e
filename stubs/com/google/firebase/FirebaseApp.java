/*
 * Stand-in for Firebase's FirebaseApp (Firebase is not part of this project): the default app of
 * this process. It reaches the application the way Firebase's start-up provider would, and hands
 * out one instance of each Firebase component that the plug-ins ask for.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        if (ActivityThread.currentApplication() == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** The application of the running process (it changes when the process is started anew). */
    public Context getApplicationContext() {
        Application application = ActivityThread.currentApplication();
        return application;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == FirebaseMessaging.class) {
                component = new FirebaseMessaging();
            } else if (type == FirebasePerformance.class) {
                component = new FirebasePerformance();
            } else {
                throw new IllegalArgumentException("No Firebase component " + type.getName());
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
