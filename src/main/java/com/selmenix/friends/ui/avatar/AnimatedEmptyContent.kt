/*
 * Shows a 52dp full-width grid row that fades in from zero alpha once the tab state has a request
 * count and fades out when it returns to null, delegating the row's body to
 * AnimatedVisibilityContent with the same state and click callback.
 */
package com.selmenix.friends.ui.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import friend.card.ProfileFriendTabUiState

internal class AnimatedEmptyContent(
    private val state: ProfileFriendTabUiState,
    private val onClick: () -> Unit
) {
    
    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        val modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
        // Visibility checks only for null, so a request count of 0 still shows the row.
        AnimatedVisibility(
            visible = state.requestCount != null,
            modifier = modifier,
            enter = fadeIn(initialAlpha = 0f),
            exit = fadeOut()
        ) {
            AnimatedVisibilityContent(state, onClick)(this)
        }
    }
}
