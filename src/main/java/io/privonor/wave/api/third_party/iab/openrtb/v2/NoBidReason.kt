package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Reason code for no bid.
 * The IAB publishes a code list of no bid reasons that exchanges can map their own codes to;
 *
 * |ID|No Bid Reason|Notes|
 * |--|-------------|-----|
 * |0 | Unknown Error ||
 * |1 | Technical Error ||
 * |2 | Invalid Request | request validation fails|
 * |3 | Known Web Spider ||
 * |4 | Suspected Non-Human Traffic ||
 * |5	| Cloud, Data center, or Proxy IP ||
 * |6	| Unsupported Device ||
 * |7 | Blocked Publisher or Site ||
 * |8 | Unmatched User ||
 * |9	| Daily Reader Cap Met ||
 * |10| Daily Domain Cap Met ||
 */
enum class NoBidReason(
  `value`: Int,
) : WireEnum {
  /**
   * Code 0 is UNKNOWN_ERROR, which the adapter also receives as its default constant.
   */
  UNKNOWN_ERROR(0),
  TECHNICAL_ERROR(1),
  INVALID_REQUEST(2),
  KNOWN_WEB_SPIDER(3),
  SUSPECTED_NONHUMAN_TRAFFIC(4),
  CLOUD_DATACENTER_PROXYIP(5),
  UNSUPPORTED_DEVICE(6),
  BLOCKED_PUBLISHER(7),
  UNMATCHED_USER(8),
  DAILY_READER_CAP(9),
  DAILY_DOMAIN_CAP(10),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    /**
     * UNKNOWN_ERROR is the adapter's default constant, matching code 0.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoBidReason> = NoBidReasonAdapter(NoBidReason::class,
        Syntax.PROTO_2, UNKNOWN_ERROR)

    /**
     * Only 0 to 10 map to a constant; a code such as 11 gives null, not UNKNOWN_ERROR.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): NoBidReason? = when (`value`) {
      0 -> UNKNOWN_ERROR
      1 -> TECHNICAL_ERROR
      2 -> INVALID_REQUEST
      3 -> KNOWN_WEB_SPIDER
      4 -> SUSPECTED_NONHUMAN_TRAFFIC
      5 -> CLOUD_DATACENTER_PROXYIP
      6 -> UNSUPPORTED_DEVICE
      7 -> BLOCKED_PUBLISHER
      8 -> UNMATCHED_USER
      9 -> DAILY_READER_CAP
      10 -> DAILY_DOMAIN_CAP
      else -> null
    }
  }
}
