/*
 * Stand-in for the BidMachine SDK's external user id: a source id and the user's id there.
 */
package io.bidmachine;

public class ExternalUserId {
    private final String sourceId;
    private final String value;

    public ExternalUserId(String sourceId, String value) {
        this.sourceId = sourceId;
        this.value = value;
    }

    @Override
    public String toString() {
        return sourceId + "=" + value;
    }
}
