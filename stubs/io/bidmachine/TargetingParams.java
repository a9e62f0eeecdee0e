/*
 * Stand-in for the BidMachine SDK's targeting parameters (only the external user ids are used here).
 */
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public class TargetingParams {
    private List<ExternalUserId> externalUserIds = new ArrayList<>();

    public TargetingParams setExternalUserIds(List<ExternalUserId> externalUserIds) {
        this.externalUserIds = new ArrayList<>(externalUserIds);
        return this;
    }

    public List<ExternalUserId> getExternalUserIds() {
        return externalUserIds;
    }
}
