/*
 * Converts VastModel to and from JSON with Moshi, handing each property to an adapter taken from
 * the same Moshi instance at construction, including adapters for nested VastMediaFile,
 * VastCompanion, VideoClicks and Verification values. fromJson collects the six known names in any
 * order, skips any others, and builds VastModel directly. No property has a default, so no mask or
 * reflected constructor is needed. trackingUrls, pickedMediaFile and impressions must be present
 * and non-null; the other three may be absent or null. toJson writes all six names in declaration
 * order.
 */
package io.privonor.wave.dsp.domain.fullscreen.vast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class VastModelJsonAdapter(joshi: Moshi) : JsonAdapter<VastModel>() {
    /**
     * selectName returns the index in this list, and the when branches 0 to 5 depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trackingUrls", "pickedMediaFile", "impressions",
        "videoClicks", "companion", "verifications",
    )

    /**
     * Built from a nested parameterized type, a Map of String to a List of String, so that Moshi
     * resolves element adapters for both levels.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        joshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "trackingUrls",
        )

    /**
     * Nested objects are read by whatever adapter this Moshi instance gives for VastMediaFile;
     * fromJson rejects a JSON null for this property.
     */
    private val vastMediaFileAdapter: JsonAdapter<VastMediaFile> =
        joshi.adapter(VastMediaFile::class.java, emptySet(), "pickedMediaFile")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        joshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "impressions",
        )

    /**
     * These nullable adapters cover the three optional properties; either a JSON null or an absent
     * key leaves the property null.
     */
    private val nullableVideoClicksAdapter: JsonAdapter<VideoClicks?> =
        joshi.adapter(VideoClicks::class.java, emptySet(), "videoClicks")

    private val nullableVastCompanionAdapter: JsonAdapter<VastCompanion?> =
        joshi.adapter(VastCompanion::class.java, emptySet(), "companion")

    private val nullableListOfVerificationAdapter: JsonAdapter<List<Verification>?> =
        joshi.adapter(
            Types.newParameterizedType(List::class.java, Verification::class.java),
            emptySet(),
            "verifications",
        )

    override fun fromJson(reader: JsonReader): VastModel {
        var trackingUrls: Map<String, List<String>>? = null
        var pickedMediaFile: VastMediaFile? = null
        var impressions: List<String>? = null
        var videoClicks: VideoClicks? = null
        var companion: VastCompanion? = null
        var verifications: List<Verification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required property throws unexpectedNull on an explicit JSON null here, and
                // a duplicate key simply replaces the earlier value.
                0 -> trackingUrls = mapOfStringListOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackingUrls", "trackingUrls", reader)
                1 -> pickedMediaFile = vastMediaFileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickedMediaFile", "pickedMediaFile", reader)
                2 -> impressions = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("impressions", "impressions", reader)
                3 -> videoClicks = nullableVideoClicksAdapter.fromJson(reader)
                4 -> companion = nullableVastCompanionAdapter.fromJson(reader)
                5 -> verifications = nullableListOfVerificationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent required keys are reported only now, after endObject, through missingProperty.
        // Arguments are evaluated in order, so the first missing key among trackingUrls,
        // pickedMediaFile and impressions is the one named.
        return VastModel(
            trackingUrls = trackingUrls ?: throw Util.missingProperty("trackingUrls", "trackingUrls", reader),
            pickedMediaFile = pickedMediaFile ?: throw Util.missingProperty(
                "pickedMediaFile", "pickedMediaFile", reader),
            impressions = impressions ?: throw Util.missingProperty("impressions", "impressions", reader),
            videoClicks = videoClicks,
            companion = companion,
            verifications = verifications,
        )
    }

    override fun toJson(writer: JsonWriter, value: VastModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Required and optional properties alike are written under their names; null optional
        // values follow the writer's serializeNulls setting.
        writer.name("trackingUrls"); mapOfStringListOfStringAdapter.toJson(writer, value.trackingUrls)
        writer.name("pickedMediaFile"); vastMediaFileAdapter.toJson(writer, value.pickedMediaFile)
        writer.name("impressions"); listOfStringAdapter.toJson(writer, value.impressions)
        writer.name("videoClicks"); nullableVideoClicksAdapter.toJson(writer, value.videoClicks)
        writer.name("companion"); nullableVastCompanionAdapter.toJson(writer, value.companion)
        writer.name("verifications"); nullableListOfVerificationAdapter.toJson(writer, value.verifications)
        writer.endObject()
    }

    /**
     * The capacity 31 is the length of GeneratedJsonAdapter(VastModel): 21 plus 9 plus 1.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("VastModel").append(')') }
}
