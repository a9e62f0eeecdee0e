/*
 * Stand-in for the BidMachine SDK's PriceFloorParams (the ad service is not part of this project):
 * the price floors of a request, by id.
 */
package io.bidmachine;

import java.util.LinkedHashMap;
import java.util.Map;

public class PriceFloorParams {
    private final Map<String, Double> priceFloors = new LinkedHashMap<>();

    public PriceFloorParams addPriceFloor(String id, double price) {
        priceFloors.put(id, price);
        return this;
    }

    public Map<String, Double> getPriceFloors() {
        return priceFloors;
    }
}
