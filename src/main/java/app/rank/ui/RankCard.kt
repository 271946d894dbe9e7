/*
 * Builds a rounded, elevated card whose layout depends on the RankState variant it receives.
 * RankCard picks the aspect ratio from the state and stacks a gradient-backed mask, a logo and an
 * avatar. It then passes the state to RecapCard, drawWeeklyRecap or SquadHighlight according to
 * its variant. A null state leaves only the background, logo and avatar.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.avatar4.AvatarWithBadge as AvatarComponents
import com.selmenix.squad.R
import app.recap.ui.RecapCard
import app.recap.ui.SquadHighlight
import app.recap.ui.drawWeeklyRecap

/**
 * The aspect ratio is appended to the caller's modifier, so the caller's constraints fix one side
 * of the card and the ratio sets the other.
 */
@Composable
fun RankCard(
    modifier: Modifier,
    state: RankState?
) {
    // Width-to-height ratio of the card
    val cardRatio = when (state) {
        is RankState.BestRank -> 0.9f
        is RankState.Rank -> if (state.diamondsRankClaim != null) 0.9f else 1f
        is RankState.Goat -> 1f
        // PastWeekRanking passes no state: the card without avatar and recap.
        null -> 1f
    }
    // Corner radius in dp of the gradient behind the mask, 1dp larger than the Surface's 21dp
    // corners, which clip the card.
    val bottomCut = 22

    Surface(
        modifier = modifier.aspectRatio(cardRatio),
        shape = RoundedCornerShape(21.dp),
        elevation = 4.dp
    ) {
        // The mask is stretched over the whole card and drawn on a gradient that, without explicit
        // offsets, runs from the top-left to the bottom-right corner.
        Image(
            painter = painterResource(R.drawable.mask_user_card_2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF6B28E6),
                            Color(0xFFA928E6)
                        )
                    ),
                    shape = RoundedCornerShape(bottomCut.dp),
                ),
            contentScale = ContentScale.FillBounds
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A vertical bias of -0.92 places the 18dp logo 4% of the free height below the top
            // edge, centered horizontally.
            Image(
                painter = painterResource(R.drawable.ic_selmenix_logo_transparent_bg),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(BiasAlignment(0f, -0.92f)),
                contentScale = ContentScale.FillHeight
            )

            // The avatar is 30% of the card height tall and 0.48 times that wide, placed near the
            // top-left. A null state still draws it, using the empty value from orEmpty().
            AvatarComponents(
                Modifier
                    .fillMaxHeight(0.3f)
                    .aspectRatio(0.48f)
                    .align(BiasAlignment(-0.85f, -0.6f)),
                state?.avatar.orEmpty(),
                true,
                4.dp
            )

            when (state) {
                is RankState.BestRank -> {
                    RecapCard(
                        state = state
                    )
                }

                is RankState.Rank -> {
                    drawWeeklyRecap(
                        state = state
                    )
                }

                is RankState.Goat -> {
                    SquadHighlight(
                        state = state
                    )
                }

                null -> {}
            }
        }
    }
}
