package app.media

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Utility object for handling bitmaps in the application.
 */
object BitmapSaver {
    /**
     * Saves a Bitmap to a PNG file in the cache directory.
     *
     * @param context Application context.
     * @param bitmap The Bitmap to save.
     * @param name The name to give the saved file (without extension).
     * @return The File object of the saved PNG file.
     */
    fun saveBitmapAsPng(context: Context, bitmap: Bitmap, name: String): File {
        // Directory: cache/AppFileDir/
        val folderDir = File(context.cacheDir, "AppFileDir")
        // Create the directory if it doesn't exist
        if (!folderDir.exists()) {
            // mkdir creates only this last folder level, which suffices because cacheDir already
            // exists.
            folderDir.mkdir()
        }

        // Create the PNG file
        val file = File(folderDir, "$name.png")
        // An existing file with the same name is overwritten.
        FileOutputStream(file).use { outputStream ->
            // PNG is lossless, so the quality value 90 has no effect. The whole image is buffered in
            // memory before writing.
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Compress the bitmap to PNG format
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)

            // Write the bitmap data to the file
            outputStream.write(byteArrayOutputStream.toByteArray())
        }

        // Return the File object
        return file
    }
}
