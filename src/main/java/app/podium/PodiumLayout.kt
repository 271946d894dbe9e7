/*
 * Lays out up to three podium entries in one row over a background image. They are ordered second,
 * first, third, so first place sits in the middle with the widest slot. `renderPodium` fixes the
 * aspect ratio and draws the background. `renderPodiumRows` builds the row, and `renderEntry`
 * draws either a card or an equally weighted gap for a missing entry. Because gaps keep the same
 * weight, the present cards keep their positions.
 */
package app.podium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.leaderboard.ui.PodiumState
import app.leaderboard.ui.UserPodiumUiState

/**
 * This is a `RowScope` extension because `Modifier.weight` only exists inside a row. A null entry
 * becomes a spacer of the same weight, so the other slots keep their widths.
 */
@Composable
fun RowScope.renderEntry(
    entry: UserPodiumUiState?,
    weight: Float,
    onUserClick: (UserPodiumUiState.PodiumMetadata) -> Unit = {},
) {
    if (entry != null) {
        renderEntryCard(
            modifier = Modifier.weight(weight),
            state = entry,
            onUserClick = onUserClick
        )
    } else {
        Spacer(Modifier.weight(weight))
    }
}

@Composable
fun renderPodium(
    modifier: Modifier = Modifier,
    state: PodiumState,
    onUserClick: (UserPodiumUiState.PodiumMetadata) -> Unit = {},
) {
    // An aspect ratio of .98 makes the podium slightly taller than wide. For example, a 300dp
    // width gives about 306dp of height.
    Box(
        modifier = modifier
            .aspectRatio(.98f),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is declared first so the cards draw on top of it, and `Crop` fills the
        // whole box without letterboxing.
        Image(
            painter = painterResource(R.drawable.bg_podium),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The rows take the top 85% of the height, leaving the bottom 15% as background only.
        renderPodiumRows(
            // horizontally centered, pinned to the top
            modifier = Modifier
                .fillMaxHeight(.85f)
                .align(BiasAlignment(0f, -1f)),
            state = state,
            onUserClick = onUserClick
        )
    }
}

@Composable
fun renderPodiumRows(
    modifier: Modifier = Modifier,
    state: PodiumState,
    onUserClick: (UserPodiumUiState.PodiumMetadata) -> Unit,
) {
    // Bottom vertical alignment lines the three cards up along a common base.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weights .85, 1 and .75 sum to 2.6 and split the width left after the two 12dp
        // spacers. For example, a 324dp row leaves 300dp, giving about 98dp, 115dp and 87dp.
        renderEntry(
            entry = state.second,
            weight = .85f,
            onUserClick = onUserClick
        )
        Spacer(modifier = Modifier.width(12.dp))
        renderEntry(
            entry = state.first,
            weight = 1f,
            onUserClick = onUserClick,
        )
        Spacer(modifier = Modifier.width(12.dp))
        renderEntry(
            entry = state.third,
            weight = .75f,
            onUserClick = onUserClick
        )
    }
}
