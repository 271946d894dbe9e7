/*
 * Carries out one invite-sharing action, chosen by InviteType, and is used as an (InviteType,
 * String) -> Unit callback. The string is the invite code. CODE copies it unchanged. DEEP_LINK,
 * MESSAGE and OTHER first build a friend invite link from it. SNAPCHAT passes it along with a
 * rendered sticker image. Clipboard writes go through the Compose ClipboardManager for DEEP_LINK
 * and CODE, and through ClipboardHelper with the activity for MESSAGE.
 */
package invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.buildAnnotatedString
import app.media.BitmapSaver
import app.media.InviteLinkSharer
import app.media.ShareTarget
import app.media.StickerSender
import app.share.sticker.SnapStickerView
import app.ui4.ClipboardHelper
import app.ui4.captureViewBitmap
import com.selmenix.squad.R

class ShareInviteAction(
    private val activity: Activity,
    private val context: Context,
    private val clipboardManager: ClipboardManager
) : (InviteType, String) -> Unit {

    override fun invoke(type: InviteType, code: String) {
        when (type) {
            InviteType.DEEP_LINK -> {
                val link = InviteLinkSharer.buildInviteLink(
                    paramId = code,
                    invitType = ShareTarget.FRIEND
                )

                // DEEP_LINK puts only the built friend link on the clipboard, with no message text.
                clipboardManager.setText(
                    buildAnnotatedString {
                        append(link)
                    }
                )

            }
            // Copies the code exactly as given, with no link or message around it.
            InviteType.CODE -> {
                clipboardManager.setText(
                    buildAnnotatedString {
                        append(code)
                    }
                )
            }
            // Renders a new SnapStickerView to a bitmap and saves it as a PNG. It then hands the
            // saved path, the image size and the code to StickerSender for the SNAP target.
            InviteType.SNAPCHAT -> {
                val view = SnapStickerView(context)
                val image = view.captureViewBitmap()

                val path = BitmapSaver.saveBitmapAsPng(
                    context = context,
                    bitmap = image,
                    name = "friendSticker"
                )

                // The width and height come from the captured bitmap, so they match the saved PNG.
                StickerSender.sendSticker(
                    path,
                    image.width,
                    image.height,
                    context,
                    code,
                    ShareTarget.SNAP
                )
            }
            // Puts the link into the localized join message and copies that text, while DEEP_LINK
            // copies only the bare link.
            InviteType.MESSAGE -> {
                val link = InviteLinkSharer.buildInviteLink(
                    paramId = code,
                    invitType = ShareTarget.FRIEND
                )

                val message = context.getString(
                    R.string.message_join_me_on_selmenix,
                    link
                )

                ClipboardHelper.copyToClipboard(
                    activity = activity,
                    text = message,
                    label = ""
                )
            }
            // OTHER builds the same message as MESSAGE but sends it through the system chooser
            // instead of the clipboard.
            InviteType.OTHER -> {
                val link = InviteLinkSharer.buildInviteLink(
                    paramId = code,
                    invitType = ShareTarget.FRIEND
                )

                val message = context.getString(
                    R.string.message_join_me_on_selmenix,
                    link
                )

                // ACTION_SEND with EXTRA_TEXT and the text/plain type shares the message as plain
                // text.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, message)
                    this.type = "text/plain"
                }

                // With a null title, the chooser shows its default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)

                // Starts the chooser from the injected context, not from the activity.
                context.startActivity(shareIntent)
            }
        }
    }
}
