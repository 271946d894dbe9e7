/*
 * Shows the private challenge share page and carries out the share actions its view model asks
 * for. Option clicks in ShareContent go to the view model through onOptionClicked, and the view
 * model answers with ShareEffect values. The collector in ChallengeShareScreen turns those effects
 * into a clipboard copy, a system share sheet, an invite through ClipboardHelper or a Snapchat
 * sticker. ShareContent only lays out the logo, texts and options and keeps no state of its own.
 */
package dranovio.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.featues.dranovio.core.ui.create.pages.share.ChallengeShareViewModel
import app.share2.ShareOptions as ReferralShareSheet
import app.share2.ShareAction as ShareOptionType
import com.selmenix.squad.R
import app.media.ShareTarget
import app.media.BitmapSaver
import app.media.StickerSender
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.emoji.EmojiPicker
import app.share.sticker.SnapStickerView
import app.ui4.ClipboardHelper
import app.ui4.captureViewBitmap
import app.challenge5.ChallengeLogo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import app.lifecycle.collectWithLifecycle

@Composable
fun ChallengeShareScreen(
    modifier: Modifier = Modifier,
    // The default view model is bound to the composition's lifecycle
    model: ChallengeShareViewModel = viewModel<ChallengeShareViewModel>().apply { BindLifecycle() }
) {
    val context = LocalContext.current
    // Recomposes whenever the view model's UI state flow emits; the value is the logo handed to
    // ShareContent.
    val challengeLogo by model.uiStateFlow.collectAsState()
    // Resolved during composition because stringResource is a composable call, so the effect
    // handler reuses the already resolved text.
    val toastCopyCodeMsg = stringResource(com.selmenix.social.R.string.referral_copy_code_alert)
    // Each ShareEffect subtype has a branch here, so a new subtype in the sealed class needs a
    // matching branch.
    model.collectWithLifecycle { effect: ShareEffect ->
        when (effect) {
            is ShareEffect.SaveToClipboard -> {
                // The safe cast gives null if the service is not a ClipboardManager; nothing is
                // copied then, yet the toast still shows.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // "text" is only the clip's label; the copied content is effect.text.
                val clip = ClipData.newPlainText("text", effect.text)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, toastCopyCodeMsg, Toast.LENGTH_LONG).show()
            }
            is ShareEffect.ShareLink -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, effect.link)
                    type = "text/plain"
                }
                // The chooser makes the system show the app picker every time, with no title.
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
            is ShareEffect.SendSms -> {
                ClipboardHelper.shareInvite(
                    context = context,
                    invitationLink = effect.link,
                    inboxPackageName = "",
                )
            }
            is ShareEffect.ShareToSnapChat -> {
                val challengePublicId = effect.challengePublicId

                // This view is built only to be drawn into a bitmap; it is not placed on screen
                // here.
                val tempView = SnapStickerView(context)
                val bitmap = tempView.captureViewBitmap()
                val uri = BitmapSaver.saveBitmapAsPng(
                    context = context,
                    bitmap = bitmap,
                    name = "friendSticker"
                )

                // Width and height come from the captured bitmap, so the sender gets the size of
                // the saved image.
                StickerSender.sendSticker(
                    file = uri,
                    width = bitmap.width,
                    height = bitmap.height,
                    context = context,
                    publicId = challengePublicId,
                    invitType = ShareTarget.PRIVATE_CHALLENGE,
                )
            }
        }
    }
    // Option clicks go to the view model, whose reply effects are handled by the collector above.
    ShareContent(modifier, challengeLogo, model::onOptionClicked)
}


@Composable
fun ShareContent(
    modifier: Modifier = Modifier,
    challengeLogo: ChallengeLogo,
    onOptionClicked: (option: ShareOptionType) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted spacers split leftover height 52:24:152:216; of 444 parts this top gap gets 52,
        // about 12 percent.
        Spacer(modifier = Modifier.weight(52f))

        EmojiPicker(modifier = Modifier.size(82.dp), challengeLogo, onEmojiChanged = {})

        Spacer(modifier = Modifier.weight(24f))

        Text(
            text = stringResource(id = R.string.private_challenges_share_title),
            style = TextStyle(
                fontFamily = OmadaFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 32.sp,
                color = LocalOmadaColors.current.selmenixDark,
            ),
        )

        // A fixed gap, unlike the weighted spacers, keeps title and subtitle together on any
        // screen height.
        Spacer(modifier = Modifier.height(3.dp))

        Text(
            text = stringResource(id = R.string.private_challenges_share_subtitle),
            style = TextStyle(
                fontFamily = OmadaFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                color = LocalOmadaColors.current.selmenixDark,
            ),
        )

        Spacer(modifier = Modifier.weight(152f))

        // Aligning Start overrides the outer column's centering for this block only, so label and
        // options line up on the left.
        Column(
            modifier = Modifier.align(Alignment.Start),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(id = R.string.referral_subtitle),
                style = TextStyle(
                    fontFamily = OmadaFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 21.sp,
                    color = LocalOmadaColors.current.selmenixDark,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Horizontal scrolling lets the options row grow wider than the screen instead of
            // being clipped.
            ReferralShareSheet(
                modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState()),
                onOptionClicked = onOptionClicked
            )
        }

        // The largest weight, 216 of 444 parts, leaves most spare height below the options.
        Spacer(modifier = Modifier.weight(216f))
    }
}
