/*
 * Extension functions that read a file's lines or text, write text, and resolve an image_cache
 * subdirectory.
 */
@file:JvmName("FilesKt_2")

package kotlin.io

import java.io.File
import java.io.IOException
import kotlin.jvm.Throws

fun File.a(): List<String> {
    return readLines()
}

fun File.b(): String {
    return readText()
}

fun File.c(): File {
    return resolve("image_cache");
}

@Throws(IOException::class)
fun File.d(text: String) {
    writeText(text);
}
