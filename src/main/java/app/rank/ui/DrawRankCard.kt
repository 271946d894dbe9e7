/*
 * Builds a podium trophy card in a Box held to a 0.89 width-to-height ratio. The children are
 * stacked by zIndex, not by their order: the background at 0, the label at 1 and the trophy at 2,
 * so the trophy draws over the label where they overlap.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selmenix.squad.R
import app.ui.modifier.offsetFraction as offset
import app.rewards2.TrophyPlace

/**
 * Card background with the trophy for [rank] and an "x1" label at the bottom.
 */
@Composable
public fun drawRankCard(modifier: Modifier = Modifier, rank: TrophyPlace) = Box(
    modifier = modifier.aspectRatio(0.89f),
    contentAlignment = Alignment.TopStart,
) {
    // FillBounds stretches the background to the card's exact bounds, so the picture's own ratio
    // is not kept.
    Image(
        modifier = Modifier.fillMaxSize().zIndex(0f),
        painter = painterResource(R.drawable.bg_cup_stats_card),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    // The trophy takes 60% of the card's width and keeps its own ratio through FillWidth.
    Image(
        modifier = Modifier.fillMaxWidth(0.6f).zIndex(2f).offset(0f, when (rank) {
            // First place gets 0.28, and second and third get 0.15, as the vertical value passed
            // to offsetFraction, which is imported here as offset.
            TrophyPlace.FIRST -> 0.28f; TrophyPlace.SECOND, TrophyPlace.THIRD -> 0.15f
        }),
        painter = painterResource(when (rank) {
            // Both whens have no else branch, so a new TrophyPlace value needs a case in each.
            TrophyPlace.FIRST -> R.drawable.ic_trophy_gold
            TrophyPlace.SECOND -> R.drawable.ic_trophy_silver
            TrophyPlace.THIRD -> R.drawable.ic_trophy_bronze
        }),
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
    // The label is a fixed 48 by 20 dp at the bottom centre, whatever the card's size.
    TextLabel(
        modifier = Modifier.width(48.dp).zIndex(1f).height(20.dp).align(Alignment.BottomCenter),
        text = "x1"
    )
}
