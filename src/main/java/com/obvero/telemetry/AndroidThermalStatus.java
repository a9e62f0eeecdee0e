/*
 * Exposes the device thermal status and thermal change notifications for telemetry on Android Q
 * and later. The constructor takes the PowerManager from the Unity activity's application context.
 * Every method first checks the API level and that manager; when either is missing it logs and
 * does nothing, or returns -1. A single ThermalStatusListenerWrapper adapts the caller's
 * ThermalStatusListener to the platform callback, and it is this wrapper that is registered and
 * removed.
 */
package com.obvero.telemetry;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class AndroidThermalStatus
{
    private static final String TAG = "Unity";
    /**
     * Stays null below Q; each method also checks the API level itself before using it.
     */
    private PowerManager powerManager = null;
    private ThermalStatusListenerWrapper thermalListenerWrapper = null;

    public AndroidThermalStatus()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) 
        {
            Log.w(TAG, "[TDSSDK][Telemetry] ThermalStatus API not supported on this Android version.");
            return;
        }

        powerManager = (PowerManager) UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    public void addStatusListener(ThermalStatusListener thermalStatusListener)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) 
        {
            Log.w(TAG, "[TDSSDK][Telemetry] ThermalStatus API not supported on this Android version.");
            return;
        }

        if (powerManager != null)
        {
            try
            {
                // Only the first listener is wrapped. Later calls reuse that wrapper, so a
                // different listener passed in is ignored until removeStatusListener clears it.
                // Adding the same wrapper twice makes the platform throw IllegalArgumentException,
                // which is caught below.
                if (thermalListenerWrapper == null) 
                {
                    thermalListenerWrapper = new ThermalStatusListenerWrapper(thermalStatusListener);
                }
                powerManager.addThermalStatusListener(thermalListenerWrapper);
            }
            catch (IllegalArgumentException ex)
            {
                Log.d(TAG, "[TDSSDK][Telemetry] ThermalStatusListener was already registered");
            }
        }
        else
        {
            Log.w(TAG, "[TDSSDK][Telemetry] Adding Thermal Status Listener: powerManager is null, abort...");
        }
    }

    public int getThermalStatus()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) 
        {
            Log.w(TAG, "[TDSSDK][Telemetry] ThermalStatus API not supported on this Android version.");
            // -1 lies below the platform's status values, which start at THERMAL_STATUS_NONE (0),
            // so callers can tell "unavailable" apart from a real status.
            return -1;
        }

        if (powerManager != null)
        {
            return powerManager.getCurrentThermalStatus();
        }
        else
        {
            Log.w(TAG, "[TDSSDK][Telemetry] Retrieving ThermalStatus: powerManager is null, abort...");
            return -1;
        }
    }

    public void removeStatusListener(ThermalStatusListener thermalStatusListener)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) 
        {
            Log.w(TAG, "[TDSSDK][Telemetry] ThermalStatus API not supported on this Android version.");
            return;
        }

        // The argument is not used: removal always targets the stored wrapper, and clearing it
        // afterwards lets the next add wrap a new listener.
        if (powerManager != null && thermalListenerWrapper != null)
        {
            try 
            {
                powerManager.removeThermalStatusListener(thermalListenerWrapper);
                thermalListenerWrapper = null;
            } 
            catch (IllegalArgumentException ex)
            {
                Log.d(TAG, "[TDSSDK][Telemetry] ThermalStatusListener was not previously registered");
            }
        } 
        else 
        {
            Log.w(TAG, "[TDSSDK][Telemetry] Removing ThermalStatusListener: powerManager or wrapper is null, abort...");
        }
    }

    public final class ThermalStatusListenerWrapper implements PowerManager.OnThermalStatusChangedListener 
    {
        public final ThermalStatusListener listener;

        public ThermalStatusListenerWrapper(ThermalStatusListener listener) 
        {
            this.listener = listener;
        }

        @Override
        public final void onThermalStatusChanged(int status) 
        {
            // Passes the platform status code unchanged to the wrapped listener.
            listener.onThermalStatusChanged(status);
        }
    }
}
