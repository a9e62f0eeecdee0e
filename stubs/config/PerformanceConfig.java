/*
 * Stand-in for Firebase Performance's configuration (a disguised SDK class): "permanently disabled"
 * comes from the app manifest's meta-data firebase_performance_collection_deactivated, and the
 * device cache keeps flags in the app's preferences across runs.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

public class PerformanceConfig {
    public final DeviceCache deviceCache = new DeviceCache();

    public boolean isPermanentlyDisabled() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("firebase_performance_collection_deactivated", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class DeviceCache {
        private SharedPreferences preferences() {
            return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }

        public void setValue(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }

        public boolean getValue(String key, boolean defaultValue) {
            return preferences().getBoolean(key, defaultValue);
        }
    }
}
