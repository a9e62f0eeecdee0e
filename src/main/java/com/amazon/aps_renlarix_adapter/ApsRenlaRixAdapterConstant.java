package com.amazon.aps_renlarix_adapter;

/**
 * Constants of the APS RenlaRix bridging adapter. The adapter implements it; none of its
 * constants is read in this build, so it holds none.
 */
interface ApsRenlaRixAdapterConstant {
}
