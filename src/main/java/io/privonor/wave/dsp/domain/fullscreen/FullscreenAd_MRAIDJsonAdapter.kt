/*
 * Converts FullscreenAd.MRAID to and from a JSON object with eighteen keys, handing each value to
 * a nested Moshi adapter built once in the constructor. fromJson reads keys in any order into
 * local variables and rejects an explicit null for a required key as soon as it is read. Once the
 * object closes, it rejects any required key that never appeared. It then calls the MRAID
 * constructor and sets installPrompt afterwards, since that property is not a constructor
 * parameter. toJson writes all eighteen keys in options order.
 */
package io.privonor.wave.dsp.domain.fullscreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser

/**
 * Required keys must be present and non-null. experimentsPartition, experiments, responseExtras,
 * privonorViewUrl, privonorClickUrl and installPrompt may be absent or null. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
class FullscreenAd_MRAIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullscreenAd.MRAID>() {

    /**
     * Positions here are the numbers selectName returns, 0 for id through 17 for installPrompt.
     * Adding or reordering a key therefore means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "placementId", "bidderName", "auction", "experiment", "experimentsPartition", "experiments", "campaign", "testUser", "isPrivonor", "responseExtras", "privonorViewUrl", "privonorClickUrl", "impressionTrackers", "payloadIdentifier", "isOmEnabled", "installPrompt")

    /**
     * Nullable String adapter shared by id, placementId, bidderName and payloadIdentifier. Each
     * use is followed by its own null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Used only for type, and a JSON null there is caught by the check in branch 1.
     */
    private val typeAdapter: JsonAdapter<AdType?> = moshi.adapter(
        AdType::class.java,
        emptySet(),
        "type"
    )

    private val auctionAdapter: JsonAdapter<Auction?> = moshi.adapter(
        Auction::class.java,
        emptySet(),
        "auction"
    )

    private val experimentAdapter: JsonAdapter<Experiment?> = moshi.adapter(
        Experiment::class.java,
        emptySet(),
        "experiment"
    )

    /**
     * The boxed Int lets a missing or null experimentsPartition stay null, and it has no null
     * check.
     */
    private val experimentsPartitionAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "experimentsPartition"
    )

    /**
     * MutableList::class.java is java.util.List, the same raw type List would give, so this
     * adapter fits List<Experiment>.
     */
    private val experimentsAdapter: JsonAdapter<List<Experiment>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Experiment::class.java
        ),
        emptySet(),
        "experiments"
    )

    private val campaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(
        Campaign::class.java,
        emptySet(),
        "campaign"
    )

    private val testUserAdapter: JsonAdapter<TestUser?> = moshi.adapter(
        TestUser::class.java,
        emptySet(),
        "testUser"
    )

    /**
     * Primitive boolean type, shared by isPrivonor and isOmEnabled. A JSON null for either key is
     * rejected rather than decoded.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPrivonor"
    )

    /**
     * Decodes a JSON object into a String-keyed map of AdResponseExtraValue. How each value is
     * read depends on the adapter Moshi resolves for that type.
     */
    private val responseExtrasAdapter: JsonAdapter<Map<String, AdResponseExtraValue>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            AdResponseExtraValue::class.java
        ),
        emptySet(),
        "responseExtras"
    )

    /**
     * Shared by privonorViewUrl and privonorClickUrl. Both are optional, so no null check follows their
     * reads.
     */
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "privonorViewUrl"
    )

    /**
     * Same java.util.List raw type as experiments. Unlike experiments, though, impressionTrackers
     * is required, so a null or absent list throws.
     */
    private val impressionTrackersAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "impressionTrackers"
    )

    /**
     * Used for the post-construction assignment of installPrompt, and toJson always writes this
     * key.
     */
    private val installPromptAdapter: JsonAdapter<InstallPromptModel?> = moshi.adapter(
        InstallPromptModel::class.java,
        emptySet(),
        "installPrompt"
    )

    /**
     * Each required key is checked twice: once when read, for an explicit null, and once after
     * endObject, for absence. For example, {"id": null} fails inside branch 0 via unexpectedNull,
     * while an object with no id key fails later via missingProperty.
     */
    override fun fromJson(reader: JsonReader): FullscreenAd.MRAID {
        reader.beginObject()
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
        var responseExtras: Map<String, AdResponseExtraValue>? = null
        var privonorViewUrl: String? = null
        var privonorClickUrl: String? = null
        var impressionTrackers: List<String>? = null
        var payloadIdentifier: String? = null
        var isOmEnabled: Boolean? = null
        var installPrompt: InstallPromptModel? = null
        // Tracks whether the installPrompt key appeared at all, so an explicit null can be told
        // apart from absence.
        var installPromptSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if ((id == null)) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if ((type == null)) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }
                2 -> {
                    placementId = stringAdapter.fromJson(reader)
                    if ((placementId == null)) {
                        throw Util.unexpectedNull(
                            "placementId",
                            "placementId",
                            reader
                        )
                    }
                }
                3 -> {
                    bidderName = stringAdapter.fromJson(reader)
                    if ((bidderName == null)) {
                        throw Util.unexpectedNull(
                            "bidderName",
                            "bidderName",
                            reader
                        )
                    }
                }
                4 -> {
                    auction = auctionAdapter.fromJson(reader)
                    if ((auction == null)) {
                        throw Util.unexpectedNull(
                            "auction",
                            "auction",
                            reader
                        )
                    }
                }
                5 -> {
                    experiment = experimentAdapter.fromJson(reader)
                    if ((experiment == null)) {
                        throw Util.unexpectedNull(
                            "experiment",
                            "experiment",
                            reader
                        )
                    }
                }
                6 -> {
                    // No null check here: experimentsPartition, experiments, responseExtras and
                    // the two URLs take null both from a JSON null and from a missing key.
                    experimentsPartition = experimentsPartitionAdapter.fromJson(reader)
                }
                7 -> {
                    experiments = experimentsAdapter.fromJson(reader)
                }
                8 -> {
                    campaign = campaignAdapter.fromJson(reader)
                    if ((campaign == null)) {
                        throw Util.unexpectedNull(
                            "campaign",
                            "campaign",
                            reader
                        )
                    }
                }
                9 -> {
                    // testUser itself must not be null, even though TestUser's own fields are
                    // nullable.
                    testUser = testUserAdapter.fromJson(reader)
                    if ((testUser == null)) {
                        throw Util.unexpectedNull(
                            "testUser",
                            "testUser",
                            reader
                        )
                    }
                }
                10 -> {
                    isPrivonor = booleanAdapter.fromJson(reader)
                    if ((isPrivonor == null)) {
                        throw Util.unexpectedNull(
                            "isPrivonor",
                            "isPrivonor",
                            reader
                        )
                    }
                }
                11 -> {
                    responseExtras = responseExtrasAdapter.fromJson(reader)
                }
                12 -> {
                    privonorViewUrl = urlAdapter.fromJson(reader)
                }
                13 -> {
                    privonorClickUrl = urlAdapter.fromJson(reader)
                }
                14 -> {
                    // An empty list passes, and only null is rejected.
                    impressionTrackers = impressionTrackersAdapter.fromJson(reader)
                    if ((impressionTrackers == null)) {
                        throw Util.unexpectedNull(
                            "impressionTrackers",
                            "impressionTrackers",
                            reader
                        )
                    }
                }
                15 -> {
                    payloadIdentifier = stringAdapter.fromJson(reader)
                    if ((payloadIdentifier == null)) {
                        throw Util.unexpectedNull(
                            "payloadIdentifier",
                            "payloadIdentifier",
                            reader
                        )
                    }
                }
                16 -> {
                    // Reuses booleanAdapter. The names passed to unexpectedNull are this key's,
                    // whatever name the adapter was built with.
                    isOmEnabled = booleanAdapter.fromJson(reader)
                    if ((isOmEnabled == null)) {
                        throw Util.unexpectedNull(
                            "isOmEnabled",
                            "isOmEnabled",
                            reader
                        )
                    }
                }
                17 -> {
                    installPrompt = installPromptAdapter.fromJson(reader)
                    // Set even when the decoded value is null, so an explicit null still
                    // overwrites the value given at construction.
                    installPromptSet = true
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a null here can only mean the key never appeared, since branch 0 throws
        // on an explicit null.
        if ((id == null)) {
            throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        }
        // The remaining checks follow the same rule in options order, so the first absent required
        // key is the one reported.
        if ((type == null)) {
            throw Util.missingProperty(
                "type",
                "type",
                reader
            )
        }
        if ((placementId == null)) {
            throw Util.missingProperty(
                "placementId",
                "placementId",
                reader
            )
        }
        if ((bidderName == null)) {
            throw Util.missingProperty(
                "bidderName",
                "bidderName",
                reader
            )
        }
        if ((auction == null)) {
            throw Util.missingProperty(
                "auction",
                "auction",
                reader
            )
        }
        if ((experiment == null)) {
            throw Util.missingProperty(
                "experiment",
                "experiment",
                reader
            )
        }
        if ((campaign == null)) {
            throw Util.missingProperty(
                "campaign",
                "campaign",
                reader
            )
        }
        if ((testUser == null)) {
            throw Util.missingProperty(
                "testUser",
                "testUser",
                reader
            )
        }
        if ((isPrivonor == null)) {
            throw Util.missingProperty(
                "isPrivonor",
                "isPrivonor",
                reader
            )
        }
        if ((impressionTrackers == null)) {
            throw Util.missingProperty(
                "impressionTrackers",
                "impressionTrackers",
                reader
            )
        }
        if ((payloadIdentifier == null)) {
            throw Util.missingProperty(
                "payloadIdentifier",
                "payloadIdentifier",
                reader
            )
        }
        if ((isOmEnabled == null)) {
            throw Util.missingProperty(
                "isOmEnabled",
                "isOmEnabled",
                reader
            )
        }
        // Every required local is non-null by now, which lets these arguments pass as non-null
        // types.
        val result: FullscreenAd.MRAID = FullscreenAd.MRAID(
            id = id,
            type = type,
            placementId = placementId,
            bidderName = bidderName,
            auction = auction,
            experiment = experiment,
            experimentsPartition = experimentsPartition,
            experiments = experiments,
            campaign = campaign,
            testUser = testUser,
            isPrivonor = isPrivonor,
            responseExtras = responseExtras,
            privonorViewUrl = privonorViewUrl,
            privonorClickUrl = privonorClickUrl,
            impressionTrackers = impressionTrackers,
            payloadIdentifier = payloadIdentifier,
            isOmEnabled = isOmEnabled
        )
        // When installPrompt was absent, the property keeps whatever value the MRAID constructor
        // left in it.
        if (installPromptSet) {
            result.installPrompt = installPrompt
        }
        return result
    }

    /**
     * Writes every key in options order, including the nullable ones. Whether a null value appears
     * as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FullscreenAd.MRAID?) {
        if (value == null) {
            throw NullPointerException(
                ("value was null! Wrap in .nullSafe() to write nullable values."
                        )
            )
        }
        writer.beginObject()
        // Same key strings as options, written in the same order.
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id
        )
        writer.name("type")
        typeAdapter.toJson(
            writer,
            value.type
        )
        writer.name("placementId")
        stringAdapter.toJson(
            writer,
            value.placementId
        )
        writer.name("bidderName")
        stringAdapter.toJson(
            writer,
            value.bidderName
        )
        writer.name("auction")
        auctionAdapter.toJson(
            writer,
            value.auction
        )
        writer.name("experiment")
        experimentAdapter.toJson(
            writer,
            value.experiment
        )
        writer.name("experimentsPartition")
        experimentsPartitionAdapter.toJson(
            writer,
            value.experimentsPartition
        )
        writer.name("experiments")
        experimentsAdapter.toJson(
            writer,
            value.experiments
        )
        writer.name("campaign")
        campaignAdapter.toJson(
            writer,
            value.campaign
        )
        writer.name("testUser")
        testUserAdapter.toJson(
            writer,
            value.testUser
        )
        writer.name("isPrivonor")
        booleanAdapter.toJson(
            writer,
            value.isPrivonor
        )
        writer.name("responseExtras")
        responseExtrasAdapter.toJson(
            writer,
            value.responseExtras
        )
        writer.name("privonorViewUrl")
        urlAdapter.toJson(
            writer,
            value.privonorViewUrl
        )
        writer.name("privonorClickUrl")
        urlAdapter.toJson(
            writer,
            value.privonorClickUrl
        )
        writer.name("impressionTrackers")
        impressionTrackersAdapter.toJson(
            writer,
            value.impressionTrackers
        )
        writer.name("payloadIdentifier")
        stringAdapter.toJson(
            writer,
            value.payloadIdentifier
        )
        writer.name("isOmEnabled")
        booleanAdapter.toJson(
            writer,
            value.isOmEnabled
        )
        writer.name("installPrompt")
        // installPrompt is read from the inherited property, so a value set after construction is
        // written too.
        installPromptAdapter.toJson(
            writer,
            value.installPrompt
        )
        writer.endObject()
    }

    /**
     * 40 is the character count of the label.
     */
    override fun toString(): String {
        return AdTextHelper.buildString(
            40,
            "GeneratedJsonAdapter(FullscreenAd.MRAID)",
            "toString(...)"
        )
    }
}
