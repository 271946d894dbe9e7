/*
 * Shows the bet's users as avatars in a layout chosen by how many users there are, and passes on
 * only the non-null names. With zero or one user, a single clickable RemoteAvatar fills the slot
 * and reports the first user's channel through FirstTitleCallback. Two and three users each get
 * their own layout, and larger groups show names together with a count.
 */
package app.chat.event

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.state.ChatActivityUserBetUiState
import app.avatar4.RemoteAvatar
import app.ui.card.CardModifiers

class StatsTextsLambda(val state: ChatActivityUserBetUiState, val onClickTitle: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        val avatarsList = state.users
        // Filter out users with a null name
        val filteredAvatarNames = avatarsList.mapNotNull { it.name }

        // The branch is chosen from the full user count rather than the filtered names, so a user
        // with a null name still counts even though the name list may be shorter.
        when (avatarsList.size) {
            0, 1 -> {
                RemoteAvatar(
                    CardModifiers.clickable(
                        Modifier.fillMaxSize(),
                        onClick = FirstTitleCallback(state, onClickTitle)
                    ),
                    filteredAvatarNames.firstOrNull() ?: "",
                )
            }

            2 -> {
                showTwoAvatars(filteredAvatarNames)
            }

            3 -> {
                showThreeAvatars(filteredAvatarNames)
            }

            else -> {
                // The count is the user total minus two; for example, five users give 3.
                showAvatarsWithCount(
                    filteredAvatarNames,
                    avatarsList.size - 2,
                )
            }
        }
    }
}
