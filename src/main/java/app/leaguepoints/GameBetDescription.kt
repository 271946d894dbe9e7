/*
 * Renders a bet's profit area. A cross-fade switches between two contents: a single centered hint
 * text, or a row with an optional stake, an optional icon, the profit text and a small coin image.
 * Only `state.showDescription` decides which content shows. The remaining fields of `state` are
 * read only in the row branch.
 */
package app.leaguepoints

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.selmenix.squad.R
import app.betting.ui.GamePotentialProfitUi
import androidx.compose.ui.layout.ContentScale
import ui.autosize.SpacerWidth as HorizontalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColorsLocal
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withTextOption
import app.theme.withWeight

/**
 * Sizing comes entirely from the caller's modifier. The inner Box fills that size and centers
 * whichever branch is showing. In LeaguePointsSection, for example, it gets full row height and a
 * weighted width.
 */
@Composable
fun showGameBetDescription(
    modifier: Modifier = Modifier,
    state: GamePotentialProfitUi,
) {
    // The fade is keyed only on the Boolean `showDescription`. Changes to stake, icon or profit
    // recompose in place with no animation, and only flipping `showDescription` fades between the
    // two contents.
    Crossfade(
        targetState = state.showDescription,
        modifier = modifier,
        label = "description_transition"
    ) { targetState ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Branch on the lambda's `targetState`, not on `state.showDescription`. During the
            // fade, Crossfade draws the outgoing content with its old key, so it keeps rendering
            // as it was instead of switching mid-animation.
            if (targetState) {
                // The hint uses a fixed ARGB color literal rather than a theme color.
                Text(
                    text = stringResource(id = R.string.games_bet_flow_bottom_coins_optional),
                    style = BaseTextStyle.withWeight(FontWeight.Normal).withSize(14.sp)
                        .withColor(Color(0x99200E51))
                        .withTextOption(3)
                )
            } else {
                // The Row has no `fillMaxWidth`, so it wraps its children and the Box centers the
                // whole group. The two texts in it are limited to one ellipsized line.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When `stake` is null, both the text and its trailing spacer are skipped, so
                    // the row starts directly with the icon or the profit.
                    state.stake?.let { stake ->
                        Text(
                            text = stake,
                            modifier = Modifier.offset(y = (-1).dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BaseTextStyle.withWeight(FontWeight.W400).withSize(16.sp)
                                .withColor(AppColorsLocal.current.warmGreyLight)
                                .withTextOption(3)
                        )
                        // This spacer sits inside the `let` so the 2dp gap exists only when a
                        // stake is shown.
                        HorizontalSpacer(width = 2.dp)
                    }

                    // Both images share this scale. FillBounds stretches each painter to its fixed
                    // square size without keeping its aspect ratio.
                    val contentScale = ContentScale.FillBounds
                    // `icon` goes to `painterResource`, so it must be a drawable resource id. When
                    // it is null, the image and its spacer are both omitted.
                    state.icon?.let { icon ->
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            contentScale = contentScale
                        )
                        HorizontalSpacer(width = 2.dp)
                    }
                    // The profit is always shown, unlike stake and icon. It uses weight W600
                    // against the stake's W400, and the same -1dp lift so both texts line up.
                    Text(
                        text = state.profit,
                        modifier = Modifier.offset(y = (-1).dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BaseTextStyle.withWeight(FontWeight.W600).withSize(16.sp)
                            .withColor(AppColorsLocal.current.warmGreyLight)
                            .withTextOption(3)
                    )
                    HorizontalSpacer(width = 4.dp)
                    // The coin image is always last and is 14dp, slightly smaller than the
                    // optional 16dp icon.
                    Image(
                        painter = painterResource(R.drawable.ic_coin_small),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        contentScale = contentScale
                    )
                }
            }
        }
    }
}
