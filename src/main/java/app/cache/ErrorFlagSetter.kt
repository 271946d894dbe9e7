/*
 * Handles an IOException by marking the cache as having a journal error.
 */
package app.cache

import java.io.IOException
import q80.d_2

internal class ErrorFlagSetter(
    private val cache: DiskLruCache,
) : (IOException) -> Unit {
    override fun invoke(it: IOException) {
        d_2.a
        cache.hasJournalError = true
    }
}
