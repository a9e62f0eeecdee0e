/*
 * Reports the current network connection type using the system ConnectivityManager obtained at
 * construction. getConnectionType goes from the manager to the active network to its capabilities,
 * returning 0 whenever any of these is null.
 */
package com.unity3d.player.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import common.Logger;

public class NetworkConnectivity
{
    public final ConnectivityManager connectivityManager;

    public NetworkConnectivity(Context context)
    {
        // This string equals Context.CONNECTIVITY_SERVICE.
        final String SERVICE_TYPE = "connectivity";
        connectivityManager = (ConnectivityManager)context.getSystemService(SERVICE_TYPE);

        // A missing manager is only logged, and getConnectionType then reports 0 rather than
        // failing.
        if (connectivityManager == null)
            Logger.log(6, "NetworkConnectivity: ConnectivityManager not found");
    }

    public void refresh()
    {

    }

    // Returns 0 when there is no connection, 1 for cellular and 2 for any other transport.
    public int getConnectionType()
    {
        if (connectivityManager == null)
            return 0;

        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork == null)
            return 0;

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

        if (capabilities != null)
        {
            // A network whose transports include cellular returns 1 even if it also has other
            // transports.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            {
                return 1;
            }
            else
            {
                return 2;
            }
        }

        // Null capabilities, as for a network the manager no longer knows, also count as no
        // connection.
        return 0;
    }
}
