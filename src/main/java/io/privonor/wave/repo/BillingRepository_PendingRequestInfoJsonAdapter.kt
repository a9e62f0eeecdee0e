/*
 * Moshi adapter that reads and writes PendingRequestInfo as a JSON object with request and
 * adRevenue keys. fromJson tracks which optional fields appeared in a bit mask. It then builds the
 * object through the plain constructor, or, when adRevenue is absent, through Kotlin's
 * default-argument constructor, found by reflection and cached.
 */
package io.privonor.wave.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import java.lang.reflect.Constructor

class BillingRepository_PendingRequestInfoJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<PendingRequestInfo>() {
      private val options: JsonReader.Options = JsonReader.Options.of("request", "adRevenue")
      private val requestAdapter: JsonAdapter<NotifyRequest> = joshi.adapter(NotifyRequest::class.java, setOf(), "request")
      private val adRevenueAdapter: JsonAdapter<Double?> = joshi.adapter(Double::class.javaObjectType, setOf(), "adRevenue")

  @Volatile
  private var constructorRef: Constructor<PendingRequestInfo>? = null

  override fun fromJson(reader: JsonReader): PendingRequestInfo {
    // All bits set means every default is still wanted; bit 1 stands for adRevenue.
    var mask: Int = -1
    var request: NotifyRequest? = null
    var adRevenue: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null request throws here, while an absent one throws after the loop.
        0 -> request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request", "request", reader)
        1 -> { // adRevenue
          adRevenue = adRevenueAdapter.fromJson(reader)
          // Clearing bit 1 records that adRevenue was present, even as null, so its default is not
          // applied.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: once adRevenue is read the mask is 0xfffffffd and the plain constructor is used;
    // without it the mask stays -1 and the default-argument path runs.
    if (mask == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PendingRequestInfo(
          request = request ?: throw Util.missingProperty("request", "request", reader),
          adRevenue = adRevenue,
      )
    } else {
      // The reflective lookup runs once and is then reused; concurrent first calls may each look
      // it up, which only repeats the work.
      val localConstructor = constructorRef ?: PendingRequestInfo::class.java.getDeclaredConstructor(NotifyRequest::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          request ?: throw Util.missingProperty("request", "request", reader),
          adRevenue,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PendingRequestInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request")
    requestAdapter.toJson(writer, value.request)
    writer.name("adRevenue")
    adRevenueAdapter.toJson(writer, value.adRevenue)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BillingRepository.PendingRequestInfo").append(')')
    }
}
