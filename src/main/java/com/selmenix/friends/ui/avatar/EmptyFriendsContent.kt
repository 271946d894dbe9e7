/*
 * Draws the empty-friends message as a full-width grid item below 28dp of top padding, showing the
 * localized empty-view text with its button visible and wired to onClick.
 */
package com.selmenix.friends.ui.avatar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.privacy.EmptyFriendsView as FriendsEmptyView
import app.privacy.FriendsEmptyViewState
import com.selmenix.squad.R

internal class EmptyFriendsContent(private val onClick: () -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
        // stringResource is read during composition, so the text follows the current
        // configuration.
        val state = FriendsEmptyViewState(
            text = stringResource(R.string.profile_private_friends_emptyView),
            buttonVisible = true
        )
        FriendsEmptyView(modifier, state, onClick)
    }
}
