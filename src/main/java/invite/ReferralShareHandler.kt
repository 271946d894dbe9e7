package invite

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.media.BitmapSaver
import app.media.InviteLinkSharer
import app.media.ShareTarget
import app.media.StickerSender
import app.share.sticker.SnapStickerView
import app.ui4.ClipboardHelper
import app.ui4.captureViewBitmap

/**
 * Carries out a click on the referral page: copies the code or the invite link built from it, or
 * shares that link by message, as a Snapchat sticker or through the share sheet.
 */
class ReferralShareHandler(
    private val activity: Activity,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
) : (InviteType, String) -> Unit {
    override fun invoke(type: InviteType, code: String) {
        val link = InviteLinkSharer.buildInviteLink(code, ShareTarget.FRIEND)
        when (type) {
            InviteType.CODE -> clipboardManager.setText(AnnotatedString(code))
            InviteType.DEEP_LINK -> clipboardManager.setText(AnnotatedString(link))
            InviteType.MESSAGE -> ClipboardHelper.shareInvite(context = activity, invitationLink = link, inboxPackageName = "")
            InviteType.SNAPCHAT -> {
                val bitmap = SnapStickerView(context).captureViewBitmap()
                val file = BitmapSaver.saveBitmapAsPng(context, bitmap, "friendSticker")
                StickerSender.sendSticker(file, bitmap.width, bitmap.height, context, code, ShareTarget.SNAP)
            }
            InviteType.OTHER -> InviteLinkSharer.shareInvite(activity, code)
        }
    }
}
