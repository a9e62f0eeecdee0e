/*
 * Reads and writes Auction as a JSON object with the keys id, bidId, impressionId and
 * exchangeName. fromJson collects each key through selectName. It rejects a JSON null for the
 * three required strings as soon as it is read, and reports any that are still missing only after
 * the object closes. Whether exchangeName appeared is tracked in mask0, which chooses between the
 * plain constructor and a reflected one that fills in the null default. toJson writes all four
 * keys in that order.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuctionJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<Auction>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "bidId", "impressionId", "exchangeName")

    /**
     * One non-null String adapter serves id, bidId and impressionId alike, for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        joshi.adapter<String>(String::class.java, emptySet(), "id")

    private val exchangeNameAdapter: JsonAdapter<String?> =
        joshi.adapter<String?>(String::class.java, emptySet(), "exchangeName")

    /**
     * Holds the reflected default-argument constructor, which is looked up on first use and kept
     * for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<Auction>? = null

    override fun fromJson(reader: JsonReader): Auction {
        var id: String? = null
        var bidId: String? = null
        var impressionId: String? = null
        var exchangeName: String? = null
        // bit 3 cleared once "exchangeName" was read, so its default is not needed
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> bidId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bidId", "bidId", reader)
                2 -> impressionId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("impressionId", "impressionId", reader)
                3 -> {
                    // exchangeName is nullable, so a JSON null is stored as it is and still clears
                    // the bit, which sends the read down the direct constructor path.
                    exchangeName = this.exchangeNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -9, which is -1 with only bit 3 cleared, and mask0 reaches it only when
        // the exchangeName key was present.
        if (mask0 == 0xfffffff7.toInt()) {
            // Missing required keys throw in argument order, so if both id and bidId are absent
            // the error names id.
            return Auction(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                bidId = bidId ?: throw Util.missingProperty("bidId", "bidId", reader),
                impressionId = impressionId
                    ?: throw Util.missingProperty("impressionId", "impressionId", reader),
                exchangeName = exchangeName,
            )
        } else {
            // Use the synthetic constructor so the default value is applied
            val localConstructor: Constructor<Auction> = this.constructorRef
                ?: Auction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"id":"a","bidId":"b","impressionId":"c"} keeps mask0 at -1, so bit 3 tells
            // the four-String constructor to use the default null for exchangeName. The final null
            // is the marker argument.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                bidId ?: throw Util.missingProperty("bidId", "bidId", reader),
                impressionId ?: throw Util.missingProperty("impressionId", "impressionId", reader),
                exchangeName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Auction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("bidId")
        this.stringAdapter.toJson(writer, value.bidId)
        writer.name("impressionId")
        this.stringAdapter.toJson(writer, value.impressionId)
        writer.name("exchangeName")
        this.exchangeNameAdapter.toJson(writer, value.exchangeName)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Auction" + ')')
    }
}
