/*
 * Converts between JSON objects and Vendor instances with Moshi, reading and writing the eighteen
 * keys listed in options. The constructor gets one sub-adapter per value type from the Moshi
 * instance, and every key of that type shares it. fromJson gathers values into local variables and
 * checks required keys after the object ends. It then builds the Vendor through the primary
 * constructor or, when enabled or legIntEnabled was absent, through the reflective
 * default-arguments constructor kept in constructorCache. toJson writes every key in the same
 * fixed order.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below to look up nested adapters.
 * After construction, constructorCache is the only field that changes.
 */
class VendorJsonAdapter(joshi: Moshi) : JsonAdapter<Vendor>() {

  /**
   * selectName returns a key's index in this list, so this order must match the numbered branches
   * in fromJson, from 0 for id to 17 for legIntEnabled. Any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "purposes",
    "legIntPurposes",
    "flexiblePurposes",
    "specialPurposes",
    "features",
    "specialFeatures",
    "cookieMaxAgeSeconds",
    "usesCookies",
    "cookieRefresh",
    "usesNonCookieAccess",
    "dataRetention",
    "urls",
    "dataDeclaration",
    "deviceStorageDisclosureUrl",
    "enabled",
    "legIntEnabled",
  )

  /**
   * Used only for id. In fromJson, the elvis after the call rejects a null result.
   */
  private val intAdapter: JsonAdapter<Int> = joshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "id",
  )

  /**
   * Used only for name. deviceStorageDisclosureUrl may be null, so it uses nullableStringAdapter
   * instead.
   */
  private val stringAdapter: JsonAdapter<String> = joshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )

  /**
   * Shared by the six purpose and feature lists and by dataDeclaration. Each of those keys may be
   * absent or null and then stays null in the Vendor.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
    joshi.adapter(
      Types.newParameterizedType(
        MutableList::class.java,
        Int::class.javaObjectType,
      ),
      emptySet(),
      "purposes",
    )

  /**
   * Uses the boxed Integer type so that cookieMaxAgeSeconds can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
    joshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "cookieMaxAgeSeconds",
    )

  /**
   * Shared by the five Boolean keys, and fromJson rejects null for every one of them.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = joshi.adapter(
    Boolean::class.javaPrimitiveType,
    emptySet(),
    "usesCookies",
  )

  private val nullableDataRetentionAdapter: JsonAdapter<DataRetention?> =
    joshi.adapter(
      DataRetention::class.java,
      emptySet(),
      "dataRetention",
    )

  /**
   * Each element is converted by the adapter Moshi supplies for VendorURL. The list itself must be
   * present and non-null.
   */
  private val listOfVendorURLAdapter: JsonAdapter<List<VendorURL>> =
    joshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        VendorURL::class.java,
      ),
      emptySet(),
      "urls",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    joshi.adapter(
      String::class.java,
      emptySet(),
      "deviceStorageDisclosureUrl",
    )

  @Volatile
  private var constructorCache: Constructor<Vendor>? = null

  /**
   * 28 is the character count of the literal passed with it.
   */
  override fun toString(): String =
    AdTextHelper.buildString(28, "GeneratedJsonAdapter(Vendor)", "toString(...)")

  /**
   * Each key overwrites its local variable, so a repeated key keeps its last value, and unknown
   * keys are skipped along with their values. A required key holding JSON null fails at once with
   * unexpectedNull. A required key that never appears fails with missingProperty, but only after
   * endObject.
   */
  override fun fromJson(reader: JsonReader): Vendor? {
    reader.beginObject()
    var id: Int? = null
    var _id: String? = null
    var purposes: List<Int>? = null
    var legIntPurposes: List<Int>? = null
    var flexiblePurposes: List<Int>? = null
    var specialPurposes: List<Int>? = null
    var features: List<Int>? = null
    var specialFeatures: List<Int>? = null
    var cookieMaxAgeSeconds: Int? = null
    var usesCookies: Boolean? = null
    var cookieRefresh: Boolean? = null
    var usesNonCookieAccess: Boolean? = null
    var dataRetention: DataRetention? = null
    var urls: List<VendorURL>? = null
    var dataDeclaration: List<Int>? = null
    var deviceStorageDisclosureUrl: String? = null
    // These start as false rather than null because the reflective path passes them to primitive
    // boolean constructor parameters even when they were never read, and unboxing null there would
    // throw. In that case the mask makes the constructor ignore the placeholder.
    var enabled: Boolean? = false
    var legIntEnabled: Boolean? = false
    // Bits of parameters with default values (enabled, legIntEnabled); a bit is cleared once its value was read
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including any nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id",
            "id",
            reader,
          )
        }

        1 -> {
          _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name",
            "name",
            reader,
          )
        }

        2 -> {
          purposes = nullableListOfIntAdapter.fromJson(reader)
        }

        3 -> {
          legIntPurposes = nullableListOfIntAdapter.fromJson(reader)
        }

        4 -> {
          flexiblePurposes = nullableListOfIntAdapter.fromJson(reader)
        }

        5 -> {
          specialPurposes = nullableListOfIntAdapter.fromJson(reader)
        }

        6 -> {
          features = nullableListOfIntAdapter.fromJson(reader)
        }

        7 -> {
          specialFeatures = nullableListOfIntAdapter.fromJson(reader)
        }

        8 -> {
          cookieMaxAgeSeconds = nullableIntAdapter.fromJson(reader)
        }

        9 -> {
          usesCookies = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "usesCookies",
            "usesCookies",
            reader,
          )
        }

        10 -> {
          cookieRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cookieRefresh",
            "cookieRefresh",
            reader,
          )
        }

        11 -> {
          usesNonCookieAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "usesNonCookieAccess",
            "usesNonCookieAccess",
            reader,
          )
        }

        12 -> {
          dataRetention = nullableDataRetentionAdapter.fromJson(reader)
        }

        13 -> {
          urls = listOfVendorURLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "urls",
            "urls",
            reader,
          )
        }

        14 -> {
          dataDeclaration = nullableListOfIntAdapter.fromJson(reader)
        }

        15 -> {
          deviceStorageDisclosureUrl = nullableStringAdapter.fromJson(reader)
        }

        16 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "enabled",
            "enabled",
            reader,
          )
          // -65537 is every bit except bit 16 (0x10000), so this marks enabled as supplied.
          mask = mask and -65537
        }

        17 -> {
          legIntEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "legIntEnabled",
            "legIntEnabled",
            reader,
          )
          // -131073 is every bit except bit 17 (0x20000), so this marks legIntEnabled as supplied.
          mask = mask and -131073
        }
      }
    }
    reader.endObject()
    // -196609 is -1 with bits 16 and 17 both cleared, which happens only when both default-valued
    // keys were read. For example, if only enabled appears, mask stays -65537 and the reflective
    // branch runs so that legIntEnabled gets its default.
    if (mask == -196609) {
      // Both defaults were overwritten, so the primary constructor is called directly. enabled and
      // legIntEnabled cannot be null here, because they start as false and their read branches
      // reject null.
      return Vendor(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = _id ?: throw Util.missingProperty("name", "name", reader),
        purposes = purposes,
        legIntPurposes = legIntPurposes,
        flexiblePurposes = flexiblePurposes,
        specialPurposes = specialPurposes,
        features = features,
        specialFeatures = specialFeatures,
        cookieMaxAgeSeconds = cookieMaxAgeSeconds,
        usesCookies = usesCookies ?: throw Util.missingProperty("usesCookies", "usesCookies", reader),
        cookieRefresh = cookieRefresh ?: throw Util.missingProperty("cookieRefresh", "cookieRefresh", reader),
        usesNonCookieAccess = usesNonCookieAccess ?: throw Util.missingProperty(
          "usesNonCookieAccess",
          "usesNonCookieAccess",
          reader,
        ),
        dataRetention = dataRetention,
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
        dataDeclaration = dataDeclaration,
        deviceStorageDisclosureUrl = deviceStorageDisclosureUrl,
        enabled = enabled!!,
        legIntEnabled = legIntEnabled!!,
      )
    } else {
      // The parameter types are the eighteen Vendor properties in constructor order, followed by
      // the Int mask and the marker type that together identify the synthetic default-arguments
      // constructor. If the count or any type does not match, getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Vendor> = constructorCache ?: Vendor::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        Int::class.javaObjectType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        DataRetention::class.java,
        List::class.java,
        List::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ) .also { constructorCache = it }
      // Arguments follow the same order as the lookup above. A set mask bit makes the constructor
      // use that property's default instead of the false placeholder passed for it, and the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        _id ?: throw Util.missingProperty("name", "name", reader),
        purposes,
        legIntPurposes,
        flexiblePurposes,
        specialPurposes,
        features,
        specialFeatures,
        cookieMaxAgeSeconds,
        usesCookies ?: throw Util.missingProperty("usesCookies", "usesCookies", reader),
        cookieRefresh ?: throw Util.missingProperty("cookieRefresh", "cookieRefresh", reader),
        usesNonCookieAccess ?: throw Util.missingProperty("usesNonCookieAccess", "usesNonCookieAccess", reader),
        dataRetention,
        urls ?: throw Util.missingProperty("urls", "urls", reader),
        dataDeclaration,
        deviceStorageDisclosureUrl,
        enabled,
        legIntEnabled,
        mask,
        null,
      )
    }
  }

  /**
   * Writes all eighteen keys in a fixed order whatever their values. Whether a key with a null
   * value appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Vendor?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("purposes")
    nullableListOfIntAdapter.toJson(writer, value.purposes)
    writer.name("legIntPurposes")
    nullableListOfIntAdapter.toJson(writer, value.legIntPurposes)
    writer.name("flexiblePurposes")
    nullableListOfIntAdapter.toJson(writer, value.flexiblePurposes)
    writer.name("specialPurposes")
    nullableListOfIntAdapter.toJson(writer, value.specialPurposes)
    writer.name("features")
    nullableListOfIntAdapter.toJson(writer, value.features)
    writer.name("specialFeatures")
    nullableListOfIntAdapter.toJson(writer, value.specialFeatures)
    writer.name("cookieMaxAgeSeconds")
    nullableIntAdapter.toJson(writer, value.cookieMaxAgeSeconds)
    writer.name("usesCookies")
    booleanAdapter.toJson(writer, value.usesCookies)
    writer.name("cookieRefresh")
    booleanAdapter.toJson(writer, value.cookieRefresh)
    writer.name("usesNonCookieAccess")
    booleanAdapter.toJson(writer, value.usesNonCookieAccess)
    writer.name("dataRetention")
    nullableDataRetentionAdapter.toJson(writer, value.dataRetention)
    writer.name("urls")
    listOfVendorURLAdapter.toJson(writer, value.urls)
    writer.name("dataDeclaration")
    nullableListOfIntAdapter.toJson(writer, value.dataDeclaration)
    writer.name("deviceStorageDisclosureUrl")
    nullableStringAdapter.toJson(writer, value.deviceStorageDisclosureUrl)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("legIntEnabled")
    booleanAdapter.toJson(writer, value.legIntEnabled)
    writer.endObject()
  }
}
