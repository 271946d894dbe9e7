/*
 * Draws a shareable card: a rounded, lightly shadowed box with a white-to-grey gradient, a
 * full-width background image and a centred column. The column holds a logo, the user's profile
 * stats and, only when sportStats is non-null, a sport header. The box's height comes from
 * intrinsic measurement of its children, so it grows when the sport section is present.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import app.sport.stats.SportStatsCardUiState
import app.sport.stats.sportHeader

@Composable
internal fun ShareStatsScreen(
    modifier: Modifier = Modifier,
    userStatsUiState: UserStatsUiState,
    sportStats: SportStatsCardUiState?,
) {

    // Shadow comes before clip so the shadow is drawn outside the rounded shape; clipping first
    // would cut it off. IntrinsicSize.Min sizes the box to the smallest height its children need.
    Box(
        modifier = modifier
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(5.dp),
            )
            .clip(RoundedCornerShape(5.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.White,
                        Color(0xFFF2F3F8),
                    )
                ),
            )
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        // Scales to the full width while keeping its aspect ratio, anchored at the start edge and
        // centred vertically.
        Image(
            painter = painterResource(R.drawable.vector_crop_selmenix),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            contentScale = ContentScale.FillWidth
        )
        // Takes 90% of the width and is centred, leaving a 5% margin on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9F)
                .align(Alignment.Center)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // End alignment overrides the column's start alignment, so the logo sits at the top
            // right in left-to-right layouts.
            Icon(
                modifier = Modifier
                    .align(alignment = Alignment.End),
                tint = Color.Black,
                painter = painterResource(R.drawable.ic_selmenix_logo_transparent_bg),
                contentDescription = null
            )
            SpacerHeight(height = 20.dp)
            ProfileStats(
                modifier = Modifier
                    .fillMaxWidth(),
                state = userStatsUiState,
            )
            // The spacer sits inside let, so no gap is added when there are no sport stats.
            sportStats?.let {
                SpacerHeight(height = 20.dp)
                // Arguments are positional, so their order must match sportHeader's parameter
                // order.
                sportHeader(
                    Modifier,
                    it.sport,
                    it.sportName,
                    true,
                    it.highestVictory,
                    it.gamesCount,
                    it.winRate,
                )
            }
        }

    }
}
