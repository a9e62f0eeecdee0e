/*
 * Defines the proto2 response to an ad request as immutable Wire messages that can also be sent
 * through Android parcels. RequestAdResponse has three required fields (bid_response, request_id
 * and placement) and a set of optional settings. It also has an adapter_params oneof of four
 * nested parameter messages, and at most one of them may be set. Each class's companion ADAPTER is
 * the only route to and from bytes: decode fills local variables tag by tag and then calls the
 * constructor, where the required-field and init checks reject bad input. encodedSize and both
 * encode methods walk the same tags, and CREATOR, copy and redact all build new instances through
 * the constructor.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import io.privonor.wave.api.shared.autostore.v1.Autostore
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.skoverlay.v1.SKOverlay
import okio.ByteString

/**
 * Response for ad request.
 */
class RequestAdResponse(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.ssp.service.v1.BidResponse#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val bid_response: BidResponse,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    val request_id: String,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.placement.v1.Placement#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
    val placement: Placement,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
    )
    val is_test_user: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "io.privonor.wave.api.shared.experiment.v1.Experiment#ADAPTER",
        schemaIndex = 4,
    )
    val experiment: Experiment? = null,
    @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.shared.extra.v1.Extra#ADAPTER",
        schemaIndex = 5,
    )
    val extra: Extra? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 6,
    )
    val banner_refresh_rate_seconds: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7,
    )
    val realistic_testing: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}MintegralParams#ADAPTER",
        oneofName = "adapter_params",
        schemaIndex = 8,
    )
    val mintegral: MintegralParams? = null,
    @field:WireField(
        tag = 10,
        adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}MetaParams#ADAPTER",
        oneofName = "adapter_params",
        schemaIndex = 9,
    )
    val meta: MetaParams? = null,
    @field:WireField(
        tag = 11,
        adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}VungleParams#ADAPTER",
        oneofName = "adapter_params",
        schemaIndex = 10,
    )
    val vungle: VungleParams? = null,
    @field:WireField(
        tag = 12,
        adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}PangleParams#ADAPTER",
        oneofName = "adapter_params",
        schemaIndex = 11,
    )
    val pangle: PangleParams? = null,
    @field:WireField(
        tag = 13,
        adapter = "io.privonor.wave.api.shared.experiments.v1.Experiments#ADAPTER",
        schemaIndex = 12,
    )
    val experiments: Experiments? = null,
    @field:WireField(
        tag = 14,
        adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions#ADAPTER",
        schemaIndex = 13,
    )
    val ui_options: UiOptions? = null,
    @field:WireField(
        tag = 15,
        adapter = "io.privonor.wave.api.ssp.service.v1.Price#ADAPTER",
        schemaIndex = 14,
    )
    val price: Price? = null,
    @field:WireField(
        tag = 16,
        adapter = "io.privonor.wave.api.shared.skoverlay.v1.SKOverlay#ADAPTER",
        schemaIndex = 15,
    )
    val skoverlay: SKOverlay? = null,
    @field:WireField(
        tag = 17,
        adapter = "io.privonor.wave.api.shared.autostore.v1.Autostore#ADAPTER",
        schemaIndex = 16,
    )
    val autostore: Autostore? = null,
    @field:WireField(
        tag = 18,
        adapter = "io.privonor.wave.api.shared.exchange.v1.Name#ADAPTER",
        schemaIndex = 17,
    )
    val exchange_name: Name? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdResponse, Nothing>(ADAPTER, unknownFields) {
    // Enforces the adapter_params oneof. countNonNull counts how many of mintegral, meta, vungle
    // and pangle are non-null, and require throws IllegalArgumentException with the message below
    // when that count exceeds 1; zero is allowed. The check runs on every construction path,
    // including decode and copy. So bytes that carry both tag 9 and tag 10 fail to decode here,
    // and copy(meta = m) on an instance whose mintegral is set throws unless mintegral = null is
    // also passed.
    init {
        require(countNonNull(mintegral, meta, vungle, pangle) <= 1) {
            "At most one of mintegral, meta, vungle, pangle may be non-null"
        }
    }

    // newBuilder is hidden from Kotlin callers and always throws AssertionError. Its Nothing
    // return type means a call site that reaches it never continues. Build instances with the
    // constructor or with copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Structural equality over every field, with unknownFields compared first and a same-reference
    // check before that. Two messages with identical known fields but different unrecognised bytes
    // are therefore unequal. Nullable fields compare with ==, so a null field matches only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestAdResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (bid_response != other.bid_response) return false
        if (request_id != other.request_id) return false
        if (placement != other.placement) return false
        if (is_test_user != other.is_test_user) return false
        if (experiment != other.experiment) return false
        if (extra != other.extra) return false
        if (banner_refresh_rate_seconds != other.banner_refresh_rate_seconds) return false
        if (realistic_testing != other.realistic_testing) return false
        if (mintegral != other.mintegral) return false
        if (meta != other.meta) return false
        if (vungle != other.vungle) return false
        if (pangle != other.pangle) return false
        if (experiments != other.experiments) return false
        if (ui_options != other.ui_options) return false
        if (price != other.price) return false
        if (skoverlay != other.skoverlay) return false
        if (autostore != other.autostore) return false
        if (exchange_name != other.exchange_name) return false
        return true
    }

    // Caches the result in the inherited hashCode property, where 0 means not yet computed;
    // caching works because every field is a val. Fields are folded in declaration order as result
    // * 37 + fieldHash, and a null field contributes 0. For example, with an unknownFields hash of
    // 2 and a bid_response hash of 5, the running value is 2*37+5 = 79 before request_id is added.
    // A total that comes out as 0 is recomputed on every call, and Int arithmetic wraps on
    // overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bid_response.hashCode()
            result = result * 37 + request_id.hashCode()
            result = result * 37 + placement.hashCode()
            result = result * 37 + (is_test_user?.hashCode() ?: 0)
            result = result * 37 + (experiment?.hashCode() ?: 0)
            result = result * 37 + (extra?.hashCode() ?: 0)
            result = result * 37 + (banner_refresh_rate_seconds?.hashCode() ?: 0)
            result = result * 37 + (realistic_testing?.hashCode() ?: 0)
            result = result * 37 + (mintegral?.hashCode() ?: 0)
            result = result * 37 + (meta?.hashCode() ?: 0)
            result = result * 37 + (vungle?.hashCode() ?: 0)
            result = result * 37 + (pangle?.hashCode() ?: 0)
            result = result * 37 + (experiments?.hashCode() ?: 0)
            result = result * 37 + (ui_options?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + (skoverlay?.hashCode() ?: 0)
            result = result * 37 + (autostore?.hashCode() ?: 0)
            result = result * 37 + (exchange_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Always lists the three required fields, and lists each optional field only when it is
    // non-null, joined as RequestAdResponse{a=..., b=...}. request_id goes through Wire's sanitize
    // helper, and nested messages print with their own toString. unknownFields are never printed,
    // so two unequal instances can print identically.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """bid_response=$bid_response"""
        result += """request_id=${sanitize(request_id)}"""
        result += """placement=$placement"""
        if (is_test_user != null) result += """is_test_user=$is_test_user"""
        if (experiment != null) result += """experiment=$experiment"""
        if (extra != null) result += """extra=$extra"""
        if (banner_refresh_rate_seconds != null) result += """banner_refresh_rate_seconds=$banner_refresh_rate_seconds"""
        if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
        if (mintegral != null) result += """mintegral=$mintegral"""
        if (meta != null) result += """meta=$meta"""
        if (vungle != null) result += """vungle=$vungle"""
        if (pangle != null) result += """pangle=$pangle"""
        if (experiments != null) result += """experiments=$experiments"""
        if (ui_options != null) result += """ui_options=$ui_options"""
        if (price != null) result += """price=$price"""
        if (skoverlay != null) result += """skoverlay=$skoverlay"""
        if (autostore != null) result += """autostore=$autostore"""
        if (exchange_name != null) result += """exchange_name=$exchange_name"""
        return result.joinToString(prefix = "RequestAdResponse{", separator = ", ", postfix = "}")
    }

    // Returns a new instance: arguments you name replace fields, and every other field,
    // unknownFields included, is taken from this one. Because copy goes through the constructor,
    // the oneof check in init runs again. To switch from pangle to vungle, pass both vungle = v
    // and pangle = null, or the call throws.
    fun copy(
        bid_response: BidResponse = this.bid_response,
        request_id: String = this.request_id,
        placement: Placement = this.placement,
        is_test_user: Boolean? = this.is_test_user,
        experiment: Experiment? = this.experiment,
        extra: Extra? = this.extra,
        banner_refresh_rate_seconds: Long? = this.banner_refresh_rate_seconds,
        realistic_testing: Boolean? = this.realistic_testing,
        mintegral: MintegralParams? = this.mintegral,
        meta: MetaParams? = this.meta,
        vungle: VungleParams? = this.vungle,
        pangle: PangleParams? = this.pangle,
        experiments: Experiments? = this.experiments,
        ui_options: UiOptions? = this.ui_options,
        price: Price? = this.price,
        skoverlay: SKOverlay? = this.skoverlay,
        autostore: Autostore? = this.autostore,
        exchange_name: Name? = this.exchange_name,
        unknownFields: ByteString = this.unknownFields,
    ): RequestAdResponse = RequestAdResponse(bid_response, request_id, placement, is_test_user, experiment, extra, banner_refresh_rate_seconds, realistic_testing, mintegral, meta, vungle, pangle, experiments, ui_options, price, skoverlay, autostore, exchange_name, unknownFields)

    // Holds the per-class singletons: ADAPTER, the codec used by decode, parcels and nested
    // adapters, and CREATOR for Android. ADAPTER is declared proto2 with length-delimited
    // encoding, which is the wire type used when this message is embedded as a field of another.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestAdResponse> = object : ProtoAdapter<RequestAdResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestAdResponse::class,
            null,
            Syntax.PROTO_2,
            null
        ) {
            // Returns the exact byte count that either encode method writes: the raw unknownFields
            // length plus, for each field, the tag key, length prefix and payload as measured by
            // that field's adapter. encodedSizeWithTag returns 0 for a null value, so absent
            // optionals add nothing. This tag list must stay in step with both encode methods,
            // because a field counted here but not written, or the reverse, would make an
            // enclosing message's length prefix disagree with its actual bytes.
            override fun encodedSize(`value`: RequestAdResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
                size += Placement.ADAPTER.encodedSizeWithTag(3, value.placement)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_test_user)
                size += Experiment.ADAPTER.encodedSizeWithTag(5, value.experiment)
                size += Extra.ADAPTER.encodedSizeWithTag(6, value.extra)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.banner_refresh_rate_seconds)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.realistic_testing)
                size += MintegralParams.ADAPTER.encodedSizeWithTag(9, value.mintegral)
                size += MetaParams.ADAPTER.encodedSizeWithTag(10, value.meta)
                size += VungleParams.ADAPTER.encodedSizeWithTag(11, value.vungle)
                size += PangleParams.ADAPTER.encodedSizeWithTag(12, value.pangle)
                size += Experiments.ADAPTER.encodedSizeWithTag(13, value.experiments)
                size += UiOptions.ADAPTER.encodedSizeWithTag(14, value.ui_options)
                size += Price.ADAPTER.encodedSizeWithTag(15, value.price)
                size += SKOverlay.ADAPTER.encodedSizeWithTag(16, value.skoverlay)
                size += Autostore.ADAPTER.encodedSizeWithTag(17, value.autostore)
                size += Name.ADAPTER.encodedSizeWithTag(18, value.exchange_name)
                // bid_response is counted last only to mirror encode; its position has no effect
                // on the sum.
                size += BidResponse.ADAPTER.encodedSizeWithTag(1, value.bid_response)
                return size
            }

            // Writes front to back: tags 2 through 18 in ascending order, then bid_response under
            // tag 1, then the stored unknownFields bytes unchanged. encodeWithTag skips null
            // values, so absent optionals leave no trace. Because tag 1 does not come first in the
            // output, readers must accept fields in any order, and decode below does.
            override fun encode(writer: ProtoWriter, `value`: RequestAdResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
                Placement.ADAPTER.encodeWithTag(writer, 3, value.placement)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_user)
                Experiment.ADAPTER.encodeWithTag(writer, 5, value.experiment)
                Extra.ADAPTER.encodeWithTag(writer, 6, value.extra)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.banner_refresh_rate_seconds)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.realistic_testing)
                MintegralParams.ADAPTER.encodeWithTag(writer, 9, value.mintegral)
                MetaParams.ADAPTER.encodeWithTag(writer, 10, value.meta)
                VungleParams.ADAPTER.encodeWithTag(writer, 11, value.vungle)
                PangleParams.ADAPTER.encodeWithTag(writer, 12, value.pangle)
                Experiments.ADAPTER.encodeWithTag(writer, 13, value.experiments)
                UiOptions.ADAPTER.encodeWithTag(writer, 14, value.ui_options)
                Price.ADAPTER.encodeWithTag(writer, 15, value.price)
                SKOverlay.ADAPTER.encodeWithTag(writer, 16, value.skoverlay)
                Autostore.ADAPTER.encodeWithTag(writer, 17, value.autostore)
                Name.ADAPTER.encodeWithTag(writer, 18, value.exchange_name)
                BidResponse.ADAPTER.encodeWithTag(writer, 1, value.bid_response)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so each call here
            // places its bytes in front of everything written so far. Writing unknownFields first,
            // then tag 1, then 18 down to 2, yields the same byte sequence as the forward encode:
            // tag 2 first, tag 1 after tag 18, and unknown bytes last. Any field that is added or
            // moved must be mirrored in both methods, in opposite orders.
            override fun encode(writer: ReverseProtoWriter, `value`: RequestAdResponse) {
                writer.writeBytes(value.unknownFields)
                BidResponse.ADAPTER.encodeWithTag(writer, 1, value.bid_response)
                Name.ADAPTER.encodeWithTag(writer, 18, value.exchange_name)
                Autostore.ADAPTER.encodeWithTag(writer, 17, value.autostore)
                SKOverlay.ADAPTER.encodeWithTag(writer, 16, value.skoverlay)
                Price.ADAPTER.encodeWithTag(writer, 15, value.price)
                UiOptions.ADAPTER.encodeWithTag(writer, 14, value.ui_options)
                Experiments.ADAPTER.encodeWithTag(writer, 13, value.experiments)
                PangleParams.ADAPTER.encodeWithTag(writer, 12, value.pangle)
                VungleParams.ADAPTER.encodeWithTag(writer, 11, value.vungle)
                MetaParams.ADAPTER.encodeWithTag(writer, 10, value.meta)
                MintegralParams.ADAPTER.encodeWithTag(writer, 9, value.mintegral)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.realistic_testing)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.banner_refresh_rate_seconds)
                Extra.ADAPTER.encodeWithTag(writer, 6, value.extra)
                Experiment.ADAPTER.encodeWithTag(writer, 5, value.experiment)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_test_user)
                Placement.ADAPTER.encodeWithTag(writer, 3, value.placement)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
            }

            // Every field starts as null, then forEachTag reads one field per iteration and
            // dispatches on its tag number. The ByteString that forEachTag returns holds every
            // field passed to readUnknownField or addUnknownField. Fields are assigned rather than
            // merged, so a tag seen twice keeps its last value. After the loop the three required
            // fields are checked, and the constructor can still reject the result through the
            // adapter_params check in init.
            override fun decode(reader: ProtoReader): RequestAdResponse {
                var bid_response: BidResponse? = null
                var request_id: String? = null
                var placement: Placement? = null
                var is_test_user: Boolean? = null
                var experiment: Experiment? = null
                var extra: Extra? = null
                var banner_refresh_rate_seconds: Long? = null
                var realistic_testing: Boolean? = null
                var mintegral: MintegralParams? = null
                var meta: MetaParams? = null
                var vungle: VungleParams? = null
                var pangle: PangleParams? = null
                var experiments: Experiments? = null
                var ui_options: UiOptions? = null
                var price: Price? = null
                var skoverlay: SKOverlay? = null
                var autostore: Autostore? = null
                var exchange_name: Name? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Nested message fields decode through their own ADAPTER. An exception
                        // thrown inside one, such as a missing required field, propagates out of
                        // this decode unchanged.
                        1 -> bid_response = BidResponse.ADAPTER.decode(reader)
                        2 -> request_id = ProtoAdapter.STRING.decode(reader)
                        3 -> placement = Placement.ADAPTER.decode(reader)
                        4 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
                        5 -> experiment = Experiment.ADAPTER.decode(reader)
                        6 -> extra = Extra.ADAPTER.decode(reader)
                        7 -> banner_refresh_rate_seconds = ProtoAdapter.INT64.decode(reader)
                        8 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
                        9 -> mintegral = MintegralParams.ADAPTER.decode(reader)
                        10 -> meta = MetaParams.ADAPTER.decode(reader)
                        11 -> vungle = VungleParams.ADAPTER.decode(reader)
                        12 -> pangle = PangleParams.ADAPTER.decode(reader)
                        13 -> experiments = Experiments.ADAPTER.decode(reader)
                        14 -> ui_options = UiOptions.ADAPTER.decode(reader)
                        15 -> price = Price.ADAPTER.decode(reader)
                        16 -> skoverlay = SKOverlay.ADAPTER.decode(reader)
                        17 -> autostore = Autostore.ADAPTER.decode(reader)
                        // exchange_name is an enum, and a number with no matching Name constant
                        // raises EnumConstantNotFoundException. Instead of failing, the number is
                        // kept as a VARINT unknown field under tag 18, and exchange_name keeps its
                        // prior value, which is null unless an earlier tag 18 set it. For example,
                        // an incoming tag 18 with value 99 and no matching constant leaves
                        // exchange_name null and is written back out as tag 18, value 99, through
                        // unknownFields.
                        18 ->
                            try {
                                exchange_name = Name.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // e.value is the unmatched Int. toLong widens it to the type that
                                // addUnknownField takes, and the field is recorded in the
                                // unknownFields that forEachTag returns.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If bid_response, request_id or placement never appeared, missingRequiredFields
                // builds an exception naming that field, and it is thrown here. Input that lacks
                // any of the three required tags fails, however many other fields decoded.
                return RequestAdResponse(
                    bid_response = bid_response ?: throw missingRequiredFields(bid_response, "bid_response"),
                    request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
                    placement = placement ?: throw missingRequiredFields(placement, "placement"),
                    is_test_user = is_test_user,
                    experiment = experiment,
                    extra = extra,
                    banner_refresh_rate_seconds = banner_refresh_rate_seconds,
                    realistic_testing = realistic_testing,
                    mintegral = mintegral,
                    meta = meta,
                    vungle = vungle,
                    pangle = pangle,
                    experiments = experiments,
                    ui_options = ui_options,
                    price = price,
                    skoverlay = skoverlay,
                    autostore = autostore,
                    exchange_name = exchange_name,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which bid_response and placement go through their adapters'
            // redact. Optional experiment, the four adapter_params fields, experiments, ui_options
            // and skoverlay are redacted only when non-null, using let, so null stays null.
            // request_id, the scalar fields, extra, price, autostore and exchange_name are kept as
            // they are, and unknownFields is emptied. Only one oneof member can be non-null going
            // in, so the rebuilt copy passes the init check.
            override fun redact(`value`: RequestAdResponse): RequestAdResponse = value.copy(
                bid_response = BidResponse.ADAPTER.redact(value.bid_response),
                placement = Placement.ADAPTER.redact(value.placement),
                experiment = value.experiment?.let(Experiment.ADAPTER::redact),
                mintegral = value.mintegral?.let(MintegralParams.ADAPTER::redact),
                meta = value.meta?.let(MetaParams.ADAPTER::redact),
                vungle = value.vungle?.let(VungleParams.ADAPTER::redact),
                pangle = value.pangle?.let(PangleParams.ADAPTER::redact),
                experiments = value.experiments?.let(Experiments.ADAPTER::redact),
                ui_options = value.ui_options?.let(UiOptions.ADAPTER::redact),
                skoverlay = value.skoverlay?.let(SKOverlay.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // @JvmField exposes CREATOR as a static field, which Android looks up by that name when it
        // unparcels. AndroidMessage.newCreator reads the parcelled bytes back through ADAPTER, so
        // unparcelling applies the same required-field, oneof and unknown-enum handling as decode.
        @JvmField
        val CREATOR: Parcelable.Creator<RequestAdResponse> = AndroidMessage.newCreator(ADAPTER)

        // private const in the companion compiles to a private static final field on
        // RequestAdResponse, the form Java serialization reads. Its value is fixed at 0L.
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Adapter parameters for Meta.
     */
    class MetaParams(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val placement_id: String,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<MetaParams, Nothing>(ADAPTER, unknownFields) {
        /**
         * MetaParams holds one required placement_id string under tag 1 and is the value of
         * RequestAdResponse.meta, tag 10 of the adapter_params oneof. Its newBuilder is hidden and
         * always throws AssertionError; use the constructor or copy instead.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only to another MetaParams with the same placement_id and byte-identical
         * unknownFields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is MetaParams) return false
            if (unknownFields != other.unknownFields) return false
            if (placement_id != other.placement_id) return false
            return true
        }

        /**
         * Computed on first use and cached in the inherited hashCode property as unknownFields
         * hash * 37 + placement_id hash. For example, hashes of 3 and 4 give 3*37+4 = 115. A true
         * result of 0 is recomputed on every call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + placement_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints MetaParams{placement_id=...} with the id passed through sanitize; unknownFields
         * are left out.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """placement_id=${sanitize(placement_id)}"""
            return result.joinToString(prefix = "MetaParams{", separator = ", ", postfix = "}")
        }

        /**
         * This class has no oneof check, so copy only rebuilds with the replaced values, and
         * placement_id's non-null type keeps it present.
         */
        fun copy(placement_id: String = this.placement_id, unknownFields: ByteString = this.unknownFields): MetaParams =
            MetaParams(placement_id, unknownFields)

        /**
         * The outer adapter calls this ADAPTER for tag 10, so its size and both encode outputs
         * must describe the same bytes.
         */
        companion object {
            @JvmField
            @Suppress("JAVA_CLASS_ON_COMPANION")
            public val ADAPTER: ProtoAdapter<MetaParams> = object :
                ProtoAdapter<MetaParams>(
                    FieldEncoding.LENGTH_DELIMITED,
                    MetaParams::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                // Adds tag 1's key, length prefix and UTF-8 bytes to the raw unknownFields length.
                // A proto2 required string is written even when empty, so placement_id = "" still
                // costs 2 bytes: one key byte and a zero length byte.
                override fun encodedSize(`value`: MetaParams): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
                    return size
                }

                // Forward order: placement_id first, then unknownFields appended unchanged.
                override fun encode(writer: ProtoWriter, `value`: MetaParams) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer places each call's bytes in front of earlier ones, so
                // unknownFields are written first here and end up last, matching the forward
                // encode byte for byte.
                override fun encode(writer: ReverseProtoWriter, `value`: MetaParams) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                }

                // Tag 1 sets placement_id, with the last occurrence winning, and every other tag
                // is kept in unknownFields. If tag 1 never appears, missingRequiredFields is
                // thrown, and that also fails the enclosing RequestAdResponse decode.
                override fun decode(reader: ProtoReader): MetaParams {
                    var placement_id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> placement_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return MetaParams(
                        placement_id =
                        placement_id ?: throw missingRequiredFields(placement_id, "placement_id"),
                        unknownFields = unknownFields
                    )
                }

                // No field here is marked redacted in its WireField annotation, so redact keeps
                // placement_id and only drops unknownFields.
                override fun redact(`value`: MetaParams): MetaParams = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Static Parcelable.Creator that unparcels MetaParams through ADAPTER, including its
            // required placement_id check.
            @JvmField
            val CREATOR: Parcelable.Creator<MetaParams> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter parameters for Mintegral.
     */
    class MintegralParams(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val placement_id: String,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 1,
        )
        val unit_id: String,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<MintegralParams, Nothing>(ADAPTER, unknownFields) {
        /**
         * MintegralParams is the value of RequestAdResponse.mintegral, tag 9 of the adapter_params
         * oneof. It needs two required strings: placement_id under tag 1 and unit_id under tag 2.
         * newBuilder is hidden and always throws AssertionError.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only when both ids match and unknownFields are byte-identical; the ids are
         * compared in declaration order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is MintegralParams) return false
            if (unknownFields != other.unknownFields) return false
            if (placement_id != other.placement_id) return false
            if (unit_id != other.unit_id) return false
            return true
        }

        /**
         * Folds unknownFields, placement_id and unit_id in that order and caches the result. For
         * example, hashes of 1, 2 and 3 give (1*37+2)*37+3 = 1446. A total of 0 is never cached
         * and is recomputed on every call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + placement_id.hashCode()
                result = result * 37 + unit_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints both ids through sanitize, as MintegralParams{placement_id=..., unit_id=...}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """placement_id=${sanitize(placement_id)}"""
            result += """unit_id=${sanitize(unit_id)}"""
            return result.joinToString(prefix = "MintegralParams{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds with any replaced ids; unknownFields carry over unless you pass a new value.
         */
        fun copy(
            placement_id: String = this.placement_id,
            unit_id: String = this.unit_id,
            unknownFields: ByteString = this.unknownFields,
        ): MintegralParams = MintegralParams(placement_id, unit_id, unknownFields)

        companion object {
            @JvmField
            @Suppress("JAVA_CLASS_ON_COMPANION")
            public val ADAPTER: ProtoAdapter<MintegralParams> = object :
                ProtoAdapter<MintegralParams>(
                    FieldEncoding.LENGTH_DELIMITED,
                    MintegralParams::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                // Both required strings are always counted, so with two empty ids the fields alone
                // take 4 bytes, 2 per tag, before any unknown bytes.
                override fun encodedSize(`value`: MintegralParams): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_id)
                    return size
                }

                // Writes placement_id, then unit_id, then the unknown bytes, in ascending tag
                // order.
                override fun encode(writer: ProtoWriter, `value`: MintegralParams) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode: unit_id is placed before placement_id is
                // placed in front of it, so the final bytes start with tag 1.
                override fun encode(writer: ReverseProtoWriter, `value`: MintegralParams) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                }

                // Tags may arrive in either order, and the last occurrence of each wins. Both must
                // appear: bytes with only placement_id throw for unit_id, and the failure
                // propagates to the outer decode.
                override fun decode(reader: ProtoReader): MintegralParams {
                    var placement_id: String? = null
                    var unit_id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> placement_id = ProtoAdapter.STRING.decode(reader)
                            2 -> unit_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return MintegralParams(
                        placement_id =
                        placement_id ?: throw missingRequiredFields(placement_id, "placement_id"),
                        unit_id = unit_id ?: throw missingRequiredFields(unit_id, "unit_id"),
                        unknownFields = unknownFields
                    )
                }

                // Neither id is marked redacted, so redact only clears unknownFields.
                override fun redact(`value`: MintegralParams): MintegralParams = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Static creator that unparcels MintegralParams through ADAPTER, so both required ids
            // are checked again.
            @JvmField
            val CREATOR: Parcelable.Creator<MintegralParams> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter parameters for Pangle.
     */
    class PangleParams(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val placement_id: String,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<PangleParams, Nothing>(ADAPTER, unknownFields) {
        /**
         * PangleParams is the value of RequestAdResponse.pangle, tag 12 of the adapter_params
         * oneof, with one required placement_id under tag 1. newBuilder is hidden and throws
         * AssertionError.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields first, then placement_id.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PangleParams) return false
            if (unknownFields != other.unknownFields) return false
            if (placement_id != other.placement_id) return false
            return true
        }

        /**
         * Cached hash equal to unknownFields hash * 37 + placement_id hash, recomputed on each
         * call only when it comes out as 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + placement_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints PangleParams{placement_id=...} with the id sanitized.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """placement_id=${sanitize(placement_id)}"""
            return result.joinToString(prefix = "PangleParams{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new PangleParams with the given id and unknownFields, defaulting to this
         * instance's values.
         */
        fun copy(placement_id: String = this.placement_id, unknownFields: ByteString = this.unknownFields): PangleParams =
            PangleParams(placement_id, unknownFields)

        companion object {
            @JvmField
            @Suppress("JAVA_CLASS_ON_COMPANION")
            public val ADAPTER: ProtoAdapter<PangleParams> = object :
                ProtoAdapter<PangleParams>(
                    FieldEncoding.LENGTH_DELIMITED,
                    PangleParams::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                // Size is the unknownFields length plus tag 1's key, length and payload. The outer
                // encodedSize relies on this figure when it sizes tag 12.
                override fun encodedSize(`value`: PangleParams): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
                    return size
                }

                // Forward write: tag 1, then unknownFields.
                override fun encode(writer: ProtoWriter, `value`: PangleParams) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes go first because the reverse writer places them in front; they end
                // up after tag 1 in the output.
                override fun encode(writer: ReverseProtoWriter, `value`: PangleParams) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                }

                // Reads every tag, keeps tag 1 as placement_id (the last occurrence wins) and
                // routes any other tag to unknownFields. It throws when tag 1 is absent.
                override fun decode(reader: ProtoReader): PangleParams {
                    var placement_id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> placement_id = ProtoAdapter.STRING.decode(reader)

                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PangleParams(
                        placement_id =
                        placement_id ?: throw missingRequiredFields(placement_id, "placement_id"),
                        unknownFields = unknownFields
                    )
                }

                // Keeps placement_id, which is not marked redacted, and clears unknownFields.
                override fun redact(`value`: PangleParams): PangleParams = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Static creator that reads PangleParams from a parcel through ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<PangleParams> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter parameters for Vungle.
     */
    class VungleParams(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val placement_id: String,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<VungleParams, Nothing>(ADAPTER, unknownFields) {
        /**
         * VungleParams is the value of RequestAdResponse.vungle, tag 11 of the adapter_params
         * oneof, and has a single required placement_id under tag 1. newBuilder is hidden and
         * always throws AssertionError.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equality requires the same placement_id and identical unknownFields bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VungleParams) return false
            if (unknownFields != other.unknownFields) return false
            if (placement_id != other.placement_id) return false
            return true
        }

        /**
         * Same scheme as the other single-id classes: for example, an unknownFields hash of 5 and
         * an id hash of 6 give 5*37+6 = 191, which is then cached.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + placement_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints VungleParams{placement_id=...}, sanitizing the id and omitting unknownFields.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """placement_id=${sanitize(placement_id)}"""
            return result.joinToString(prefix = "VungleParams{", separator = ", ", postfix = "}")
        }

        /**
         * Constructs a replacement instance; no check beyond placement_id's non-null type applies.
         */
        fun copy(placement_id: String = this.placement_id, unknownFields: ByteString = this.unknownFields): VungleParams =
            VungleParams(placement_id, unknownFields)

        companion object {
            @JvmField
            @Suppress("JAVA_CLASS_ON_COMPANION")
            public val ADAPTER: ProtoAdapter<VungleParams> = object :
                ProtoAdapter<VungleParams>(
                    FieldEncoding.LENGTH_DELIMITED,
                    VungleParams::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                // Must match both encode methods below, since the outer adapter uses this size for
                // tag 11's length prefix.
                override fun encodedSize(`value`: VungleParams): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
                    return size
                }

                // Writes placement_id under tag 1, then the stored unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: VungleParams) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknownFields are placed first so that they end up
                // last.
                override fun encode(writer: ReverseProtoWriter, `value`: VungleParams) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
                }

                // placement_id takes the last tag 1 seen, and other tags are preserved as unknown
                // fields. A missing tag 1 throws, which aborts the outer decode.
                override fun decode(reader: ProtoReader): VungleParams {
                    var placement_id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> placement_id = ProtoAdapter.STRING.decode(reader)

                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return VungleParams(
                        placement_id =
                        placement_id ?: throw missingRequiredFields(placement_id, "placement_id"),
                        unknownFields = unknownFields
                    )
                }

                // placement_id is not marked redacted and is kept; only unknownFields are emptied.
                override fun redact(`value`: VungleParams): VungleParams = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Static creator that unparcels VungleParams through ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<VungleParams> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }
}
