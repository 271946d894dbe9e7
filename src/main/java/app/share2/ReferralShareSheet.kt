/*
 * Renders a horizontal row of four referral share options (Copy, Snapchat, Message and More) and
 * reports which one was tapped to the caller as a ShareAction. Each option is a ShareLogoWithText
 * whose logo slot holds a ShareIconButton sized to iconSize, drawn on a 24-percent rounded surface
 * and made clickable. The first three surfaces use a horizontal gradient brush and the last uses a
 * flat colour. The caller decides what each action does, and textStyle is shared by all four
 * labels.
 */
package app.share2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.surfaceWithBrush as brushSurface
import app.media.surface as colorSurface
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import com.selmenix.squad.R

/**
 * Row of referral share options: Copy, Snapchat, Message, and More.
 * Each option is a rounded icon with a label below it.
 */
@Composable
fun ShareOptions(
    modifier: Modifier = Modifier,
    iconSize: Dp = 74.dp,
    textStyle: TextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        color = AppColorsLocal.current.dark,
    ),
    onOptionClicked: (ShareAction) -> Unit,
) {
    // The labels are resolved through stringResource during composition and then passed into the
    // slots below, so they follow the current resource configuration.
    val copyLabel = stringResource(R.string.referral_share_code_copy)
    val snapchatLabel = stringResource(R.string.referral_share_code_snapchat)
    val messageLabel = stringResource(R.string.referral_share_code_message)
    val moreLabel = stringResource(R.string.referral_share_code_more)

    // Children are placed left to right in source order, so reordering the blocks below reorders
    // the options on screen. With the default 74.dp icons and three 8.dp spacers, the row is 4 ×
    // 74 + 24 = 320.dp wide if no label is wider than its icon.
    Row(
        modifier = modifier,
    ) {
        // The size modifier comes before the surface and clickable modifiers, so the painted shape
        // and the tap target both cover the same iconSize square.
        ShareLogoWithText(
            logoSlot = {
                ShareIconButton(
                    modifier = Modifier
                        .size(iconSize)
                        .brushSurface(
                            RoundedCornerShape(24),
                            Brush.horizontalGradient(listOf(Color(0xFF8F45DA), Color(0xFF6B28E6))),
                        )
                        .clickable { onOptionClicked(ShareAction.COPY) },
                    icon = ShareIcons.copyLinkIcon,
                )
            },
            text = copyLabel,
            textStyle = textStyle,
            modifier = Modifier.wrapContentWidth(),
        )
        // The gap is a fixed 8.dp and does not scale when a caller passes a different iconSize.
        Spacer(Modifier.width(8.dp))
        // This option has the same structure as Copy but with its own gradient and icon, and a tap
        // emits ShareAction.SNAPCHAT.
        ShareLogoWithText(
            logoSlot = {
                ShareIconButton(
                    modifier = Modifier
                        .size(iconSize)
                        .brushSurface(
                            RoundedCornerShape(24),
                            Brush.horizontalGradient(listOf(Color(0xFFFFFD72), Color(0xFFFFFC00))),
                        )
                        .clickable { onOptionClicked(ShareAction.SNAPCHAT) },
                    icon = ShareIcons.snapchatIcon,
                )
            },
            text = snapchatLabel,
            textStyle = textStyle,
            modifier = Modifier.wrapContentWidth(),
        )
        Spacer(Modifier.width(8.dp))
        // Tapping this option emits ShareAction.MESSAGE, and its label comes from messageLabel.
        ShareLogoWithText(
            logoSlot = {
                ShareIconButton(
                    modifier = Modifier
                        .size(iconSize)
                        .brushSurface(
                            RoundedCornerShape(24),
                            Brush.horizontalGradient(listOf(Color(0xFF5BF675), Color(0xFF0CBD2A))),
                        )
                        .clickable { onOptionClicked(ShareAction.MESSAGE) },
                    icon = ShareIcons.messageLinkIcon,
                )
            },
            text = messageLabel,
            textStyle = textStyle,
            modifier = Modifier.wrapContentWidth(),
        )
        Spacer(Modifier.width(8.dp))
        // Unlike the other three options, this one uses colorSurface with a single solid colour
        // instead of a gradient brush, and a tap emits ShareAction.MORE.
        ShareLogoWithText(
            logoSlot = {
                ShareIconButton(
                    modifier = Modifier
                        .size(iconSize)
                        .colorSurface(RoundedCornerShape(24), Color(0xFFF8F2F7))
                        .clickable { onOptionClicked(ShareAction.MORE) },
                    icon = ShareIcons.dividerContent,
                )
            },
            text = moreLabel,
            textStyle = textStyle,
            modifier = Modifier.wrapContentWidth(),
        )
    }
}
