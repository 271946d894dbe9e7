/*
 * Saves a bitmap as a JPEG in the shared Pictures collection and shares an image URI through the
 * system chooser. saveBitmap uses MediaStore insertion on Android Q and later, or a direct file
 * write on earlier versions, and returns the resulting URI. shareImage sends a URI with
 * ACTION_SEND. When a tracking action is given, it also attaches a broadcast callback aimed at
 * ShareIntentReceiver. The object holds no state between calls.
 */
package app.media2

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import app.share.ShareIntentModel
import com.selmenix.common.ShareIntentReceiver
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.io.use

object MediaShareHelper {

    /**
     * The suppression covers getExternalStoragePublicDirectory, which is deprecated on newer APIs
     * but is only reached below Q here.
     */
    @Suppress("DEPRECATION")
    fun saveBitmap(context: Context, bitmap: Bitmap): Result<Uri> {
        val imageName = "${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null
        var imageUri: Uri? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }
                // A null insert leaves no stream open and makes the returned result a failure.
                imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, imageName)
            fos = FileOutputStream(image)


            imageUri = Uri.fromFile(image)
        }

        // use closes the stream after compressing at the maximum JPEG quality of 100; with no
        // stream, nothing is written.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

        return imageUri?.let { Result.success(it) } ?: Result.failure(IllegalStateException())
    }

    fun shareImage(context: Context, uri: Uri, action: String?, trackingParams: Map<String, String>) {
        val shareIntent = Intent().apply {
            this.action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/jpeg"
        }

        val extras = Bundle()
        extras.putParcelable("SHARE_INTENT_MODEL", ShareIntentModel(action ?: "", trackingParams))

        val receiver = Intent(context, ShareIntentReceiver::class.java)
        receiver.putExtra("RECEIVER_PARCELABLE_EXTRA", extras)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest share. FLAG_MUTABLE from S on lets the chooser add the chosen
        // target to the broadcast.
        val pendingIntent =
            action?.let { PendingIntent.getBroadcast(
                context,
                0,
                receiver,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            ) }

        context.startActivity(
            Intent.createChooser(
                shareIntent,
                null,
                pendingIntent?.intentSender
            )
        )
    }
}
