package cache

import android.os.StatFs
import e90.e0_2
import e90.o_2
import e90.x_2
import q70.a1_2
import x70.b_2
import java.io.Closeable
import java.io.IOException

/**
 * A local storage cache.
 */
interface DiskCache {

    val fileSystem: o_2

    @Throws(IOException::class)
    operator fun get(key: String): RealDiskCache.Snapshot?

    @Throws(IOException::class)
    fun edit(key: String): RealDiskCache.Editor?

    interface Snapshot : Closeable {
        val metadata: e0_2
        val data: e0_2

        @Throws(IOException::class)
        fun openEditor(): RealDiskCache.Editor?
    }

    class Builder {

        /** Sets the directory where cached data will be stored. */
        var directory: e0_2? = null
        /** The filesystem to use for disk operations. Defaults to [o_2.a]. */
        val fileSystem: x_2 = o_2.a

        /** Fraction of the disk's total space to use as the cache size. */
        val maxSizePercent: Double = 0.02

        /** Lower bound of the cache size in bytes. */
        val minSize: Long = 10 * 1024L * 1024L

        /** Upper bound of the cache size in bytes. */
        val maxSize: Long = 250 * 1024L * 1024L

        /** The dispatcher handed to the created cache. */
        val ioDispatcher: b_2 = a1_2.b

        fun build(): RealDiskCache {
            // Building without a directory throws IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            // A zero or negative percentage yields a maximum size of 0.
            val maxSize = if (maxSizePercent > 0.0) {
                try {
                    val stats = StatFs(directory
                        .toFile().absolutePath)
                    // Example: 2% of a 64 GiB disk is about 1.3 GiB, clamped to 250 MiB; on a 100
                    // MiB disk, 2 MiB becomes 10 MiB.
                    val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                    size.toLong().coerceIn(minSize, this.maxSize)
                } catch (_: Exception) {
                    // If the disk stats can't be read, the size falls back to the 10 MiB lower
                    // bound.
                    minSize
                }
            }
            else 0L
            return RealDiskCache(maxSize, directory, fileSystem, ioDispatcher)
        }
    }
}
