/*
 * Shows a pre-rating dialog with a close icon, a title, a message and No/Yes buttons. Back press,
 * an outside tap, the close icon and No each call only dismiss. Yes calls displayNativePopup and
 * then dismiss. The composable keeps no visibility state of its own, so the dialog stays on screen
 * until the caller stops composing it, normally from inside dismiss.
 */
package app.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.button.ButtonType
import app.button.ButtonWithText
import app.media.surface
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import com.selmenix.squad.R

/**
 * Both callbacks belong to the caller; this function only decides which user actions invoke them
 * and in what order.
 */
@Composable
fun ShowRatingPopup(
    displayNativePopup: () -> Unit,
    dismiss: () -> Unit
) {
    // Only dismissOnBackPress is set here; the other DialogProperties keep their defaults, so a
    // tap outside the card also reaches onDismissRequest.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
        )
    ) {
        // The theme colours are read inside the dialog content. The title takes its colour from
        // them, while the message uses plain black.
        val colors = SelmenixColorsLocal.current
        val shape = RoundedCornerShape(20.dp)

        // The card fills 80% of the dialog's width and is drawn through surface with the 20.dp
        // shape on white. The 8.dp top and side padding sits inside that shape, so the close icon
        // and the text stay clear of the rounded edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .surface(shape, Color.White)
                .padding(top = 8.dp)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The modifier order matters here. Clip comes before background, so the grey fill is a
            // circle, since RoundedCornerShape(50) means 50 percent corners. Padding comes before
            // clickable, so of the 28.dp icon only the inner 16.dp (28 minus 2×6) reacts to taps.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFFECECEC))
                    .padding(6.dp)
                    .clickable(
                        onClick = dismiss
                    ),
                tint = Color.Black,
            )
            // The 12.dp side padding adds to the card's 8.dp, so the centred text sits 20.dp from
            // each card edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 24.dp,
                        bottom = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is bold 16.sp in the theme's selmenixDark colour; the message below it
                // is regular 14.sp in black.
                Text(
                    text = stringResource(R.string.pre_rating_popup_title),
                    style = TextStyle(
                        color = colors.selmenixDark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SelmenixFontFamily,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.Companion.height(20.dp))
                Text(
                    text = stringResource(R.string.pre_rating_popup_message),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SelmenixFontFamily,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.Companion.height(24.dp))
                // Each button has weight 1f, so the two split the width left after the 12.dp gap
                // equally. With fillMaxHeight, each takes the row's fixed 56.dp height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The button labels come from com.selmenix.social.R, not this module's R.
                    ButtonWithText(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .fillMaxHeight(),
                        type = ButtonType.Secondary,
                        text = stringResource(com.selmenix.social.R.string.common_no),
                        onClick = dismiss,
                    )
                    // Yes uses the default ButtonType, while No is Secondary. It calls
                    // displayNativePopup first and dismiss second, so the native request starts
                    // before the caller hides the dialog.
                    ButtonWithText(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .fillMaxHeight(),
                        text = stringResource(com.selmenix.social.R.string.common_yes),
                        onClick = {
                            displayNativePopup()
                            dismiss()
                        },
                    )
                }
            }
        }
    }
}
