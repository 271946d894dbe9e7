/*
 * Renders the body of the row animated by AnimatedEmptyContent: a full-size background with 16dp
 * rounded corners, holding PendingRequestsBanner with the request count and click callback.
 */
package com.selmenix.friends.ui.avatar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.paint.Color2
import app.graphics.paint.background
import app.ui.spanned.orZero
import friend.card.ProfileFriendTabUiState
import ui.corner.CornerShapes

internal class AnimatedVisibilityContent(
    private val state: ProfileFriendTabUiState,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = with(scope) {
        val modifier = Modifier
            .fillMaxSize()
            .background(Color2.background, CornerShapes.dpShape(16f))
        // AnimatedVisibility keeps composing this body during the exit fade, when requestCount may
        // already be null, so orZero still gives the banner a count then.
        val count = state.requestCount.orZero()
        PendingRequestsBanner(count = count, modifier = modifier, onClick = onClick)
    }
}
