package app.cache

import e90.g_2
import e90.l0_2
import e90.q_2
import java.io.IOException

/**
 * Write, flush and close failures become one onException call. Every call after the first failure
 * does nothing.
 */
internal class FaultHidingSink constructor(
    delegate: l0_2,
    private val onException: (IOException) -> Unit,
) : q_2(delegate) {
  var hasFailed = false

  override fun i0(source: g_2, byteCount: Long) {
    if (hasFailed) {
      // The source bytes are still consumed, so the caller sees the write as complete.
      source.skip(byteCount)
      return
    }
    try {
      super.i0(source, byteCount)
    } catch (e: IOException) {
      hasFailed = true
      onException(e)
    }
  }

  override fun flush() {
    if (hasFailed) return
    try {
      super.flush()
    } catch (e: IOException) {
      hasFailed = true
      onException(e)
    }
  }

  override fun close() {
    if (hasFailed) return
    try {
      super.close()
    } catch (e: IOException) {
      hasFailed = true
      onException(e)
    }
  }
}
