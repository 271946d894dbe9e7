package app.media

import android.content.Context
import android.util.DisplayMetrics
import app.log.AppLog
import com.snap.creativekit.SnapCreative
import com.snap.creativekit.media.SnapSticker
import com.snap.creativekit.models.SnapLiveCameraContent
import java.io.File

object StickerSender {
    /**
     * Send an image as a sticker. This does not send to a recipient. It sends
     * directly to the Snapchat Camera, where the user inits the share.
     *
     * @param file The file to send.
     * @param width The width of the sticker image.
     * @param height The height of the sticker image.
     */
    fun sendSticker(file: File, width: Int, height: Int, context: Context, publicId: String, invitType: ShareTarget) {
        // Required: we need to the the Api and MediaFactory implmenetations.
        val snapApi = SnapCreative.getApi(context)
        val mediaFactory = SnapCreative.getMediaFactory(context)

        // Setup a SnapSticker object with the file
        var stickerMedia: SnapSticker? = null
        // A failure to read the file is only logged, so the request below still goes out, without
        // a sticker.
        try {
            stickerMedia = mediaFactory.getSnapStickerFromFile(file)
        } catch (e: Exception) {
            AppLog.forest.logException(e)
        }

        // Setup the camera content that carries the sticker
        val sendRequest = SnapLiveCameraContent()

        // Get the density of the Android device to place the correct resolution sticker
        val density = context.resources.displayMetrics.densityDpi
        if (stickerMedia != null) {
            // Pixels are converted to dp by dividing by density/160, e.g. 480 px at 480 dpi gives
            // 160.
            stickerMedia!!.setWidth(width / (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
            stickerMedia!!.setHeight(height / (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
            // 0.5 on both axes centres the sticker.
            stickerMedia!!.setPosX(0.5f)
            stickerMedia!!.setPosY(0.5f)
            stickerMedia!!.setRotationDegreesClockwise(0f)
        }
        sendRequest.setSnapSticker(stickerMedia)
        sendRequest.setAttachmentUrl(InviteLinkSharer.buildInviteLink(publicId,invitType))

        // Send it off to Snapchat
        snapApi.send(sendRequest)
    }
}
