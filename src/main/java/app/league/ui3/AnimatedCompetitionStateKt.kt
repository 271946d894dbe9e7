/*
 * Shows a league banner pinned to the bottom centre of the enclosing Box, animating it in and out
 * as state.isVisible changes. Entry combines a 600 ms fade with a 600 ms upward slide whose start
 * offset comes from EnterIntMapper, while exit fades and slides out using ExitIntMapper with
 * default timings. The banner and a trailing spacer sit together in a full-width column.
 */
package app.league.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.league.LeagueBanner
import app.league.LeagueBannerUserInfoState

@Composable
fun BoxScope.AnimatedCompetitionState(state: LeagueBannerUserInfoState) {
    // At 0.dp the spacer adds no height, so the banner sits flush with the bottom edge of the Box.
    val bottomSpacing = 0.dp
    AnimatedVisibility(
        visible = state.isVisible,
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
            slideInVertically(
                animationSpec = tween(durationMillis = 600),
                initialOffsetY = EnterIntMapper.Instance
            ),
        exit = fadeOut() + slideOutVertically(targetOffsetY = ExitIntMapper.Instance)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LeagueBanner(
                Modifier,
                state = state,
            )
            Spacer(Modifier.height(bottomSpacing))
        }
    }

}
