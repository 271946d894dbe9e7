/*
 * Shows the remove-friend popup body, inserting the public user's name into the string resource,
 * or an empty string when no name is known.
 */
package com.selmenix.profile.user.publicuser

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.publicprofile.PublicProfileUiState
import com.selmenix.squad.R

class RemoveFriendPopup(
    private val state: PublicProfileUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(
        text = stringResource(R.string.profile_remove_friend_popup_body, state.publicUser?.infos?.name.orEmpty())
    )
}
