/*
 * Runs the advertising id lookup for IDFAPlugin on its own thread. It caches the result and sends
 * it to Unity as OnSuccess, or sends OnError when the lookup throws.
 */
package com.obvero.idfaplugin;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.player.UnityPlayer;

public final class AdvertisingIdTask implements Runnable
{
    public final Context context;

    public AdvertisingIdTask(Context context)
    {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // The result has the form id;flag, for example "abc;true" when tracking is limited. A
            // null info yields "null;false", because string concatenation renders a null id as the
            // text null.
            IDFAPlugin.cachedResult = ((advertisingIdInfo != null) ? advertisingIdInfo.getId() : null) + ";"
                    + ((advertisingIdInfo != null) ? advertisingIdInfo.isLimitAdTrackingEnabled() : false);
            UnityPlayer.UnitySendMessage(IDFAPlugin.gameObjectName, "OnSuccess", IDFAPlugin.cachedResult);
        } catch (Exception exception) {
            Log.e("Unity", "[IDFAPlugin] " + IDFAPlugin.class.getSimpleName() + ".getIDFA()" + Log.getStackTraceString(exception));
            // On error the payload is empty and cachedResult keeps any value from an earlier
            // success.
            UnityPlayer.UnitySendMessage(IDFAPlugin.gameObjectName, "OnError", "");
        }
    }
}
