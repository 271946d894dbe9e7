/*
 * Wraps a delegate sink for one cache entry and lowers that entry's lock count when the sink
 * closes.
 */
package app.cache

import e90.n0_2
import e90.r_2

internal class EditSink constructor(
  delegate: n0_2,
  private val cache: DiskLruCache,
  private val entry: DiskLruCache.Entry
) : r_2(delegate) {
  var closed = false

  override fun close() {
    super.close()
    if (!closed) {
      closed = true
      synchronized(cache) {
        // The closed flag makes this decrement happen once, even if close is called again. A
        // zombie entry is removed once its count reaches zero.
        entry.lockingLdl--
        if (entry.lockingLdl == 0 && entry.zombie) {
          cache.removeEntry(entry)
        }
      }
    }
  }
}
