/*
 * Checks that InMobiPublisherSignalSetter and InMobiPublisherSignals write into the same InMobi
 * publisher signal map, so clearing through either one empties values set through both. Also
 * checks that setUnifiedId ignores a string that is not JSON and keeps the last valid id.
 */
package com.obvero.inmobi;

import static org.junit.Assert.assertEquals;

import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InMobiPublisherSignalsTest {
    @Test
    public void bothSignalSettersReachTheSdkUntilCleared() {
        InMobiPublisherSignalSetter setter = InMobiPublisherSignalSetter.getInstance();
        // The SDK map is shared static state, so it is cleared first to allow an exact comparison.
        setter.clearAll();
        setter.set("level", 12);
        setter.set("spend", 4.5);
        InMobiPublisherSignals.getInstance().set("cohort", "puzzlers");
        assertEquals(Map.of("level", 12, "spend", 4.5, "cohort", "puzzlers"), InMobiSdk.PublisherSignals.INSTANCE.getPublisherSignals());

        InMobiPublisherSignals.getInstance().clearAll();
        assertEquals(Map.of(), InMobiSdk.PublisherSignals.INSTANCE.getPublisherSignals());
    }

    @Test
    public void aUnifiedIdThatIsNoJsonLeavesTheLastOne() {
        InMobiPublisherSignalSetter.getInstance().setUnifiedId("{\"sha256\":\"ab12\"}");
        InMobiPublisherSignalSetter.getInstance().setUnifiedId("not json");
        assertEquals("{\"sha256\":\"ab12\"}", InMobiSdk.getPublisherProvidedUnifiedId().toString());
    }
}
