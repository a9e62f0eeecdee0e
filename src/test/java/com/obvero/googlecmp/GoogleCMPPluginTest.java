/*
 * Exercises GoogleCMPPlugin's consent flow on a launched activity. Init starts a consent info
 * update whose result lands only after the main looper runs. The plugin's static state then tells
 * whether consent is required and whether the update finished or failed. The locale set by the
 * config picks the region: a German locale requires consent until the popup obtains it, while the
 * default locale needs none.
 */
package com.obvero.googlecmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obvero.TestDevice;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GoogleCMPPluginTest {
    /** The plug-in keeps its state for the process; each case here starts a new "process". */
    @Before
    public void resetPlugin() throws Exception {
        // Both fields are static, written with a null target through reflection, and the stored
        // error is cleared too, so each case sees an uninitialized plugin.
        for (String name : new String[] {"initialized", "requestConsentInfoUpdateFinished"}) {
            java.lang.reflect.Field field = GoogleCMPPlugin.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        GoogleCMPPlugin.setConsentInfoUpdateError(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentIsRequiredInTheEeaUntilThePopupObtainsIt() {
        UnityPlayerActivity activity = TestDevice.launch();
        GoogleCMPPlugin.init(activity);
        // Before the looper runs, the update has not finished, so init returns without waiting for
        // it.
        assertFalse(GoogleCMPPlugin.getRequestConsentInfoUpdateFinished());
        idle();
        assertTrue(GoogleCMPPlugin.getRequestConsentInfoUpdateFinished());
        assertTrue(GoogleCMPPlugin.getConsentRequired());

        GoogleCMPPlugin.showCMPPopup();
        idle();
        assertFalse(GoogleCMPPlugin.getConsentRequired());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        assertTrue(GoogleCMPPlugin.validateIntegration());
    }

    @Test
    public void outsideTheEeaThePopupShowsNothing() {
        UnityPlayerActivity activity = TestDevice.launch();
        GoogleCMPPlugin.init(activity);
        idle();
        assertFalse(GoogleCMPPlugin.getConsentRequired());
        GoogleCMPPlugin.showCMPPopup();
        idle();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
    }

    @Test
    public void aFailedUpdateFinishesAndInvalidatesTheIntegration() {
        UnityPlayerActivity activity = TestDevice.launch();
        // With the default network inactive and no active network info, the consent update fails.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GoogleCMPPlugin.init(activity);
        idle();
        // The update counts as finished even when it failed, so callers must also look at the
        // stored error.
        assertTrue(GoogleCMPPlugin.getRequestConsentInfoUpdateFinished());
        assertEquals(2, GoogleCMPPlugin.getConsentInfoUpdateError().getErrorCode());
        assertFalse(GoogleCMPPlugin.validateIntegration());
    }
}
