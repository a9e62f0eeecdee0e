/*
 * Keeps a process-wide map of external user ids and pushes it to BidMachine as targeting. Every
 * change rebuilds a fresh TargetingParams from the whole map and installs it, so the SDK always
 * holds the full current set.
 */
package com.obvero.bidmachine;

import com.obvero.logging.TDSLog;

import io.bidmachine.BidMachine;
import io.bidmachine.ExternalUserId;
import io.bidmachine.TargetingParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import holders.BidMachinePublisherSignalSetterHolder;

public class BidMachinePublisherSignalSetter {
  private final HashMap<String, String> externalUserIds = new HashMap<>();

  /**
   * HashMap iteration order is unspecified, so the list order can differ between calls.
   */
  private void applyExternalUserIds() {
    ArrayList<ExternalUserId> arList = new ArrayList<>();
    Map<String, String> externalIdMap = externalUserIds;
    for (HashMap.Entry<String, String> entry : externalIdMap.entrySet()) {
      arList.add(new ExternalUserId(entry.getKey(), entry.getValue()));
    }
    TargetingParams targetingParams = new TargetingParams();
    targetingParams.setExternalUserIds(arList);
    BidMachine.setTargetingParams(targetingParams);
  }

  public static BidMachinePublisherSignalSetter getInstance() {
    return BidMachinePublisherSignalSetterHolder.INSTANCE;
  }

  public void clearAll() {
    TDSLog.verbose("[TDSSDK][Ads][Signals][BidMachine] Cleared all publisher signals");
    // Applying after clearing sends an empty id list, which replaces the earlier targeting.
    externalUserIds.clear();
    applyExternalUserIds();
  }

  public void setExternalUserId(String key, String value) {
    TDSLog.verbose("[TDSSDK][Ads][Signals][BidMachine] Set \"" + key + "\": \"" + value + "\"");
    Map<String, String> map = externalUserIds;

    // A repeated key overwrites its earlier value.
    map.put(key, value);
    applyExternalUserIds();
  }
}
