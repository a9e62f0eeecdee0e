/*
 * Converts StackFrame to and from a JSON object keyed function, module, abs_path, filename, lineno
 * and in_app, using shared string, nullable string, int and boolean adapters. fromJson fills local
 * variables, clearing a mask bit for each defaultable field it meets. It then checks the required
 * fields and builds the frame. When filename or in_app is missing, it goes through a cached
 * reflective constructor so that the data class computes those defaults itself.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SentryStacktrace.StackFrame]; falls back to the default-argument constructor when
 * "filename" or "in_app" is absent.
 */
public class SentryStacktrace_StackFrameJsonAdapter(
  joshi: Moshi,
) : JsonAdapter<SentryStacktrace.StackFrame>() {
  /**
   * Option indexes 0 to 5 follow this order and select the when branches below; unknown keys give
   * -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("function", "module", "abs_path", "filename", "lineno", "in_app")

  private val stringAdapter: JsonAdapter<String> = joshi.adapter(String::class.java, emptySet(), "function")

  /**
   * abs_path and filename may be JSON null, so they use the nullable adapter and their branches
   * have no null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = joshi.adapter(String::class.java, emptySet(),
      "absolutePath")

  private val intAdapter: JsonAdapter<Int> = joshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lineNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = joshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "inApp")

  @Volatile
  private var cachedConstructor: Constructor<SentryStacktrace.StackFrame>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SentryStacktrace.StackFrame)"

  override fun fromJson(reader: JsonReader): SentryStacktrace.StackFrame {
    var function: String? = null
    var module: String? = null
    var absolutePath: String? = null
    var filename: String? = null
    var lineNumber: Int? = null
    // This false reaches the object only when in_app was read; otherwise mask bit 5 stays set and
    // the constructor replaces it with inApp(module).
    var inApp: Boolean? = false
    // Mask bits mirror constructor parameter positions: bit 3 is filename and bit 5 is inApp.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          function = stringAdapter.fromJson(reader)
          if (function == null) {
            throw Util.unexpectedNull("function", "function", reader)
          }
        }
        1 -> {
          module = stringAdapter.fromJson(reader)
          if (module == null) {
            throw Util.unexpectedNull("module", "module", reader)
          }
        }
        2 -> absolutePath = nullableStringAdapter.fromJson(reader)
        3 -> {
          filename = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 records that filename was present, even as null, so an explicit null is
          // kept instead of copying abs_path.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lineNumber = intAdapter.fromJson(reader)
          if (lineNumber == null) {
            throw Util.unexpectedNull("lineNumber", "lineno", reader)
          }
        }
        5 -> {
          inApp = booleanAdapter.fromJson(reader)
          if (inApp == null) {
            throw Util.unexpectedNull("inApp", "in_app", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffd7 is -1 with bits 3 and 5 cleared, meaning both filename and in_app were present.
    if (mask0 == 0xffffffd7.toInt()) {
      // Absent keys never reach the null checks inside the loop, so required fields are checked
      // again here.
      if (function == null) {
        throw Util.missingProperty("function", "function", reader)
      }
      if (module == null) {
        throw Util.missingProperty("module", "module", reader)
      }
      if (lineNumber == null) {
        throw Util.missingProperty("lineNumber", "lineno", reader)
      }
      @Suppress("UNCHECKED_CAST")
      return SentryStacktrace.StackFrame(
          function = function,
          module = module,
          absolutePath = absolutePath,
          filename = filename,
          lineNumber = lineNumber,
          inApp = inApp!!
      )
    } else {
      val localConstructor: Constructor<SentryStacktrace.StackFrame>? = this.cachedConstructor
      // Parameter list is the six properties, with lineNumber and inApp as primitives, then the
      // mask int and the marker.
      val constructor = localConstructor ?: SentryStacktrace.StackFrame::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      if (function == null) {
        throw Util.missingProperty("function", "function", reader)
      }
      if (module == null) {
        throw Util.missingProperty("module", "module", reader)
      }
      if (lineNumber == null) {
        throw Util.missingProperty("lineNumber", "lineno", reader)
      }
      // Example: with only the required fields and abs_path "Main.kt", the mask stays -1, so
      // filename becomes "Main.kt" and inApp is computed from module.
      val instance = constructor.newInstance(
          function,
          module,
          absolutePath,
          filename,
          lineNumber,
          inApp,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value: SentryStacktrace.StackFrame?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so the output matches what fromJson reads.
    writer.beginObject()
    writer.name("function")
    stringAdapter.toJson(writer, value.function)
    writer.name("module")
    stringAdapter.toJson(writer, value.module)
    writer.name("abs_path")
    nullableStringAdapter.toJson(writer, value.absolutePath)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value.filename)
    writer.name("lineno")
    intAdapter.toJson(writer, value.lineNumber)
    writer.name("in_app")
    booleanAdapter.toJson(writer, value.inApp)
    writer.endObject()
  }
}
