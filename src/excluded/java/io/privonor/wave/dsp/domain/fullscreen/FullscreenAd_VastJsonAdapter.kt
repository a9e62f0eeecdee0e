package io.privonor.wave.dsp.domain.fullscreen

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.Vast
import io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel

import java.lang.reflect.Constructor

/**
 * Adapter for Vast. Every key in options becomes one constructor argument except installPrompt,
 * which is set on the built object afterwards.
 */
internal class FullscreenAd_VastJsonAdapter(joshi: i_2) : E_2<Vast>() {
    /**
     * Filled by the first read that needs the default-filling constructor. Two threads may both do
     * the lookup; the last one to store it is kept, and both results are equivalent.
     */
    @Volatile
    var constructorRef: Constructor<Vast>? = null

    /**
     * A name's position here is its branch number in fromJson, so inserting or reordering names
     * means renumbering those branches. Index 18 is also the bit cleared in mask0.
     */
    val options: Y_2 = V_2.a("id", "type", "placementId", "bidderName", "auction", "experiment", "experimentsPartition", "experiments", "campaign", "testUser", "isPrivonor", "privonorClickUrl", "responseExtras", "impressionTrackers", "payloadIdentifier", "isOmEnabled", "vastModel", "uiOptions", "videoInstallButtonIconLocalPath", "installPrompt")

    val stringAdapter: E_2<String> = joshi.c(String::class.java, setOf(), "id")

    val adTypeAdapter: E_2<AdType> = joshi.c(AdType::class.java, setOf(), "type")

    val auctionAdapter: E_2<Auction> = joshi.c(Auction::class.java, setOf(), "auction")

    val experimentAdapter: E_2<Experiment> = joshi.c(Experiment::class.java, setOf(), "experiment")

    val partitionAdapter: E_2<Int?> = joshi.c(Int::class.javaObjectType, setOf(), "experimentsPartition")

    val experimentsListAdapter: E_2<List<Experiment>> = joshi.c(k_2.a(List::class.java, Experiment::class.java), setOf(), "experiments")

    val campaignAdapter: E_2<Campaign> = joshi.c(Campaign::class.java, setOf(), "campaign")

    val testUserAdapter: E_2<TestUser> = joshi.c(TestUser::class.java, setOf(), "testUser")

    val booleanAdapter: E_2<Boolean> = joshi.c(Boolean::class.java, setOf(), "isPrivonor")

    val nullableStringAdapter: E_2<String?> = joshi.c(String::class.java, setOf(), "privonorClickUrl")

    val responseExtrasAdapter: E_2<MutableMap<String, AdResponseExtraValue>> = joshi.c(k_2.a(MutableMap::class.java, String::class.java, AdResponseExtraValue::class.java), setOf(), "responseExtras")

    val impressionTrackersAdapter: E_2<List<String>> = joshi.c(k_2.a(List::class.java, String::class.java), setOf(), "impressionTrackers")

    val vastModelAdapter: E_2<VastModel> = joshi.c(VastModel::class.java, setOf(), "vastModel")

    val uiOptionsAdapter: E_2<UIOptions> = joshi.c(UIOptions::class.java, setOf(), "uiOptions")

    val installPromptAdapter: E_2<InstallPromptModel> = joshi.c(InstallPromptModel::class.java, setOf(), "installPrompt")

