/*
 * Stand-in for the BidMachine SDK's InterstitialRequest (the ad service is not part of this
 * project): the price floors an interstitial is auctioned with.
 */
package io.bidmachine.interstitial;

import io.bidmachine.CustomParams;
import io.bidmachine.PriceFloorParams;

public class InterstitialRequest {
    private final PriceFloorParams priceFloorParams;

    private InterstitialRequest(PriceFloorParams priceFloorParams) {
        this.priceFloorParams = priceFloorParams;
    }

    public PriceFloorParams getPriceFloorParams() {
        return priceFloorParams;
    }

    public static class Builder {
        private PriceFloorParams priceFloorParams = new PriceFloorParams();

        public Builder setLoadingTimeOut(int timeOutMs) {
            return this;
        }

        public Builder setCustomParams(CustomParams customParams) {
            return this;
        }

        public Builder setPriceFloorParams(PriceFloorParams priceFloorParams) {
            this.priceFloorParams = priceFloorParams;
            return this;
        }

        public InterstitialRequest build() {
            return new InterstitialRequest(priceFloorParams);
        }
    }
}
