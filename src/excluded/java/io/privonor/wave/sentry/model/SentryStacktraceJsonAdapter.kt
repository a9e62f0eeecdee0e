package io.privonor.wave.sentry.model

import f4.E_2
import f4.V_2
import f4.Y_2
import f4.e0_2
import f4.i_2
import f4.k_2
import g4.f_2
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SentryStacktrace]; falls back to the default-argument constructor when "frames" is absent.
 */
public class SentryStacktraceJsonAdapter(
  joshi: i_2,
) : E_2<SentryStacktrace>() {
  private val options: Y_2 = V_2.a("frames")

  private val framesAdapter: E_2<List<SentryStacktrace.StackFrame>> =
      joshi.c(k_2.a(List::class.java, SentryStacktrace.StackFrame::class.java), emptySet(),
      "frames")

  @Volatile
  private var cachedConstructor: Constructor<SentryStacktrace>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SentryStacktrace)"

  override fun fromJson(reader: e0_2): SentryStacktrace {
    var frames: List<SentryStacktrace.StackFrame>? = null
    // Bit 0 stands for frames. A set bit tells the default-argument constructor to substitute
    // emptyList().
    var mask0 = -1
    reader.h()
    while (reader.f()) {
      when (reader.a(options)) {
        -1 -> {
          reader.k0()
          reader.r0()
        }
        0 -> {
          // An explicit null for "frames" is rejected rather than treated as absent.
          frames = framesAdapter.fromJson(reader)
          if (frames == null) {
            throw f_2.i("frames", "frames", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.l()
    // Equal only when bit 0 was cleared, meaning frames was read, so the plain constructor is
    // enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return SentryStacktrace(
          frames = frames as List<SentryStacktrace.StackFrame>
      )
    } else {
      // The reflective lookup is cached. Threads racing here only repeat the lookup and store the
      // same constructor.
      val localConstructor: Constructor<SentryStacktrace>? = this.cachedConstructor
      val constructor = localConstructor ?: SentryStacktrace::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
          f_2.d).also {
          this.cachedConstructor = it
        }
      // frames is still null here. With bit 0 set, the constructor ignores it and uses the
      // default.
      val instance = constructor.newInstance(
          frames,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: f4.f_2, value: SentryStacktrace?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.k()
    writer.h("frames")
    framesAdapter.toJson(writer, value.frames)
    writer.t()
  }
}