    override fun fromJson(reader: e0_2): Vast {
        var id: String? = null
        var type: AdType? = null
        var placementId: String? = null
        var bidderName: String? = null
        var auction: Auction? = null
        var experiment: Experiment? = null
        var experimentsPartition: Int? = null
        var experiments: List<Experiment>? = null
        var campaign: Campaign? = null
        var testUser: TestUser? = null
        var isPrivonor: Boolean? = null
        var privonorClickUrl: String? = null
        var responseExtras: MutableMap<String, AdResponseExtraValue>? = null
        var impressionTrackers: List<String>? = null
        var payloadIdentifier: String? = null
        var isOmEnabled: Boolean? = null
        var vastModel: VastModel? = null
        var uiOptions: UIOptions? = null
        var videoInstallButtonIconLocalPath: String? = null
        var installPrompt: InstallPromptModel? = null
        // Separates a missing key from a key whose value is null. installPrompt is assigned only
        // when the key was seen, even if the value read was null.
        var installPromptSet = false
        // Bit mask of constructor parameters that were not read and must take their default value
        var mask0 = -1

        reader.h()
        while (reader.f()) {
            when (reader.a(options)) {
                // A required field read as null fails here at once. A key that never appears is
                // caught only after the loop, by the f_2.b checks.
                0 -> id = stringAdapter.fromJson(reader) ?: throw f_2.i("id", "id", reader)
                1 -> type = adTypeAdapter.fromJson(reader) ?: throw f_2.i("type", "type", reader)
                2 -> placementId = stringAdapter.fromJson(reader) ?: throw f_2.i("placementId", "placementId", reader)
                3 -> bidderName = stringAdapter.fromJson(reader) ?: throw f_2.i("bidderName", "bidderName", reader)
                4 -> auction = auctionAdapter.fromJson(reader) ?: throw f_2.i("auction", "auction", reader)
                5 -> experiment = experimentAdapter.fromJson(reader) ?: throw f_2.i("experiment", "experiment", reader)
                // Nullable fields take whatever is read, null included, without failing.
                6 -> experimentsPartition = partitionAdapter.fromJson(reader)
                7 -> experiments = experimentsListAdapter.fromJson(reader)
                8 -> campaign = campaignAdapter.fromJson(reader) ?: throw f_2.i("campaign", "campaign", reader)
                9 -> testUser = testUserAdapter.fromJson(reader) ?: throw f_2.i("testUser", "testUser", reader)
                10 -> isPrivonor = booleanAdapter.fromJson(reader) ?: throw f_2.i("isPrivonor", "isPrivonor", reader)
                11 -> privonorClickUrl = nullableStringAdapter.fromJson(reader)
                12 -> responseExtras = responseExtrasAdapter.fromJson(reader)
                13 -> impressionTrackers = impressionTrackersAdapter.fromJson(reader) ?: throw f_2.i("impressionTrackers", "impressionTrackers", reader)
                14 -> payloadIdentifier = stringAdapter.fromJson(reader) ?: throw f_2.i("payloadIdentifier", "payloadIdentifier", reader)
                15 -> isOmEnabled = booleanAdapter.fromJson(reader) ?: throw f_2.i("isOmEnabled", "isOmEnabled", reader)
                16 -> vastModel = vastModelAdapter.fromJson(reader) ?: throw f_2.i("vastModel", "vastModel", reader)
                17 -> uiOptions = uiOptionsAdapter.fromJson(reader)
                18 -> {
                    videoInstallButtonIconLocalPath = nullableStringAdapter.fromJson(reader)
                    // videoInstallButtonIconLocalPath was present, so its default is not used
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    installPrompt = installPromptAdapter.fromJson(reader)
                    installPromptSet = true
                }
                -1 -> {
                    // Index -1 is not a position in options, so nothing read in this branch
                    // reaches the result.
                    reader.k0()
                    reader.r0()
                }
            }
        }
        reader.l()

        val result: Vast
        // 0xfffbffff is -1 with bit 18 (0x40000) cleared. mask0 equals it only when
        // videoInstallButtonIconLocalPath was read, and then the plain constructor gets every
        // value directly. Otherwise mask0 is still -1 and the default-filling constructor is used.
        if (mask0 == 0xfffbffff.toInt()) {
            result = Vast(
                id = id ?: throw f_2.b("id", "id", reader),
                type = type ?: throw f_2.b("type", "type", reader),
                placementId = placementId ?: throw f_2.b("placementId", "placementId", reader),
                bidderName = bidderName ?: throw f_2.b("bidderName", "bidderName", reader),
                auction = auction ?: throw f_2.b("auction", "auction", reader),
                experiment = experiment ?: throw f_2.b("experiment", "experiment", reader),
                experimentsPartition = experimentsPartition,
                experiments = experiments,
                campaign = campaign ?: throw f_2.b("campaign", "campaign", reader),
                testUser = testUser ?: throw f_2.b("testUser", "testUser", reader),
                isPrivonor = isPrivonor ?: throw f_2.b("isPrivonor", "isPrivonor", reader),
                privonorClickUrl = privonorClickUrl,
                responseExtras = responseExtras,
                impressionTrackers = impressionTrackers ?: throw f_2.b("impressionTrackers", "impressionTrackers", reader),
                payloadIdentifier = payloadIdentifier ?: throw f_2.b("payloadIdentifier", "payloadIdentifier", reader),
                isOmEnabled = isOmEnabled ?: throw f_2.b("isOmEnabled", "isOmEnabled", reader),
                vastModel = vastModel ?: throw f_2.b("vastModel", "vastModel", reader),
                uiOptions = uiOptions,
                videoInstallButtonIconLocalPath = videoInstallButtonIconLocalPath
            )
        } else {
            // Synthetic constructor that applies defaults for parameters whose bit is set in the mask
            val localConstructor: Constructor<Vast> = this.constructorRef ?: Vast::class.java.getDeclaredConstructor(
                String::class.java,
                AdType::class.java,
                String::class.java,
                String::class.java,
                Auction::class.java,
                Experiment::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Campaign::class.java,
                TestUser::class.java,
                Boolean::class.javaPrimitiveType!!,
                String::class.java,
                Map::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                VastModel::class.java,
                UIOptions::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                f_2.d!!
            ).also { this.constructorRef = it }
            // These arguments must match, one for one, the types given to getDeclaredConstructor,
            // followed by mask0 and a trailing null. That includes primitive boolean for isPrivonor
            // and isOmEnabled, and Map for responseExtras. If any type differs,
            // getDeclaredConstructor throws NoSuchMethodException.
            result = localConstructor.newInstance(
                id ?: throw f_2.b("id", "id", reader),
                type ?: throw f_2.b("type", "type", reader),
                placementId ?: throw f_2.b("placementId", "placementId", reader),
                bidderName ?: throw f_2.b("bidderName", "bidderName", reader),
                auction ?: throw f_2.b("auction", "auction", reader),
                experiment ?: throw f_2.b("experiment", "experiment", reader),
                experimentsPartition,
                experiments,
                campaign ?: throw f_2.b("campaign", "campaign", reader),
                testUser ?: throw f_2.b("testUser", "testUser", reader),
                isPrivonor ?: throw f_2.b("isPrivonor", "isPrivonor", reader),
                privonorClickUrl,
                responseExtras,
                impressionTrackers ?: throw f_2.b("impressionTrackers", "impressionTrackers", reader),
                payloadIdentifier ?: throw f_2.b("payloadIdentifier", "payloadIdentifier", reader),
                isOmEnabled ?: throw f_2.b("isOmEnabled", "isOmEnabled", reader),
                vastModel ?: throw f_2.b("vastModel", "vastModel", reader),
                uiOptions,
                videoInstallButtonIconLocalPath,
                mask0,
                null
            )
        }
        // installPrompt is not a constructor argument, so it is set after construction. When the
        // key is absent, whatever Vast set itself is kept.
        if (installPromptSet) {
            result.installPrompt = installPrompt
        }
        return result
    }

