package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import g4.f_2
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SentryStacktrace.StackFrame]; falls back to the default-argument constructor when
 * "filename" or "in_app" is absent.
 */
public class SentryStacktrace_StackFrameJsonAdapter(
  joshi: i_2,
) : E_2<SentryStacktrace.StackFrame>() {
  private val options: Y_2 = V_2.a("function", "module", "abs_path", "filename", "lineno", "in_app")

  private val stringAdapter: E_2<String> = joshi.c(String::class.java, emptySet(), "function")

  private val nullableStringAdapter: E_2<String?> = joshi.c(String::class.java, emptySet(),
      "absolutePath")

  private val intAdapter: E_2<Int> = joshi.c(Int::class.javaPrimitiveType, emptySet(), "lineNumber")

  private val booleanAdapter: E_2<Boolean> = joshi.c(Boolean::class.javaPrimitiveType, emptySet(),
      "inApp")

  @Volatile
  private var cachedConstructor: Constructor<SentryStacktrace.StackFrame>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SentryStacktrace.StackFrame)"

  override fun fromJson(reader: e0_2): SentryStacktrace.StackFrame {
    var function: String? = null
    var module: String? = null
    var absolutePath: String? = null
    var filename: String? = null
    var lineNumber: Int? = null
    // Starts as false, not null, so the primitive boolean slot of the reflective call always gets
    // a value. With bit 5 still set, the constructor ignores it and computes inApp(module).
    var inApp: Boolean? = false
    // Bits follow constructor parameter order. Bit 3 is filename and bit 5 is inApp; only these
    // two have defaults, so only they clear bits.
    var mask0 = -1
    reader.h()
    while (reader.f()) {
      when (reader.a(options)) {
        -1 -> {
          reader.k0()
          reader.r0()
        }
        0 -> {
          function = stringAdapter.fromJson(reader)
          if (function == null) {
            throw f_2.i("function", "function", reader)
          }
        }
        1 -> {
          module = stringAdapter.fromJson(reader)
          if (module == null) {
            throw f_2.i("module", "module", reader)
          }
        }
        // abs_path may be null and has no default, so it leaves the mask alone.
        2 -> absolutePath = nullableStringAdapter.fromJson(reader)
        3 -> {
          filename = nullableStringAdapter.fromJson(reader)
          // filename clears bit 3 even when read as null, so an explicit null is kept instead of
          // being replaced by absolutePath.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lineNumber = intAdapter.fromJson(reader)
          if (lineNumber == null) {
            throw f_2.i("lineNumber", "lineno", reader)
          }
        }
        5 -> {
          inApp = booleanAdapter.fromJson(reader)
          if (inApp == null) {
            throw f_2.i("inApp", "in_app", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.l()
    // 0xffffffd7 has bits 3 and 5 both cleared: both defaulted fields were present, so the plain
    // constructor applies.
    if (mask0 == 0xffffffd7.toInt()) {
      if (function == null) {
        throw f_2.b("function", "function", reader)
      }
      if (module == null) {
        throw f_2.b("module", "module", reader)
      }
      if (lineNumber == null) {
        throw f_2.b("lineNumber", "lineno", reader)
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
      // The signature is the six fields in order, then the Int mask, then a trailing marker
      // argument passed as null.
      val constructor = localConstructor ?: SentryStacktrace.StackFrame::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, f_2.d).also {
          this.cachedConstructor = it
        }
      // Required fields are checked before the reflective call, so a missing one fails here with
      // its JSON name rather than inside newInstance.
      if (function == null) {
        throw f_2.b("function", "function", reader)
      }
      if (module == null) {
        throw f_2.b("module", "module", reader)
      }
      if (lineNumber == null) {
        throw f_2.b("lineNumber", "lineno", reader)
      }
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

  override fun toJson(writer: f4.f_2, value: SentryStacktrace.StackFrame?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.k()
    writer.h("function")
    stringAdapter.toJson(writer, value.function)
    writer.h("module")
    stringAdapter.toJson(writer, value.module)
    writer.h("abs_path")
    nullableStringAdapter.toJson(writer, value.absolutePath)
    writer.h("filename")
    nullableStringAdapter.toJson(writer, value.filename)
    writer.h("lineno")
    intAdapter.toJson(writer, value.lineNumber)
    writer.h("in_app")
    booleanAdapter.toJson(writer, value.inApp)
    writer.t()
  }
}
