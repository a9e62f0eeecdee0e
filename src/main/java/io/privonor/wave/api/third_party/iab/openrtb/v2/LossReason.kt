package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Bid loss reasons. */
enum class LossReason(
  `value`: Int,
) : WireEnum {
  /**
   * Code 0 means the bid won, so one enum carries both the win and every loss reason.
   */
  BID_WON(0),
  /**
   * Unexpected internal error occurred that prevented normal functioning. Errors should be rare
   * and non-periodic.
   */
  INTERNAL_ERROR(1),
  /** Impression opportunity expired. */
  IMP_EXPIRED(2),
  /** Bid failed schema validation. */
  INVALID_BID(3),
  /** Deal not found or unknown deal. */
  INVALID_DEAL_ID(4),
  /** Invalid auction ID. */
  INVALID_AUCTION_ID(5),
  /** Domain of advertiser is unknown or unmapped. */
  INVALID_ADOMAIN(6),
  /** Missing response markup (adm or nurl). */
  MISSING_MARKUP(7),
  /** Creative ID missing. */
  MISSING_CREATIVE_ID(8),
  /** bid.price field missing. */
  MISSING_PRICE(9),
  /** Minimum creative approval data missing. */
  MISSING_MIN_CREATIVE_APPROVAL_DATA(10),
  /** Bid was below the auction floor. */
  BID_BELOW_FLOOR(100),
  /** Bid was below the deal floor. */
  BID_BELOW_DEAL_FLOOR(101),
  /**
   * Codes are grouped: 0 to 10 general, 100 to 104 auction outcome, 200 to 214 creative issues.
   */
  LOST_HIGHER_BID(102),
  /** Lost to a bid for a PMP deal. */
  LOST_PMP_DEAL(103),
  /** Seat not approved for a specific advertiser. */
  SEAT_BLOCKED(104),
  /** Reason for creative-related issues unknown. */
  CREATIVE_REASON_UNKNOWN(200),
  /** Creative has not been approved. */
  CREATIVE_PENDING(201),
  /** Creative was disapproved. */
  CREATIVE_DISAPPROVED(202),
  /** Creative size not receiver-approved, like width x height. */
  CREATIVE_SIZE(203),
  /** Creative format not receiver-approved, like ad type, mime type. */
  CREATIVE_FORMAT(204),
  /**
   * Every number added here needs the same branch in fromValue, or that code decodes to null.
   */
  CREATIVE_ADVERTISER_EXCLUSION(205),
  CREATIVE_APP_EXCLUSION(206),
  CREATIVE_NOT_SECURE(207),
  CREATIVE_LANGUAGE_EXCLUSION(208),
  CREATIVE_CATEGORY_EXCLUSION(209),
  CREATIVE_ATTRIBUTE_EXCLUSION(210),
  CREATIVE_ADTYPE_EXCLUSION(211),
  CREATIVE_ANIMATION_LONG(212),
  /** Creative not allowed per buying rules negotiated with buyer. */
  CREATIVE_NOT_ALLOWED_PMP(213),
  /** Creative was filtered out due to invalid SKAdNetwork data. */
  CREATIVE_FILTERED_INVALID_SKADNETWORK(214),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    /**
     * BID_WON, code 0, is given to the adapter as this enum's default constant.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LossReason> = LossReasonAdapter(LossReason::class, Syntax.PROTO_2, BID_WON)

    /**
     * Codes in the gaps between groups, such as 11, 99, 105 or 215, give null rather than a
     * reason.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LossReason? = when (`value`) {
      0 -> BID_WON
      1 -> INTERNAL_ERROR
      2 -> IMP_EXPIRED
      3 -> INVALID_BID
      4 -> INVALID_DEAL_ID
      5 -> INVALID_AUCTION_ID
      6 -> INVALID_ADOMAIN
      7 -> MISSING_MARKUP
      8 -> MISSING_CREATIVE_ID
      9 -> MISSING_PRICE
      10 -> MISSING_MIN_CREATIVE_APPROVAL_DATA
      100 -> BID_BELOW_FLOOR
      101 -> BID_BELOW_DEAL_FLOOR
      102 -> LOST_HIGHER_BID
      103 -> LOST_PMP_DEAL
      104 -> SEAT_BLOCKED
      200 -> CREATIVE_REASON_UNKNOWN
      201 -> CREATIVE_PENDING
      202 -> CREATIVE_DISAPPROVED
      203 -> CREATIVE_SIZE
      204 -> CREATIVE_FORMAT
      205 -> CREATIVE_ADVERTISER_EXCLUSION
      206 -> CREATIVE_APP_EXCLUSION
      207 -> CREATIVE_NOT_SECURE
      208 -> CREATIVE_LANGUAGE_EXCLUSION
      209 -> CREATIVE_CATEGORY_EXCLUSION
      210 -> CREATIVE_ATTRIBUTE_EXCLUSION
      211 -> CREATIVE_ADTYPE_EXCLUSION
      212 -> CREATIVE_ANIMATION_LONG
      213 -> CREATIVE_NOT_ALLOWED_PMP
      214 -> CREATIVE_FILTERED_INVALID_SKADNETWORK
      else -> null
    }
  }
}