    /**
     * Always writes all twenty keys in the same order as options, so fromJson maps each written
     * key back to the same field.
     */
    override fun toJson(writer: f4.f_2, value: Vast?) {
        // A null Vast is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("id")
        stringAdapter.toJson(writer, value.id)
        writer.h("type")
        adTypeAdapter.toJson(writer, value.type)
        writer.h("placementId")
        stringAdapter.toJson(writer, value.placementId)
        writer.h("bidderName")
        stringAdapter.toJson(writer, value.bidderName)
        writer.h("auction")
        auctionAdapter.toJson(writer, value.auction)
        writer.h("experiment")
        experimentAdapter.toJson(writer, value.experiment)
        writer.h("experimentsPartition")
        partitionAdapter.toJson(writer, value.experimentsPartition)
        writer.h("experiments")
        experimentsListAdapter.toJson(writer, value.experiments)
        writer.h("campaign")
        campaignAdapter.toJson(writer, value.campaign)
        writer.h("testUser")
        testUserAdapter.toJson(writer, value.testUser)
        writer.h("isPrivonor")
        booleanAdapter.toJson(writer, value.isPrivonor)
        writer.h("privonorClickUrl")
        nullableStringAdapter.toJson(writer, value.privonorClickUrl)
        writer.h("responseExtras")
        responseExtrasAdapter.toJson(writer, value.responseExtras)
        writer.h("impressionTrackers")
        impressionTrackersAdapter.toJson(writer, value.impressionTrackers)
        writer.h("payloadIdentifier")
        stringAdapter.toJson(writer, value.payloadIdentifier)
        writer.h("isOmEnabled")
        booleanAdapter.toJson(writer, value.isOmEnabled)
        writer.h("vastModel")
        vastModelAdapter.toJson(writer, value.vastModel)
        writer.h("uiOptions")
        uiOptionsAdapter.toJson(writer, value.uiOptions)
        writer.h("videoInstallButtonIconLocalPath")
        nullableStringAdapter.toJson(writer, value.videoInstallButtonIconLocalPath)
        writer.h("installPrompt")
        installPromptAdapter.toJson(writer, value.installPrompt)
        writer.t()
    }

    override fun toString(): String {
        // 39 is the exact length of the appended text (21 + 17 + 1), so the builder never grows.
        return buildString(39) { append("GeneratedJsonAdapter(FullscreenAd.Vast)") }
    }
}
