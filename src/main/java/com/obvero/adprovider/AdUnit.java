package com.obvero.adprovider;

/**
 * One ad unit of a network, as the game's C# holds it: it requests and shows ads and carries the
 * values that every Message of the unit reports. The network's provider and SDK callbacks (some
 * in other packages) write networkName, creativeId and revenue.
 */
public abstract class AdUnit {
  public final String adUnitId;
  public String networkName;
  public String creativeId = "";
  public float revenue;

  public AdUnit(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public abstract boolean isExpired();

  public abstract void show();

  /**
   * A unit overrides the request that its network takes (a CPM floor, or a bidding token then a
   * bid payload); the others do nothing.
   */
  public void requestWithCpmFloor(float cpmFloor, boolean flag) {
  }

  public void requestBiddingToken() {
  }

  public void requestWithBidPayload(String bidPayload, boolean flag) {
  }
}
