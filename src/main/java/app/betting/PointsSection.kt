/*
 * Composables that draw a points panel for the betting screen. AnimatedPointsPanel slides and
 * fades the whole panel in or out according to its animation flag. Inside, it draws a thin
 * divider, then a PointsHeader when the panel state carries a header, then a row with a label, the
 * panel title and an optional icon. The label text and the icon both follow
 * LeagueFlags.leaguePoints, so the league-points look and the experience look are switched
 * together.
 */
package app.betting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.betting.PanelContent
import app.betting.PointsHeaderContent
import app.flags.LeagueFlags
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.dialog4.ImageStrip

/**
 * Lays out one row: the challenges label takes all spare width through weight(1f), which pushes
 * the image strip and the points text to the right end.
 */
@Composable
fun PointsHeader(modifier: Modifier = Modifier, state: PointsHeaderContent) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.common_challenges),
            style = AppFontFamily.fromFamilyWeight(FontWeight.Bold).withFontSize(14.sp)
                .withColor(LocalAppColors.current.white),
            modifier = Modifier.weight(1f)
        )

        ImageStrip(state.images)
        SpacerHeight(height = 3.dp)

        // The uppercase call applies only to the formatted resource string, because a method call
        // binds tighter than +. The "+" is added afterwards and stays in front.
        val pointsText = "+" + stringResource(R.string.ranking_leaderboard_points_value, state.points)
            .uppercase()
        Text(
            text = pointsText,
            style = AppFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(14.sp)
                .withColor(LocalAppColors.current.white)
        )
    }
}

/**
 * Shows the panel while animation is true and hides it when it is false. The caller switches the
 * flag to trigger the enter and exit transitions.
 */
@Composable
fun AnimatedPointsPanel(
    modifier: Modifier = Modifier,
    state: PanelContent,
    animation: Boolean = false
) {
    // The density is needed to turn the 100dp offset into pixels. Keying remember on it rebuilds
    // the offset lambdas only when the density changes.
    val density = LocalDensity.current
    // The flag is read once per composition, so the label choice and the icon check below always
    // agree.
    val useLeaguePoints = LeagueFlags.leaguePoints.current
    // Slides in from and out to 100dp above its final position
    AnimatedVisibility(
        visible = animation,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = remember(density) { { _: Int -> -with(density) { 100.dp.roundToPx() } } }
        ) + fadeIn(initialAlpha = .5f),
        exit = slideOutVertically(
            targetOffsetY = remember(density) { { _: Int -> -with(density) { 100.dp.roundToPx() } } }
        ) + fadeOut()
    ) {
        Column(
            Modifier.padding(
                top = 10.dp,
                bottom = 16.dp
            ).padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(Color.White
                    .copy(alpha = .2f)))
            SpacerWidth(width = 16.dp)
            // Copying the header into a local value lets the null check smart-cast it to non-null
            // for the call below.
            val header = state.header
            if (header != null) {
                PointsHeader(Modifier, header)
                SpacerWidth(width = 5.dp)
            }

            // The label has weight(1f), so the title and the optional icon sit flush at the row's
            // end.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        if (useLeaguePoints) {
                            R.string.games_league_points
                        } else {
                            R.string.common_experience
                        }
                    ),
                    style = AppFontFamily.fromFamilyWeight(FontWeight.Bold).withFontSize(14.sp)
                        .withColor(LocalAppColors.current.white),
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = state.title,
                    style = AppFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(14.sp)
                        .withColor(LocalAppColors.current.white)
                )
                // The icon has a 4dp gap before it and a 14dp height, matching the 14sp text. A
                // null contentDescription makes accessibility services skip it.
                if (useLeaguePoints) {
                    Spacer(Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_league_points_s),
                        contentDescription = null,
                        modifier = Modifier.height(14.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
