/*
 * Groups file access behind one interface: it opens writing, appending and reading streams,
 * deletes and renames files, and reports whether a file exists and how large it is.
 */
package app.storage

import app.storage.io.FileSink
import app.storage.io.FileSource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {
    /**
     * Opening a sink or source declares FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun sink(file: File): FileSink

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): FileSink

    @Throws(FileNotFoundException::class)
    fun source(file: File): FileSource

    /**
     * Both delete methods and rename may throw IOException, while exists and size declare no
     * checked exceptions.
     */
    @Throws(IOException::class)
    fun delete(file: File)

    @Throws(IOException::class)
    fun deleteIfExists(file: File)

    @Throws(IOException::class)
    fun rename(from: File, to: File)

    fun exists(file: File): Boolean

    fun size(file: File): Long

    companion object {
        @JvmField
        val SYSTEM = DatesPicker()
    }
}
