package io.privonor.wave.dsp.domain.fullscreen.vast

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2

import g4.f_2

import kotlin.collections.emptySet

/**
 * No property has a default, so this adapter needs neither a mask nor a cached constructor.
 */
class VastModelJsonAdapter(joshi: i_2) : E_2<VastModel>() {
    private val options: Y_2 = V_2.a(
        "trackingUrls", "pickedMediaFile", "impressions",
        "videoClicks", "companion", "verifications",
    )

    private val mapOfStringListOfStringAdapter: E_2<Map<String, List<String>>> =
        joshi.c(
            k_2.a(
                Map::class.java,
                String::class.java,
                k_2.a(List::class.java, String::class.java),
            ),
            emptySet(),
            "trackingUrls",
        )

    private val vastMediaFileAdapter: E_2<VastMediaFile> =
        joshi.c(VastMediaFile::class.java, emptySet(), "pickedMediaFile")

    private val listOfStringAdapter: E_2<List<String>> =
        joshi.c(
            k_2.a(List::class.java, String::class.java),
            emptySet(),
            "impressions",
        )

    private val nullableVideoClicksAdapter: E_2<VideoClicks?> =
        joshi.c(VideoClicks::class.java, emptySet(), "videoClicks")

    private val nullableVastCompanionAdapter: E_2<VastCompanion?> =
        joshi.c(VastCompanion::class.java, emptySet(), "companion")

    private val nullableListOfVerificationAdapter: E_2<List<Verification>?> =
        joshi.c(
            k_2.a(List::class.java, Verification::class.java),
            emptySet(),
            "verifications",
        )

    override fun fromJson(reader: e0_2): VastModel {
        var trackingUrls: Map<String, List<String>>? = null
        var pickedMediaFile: VastMediaFile? = null
        var impressions: List<String>? = null
        var videoClicks: VideoClicks? = null
        var companion: VastCompanion? = null
        var verifications: List<Verification>? = null
        reader.h()
        while (reader.f()) {
            // A repeated name overwrites the value read earlier. Unknown names are consumed
            // without being stored.
            when (reader.a(options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
                // An explicit null for trackingUrls, pickedMediaFile or impressions throws here.
                // Leaving one out throws only once the whole object is read.
                0 -> trackingUrls = mapOfStringListOfStringAdapter.fromJson(reader)
                    ?: throw f_2.i("trackingUrls", "trackingUrls", reader)
                1 -> pickedMediaFile = vastMediaFileAdapter.fromJson(reader)
                    ?: throw f_2.i("pickedMediaFile", "pickedMediaFile", reader)
                2 -> impressions = listOfStringAdapter.fromJson(reader)
                    ?: throw f_2.i("impressions", "impressions", reader)
                // For videoClicks, companion and verifications, null and absence give the same
                // result: null.
                3 -> videoClicks = nullableVideoClicksAdapter.fromJson(reader)
                4 -> companion = nullableVastCompanionAdapter.fromJson(reader)
                5 -> verifications = nullableListOfVerificationAdapter.fromJson(reader)
            }
        }
        reader.l()
        return VastModel(
            trackingUrls = trackingUrls ?: throw f_2.b("trackingUrls", "trackingUrls", reader),
            pickedMediaFile = pickedMediaFile ?: throw f_2.b(
                "pickedMediaFile", "pickedMediaFile", reader),
            impressions = impressions ?: throw f_2.b("impressions", "impressions", reader),
            videoClicks = videoClicks,
            companion = companion,
            verifications = verifications,
        )
    }

    /**
     * Every key is written, in a fixed order, whatever its value.
     */
    override fun toJson(writer: f4.f_2, value: VastModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.h("trackingUrls"); mapOfStringListOfStringAdapter.toJson(writer, value.trackingUrls)
        writer.h("pickedMediaFile"); vastMediaFileAdapter.toJson(writer, value.pickedMediaFile)
        writer.h("impressions"); listOfStringAdapter.toJson(writer, value.impressions)
        writer.h("videoClicks"); nullableVideoClicksAdapter.toJson(writer, value.videoClicks)
        writer.h("companion"); nullableVastCompanionAdapter.toJson(writer, value.companion)
        writer.h("verifications"); nullableListOfVerificationAdapter.toJson(writer, value.verifications)
        writer.t()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("VastModel").append(')') }
}
