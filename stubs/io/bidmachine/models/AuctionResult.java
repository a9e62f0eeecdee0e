/*
 * Stand-in for the BidMachine SDK's AuctionResult (the ad service is not part of this project):
 * the creative and CPM price that won the auction.
 */
package io.bidmachine.models;

public class AuctionResult {
    private final String creativeId;
    private final double price;

    public AuctionResult(String creativeId, double price) {
        this.creativeId = creativeId;
        this.price = price;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getPrice() {
        return price;
    }
}
