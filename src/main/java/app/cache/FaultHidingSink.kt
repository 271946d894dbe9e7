/*
 * Forwards writes, flushes and close to a delegate sink until the first IOException. It reports
 * that failure once through onException, and from then on every call does nothing.
 */
package app.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal class FaultHidingSink constructor(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
  var hasFailed = false

  override fun write(source: Buffer, byteCount: Long) {
    if (hasFailed) {
      // Skipping still consumes the bytes from the source, so the caller sees a write that
      // succeeded.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      // The flag is set before the callback runs, so a callback that writes again is ignored
      // rather than reported twice.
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
