/*
 * Models a bid response as immutable proto2 message values built on the Wire runtime. A
 * BidResponse holds a required id, a list of SeatBid and optional response fields; each SeatBid
 * holds a list of Bid, and each Bid carries the required id, impid and price plus optional markup
 * and creative fields. Each class has a companion ADAPTER that sizes, encodes (forward and
 * reverse), decodes and redacts it, and the outer adapters call the inner ones for their nested
 * lists, so data moves BidResponse → SeatBid → Bid in both directions. Instances are changed only
 * through copy, which re-runs the constructor and its checks. The field list is repeated in the
 * constructor, equals, hashCode, toString, copy and every adapter method, so a new field has to be
 * added in all of those places.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level message. id is non-null and decode throws if tag 1 is absent; the other scalar fields
 * are null when unset. seatbid is a plain constructor parameter so that the body can store it
 * through immutableCopyOf under its field name.
 */
class BidResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.REQUIRED,
    )
    val id: String,
    seatbid: List<SeatBid> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val bidid: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val cur: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val customdata: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NoBidReason#ADAPTER",
        schemaIndex = 5,
    )
    val nbr: NoBidReason? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Repeated message field with tag 2. It defaults to an empty list, and each SeatBid is written
     * as its own tagged, length-prefixed entry.
     */
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidResponse${'$'}SeatBid#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
    )
    val seatbid: List<SeatBid> = immutableCopyOf("seatbid", seatbid)

    /**
     * No builder is offered: calling newBuilder always throws AssertionError, so new values have
     * to come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks unknownFields first, then each declared field in declaration order, and returns false
     * at the first mismatch. Two responses whose known fields match but whose preserved unknown
     * bytes differ are therefore not equal. The lists compare element by element through
     * SeatBid.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (seatbid != other.seatbid) return false
        if (bidid != other.bidid) return false
        if (cur != other.cur) return false
        if (customdata != other.customdata) return false
        if (nbr != other.nbr) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field. A computed value of 0 looks the
        // same as "not computed yet", so that value is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. Int
            // overflow wraps silently, which is harmless for hashing.
            result = result * 37 + id.hashCode()
            result = result * 37 + seatbid.hashCode()
            // A null field adds 0 through Kotlin's nullable hashCode. For example, a running value
            // of 2 with bidid null becomes 2 * 37 + 0 = 74.
            result = result * 37 + bidid.hashCode()
            result = result * 37 + cur.hashCode()
            result = result * 37 + customdata.hashCode()
            result = result * 37 + nbr.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Collects name=value pieces and joins them inside BidResponse{...}. id is always printed
     * because it is required, while null scalars and empty lists are left out. String fields go
     * through sanitize, and nested messages and enums use their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=${sanitize(id)}"
        // Prints the whole list through SeatBid.toString, so each nested bid appears inline as
        // well.
        if (seatbid.isNotEmpty()) result += "seatbid=$seatbid"
        if (bidid != null) result += "bidid=${sanitize(bidid)}"
        if (cur != null) result += "cur=${sanitize(cur)}"
        if (customdata != null) result += "customdata=${sanitize(customdata)}"
        if (nbr != null) result += "nbr=$nbr"
        return result.joinToString(prefix = "BidResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so callers name only the fields they change.
     * Because it calls the primary constructor, the list goes through immutableCopyOf again, and
     * the preserved unknownFields are carried over unless replaced.
     */
    fun copy(
        id: String = this.id,
        seatbid: List<SeatBid> = this.seatbid,
        bidid: String? = this.bidid,
        cur: String? = this.cur,
        customdata: String? = this.customdata,
        nbr: NoBidReason? = this.nbr,
        unknownFields: ByteString = this.unknownFields,
    ): BidResponse = BidResponse(id, seatbid, bidid, cur, customdata, nbr, unknownFields)

    /**
     * A group of bids. None of its fields is required, so zero input bytes decode to a SeatBid
     * with an empty bid list and null seat and group.
     */
    class SeatBid(
        bid: List<Bid> = emptyList(),
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
        )
        val seat: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 2,
        )
        val group: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<SeatBid, Nothing>(ADAPTER, unknownFields) {

        // Repeated message field with tag 1. Each Bid is encoded as its own tagged,
        // length-prefixed entry, in list order.
        @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidResponse${'$'}SeatBid${'$'}Bid#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.REPEATED,
        )
        val bid: List<Bid> = immutableCopyOf("bid", bid)

        // As in the outer class, builders are unavailable and this always throws AssertionError;
        // use copy instead.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Checks unknownFields first and then bid, seat and group. The bid lists compare through
        // Bid.equals, element by element and in order.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SeatBid) return false
            if (unknownFields != other.unknownFields) return false
            if (bid != other.bid) return false
            if (seat != other.seat) return false
            if (group != other.group) return false
            return true
        }

        override fun hashCode(): Int {
            // Cached in the inherited field just like the outer hashCode. A null seat or group
            // adds 0, e.g. a running value of 5 with group null gives 5 * 37 + 0 = 185 at the last
            // step.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + bid.hashCode()
                result = result * 37 + seat.hashCode()
                result = result * 37 + group.hashCode()
                hashCode = result
            }
            return result
        }

        // No field is mandatory here, so an empty SeatBid prints as SeatBid{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (bid.isNotEmpty()) result += "bid=$bid"
            if (seat != null) result += "seat=${sanitize(seat)}"
            if (group != null) result += "group=$group"
            return result.joinToString(prefix = "SeatBid{", separator = ", ", postfix = "}")
        }

        // Re-runs the constructor, so the bid list goes through immutableCopyOf again. Unknown
        // fields stay unless a new ByteString is passed.
        fun copy(
            bid: List<Bid> = this.bid,
            seat: String? = this.seat,
            group: Int? = this.group,
            unknownFields: ByteString = this.unknownFields,
        ): SeatBid = SeatBid(bid, seat, group, unknownFields)

        // A single bid. id, impid and price are required and non-null, adm and adm_native form the
        // adm_oneof pair, and adomain, cat, attr and apis are constructor parameters stored
        // through immutableCopyOf in the body. schemaIndex does not follow tag order here (bundle
        // has tag 14 but schemaIndex 8), and the adapter writes fields in schemaIndex order.
        class Bid(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0,
                label = WireField.Label.REQUIRED,
            )
            val id: String,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1,
                label = WireField.Label.REQUIRED,
            )
            val impid: String,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                schemaIndex = 2,
                label = WireField.Label.REQUIRED,
            )
            val price: Double,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 3,
            )
            val adid: String? = null,
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 4,
            )
            val nurl: String? = null,
            @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                oneofName = "adm_oneof",
                schemaIndex = 5,
            )
            val adm: String? = null,
            @field:WireField(
                tag = 50,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse#ADAPTER",
                oneofName = "adm_oneof",
                schemaIndex = 6,
            )
            val adm_native: NativeResponse? = null,
            adomain: List<String> = emptyList(),
            @field:WireField(
                tag = 14,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 8,
            )
            val bundle: String? = null,
            @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 9,
            )
            val iurl: String? = null,
            @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 10,
            )
            val cid: String? = null,
            @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 11,
            )
            val crid: String? = null,
            cat: List<String> = emptyList(),
            attr: List<io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute> = emptyList(),
            @field:WireField(
                tag = 18,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
                schemaIndex = 14,
            )
            val api: APIFramework? = null,
            @field:WireField(
                tag = 19,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
                schemaIndex = 15,
            )
            val protocol: Protocol? = null,
            @field:WireField(
                tag = 20,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.QAGMediaRating#ADAPTER",
                schemaIndex = 16,
            )
            val qagmediarating: QAGMediaRating? = null,
            @field:WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 17,
            )
            val dealid: String? = null,
            @field:WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 18,
            )
            val w: Int? = null,
            @field:WireField(
                tag = 17,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 19,
            )
            val h: Int? = null,
            @field:WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 20,
            )
            val exp: Int? = null,
            @field:WireField(
                tag = 22,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 21,
            )
            val burl: String? = null,
            @field:WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 22,
            )
            val lurl: String? = null,
            @field:WireField(
                tag = 24,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 23,
            )
            val tactic: String? = null,
            @field:WireField(
                tag = 25,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 24,
            )
            val language: String? = null,
            @field:WireField(
                tag = 26,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 25,
            )
            val wratio: Int? = null,
            @field:WireField(
                tag = 27,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 26,
            )
            val hratio: Int? = null,
            @field:WireField(
                tag = 28,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt#ADAPTER",
                schemaIndex = 27,
            )
            val ext: BidExt? = null,
            apis: List<APIFramework> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Bid, Nothing>(ADAPTER, unknownFields) {

            // Repeated string field with tag 7. Each domain is written as a separate tag-7 entry.
            @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 7,
                label = WireField.Label.REPEATED,
            )
            val adomain: List<String> = immutableCopyOf("adomain", adomain)

            // Repeated string field with tag 15, written as one tag-15 entry per element, just
            // like adomain.
            @field:WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 12,
                label = WireField.Label.REPEATED,
            )
            val cat: List<String> = immutableCopyOf("cat", cat)

            // PACKED means all attr values go into one length-delimited block under tag 11 instead
            // of one tag per element. An empty list writes nothing at all.
            @field:WireField(
                tag = 11,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute#ADAPTER",
                schemaIndex = 13,
                label = WireField.Label.PACKED,
            )
            val attr: List<io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute> = immutableCopyOf("attr", attr)

            // Repeated enum list with tag 29, written unpacked as one tag-29 varint per element.
            // It is separate from the single-valued api field on tag 18.
            @field:WireField(
                tag = 29,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
                schemaIndex = 28,
                label = WireField.Label.REPEATED,
            )
            val apis: List<APIFramework> = immutableCopyOf("apis", apis)

            // Enforces the adm_oneof rule: if adm and adm_native are both non-null, require throws
            // IllegalArgumentException, while both null is allowed. The check runs for direct
            // construction, copy and decode alike, so input that carries both tag 6 and tag 50
            // fails to decode.
            init {
                require(countNonNull(adm, adm_native) <= 1) {
                    "At most one of adm, adm_native may be non-null"
                }
            }

            // Always throws AssertionError; derive a changed Bid with copy, which keeps the oneof
            // check in force.
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Checks unknownFields first, then every field in declaration order. price uses the
            // primitive Double comparison because its type is non-null Double.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Bid) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (impid != other.impid) return false
                if (price != other.price) return false
                if (adid != other.adid) return false
                if (nurl != other.nurl) return false
                if (adm != other.adm) return false
                if (adm_native != other.adm_native) return false
                if (adomain != other.adomain) return false
                if (bundle != other.bundle) return false
                if (iurl != other.iurl) return false
                if (cid != other.cid) return false
                if (crid != other.crid) return false
                if (cat != other.cat) return false
                if (attr != other.attr) return false
                if (api != other.api) return false
                if (protocol != other.protocol) return false
                if (qagmediarating != other.qagmediarating) return false
                if (dealid != other.dealid) return false
                if (w != other.w) return false
                if (h != other.h) return false
                if (exp != other.exp) return false
                if (burl != other.burl) return false
                if (lurl != other.lurl) return false
                if (tactic != other.tactic) return false
                if (language != other.language) return false
                if (wratio != other.wratio) return false
                if (hratio != other.hratio) return false
                if (ext != other.ext) return false
                if (apis != other.apis) return false
                return true
            }

            override fun hashCode(): Int {
                // Cached in the inherited hashCode field; a computed value of 0 is recomputed on
                // every call. The required id, impid and price always add their real hashes, while
                // each null optional field adds 0.
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + impid.hashCode()
                    result = result * 37 + price.hashCode()
                    result = result * 37 + adid.hashCode()
                    result = result * 37 + nurl.hashCode()
                    result = result * 37 + adm.hashCode()
                    result = result * 37 + adm_native.hashCode()
                    result = result * 37 + adomain.hashCode()
                    result = result * 37 + bundle.hashCode()
                    result = result * 37 + iurl.hashCode()
                    result = result * 37 + cid.hashCode()
                    result = result * 37 + crid.hashCode()
                    result = result * 37 + cat.hashCode()
                    result = result * 37 + attr.hashCode()
                    result = result * 37 + api.hashCode()
                    result = result * 37 + protocol.hashCode()
                    result = result * 37 + qagmediarating.hashCode()
                    result = result * 37 + dealid.hashCode()
                    result = result * 37 + w.hashCode()
                    result = result * 37 + h.hashCode()
                    result = result * 37 + exp.hashCode()
                    result = result * 37 + burl.hashCode()
                    result = result * 37 + lurl.hashCode()
                    result = result * 37 + tactic.hashCode()
                    result = result * 37 + language.hashCode()
                    result = result * 37 + wratio.hashCode()
                    result = result * 37 + hratio.hashCode()
                    result = result * 37 + ext.hashCode()
                    result = result * 37 + apis.hashCode()
                    hashCode = result
                }
                return result
            }

            // id, impid and price are always printed; optional fields appear only when non-null or
            // non-empty. For example, a price of 2.5 is shown as price=2.5 through
            // Double.toString.
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += "id=${sanitize(id)}"
                result += "impid=${sanitize(impid)}"
                result += "price=$price"
                if (adid != null) result += "adid=${sanitize(adid)}"
                if (nurl != null) result += "nurl=${sanitize(nurl)}"
                if (adm != null) result += "adm=${sanitize(adm)}"
                if (adm_native != null) result += "adm_native=$adm_native"
                // The repeated string lists adomain and cat are passed to sanitize as whole lists.
                // The enum lists attr and apis use plain list toString instead.
                if (adomain.isNotEmpty()) result += "adomain=${sanitize(adomain)}"
                if (bundle != null) result += "bundle=${sanitize(bundle)}"
                if (iurl != null) result += "iurl=${sanitize(iurl)}"
                if (cid != null) result += "cid=${sanitize(cid)}"
                if (crid != null) result += "crid=${sanitize(crid)}"
                if (cat.isNotEmpty()) result += "cat=${sanitize(cat)}"
                if (attr.isNotEmpty()) result += "attr=$attr"
                if (api != null) result += "api=$api"
                if (protocol != null) result += "protocol=$protocol"
                if (qagmediarating != null) result += "qagmediarating=$qagmediarating"
                if (dealid != null) result += "dealid=${sanitize(dealid)}"
                if (w != null) result += "w=$w"
                if (h != null) result += "h=$h"
                if (exp != null) result += "exp=$exp"
                if (burl != null) result += "burl=${sanitize(burl)}"
                if (lurl != null) result += "lurl=${sanitize(lurl)}"
                if (tactic != null) result += "tactic=${sanitize(tactic)}"
                if (language != null) result += "language=${sanitize(language)}"
                if (wratio != null) result += "wratio=$wratio"
                if (hratio != null) result += "hratio=$hratio"
                if (ext != null) result += "ext=$ext"
                if (apis.isNotEmpty()) result += "apis=$apis"
                return result.joinToString(prefix = "Bid{", separator = ", ", postfix = "}")
            }

            // Every argument defaults to the current value. Replacing one oneof member does not
            // clear the other: on a bid with adm_native set, copy(adm = "x") throws from the init
            // check unless adm_native = null is passed as well.
            fun copy(
                id: String = this.id,
                impid: String = this.impid,
                price: Double = this.price,
                adid: String? = this.adid,
                nurl: String? = this.nurl,
                adm: String? = this.adm,
                adm_native: NativeResponse? = this.adm_native,
                adomain: List<String> = this.adomain,
                bundle: String? = this.bundle,
                iurl: String? = this.iurl,
                cid: String? = this.cid,
                crid: String? = this.crid,
                cat: List<String> = this.cat,
                attr: List<io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute> = this.attr,
                api: APIFramework? = this.api,
                protocol: Protocol? = this.protocol,
                qagmediarating: QAGMediaRating? = this.qagmediarating,
                dealid: String? = this.dealid,
                w: Int? = this.w,
                h: Int? = this.h,
                exp: Int? = this.exp,
                burl: String? = this.burl,
                lurl: String? = this.lurl,
                tactic: String? = this.tactic,
                language: String? = this.language,
                wratio: Int? = this.wratio,
                hratio: Int? = this.hratio,
                ext: BidExt? = this.ext,
                apis: List<APIFramework> = this.apis,
                unknownFields: ByteString = this.unknownFields,
            ): Bid = Bid(id, impid, price, adid, nurl, adm, adm_native, adomain, bundle,
                iurl, cid, crid, cat, attr, api, protocol, qagmediarating, dealid, w, h, exp,
                burl, lurl, tactic, language, wratio, hratio, ext, apis, unknownFields)

            companion object {
                // Serializer for Bid, registered as a length-delimited proto2 message together
                // with its type URL and source file name. SeatBid's adapter calls it for every
                // element of the bid list.
                @JvmField
                val ADAPTER: ProtoAdapter<Bid> = object : ProtoAdapter<Bid>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Bid::class, 
                    "type.googleapis.com/com.example.rtb.SeatBid.Bid", 
                    Syntax.PROTO_2, 
                    null, 
                    "openrtb.proto"
                ) {
                    // Adds the preserved unknown bytes to each field's tag-plus-value size.
                    // encodedSizeWithTag gives 0 for a null value or an empty list, so unset
                    // fields cost nothing. The field list must match encode exactly, because the
                    // forward writer uses this total as the length prefix when a Bid is nested.
                    override fun encodedSize(value: Bid): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.impid)
                        // price is required and always adds its size. A double is fixed 64-bit, so
                        // tag 3 costs 1 key byte ((3 << 3) | 1 = 25) plus 8 value bytes, 9 bytes
                        // in all.
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.adm)
                        // Tag 50 needs a two-byte key, because (50 << 3) | 2 = 402 is above 127.
                        // It adds that key, a varint length and NativeResponse's own encoded size.
                        size += NativeResponse.ADAPTER.encodedSizeWithTag(50, value.adm_native)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.adomain)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.iurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.crid)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.cat)
                        // The packed size is one key byte, a varint length, and the varint bytes
                        // of every value. For example, three attributes whose values each fit in
                        // one byte cost 1 + 1 + 3 = 5 bytes.
                        size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(11, value.attr)
                        size += APIFramework.ADAPTER.encodedSizeWithTag(18, value.api)
                        size += Protocol.ADAPTER.encodedSizeWithTag(19, value.protocol)
                        size += QAGMediaRating.ADAPTER.encodedSizeWithTag(20, value.qagmediarating)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.dealid)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.w)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.exp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.burl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.lurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.tactic)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.language)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.wratio)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.hratio)
                        size += BidExt.ADAPTER.encodedSizeWithTag(28, value.ext)
                        size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(29, value.apis)
                        return size
                    }

                    // Writes fields in schemaIndex order rather than ascending tag order (tag 50
                    // before 7, tag 14 before 8), then appends the unknown bytes. Decode accepts
                    // fields in any order, so only the byte layout depends on this order; repeated
                    // elements still keep their list order.
                    override fun encode(writer: ProtoWriter, `value`: Bid) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
                        // Both oneof members are written here, but the init check ensures that at
                        // most one is non-null, so at most one of tags 6 and 50 reaches the
                        // output.
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
                        NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
                        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
                        APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
                        Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
                        QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
                        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
                        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
                        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
                        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
                        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
                        BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
                        // Preserved unknown bytes go last, after every known field, so values this
                        // version cannot read are passed on unchanged.
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end toward the front. That is
                    // why the calls run in the exact mirror of the forward encode, with
                    // unknownFields first and id last, so the final field order matches the
                    // forward layout. A new field must go at mirrored positions in both methods.
                    override fun encode(writer: ReverseProtoWriter, `value`: Bid) {
                        writer.writeBytes(value.unknownFields)
                        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
                        BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
                        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
                        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
                        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
                        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
                        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
                        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
                        QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
                        Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
                        APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
                        NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    }

                    // Starts every scalar as null and every list as empty, then lets forEachTag
                    // call the lambda once per field in input order. It returns the bytes of every
                    // field routed to readUnknownField or addUnknownField as a ByteString. A
                    // scalar tag that appears twice keeps its last value, while a repeated tag
                    // appends.
                    override fun decode(reader: ProtoReader): Bid {
                        var id: String? = null
                        var impid: String? = null
                        var price: Double? = null
                        var adid: String? = null
                        var nurl: String? = null
                        var adm: String? = null
                        var adm_native: NativeResponse? = null
                        val adomain = mutableListOf<String>()
                        var bundle: String? = null
                        var iurl: String? = null
                        var cid: String? = null
                        var crid: String? = null
                        val cat = mutableListOf<String>()
                        val attr = mutableListOf<CreativeAttribute>()
                        var api: APIFramework? = null
                        var protocol: Protocol? = null
                        var qagmediarating: QAGMediaRating? = null
                        var dealid: String? = null
                        var w: Int? = null
                        var h: Int? = null
                        var exp: Int? = null
                        var burl: String? = null
                        var lurl: String? = null
                        var tactic: String? = null
                        var language: String? = null
                        var wratio: Int? = null
                        var hratio: Int? = null
                        var ext: BidExt? = null
                        val apis = mutableListOf<APIFramework>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> impid = ProtoAdapter.STRING.decode(reader)
                                3 -> price = ProtoAdapter.DOUBLE.decode(reader)
                                4 -> adid = ProtoAdapter.STRING.decode(reader)
                                5 -> nurl = ProtoAdapter.STRING.decode(reader)
                                6 -> adm = ProtoAdapter.STRING.decode(reader)
                                // If the input has both tag 6 and tag 50, both locals end up set
                                // and the constructor call below throws from the oneof check.
                                50 -> adm_native = NativeResponse.ADAPTER.decode(reader)
                                7 -> adomain.add(ProtoAdapter.STRING.decode(reader))
                                14 -> bundle = ProtoAdapter.STRING.decode(reader)
                                8 -> iurl = ProtoAdapter.STRING.decode(reader)
                                9 -> cid = ProtoAdapter.STRING.decode(reader)
                                10 -> crid = ProtoAdapter.STRING.decode(reader)
                                15 -> cat.add(ProtoAdapter.STRING.decode(reader))
                                // An attr value with no matching CreativeAttribute constant is not
                                // dropped. It is recorded as an unknown varint under tag 11, so it
                                // is written back later through unknownFields while the attr list
                                // leaves it out. For example, with values A, unknown, B the list
                                // holds A and B.
                                11 ->
                                    try {
                                        attr.add(CreativeAttribute.ADAPTER.decode(reader))
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                // An unknown api value leaves api as it was (null unless an
                                // earlier tag 18 was readable) and keeps the raw number in
                                // unknownFields under tag 18.
                                18 ->
                                    try {
                                        api = APIFramework.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                19 ->
                                    try {
                                        protocol = Protocol.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                // The same rule applies to protocol and qagmediarating: a number
                                // with no matching constant is kept in unknownFields under its own
                                // tag instead of failing the decode.
                                20 ->
                                    try {
                                        qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                13 -> dealid = ProtoAdapter.STRING.decode(reader)
                                16 -> w = ProtoAdapter.INT32.decode(reader)
                                17 -> h = ProtoAdapter.INT32.decode(reader)
                                21 -> exp = ProtoAdapter.INT32.decode(reader)
                                22 -> burl = ProtoAdapter.STRING.decode(reader)
                                23 -> lurl = ProtoAdapter.STRING.decode(reader)
                                24 -> tactic = ProtoAdapter.STRING.decode(reader)
                                25 -> language = ProtoAdapter.STRING.decode(reader)
                                26 -> wratio = ProtoAdapter.INT32.decode(reader)
                                27 -> hratio = ProtoAdapter.INT32.decode(reader)
                                28 -> ext = BidExt.ADAPTER.decode(reader)
                                // Each tag-29 entry adds one element to apis, and an unknown value
                                // is moved into unknownFields in the same way as for attr.
                                29 ->
                                    try {
                                        apis.add(APIFramework.ADAPTER.decode(reader))
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // id, impid and price must have been seen. Otherwise the elvis operator
                        // throws the exception built by missingRequiredFields for that field. The
                        // checks run in argument order, so input missing both id and price names
                        // only id.
                        return Bid(
                            id = id ?: throw missingRequiredFields(id, "id"),
                            impid = impid ?: throw missingRequiredFields(impid, "impid"),
                            price = price ?: throw missingRequiredFields(price, "price"),
                            adid = adid,
                            nurl = nurl,
                            adm = adm,
                            adm_native = adm_native,
                            adomain = adomain,
                            bundle = bundle,
                            iurl = iurl,
                            cid = cid,
                            crid = crid,
                            cat = cat,
                            attr = attr,
                            api = api,
                            protocol = protocol,
                            qagmediarating = qagmediarating,
                            dealid = dealid,
                            w = w,
                            h = h,
                            exp = exp,
                            burl = burl,
                            lurl = lurl,
                            tactic = tactic,
                            language = language,
                            wratio = wratio,
                            hratio = hratio,
                            ext = ext,
                            apis = apis,
                            unknownFields = unknownFields
                        )
                    }

                    // Returns a copy with unknownFields emptied and ext replaced by
                    // BidExt.ADAPTER's redaction of it, while a null ext stays null. No field of
                    // Bid itself is marked redacted, so all other values, URLs and markup
                    // included, are kept.
                    override fun redact(`value`: Bid): Bid = value.copy(
                        ext = value.ext?.let(BidExt.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Parcelable factory built from ADAPTER, so Bid values pass through a Parcel in
                // their proto encoding.
                @JvmField
                val CREATOR: Parcelable.Creator<Bid> = AndroidMessage.newCreator(ADAPTER)

                // Fixes the Java serialization version id for Bid at 0.
                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            const val DEFAULT_GROUP: Int = 0

            /**
             * Serializer for SeatBid. It calls Bid.ADAPTER for each bid, and BidResponse's adapter
             * calls this one for each seatbid.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SeatBid> = object : ProtoAdapter<SeatBid>(
                FieldEncoding.LENGTH_DELIMITED, 
                SeatBid::class, 
                "type.googleapis.com/com.example.rtb.SeatBid", 
                Syntax.PROTO_2, 
                null, 
                "openrtb.proto"
            ) {
                // Sums the unknown bytes and the three fields. Each Bid adds its tag-1 key, a
                // varint length and Bid.ADAPTER.encodedSize of that bid, so the size is worked out
                // recursively.
                override fun encodedSize(value: SeatBid): Int {
                    var size = value.unknownFields.size
                    size += Bid.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.seat)
                    // group is an Int encoded as UINT32, so a negative Int is treated as unsigned:
                    // -1 becomes 4294967295 and takes 5 varint bytes, 6 bytes with the key.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.group)
                    return size
                }

                // Writes bid, seat and group in tag order, then appends the preserved unknown
                // bytes.
                override fun encode(writer: ProtoWriter, `value`: SeatBid) {
                    Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode for ReverseProtoWriter: unknown bytes first and bid
                // last, so the final layout matches the forward one.
                override fun encode(writer: ReverseProtoWriter, `value`: SeatBid) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
                    Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
                }

                // No field is required, so decoding never throws for missing fields here. Bids are
                // appended in the order their tag-1 entries appear.
                override fun decode(reader: ProtoReader): SeatBid {
                    val bid = mutableListOf<Bid>()
                    var seat: String? = null
                    var group: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> bid.add(Bid.ADAPTER.decode(reader))
                            2 -> seat = ProtoAdapter.STRING.decode(reader)
                            // UINT32 values come back as a signed Int, so a value above 2147483647
                            // reads as negative, e.g. 4294967295 becomes -1.
                            3 -> group = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SeatBid(
                        bid = bid,
                        seat = seat,
                        group = group,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every Bid through Bid.ADAPTER and clears unknownFields; seat and group
                // stay as they are.
                override fun redact(`value`: SeatBid): SeatBid = value.copy(
                    bid = value.bid.redactElements(Bid.ADAPTER), 
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcelable factory built from ADAPTER, as for Bid.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SeatBid> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Serializer for the top-level message. It calls SeatBid.ADAPTER for each seatbid, and
         * that adapter calls Bid.ADAPTER in turn.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BidResponse> = object : ProtoAdapter<BidResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            BidResponse::class, 
            "type.googleapis.com/com.example.rtb.BidResponse", 
            Syntax.PROTO_2, 
            null, 
            "openrtb.proto"
        ) {
            // Adds the unknown bytes to each field's tagged size, with null fields and an empty
            // seatbid adding 0. For example, a response with only id "r" and no unknown bytes
            // takes 1 key byte + 1 length byte + 1 UTF-8 byte = 3 bytes.
            override fun encodedSize(value: BidResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                // Each SeatBid adds its key, a varint length and its own encodedSize, which in
                // turn sums the sizes of its Bid entries.
                size += SeatBid.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seatbid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cur)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.customdata)
                size += NoBidReason.ADAPTER.encodedSizeWithTag(6, value.nbr)
                return size
            }

            // Writes fields in tag order 1 to 6 and appends the unknown bytes last; the required
            // id is always written.
            override fun encode(writer: ProtoWriter, `value`: BidResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
                NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode for ReverseProtoWriter: unknown bytes first and id
            // last, giving the same final layout.
            override fun encode(writer: ReverseProtoWriter, `value`: BidResponse) {
                writer.writeBytes(value.unknownFields)
                NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
                SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Collects fields in input order; a repeated scalar tag keeps its last value, and
            // unhandled tags end up in the returned unknownFields.
            override fun decode(reader: ProtoReader): BidResponse {
                var id: String? = null
                val seatbid = mutableListOf<SeatBid>()
                var bidid: String? = null
                var cur: String? = null
                var customdata: String? = null
                var nbr: NoBidReason? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 entry adds one SeatBid, decoded fully with its nested bids
                        // before the next tag is read.
                        2 -> seatbid.add(SeatBid.ADAPTER.decode(reader))
                        3 -> bidid = ProtoAdapter.STRING.decode(reader)
                        4 -> cur = ProtoAdapter.STRING.decode(reader)
                        5 -> customdata = ProtoAdapter.STRING.decode(reader)
                        // A nbr number with no matching NoBidReason constant leaves nbr unchanged
                        // and is kept in unknownFields under tag 6.
                        6 ->
                            try {
                                nbr = NoBidReason.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // id is the only required field at this level; if tag 1 never appeared, the elvis
                // operator throws the exception from missingRequiredFields.
                return BidResponse(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    seatbid = seatbid,
                    bidid = bidid,
                    cur = cur,
                    customdata = customdata,
                    nbr = nbr,
                    unknownFields = unknownFields
                )
            }

            // Redacts every SeatBid, and through it every Bid, and clears this level's
            // unknownFields. id, bidid, cur, customdata and nbr are kept.
            override fun redact(`value`: BidResponse): BidResponse = value.copy(
                seatbid = value.seatbid.redactElements(SeatBid.ADAPTER), 
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcelable factory that moves BidResponse values through a Parcel using ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixes the Java serialization version id for BidResponse at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
