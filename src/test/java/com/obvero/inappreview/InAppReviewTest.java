/*
 * Checks the in-app review flow through its log lines under the Unity tag. With the Play Store
 * package installed, the review request succeeds and the flow is launched. Without it, the request
 * fails with error code -1 and no launch is logged.
 */
package com.obvero.inappreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvero.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {
    /**
     * Idles the main looper first so log lines from posted callbacks are included.
     */
    private static List<String> reviewLogs() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).filter(m -> m.contains("ReviewManager")).collect(Collectors.toList());
    }

    @Test
    public void theReviewIsRequestedThenLaunchedThroughThePlayStore() {
        TestDevice.install(TestDevice.launch(), TestDevice.PLAY_STORE);
        new InAppReview().RequestReview();
        assertEquals(List.of("[TDSSDK] ReviewManager.requestReviewFlow() success", "[TDSSDK] ReviewManager.launchReviewFlow() success"), reviewLogs());
    }

    @Test
    public void withoutThePlayStoreTheRequestFailsWithCodeMinusOne() {
        TestDevice.launch();
        new InAppReview().RequestReview();
        assertEquals(List.of("[TDSSDK] ReviewManager.requestReviewFlow() failed with error code -1"), reviewLogs());
    }
}
