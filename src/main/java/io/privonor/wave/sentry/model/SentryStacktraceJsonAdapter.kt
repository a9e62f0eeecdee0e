/*
 * Reads and writes SentryStacktrace as a JSON object with one "frames" key, handing the list to
 * the StackFrame list adapter obtained from Moshi. fromJson records in a bit mask which
 * constructor defaults are still needed. It then picks either the plain constructor or a
 * reflective default-argument one.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SentryStacktrace]; falls back to the default-argument constructor when "frames" is absent.
 */
public class SentryStacktraceJsonAdapter(
  joshi: Moshi,
) : JsonAdapter<SentryStacktrace>() {
  private val options: JsonReader.Options = JsonReader.Options.of("frames")

  private val framesAdapter: JsonAdapter<List<SentryStacktrace.StackFrame>> =
      joshi.adapter(Types.newParameterizedType(List::class.java, SentryStacktrace.StackFrame::class.java), emptySet(),
      "frames")

  @Volatile
  private var cachedConstructor: Constructor<SentryStacktrace>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SentryStacktrace)"

  override fun fromJson(reader: JsonReader): SentryStacktrace {
    var frames: List<SentryStacktrace.StackFrame>? = null
    // All bits set means every defaultable parameter is still missing; bit 0 stands for frames.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          frames = framesAdapter.fromJson(reader)
          if (frames == null) {
            // An explicit null for frames is rejected rather than replaced by the default.
            throw Util.unexpectedNull("frames", "frames", reader)
          }
          // Clearing bit 0 turns -1 into 0xfffffffe, which is -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // -2 means frames was read, so the ordinary constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return SentryStacktrace(
          frames = frames as List<SentryStacktrace.StackFrame>
      )
    } else {
      val localConstructor: Constructor<SentryStacktrace>? = this.cachedConstructor
      // The default-argument constructor takes the mask plus a marker argument; it is looked up
      // once and cached, with @Volatile letting other threads see the cached value.
      val constructor = localConstructor ?: SentryStacktrace::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      // With bit 0 still set, the constructor ignores the null frames passed here and uses
      // emptyList().
      val instance = constructor.newInstance(
          frames,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value: SentryStacktrace?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frames")
    framesAdapter.toJson(writer, value.frames)
    writer.endObject()
  }
}
