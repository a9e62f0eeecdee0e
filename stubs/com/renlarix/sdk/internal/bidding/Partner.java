/* Stand-in for the RenlaRix SDK's bidding partners (the RenlaRix ad service is not part of this project). */
package com.renlarix.sdk.internal.bidding;

public enum Partner { AMAZON }
