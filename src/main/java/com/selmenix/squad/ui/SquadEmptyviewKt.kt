/*
 * Builds the empty state of a squad screen: a title and logo, the squad code with a copy action,
 * and a row of share options. SquadDefaultEmptyView stacks all three parts, while
 * SquadLightEmptyView shows only the code and the share buttons. The isLoading flag goes to the
 * placeholder modifier or the placeholder argument of the titles, logo, code row and heading, so
 * the same layout doubles as a loading skeleton. Every share handler builds its payload from
 * squadId with ShareTarget.SQUAD and logs an analytics event that carries the origin string passed
 * down by the caller.
 */
package com.selmenix.squad.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.logging.Analytics
import app.media.BitmapSaver
import app.media.InviteLinkSharer
import app.media.ShareTarget
import app.media.StickerSender
import app.media.placeholder
import app.share.sticker.SnapStickerView
import app.ui4.captureViewBitmap
import app.share2.ShareOptions
import app.share2.ShareAction
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.textStyle
import app.theme.withColor
import app.theme.withSize
import app.otp.showCode
import app.ui4.ClipboardHelper
import androidx.compose.foundation.clickable as appClickable
import ui.autosize.ColumnSpacer as ColumnWeightSpacer
import ui.autosize.RowSpacer as RowWeightSpacer
import ui.autosize.SpacerHeight
import com.selmenix.squad.R

/**
 * Full empty state. It passes origin "creation" to the share section, so its analytics events
 * differ from the light view's, which keeps the default "share squad".
 */
@Composable
fun SquadDefaultEmptyView(modifier: Modifier = Modifier,squadId : String,isLoading: Boolean) {

        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

          ColumnWeightSpacer(0.3f)
          SquadEmptyViewTitlesAndLogo(isLoading)
          ColumnWeightSpacer(0.2f)
          SquadEmptyViewShareCode(squadId, isLoading)
            SpacerHeight(height = 30)
            // The receiver `this` is the Column's ColumnScope. ShareButtonsSections needs it to
            // call Modifier.align on ShareOptions, because that function is not itself declared
            // inside a ColumnScope.
            ShareButtonsSections(this, isLoading, squadId, origin = "creation")
          ColumnWeightSpacer(1f)
        }


}
/**
 * Compact empty state with no logo or titles. ShareButtonsSections gets no origin here, so its
 * events report "share squad".
 */
@Composable
fun SquadLightEmptyView(modifier: Modifier = Modifier,squadId : String,isLoading: Boolean) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SquadEmptyViewShareCode(squadId,isLoading)
            SpacerHeight(height = 30)
            ShareButtonsSections(this, isLoading, squadId)
        }
}
/**
 * Emits the logo and two Texts straight into the caller's layout with no container of its own, so
 * it stacks vertically only when called inside a Column, as SquadDefaultEmptyView does.
 */
@Composable
fun SquadEmptyViewTitlesAndLogo(isLoading: Boolean ) {
    SquadEmptyViewLogo(isLoading)
    Text(
        modifier = Modifier.placeholder(isLoading = isLoading),
        text = stringResource(R.string.share_squad_title),
        color = SelmenixColorsLocal.current.primary,
        style = textStyle(SelmenixFontFamily, FontWeight.Bold).withSize(26.sp),
    )

    Text(
        modifier = Modifier.placeholder(isLoading = isLoading),
        text = stringResource(R.string.share_squad_subtitle),
        color = SelmenixColorsLocal.current.secondary,
        style = textStyle(SelmenixFontFamily, FontWeight.Medium).withSize(16.sp)
    )
}

/**
 * contentDescription is null, so accessibility services treat the image as decorative. isLoading
 * defaults to false, so the plain call shows the image normally.
 */
@Composable
fun SquadEmptyViewLogo(isLoading:Boolean = false){
    Image(
        painter = painterResource(R.drawable.squads_placeholder),
        contentDescription = null,
        modifier = Modifier.placeholder(isLoading = isLoading)
    )
}

/**
 * Draws a label row with a "copy" action, then the code itself through showCode, followed by 8 and
 * 24 units of spacing. This copy action puts the raw squadId on the clipboard, while the copy
 * options in ShareButtonsSections copy a built invite link.
 */
