/*
 * Holds the cache's lock while it trims the cache to size and rebuilds the journal when one is
 * required. Any IOException is recorded in a failure flag instead of being thrown.
 */
package app.cache

import e90.a0_2
import java.io.IOException
import s80.a_2

internal class CleanupTask constructor(
    private val cache: DiskLruCache,
    name: String,
) : a_2(name, true) {
  override fun a(): Long {
    synchronized(cache) {
      if (!cache.initialized || cache.closed) return -1L // Nothing to do.

      try {
        cache.trimToSize()
      } catch (e: IOException) {
        cache.mostRecentTrimFailed = true
      }

      try {
        if (cache.journalRebuildRequired()) {
          cache.rebuildJournal()
          // The counter is reset only after a rebuild finishes without throwing.
          cache.redundantOpCount = 0
        }
      } catch (e: IOException) {
        cache.mostRecentRebuildFailed = true
        cache.journalWriter = a0_2.a(e90.f_2())
      }

      // Returns -1 on every path, including the early return.
      return -1L
    }
  }
}
