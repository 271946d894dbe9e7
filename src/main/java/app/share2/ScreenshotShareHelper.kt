package app.share2

import android.content.Context
import android.graphics.Bitmap
import app.media.BitmapSaver
import app.media2.MediaShareHelper
import com.snap.creativekit.SnapCreative
import com.snap.creativekit.exceptions.SnapMediaSizeException
import com.snap.creativekit.models.SnapPhotoContent

/**
 * Shares a screenshot (bitmap) to Snapchat or via the generic share flow.
 */
object ScreenshotShareHelper {

    /**
     * Share the given screenshot to Snapchat.
     * Saves the bitmap and shares it as a Snap photo.
     */
    @Throws(SnapMediaSizeException::class)
    fun shareToSnapchat(context: Context, bitmap: Bitmap) {
        // The media factory builds the photo from a file, so the bitmap is first written out as a
        // PNG.
        val pngFile = BitmapSaver.saveBitmapAsPng(context, bitmap, "app_recap_screenshot")
        val snapCreative = SnapCreative.getApi(context)
        val mediaFactory = SnapCreative.getMediaFactory(context)
        // A SnapMediaSizeException thrown here is not caught and propagates to the caller.
        val sharedPhoto = mediaFactory.getSnapPhotoFromFile(pngFile)
        val snapPhoto = SnapPhotoContent(sharedPhoto)
        snapCreative.send(snapPhoto)
    }

    /**
     * Share the given screenshot to Snapchat, or for any other type save it
     * and hand it to the generic image share. Failures are returned in the result.
     */
    fun share(context: Context, shareType: HighlightEntry, bitmap: Bitmap): Result<Unit> = runCatching {
        // runCatching turns any exception thrown by either branch into a failed Result rather than
        // letting it escape.
        when (shareType) {
            HighlightEntry.Snapchat -> shareToSnapchat(context, bitmap)
            else -> MediaShareHelper.saveBitmap(context, bitmap).onSuccess { uri ->
                MediaShareHelper.shareImage(context, uri, null, emptyMap())
            }.getOrThrow()
        }
    }
}
