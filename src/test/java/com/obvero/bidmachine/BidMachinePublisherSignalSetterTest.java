/*
 * Verifies that BidMachinePublisherSignalSetter keeps one id per source and rewrites BidMachine's
 * external user id targeting as the whole current set on each change. A second value for a source
 * replaces the first, and clearAll leaves no ids.
 */
package com.obvero.bidmachine;

import static org.junit.Assert.assertEquals;

import io.bidmachine.BidMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BidMachinePublisherSignalSetterTest {
    /**
     * Sorts the ids' string forms so the check does not depend on the order in which the SDK
     * returns them.
     */
    private static List<String> installedIds() {
        return BidMachine.getTargetingParams().getExternalUserIds().stream().map(Object::toString).sorted().collect(Collectors.toList());
    }

    @Test
    public void everyChangeInstallsTheWholeSetOfIds() {
        BidMachinePublisherSignalSetter signals = BidMachinePublisherSignalSetter.getInstance();
        signals.clearAll();
        signals.setExternalUserId("liveramp", "A1");
        signals.setExternalUserId("uid2", "B2");
        signals.setExternalUserId("liveramp", "A3");
        assertEquals(List.of("liveramp=A3", "uid2=B2"), installedIds());

        signals.clearAll();
        assertEquals(List.of(), installedIds());
    }
}
