/*
 * Shows a pill-shaped purple banner with an optional icon and the rewards title, which expands in
 * and shrinks out as state.isVisible changes. The caller's modifier goes on the animated
 * container. Taps on the pill call onClick through the app's own clickable extension, not the one
 * from Compose.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.ui.card.clickable as appClickable
import app.media.surface
import com.selmenix.squad.R
import ui.models.SeasonRewardsBannerUi

@Composable
fun GamesBanner(
    modifier: Modifier = Modifier,
    state: SeasonRewardsBannerUi,
    onClick: () -> Unit
) {
    // The row stays in composition while the shrink animation runs and is removed only after the
    // exit finishes.
    AnimatedVisibility(
        modifier = modifier,
        visible = state.isVisible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The 3 dp top padding lies outside the tappable area, appClickable and surface cover the
        // pill, and the last two paddings inset the content. RoundedCornerShape(50) means 50
        // percent, which gives fully round ends.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 3.dp)
                .appClickable(onClick = onClick)
                .surface(
                    RoundedCornerShape(50),
                    Color(0xFF6422DE),
                )
                .padding(vertical = 4.dp)
                .padding(start = 12.dp, end = 16.dp),
        ) {

            // Copying the icon to a local lets the null check smart-cast it; with no icon, neither
            // the image nor the 8 dp spacer appears.
            val icon = state.icon
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    modifier = Modifier
                        .size(32.dp),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.width(8.dp))

            }
            // Turning off includeFontPadding removes the extra font padding above and below the
            // text, so the text lines up with the icon's vertical centre.
            val bannerStyle = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )

            Text(
                stringResource(R.string.games_banner_rewards_title),
                style = bannerStyle,
            )

        }
    }
}
