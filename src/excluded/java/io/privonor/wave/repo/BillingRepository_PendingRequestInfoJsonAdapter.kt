package io.privonor.wave.repo

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import java.lang.reflect.Constructor

class BillingRepository_PendingRequestInfoJsonAdapter(
    joshi: i_2,
) : E_2<PendingRequestInfo>() {
      private val options: Y_2 = V_2.a("request", "adRevenue")
      private val requestAdapter: E_2<NotifyRequest> = joshi.c(NotifyRequest::class.java, setOf(), "request")
      private val adRevenueAdapter: E_2<Double?> = joshi.c(Double::class.javaObjectType, setOf(), "adRevenue")

  @Volatile
  private var constructorRef: Constructor<PendingRequestInfo>? = null

  override fun fromJson(reader: e0_2): PendingRequestInfo {
    // Starts with every bit set; reading adRevenue clears one bit.
    var mask: Int = -1
    var request: NotifyRequest? = null
    var adRevenue: Double? = null
    reader.h()
    while (reader.f()) {
      when (reader.a(options)) {
        // request has no default, so an explicit null fails at once.
        0 -> request = requestAdapter.fromJson(reader) ?: throw g4.f_2.i("request", "request", reader)
        1 -> { // adRevenue
          adRevenue = adRevenueAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> { // Unknown name, skip it.
          // Unknown names are skipped with their values, so extra fields never fail parsing.
          reader.k0()
          reader.r0()
        }
      }
    }
    reader.l()
    // The mask holds this value only when adRevenue was read, so the plain constructor fits.
    if (mask == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PendingRequestInfo(
          request = request ?: throw g4.f_2.b("request", "request", reader),
          adRevenue = adRevenue,
      )
    } else {
      // The constructor that takes the mask lets unread parameters take their declared defaults.
      // Concurrent callers may each look it up once; they store the same constructor.
      val localConstructor = constructorRef ?: PendingRequestInfo::class.java.getDeclaredConstructor(NotifyRequest::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, g4.f_2.d).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          request ?: throw g4.f_2.b("request", "request", reader),
          adRevenue,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: f4.f_2, value: PendingRequestInfo?) {
    // A null value throws; it must be wrapped to write nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.k()
    writer.h("request")
    requestAdapter.toJson(writer, value.request)
    writer.h("adRevenue")
    adRevenueAdapter.toJson(writer, value.adRevenue)
    writer.t()
  }

  override fun toString(): kotlin.String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BillingRepository.PendingRequestInfo").append(')')
    }
}
