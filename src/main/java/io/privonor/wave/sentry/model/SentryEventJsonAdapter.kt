/*
 * Converts SentryEvent objects to and from a JSON object with fifteen named keys, handing each
 * value to a Moshi adapter built once in the constructor. Reading walks the object key by key and
 * matches names through the options table, whose index order drives the branches of the when. It
 * keeps parsed values in locals and records in a bit mask which defaultable constructor parameters
 * were supplied. If all of them were supplied it calls the constructor directly; otherwise it
 * calls a defaults constructor found by reflection and cached in a volatile field. Writing emits
 * every key in the same fixed order.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.privonor.wave.ad.AdTextHelper

import java.lang.reflect.Constructor

public class SentryEventJsonAdapter(
    joshi: Moshi,
) : JsonAdapter<SentryEvent>() {
    /**
     * Key names in this order; selectName returns the matching index, so inserting or reordering a
     * name shifts every branch in fromJson that follows it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "level",
        "platform",
        "event_id",
        "timestamp",
        "sdk",
        "logger",
        "release",
        "tags",
        "server_name",
        "environment",
        "breadcrumbs",
        "exception",
        "user",
        "contexts"
    )

    private val sentryMessageAdapter: JsonAdapter<SentryMessage?> =
        joshi.adapter(
            SentryMessage::class.java,
            emptySet(), "sentryMessage"
        )

    private val levelAdapter: JsonAdapter<SentryLevel?> = joshi.adapter(
        SentryLevel::class.java, emptySet(), "level"
    )

    /**
     * Also reads and writes event_id, since both are String? values.
     */
    private val platformAdapter: JsonAdapter<String?> = joshi.adapter(
        String::class.java, emptySet(), "platform"
    )

    private val timestampAdapter: JsonAdapter<Long> = joshi.adapter(
        Long::class.java, emptySet(),
        "timestamp"
    )

    private val sdkAdapter: JsonAdapter<SentrySdk?> = joshi.adapter(
        SentrySdk::class.java,
        emptySet(), "sdk"
    )

    /**
     * Shared by logger, release, server_name and environment, which are all String? fields.
     */
    private val loggerAdapter: JsonAdapter<String?> = joshi.adapter(
        String::class.java, emptySet(), "logger"
    )

    /**
     * Parameterized Map<String, String> type, so Moshi supplies a map adapter with string keys and
     * string values.
     */
    private val tagsAdapter: JsonAdapter<Map<String, String>?> =
        joshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, String::class.java
            ), emptySet(), "tags"
        )

    private val breadcrumbsAdapter: JsonAdapter<SentryBreadcrumbs?> =
        joshi.adapter(
            SentryBreadcrumbs::class.java,
            emptySet(), "sentryBreadcrumbs"
        )

    private val exceptionAdapter: JsonAdapter<SentryEx?> = joshi.adapter(
        SentryEx::class.java, emptySet(), "sentryException"
    )

    private val userAdapter: JsonAdapter<SentryUser?> = joshi.adapter(
        SentryUser::class.java, emptySet(), "sentryUser"
    )

    private val contextsAdapter: JsonAdapter<SentryContexts?> =
        joshi.adapter(
            SentryContexts::class.java,
            emptySet(), "sentryContexts"
        )

    @Volatile
    private var constructorRef: Constructor<SentryEvent>? = null

    override fun fromJson(reader: JsonReader): SentryEvent {
        var message: SentryMessage? = null
        var level: SentryLevel? = null
        var platform: String? = null
        var eventId: String? = null
        // Starts at 0L rather than null; only the mask, not this value, tells whether the key was
        // seen.
        var timestamp: Long? = 0L
        var sdk: SentrySdk? = null
        var logger: String? = null
        var release: String? = null
        var tags: Map<String, String>? = null
        var serverName: String? = null
        var environment: String? = null
        var breadcrumbs: SentryBreadcrumbs? = null
        var exception: SentryEx? = null
        var user: SentryUser? = null
        var contexts: SentryContexts? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options; both the name and its whole value
                    // are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // message, level and the other unchecked fields accept JSON null and leave the
                // mask untouched.
                0 -> message = sentryMessageAdapter.fromJson(reader)
                1 -> level = levelAdapter.fromJson(reader)
                2 -> {
                    platform = platformAdapter.fromJson(reader)
                    // A present key with a null value fails here, which is distinct from an absent
                    // key: that leaves the bit set so the constructor default applies.
                    if (null == platform) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform", reader
                        )
                    }
                    // Clears bit 2 (value 4), matching platform's position as the third
                    // constructor parameter.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // The unexpectedNull message carries both the Kotlin name eventId and the JSON
                    // name event_id.
                    eventId = platformAdapter.fromJson(reader)
                    if (null == eventId) {
                        throw Util.unexpectedNull("eventId", "event_id", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    if (null == timestamp) {
                        throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp", reader
                        )
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    sdk = sdkAdapter.fromJson(reader)
                    if (null == sdk) {
                        throw Util.unexpectedNull(
                            "sdk", "sdk",
                            reader
                        )
                    }
                    mask0 = mask0 and 32.inv()
                }

                6 -> logger = loggerAdapter.fromJson(reader)
                7 -> release = loggerAdapter.fromJson(reader)
                8 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (null == tags) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    // Bit 8 is tags, the ninth parameter; bits 6 and 7 for logger and release are
                    // never cleared.
                    mask0 = mask0 and 256.inv()
                }

                9 -> serverName = loggerAdapter.fromJson(reader)
                10 -> environment = loggerAdapter.fromJson(reader)
                11 -> breadcrumbs = breadcrumbsAdapter.fromJson(reader)
                12 -> exception = exceptionAdapter.fromJson(reader)
                13 -> {
                    user = userAdapter.fromJson(reader)
                    // user is checked for explicit null but clears no bit, so it has no default,
                    // and its absence fails later with missingProperty.
                    if (null == user) {
                        throw Util.unexpectedNull(
                            "sentryUser", "user",
                            reader
                        )
                    }
                }

                14 -> {
                    contexts = contextsAdapter.fromJson(reader)
                    if (null == contexts) {
                        throw Util.unexpectedNull(
                            "sentryContexts", "contexts",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // -317 is -1 with bits 2, 3, 4, 5 and 8 cleared (4+8+16+32+256 = 316), meaning platform,
        // event_id, timestamp, sdk and tags were all present, so the plain constructor can take
        // every value directly.
        return if (mask0 == -317) {
            SentryEvent(
                message,
                level,
                platform as String,
                eventId as String,
                timestamp!!,
                sdk as SentrySdk,
                logger,
                release,
                tags as MutableMap<String, String>,
                serverName,
                environment,
                breadcrumbs,
                exception,
                user ?: throw Util.missingProperty(
                    "sentryUser",
                    "user", reader
                ),
                contexts
                    ?: throw Util.missingProperty(
                        "sentryContexts", "contexts",
                        reader
                    )
            )
        } else {
            // Looks up the constructor that takes the fifteen fields plus an Int mask and Moshi's
            // DefaultConstructorMarker type; Kotlin uses the mask's set bits to substitute default
            // values for those parameters.
            val localConstructor: Constructor<SentryEvent> =
                constructorRef ?: SentryEvent::class.java.getDeclaredConstructor(
                    SentryMessage::class.java,
                    SentryLevel::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    SentrySdk::class.java,
                    String::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    String::class.java,
                    String::class.java,
                    SentryBreadcrumbs::class.java,
                    SentryEx::class.java,
                    SentryUser::class.java,
                    SentryContexts::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Missing defaultable fields are passed as null or 0L and are ignored because their
            // bits are still set; JSON lacking only tags, for example, gives mask -1-60 = -61. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                message,
                level,
                platform,
                eventId,
                timestamp,
                sdk,
                logger,
                release,
                tags,
                serverName,
                environment,
                breadcrumbs,
                exception,
                user
                    ?: throw Util.missingProperty(
                        "sentryUser", "user",
                        reader
                    ),
                contexts
                    ?: throw Util.missingProperty(
                        "sentryContexts", "contexts",
                        reader
                    ),
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; callers wrap the adapter with nullSafe()
     * when a null should be written.
     */
    override fun toJson(writer: JsonWriter, value: SentryEvent?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key is written in options order; null values go through their adapters, and
        // Moshi's JsonWriter drops a name with a null value unless serializeNulls is on.
        writer.beginObject()
        writer.name("message")
        sentryMessageAdapter.toJson(writer, value.message)
        writer.name("level")
        levelAdapter.toJson(writer, value.level)
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("event_id")
        platformAdapter.toJson(writer, value.eventId)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("sdk")
        sdkAdapter.toJson(writer, value.sdk)
        writer.name("logger")
        loggerAdapter.toJson(writer, value.logger)
        writer.name("release")
        loggerAdapter.toJson(writer, value.release)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("server_name")
        loggerAdapter.toJson(writer, value.serverName)
        writer.name("environment")
        loggerAdapter.toJson(writer, value.environment)
        writer.name("breadcrumbs")
        breadcrumbsAdapter.toJson(writer, value.breadcrumbs)
        writer.name("exception")
        exceptionAdapter.toJson(writer, value.exception)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("contexts")
        contextsAdapter.toJson(writer, value.contexts)
        writer.endObject()
    }

    override fun toString(): String = AdTextHelper.buildString(
        33,
        "GeneratedJsonAdapter(SentryEvent)",
        "toString(...)"
    )
}