@Composable
fun SquadEmptyViewShareCode(squadId: String,isLoading: Boolean = false) {
    // Context and the toast text are read here during composition because the click lambda below
    // is not composable and cannot call stringResource.
    val context = LocalContext.current
    val copyCodeString = stringResource(R.string.referral_copy_code_alert)

    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.placeholder(
                isLoading = isLoading,
            ),
            text = stringResource(R.string.share_squad_code_subtitle),
            style = textStyle(SelmenixFontFamily, FontWeight.SemiBold).withSize(16.sp)
                .withColor(SelmenixColorsLocal.current.primary),
        )
        // Pushes the copy action to the far end of the full-width row, opposite the label.
        RowWeightSpacer()

        Text(
            modifier = Modifier
                .placeholder(
                    isLoading = isLoading,
                )
                .appClickable {
                    // The as? cast yields null when the service is not a ClipboardManager. The ?.
                    // call then skips the copy, but the toast below still shows.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("text",squadId)
                    clipboard?.setPrimaryClip(clip)
                    Toast.makeText(context, copyCodeString, Toast.LENGTH_LONG).show()
                },
            text = stringResource(R.string.common_copy),
            style = textStyle(SelmenixFontFamily, FontWeight.SemiBold).withSize(16.sp)
                .withColor(SelmenixColorsLocal.current.accent),
        )
    }

    SpacerHeight(height = 8)

    // The code text gets the loading flag through the placeholder parameter instead of a modifier.
    showCode(
        modifier = Modifier.fillMaxWidth(),
        code = squadId,
        placeholder = isLoading,
    )

    SpacerHeight(height = 24)

}
/**
 * Renders a heading and a ShareOptions row, then maps the tapped ShareAction to a share of this
 * squad. Every branch logs an event. Origin defaults to "share squad" and only changes the
 * analytics payload.
 */
@Composable
private fun ShareButtonsSections(
    scope: ColumnScope,
    isLoading: Boolean,
    squadId : String,
    origin: String = "share squad",
){
    val copyCodeString = stringResource(R.string.referral_copy_code_alert)
    val context = LocalContext.current
    Text(
        text = stringResource(R.string.referral_share_code_title),
        modifier = Modifier.placeholder(isLoading = isLoading).fillMaxWidth(),
        style = textStyle(SelmenixFontFamily, FontWeight.SemiBold).withSize(21.sp)
            .withColor(SelmenixColorsLocal.current.primary),
    )
    SpacerHeight(height = 5)
    // align(Alignment.Start) overrides the parent Column's CenterHorizontally for this row only.
    ShareOptions(
        modifier = with(scope) { Modifier.align(Alignment.Start) },
        iconSize = 60.dp,
        textStyle = TextStyle(
            fontFamily = SelmenixFontFamily,
            color = SelmenixColorsLocal.current.secondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        ),
        onOptionClicked = { optionType ->
            when (optionType) {
                // Inflates a SnapStickerView off-screen and sets its text before capturing it,
                // because the bitmap shows whatever text the view holds at capture time. The
                // bitmap is saved as a PNG named "friendSticker", and the returned URI and the
                // bitmap's pixel size go to StickerSender.
                ShareAction.SNAPCHAT -> {
                    val stickerView = SnapStickerView(context)
                    stickerView.binding.stickerText
                        .setText(context.getString(R.string.come_bet_in_my_squad))
                    val bitmap = stickerView.captureViewBitmap()
                    val imageUri = BitmapSaver.saveBitmapAsPng(
                        context, bitmap, name = "friendSticker"
                    )
                    StickerSender.sendSticker(
                        file = imageUri,
                        width = bitmap.width,
                        height = bitmap.height,
                        context = context,
                        publicId = squadId,
                        invitType = ShareTarget.SQUAD
                    )
                    Analytics.Tracker.logEvent(
                        "share invite link",
                        mapOf(
                            "destination" to optionType.destination,
                            "origin" to origin,
                            "share type" to "squad",

                            ))
                }

                // Shares the invite link as plain text through the system chooser, which gets a
                // null title. The event is logged before startActivity, so it is recorded even if
                // launching the chooser fails.
                ShareAction.MORE -> {
                    val referralLink = InviteLinkSharer.buildInviteLink(squadId, ShareTarget.SQUAD)
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, referralLink)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)

                    Analytics.Tracker.logEvent(
                        "share invite link",
                        mapOf(
                            "destination" to optionType.destination,
                            "origin" to origin,
                            "share type" to "squad",

                            ))
                    context.startActivity(shareIntent)
                }

                // Copies the invite link through ClipboardHelper with an empty label. This branch
                // shows no toast and starts no activity itself.
                ShareAction.MESSAGE -> {
                    ClipboardHelper.copy(
                        context,
                        InviteLinkSharer.buildInviteLink(squadId, ShareTarget.SQUAD), label = ""
                    )
                    Analytics.Tracker.logEvent(
                        "share invite link",
                        mapOf(
                            "destination" to optionType.destination,
                            "origin" to origin,
                            "share type" to "squad",

                            ))
                }

                // Both actions copy the invite link, not the raw code, yet reuse the copy-code
                // alert text. They log "copy friend link" with a "social type" key and no
                // destination, so this event's fields differ from the other branches.
                ShareAction.COPY, ShareAction.COPY_LINK -> {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(/* label = */ "text", InviteLinkSharer.buildInviteLink(squadId, ShareTarget.SQUAD))
                    clipboard?.setPrimaryClip(clip)
                    Toast.makeText(context, copyCodeString, Toast.LENGTH_LONG).show()
                    Analytics.Tracker.logEvent(
                        "copy friend link",
                        mapOf(
                            "origin" to origin,
                            "social type" to "squad"
                        ))
                }
            }
        }
    )
}
