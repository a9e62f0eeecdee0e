/*
 * Converts the Vast full-screen ad to and from JSON with Moshi, one key per constructor parameter
 * plus a separately settable installPrompt. fromJson reads keys in any order into local variables
 * by index in options, then checks required values and builds the object, while toJson writes
 * every key in one fixed order. The key videoInstallButtonIconLocalPath has a default value in the
 * constructor, so fromJson tracks whether it was read in a bit mask and picks either the plain
 * constructor or a cached reflective one that fills in defaults. installPrompt is not a
 * constructor argument and is assigned afterwards.
 */
package io.privonor.wave.dsp.domain.fullscreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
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
 * Each delegate adapter is looked up once from the given Moshi instance when the adapter is built,
 * and then reused for every read and write.
 */
internal class FullscreenAd_VastJsonAdapter(joshi: Moshi) : JsonAdapter<Vast>() {
    /**
     * Caches the reflective constructor after its first lookup. Concurrent first calls may each
     * look it up and store it, and later calls reuse the stored value.
     */
    @Volatile
    var constructorRef: Constructor<Vast>? = null

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson, with id at 0 and installPrompt at 19.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "placementId", "bidderName", "auction", "experiment", "experimentsPartition", "experiments", "campaign", "testUser", "isPrivonor", "privonorClickUrl", "responseExtras", "impressionTrackers", "payloadIdentifier", "isOmEnabled", "vastModel", "uiOptions", "videoInstallButtonIconLocalPath", "installPrompt")

    /**
     * Shared by id, placementId, bidderName and payloadIdentifier. The name passed last labels the
     * property in Moshi's lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = joshi.adapter(String::class.java, setOf(), "id")

    val adTypeAdapter: JsonAdapter<AdType> = joshi.adapter(AdType::class.java, setOf(), "type")

    val auctionAdapter: JsonAdapter<Auction> = joshi.adapter(Auction::class.java, setOf(), "auction")

    val experimentAdapter: JsonAdapter<Experiment> = joshi.adapter(Experiment::class.java, setOf(), "experiment")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null can be returned as null instead of
     * failing as a primitive int would.
     */
    val partitionAdapter: JsonAdapter<Int?> = joshi.adapter(Int::class.javaObjectType, setOf(), "experimentsPartition")

    val experimentsListAdapter: JsonAdapter<List<Experiment>> = joshi.adapter(Types.newParameterizedType(List::class.java, Experiment::class.java), setOf(), "experiments")

    val campaignAdapter: JsonAdapter<Campaign> = joshi.adapter(Campaign::class.java, setOf(), "campaign")

    val testUserAdapter: JsonAdapter<TestUser> = joshi.adapter(TestUser::class.java, setOf(), "testUser")

    /**
     * Shared by isPrivonor and isOmEnabled. Both are required, so a null result is turned into an
     * error by the caller.
     */
    val booleanAdapter: JsonAdapter<Boolean> = joshi.adapter(Boolean::class.java, setOf(), "isPrivonor")

    /**
     * Shared by privonorClickUrl and videoInstallButtonIconLocalPath, the two string keys whose
     * null value is kept rather than rejected.
     */
    val nullableStringAdapter: JsonAdapter<String?> = joshi.adapter(String::class.java, setOf(), "privonorClickUrl")

    /**
     * MutableMap and Map are the same java.util.Map at runtime, so this adapter serves the
     * read-only Map property.
     */
    val responseExtrasAdapter: JsonAdapter<Map<String, AdResponseExtraValue>> = joshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, AdResponseExtraValue::class.java), setOf(), "responseExtras")

    val impressionTrackersAdapter: JsonAdapter<List<String>> = joshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "impressionTrackers")

    val vastModelAdapter: JsonAdapter<VastModel> = joshi.adapter(VastModel::class.java, setOf(), "vastModel")

    val uiOptionsAdapter: JsonAdapter<UIOptions> = joshi.adapter(UIOptions::class.java, setOf(), "uiOptions")

    val installPromptAdapter: JsonAdapter<InstallPromptModel> = joshi.adapter(InstallPromptModel::class.java, setOf(), "installPrompt")

    /**
     * A local left null means its key never appeared. If a key appears twice, the later value
     * overwrites the earlier one, and errors carry the reader's current path.
     */
    override fun fromJson(reader: JsonReader): Vast {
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
        var responseExtras: Map<String, AdResponseExtraValue>? = null
        var impressionTrackers: List<String>? = null
        var payloadIdentifier: String? = null
        var isOmEnabled: Boolean? = null
        var vastModel: VastModel? = null
        var uiOptions: UIOptions? = null
        var videoInstallButtonIconLocalPath: String? = null
        var installPrompt: InstallPromptModel? = null
        // Tells an absent installPrompt key apart from an explicit JSON null, because both leave
        // installPrompt null.
        var installPromptSet = false
        // Bit mask of constructor parameters that were not read and must take their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0 to 19 follow the order of options.
            when (reader.selectName(options)) {
                // A required key that holds JSON null fails here with unexpectedNull. A required
                // key that never appears fails later with missingProperty while the arguments are
                // built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = adTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> placementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placementId", "placementId", reader)
                3 -> bidderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidderName", "bidderName", reader)
                4 -> auction = auctionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auction", "auction", reader)
                5 -> experiment = experimentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiment", "experiment", reader)
                // experimentsPartition, experiments, privonorClickUrl, responseExtras and
                // uiOptions accept null. When their key is absent they are passed as null, because
                // no mask bit is cleared for them.
                6 -> experimentsPartition = partitionAdapter.fromJson(reader)
                7 -> experiments = experimentsListAdapter.fromJson(reader)
                8 -> campaign = campaignAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign", "campaign", reader)
                9 -> testUser = testUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testUser", "testUser", reader)
                10 -> isPrivonor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivonor", "isPrivonor", reader)
                11 -> privonorClickUrl = nullableStringAdapter.fromJson(reader)
                12 -> responseExtras = responseExtrasAdapter.fromJson(reader)
                13 -> impressionTrackers = impressionTrackersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionTrackers", "impressionTrackers", reader)
                14 -> payloadIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payloadIdentifier", "payloadIdentifier", reader)
                15 -> isOmEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOmEnabled", "isOmEnabled", reader)
                16 -> vastModel = vastModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vastModel", "vastModel", reader)
                17 -> uiOptions = uiOptionsAdapter.fromJson(reader)
                // Index 18 is the only key that clears a mask bit. 0xfffbffff is -1 with bit 18
                // (value 0x40000) cleared, so it matches this parameter's position in the
                // constructor.
                18 -> {
                    videoInstallButtonIconLocalPath = nullableStringAdapter.fromJson(reader)
                    // videoInstallButtonIconLocalPath was present, so its default is not used
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                // Parsed but not passed to any constructor; it is assigned to the built object at
                // the end.
                19 -> {
                    installPrompt = installPromptAdapter.fromJson(reader)
                    installPromptSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: Vast
        // When videoInstallButtonIconLocalPath is present, mask0 goes from -1 (0xffffffff) to -1
        // and 0xfffbffff, equal to 0xfffbffff, so the plain constructor is called. When it is
        // absent, mask0 stays -1 and the else branch runs, where bit 18 set makes the constructor
        // use videoUrl's default.
        if (mask0 == 0xfffbffff.toInt()) {
            result = Vast(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                placementId = placementId ?: throw Util.missingProperty("placementId", "placementId", reader),
                bidderName = bidderName ?: throw Util.missingProperty("bidderName", "bidderName", reader),
                auction = auction ?: throw Util.missingProperty("auction", "auction", reader),
                experiment = experiment ?: throw Util.missingProperty("experiment", "experiment", reader),
                experimentsPartition = experimentsPartition,
                experiments = experiments,
                campaign = campaign ?: throw Util.missingProperty("campaign", "campaign", reader),
                testUser = testUser ?: throw Util.missingProperty("testUser", "testUser", reader),
                isPrivonor = isPrivonor ?: throw Util.missingProperty("isPrivonor", "isPrivonor", reader),
                privonorClickUrl = privonorClickUrl,
                responseExtras = responseExtras,
                impressionTrackers = impressionTrackers ?: throw Util.missingProperty("impressionTrackers", "impressionTrackers", reader),
                payloadIdentifier = payloadIdentifier ?: throw Util.missingProperty("payloadIdentifier", "payloadIdentifier", reader),
                isOmEnabled = isOmEnabled ?: throw Util.missingProperty("isOmEnabled", "isOmEnabled", reader),
                vastModel = vastModel ?: throw Util.missingProperty("vastModel", "vastModel", reader),
                uiOptions = uiOptions,
                videoUrl = videoInstallButtonIconLocalPath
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
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            ).also { this.constructorRef = it }
            // These arguments must match, one for one, the types given to getDeclaredConstructor,
            // followed by mask0 and a trailing null. That includes primitive boolean for isPrivonor
            // and isOmEnabled, and Map for responseExtras. If any type differs,
            // getDeclaredConstructor throws NoSuchMethodException.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                placementId ?: throw Util.missingProperty("placementId", "placementId", reader),
                bidderName ?: throw Util.missingProperty("bidderName", "bidderName", reader),
                auction ?: throw Util.missingProperty("auction", "auction", reader),
                experiment ?: throw Util.missingProperty("experiment", "experiment", reader),
                experimentsPartition,
                experiments,
                campaign ?: throw Util.missingProperty("campaign", "campaign", reader),
                testUser ?: throw Util.missingProperty("testUser", "testUser", reader),
                isPrivonor ?: throw Util.missingProperty("isPrivonor", "isPrivonor", reader),
                privonorClickUrl,
                responseExtras,
                impressionTrackers ?: throw Util.missingProperty("impressionTrackers", "impressionTrackers", reader),
                payloadIdentifier ?: throw Util.missingProperty("payloadIdentifier", "payloadIdentifier", reader),
                isOmEnabled ?: throw Util.missingProperty("isOmEnabled", "isOmEnabled", reader),
                vastModel ?: throw Util.missingProperty("vastModel", "vastModel", reader),
                uiOptions,
                videoInstallButtonIconLocalPath,
                mask0,
                null
            )
        }
        // Assigns installPrompt only when its key was read, so an absent key leaves whatever value
        // the constructor set, while an explicit null overwrites it.
        if (installPromptSet) {
            result.installPrompt = installPrompt
        }
        return result
    }

    /**
     * Writes all twenty keys in the same order as options. Nullable properties go through their
     * adapters, so the output has the same shape for every value.
     */
    override fun toJson(writer: JsonWriter, value: Vast?) {
        if (value == null) {
            // Passing null is a programming error here. Callers that need to write null wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        adTypeAdapter.toJson(writer, value.type)
        writer.name("placementId")
        stringAdapter.toJson(writer, value.placementId)
        writer.name("bidderName")
        stringAdapter.toJson(writer, value.bidderName)
        writer.name("auction")
        auctionAdapter.toJson(writer, value.auction)
        writer.name("experiment")
        experimentAdapter.toJson(writer, value.experiment)
        writer.name("experimentsPartition")
        partitionAdapter.toJson(writer, value.experimentsPartition)
        writer.name("experiments")
        experimentsListAdapter.toJson(writer, value.experiments)
        writer.name("campaign")
        campaignAdapter.toJson(writer, value.campaign)
        writer.name("testUser")
        testUserAdapter.toJson(writer, value.testUser)
        writer.name("isPrivonor")
        booleanAdapter.toJson(writer, value.isPrivonor)
        writer.name("privonorClickUrl")
        nullableStringAdapter.toJson(writer, value.privonorClickUrl)
        writer.name("responseExtras")
        responseExtrasAdapter.toJson(writer, value.responseExtras)
        writer.name("impressionTrackers")
        impressionTrackersAdapter.toJson(writer, value.impressionTrackers)
        writer.name("payloadIdentifier")
        stringAdapter.toJson(writer, value.payloadIdentifier)
        writer.name("isOmEnabled")
        booleanAdapter.toJson(writer, value.isOmEnabled)
        writer.name("vastModel")
        vastModelAdapter.toJson(writer, value.vastModel)
        writer.name("uiOptions")
        uiOptionsAdapter.toJson(writer, value.uiOptions)
        // The videoUrl property is written under the key that fromJson reads into the
        // constructor's videoUrl parameter, so a written object reads back with the same value.
        writer.name("videoInstallButtonIconLocalPath")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("installPrompt")
        installPromptAdapter.toJson(writer, value.installPrompt)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the label appended below.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(FullscreenAd.Vast)") }
    }
}
