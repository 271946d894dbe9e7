/*
 * Draws a rounded friends button: a 36dp-high row with a purple gradient behind an add-friend icon
 * and a label, which calls onClick when tapped. onClick defaults to a no-op. The outer Box holds
 * an AnimatedVisibility aligned to its centre-end, with 500 ms fades for entering and leaving.
 */
package challenges.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifiers.clickableIf
import androidx.compose.ui.graphics.Brush
import app.graphics.paint.Color2
import app.graphics.paint.ColorUtils
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withFontSize
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import compose.widgets2.TintedIcon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.corner.CornerShapes
import com.selmenix.squad.R

@Composable
internal fun FriendsButton(onClick: () -> Unit = {}) {
    Box {
        // visible is fixed at true, so the exit fade runs only if that argument is changed; the
        // height and end alignment set where the button sits and how tall it is.
        AnimatedVisibility(
            visible = true,
            modifier = Modifier
                .height(36.dp)
                .align(Alignment.CenterEnd),
            enter = fadeIn(
                animationSpec = tween(
                    500
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    500
                )
            )
        ) {
            // Brush.linearGradient with only colours runs from the top-left to the bottom-right,
            // blending these two colours.
            val colors = listOf(Color2(ColorUtils.fromArgbLong(0xFF8F45DA)), Color2(ColorUtils.fromArgbLong(0xFF6B28E6)))
            // background is applied before padding, so the gradient and its 10dp corners cover the
            // whole row, including the 16dp side insets; the row fills the 36dp height and centres
            // the icon and text vertically.
            Row(modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(colors), shape = CornerShapes.dpShape(
                        10f
                    )
                )
                .padding(horizontal = 16.dp)
                .clickableIf(onClick, true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description; the text next to it names the button.
                TintedIcon(painterResource(R.drawable.ic_add_friend), contentDescription = null, tint = LocalAppColors.current.white)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.tabbar_friends_title),
                    color = LocalAppColors.current.white,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(16.sp),
                )
            }
        }
    }
}
