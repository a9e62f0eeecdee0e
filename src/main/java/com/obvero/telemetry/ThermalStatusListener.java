package com.obvero.telemetry;

/**
 * Implemented on the C# side (AndroidJavaProxy); AndroidThermalStatus passes it each platform
 * thermal status change.
 */
public interface ThermalStatusListener
{
    void onThermalStatusChanged(int status);
}
