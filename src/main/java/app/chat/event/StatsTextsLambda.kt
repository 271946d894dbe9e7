package app.chat.event

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.state.ChatActivityUserBetUiState
import app.chat.event.MessageComposables
import app.ui.card.CardModifiers

class StatsTextsLambda(val state: ChatActivityUserBetUiState, val onClickTitle: (String) -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the caller reports no changed inputs and the composer can skip, the previous output
        // is kept.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val avatarsList = state.users
            // Filter out users with a null name
            val filteredAvatarNames = avatarsList.mapNotNull { it.name }

            // The branch depends on the full user count, but filteredAvatarNames can be shorter
            // when some names are null.
            when (avatarsList.size) {
                // Empty and single-user lists both show one clickable avatar, and the name falls
                // back to an empty string.
                0, 1 -> {
                    // Each branch sits in its own keyed group, so Compose can tell the branches
                    // apart when the count changes.
                    p1.startReplaceableGroup(-1067114497)
                    MessageComposables.RemoteAvatar(
                        CardModifiers.clickable(
                            Modifier.fillMaxSize(),
                            onClick = FirstTitleCallback(state, onClickTitle)
                        ),
                        filteredAvatarNames.firstOrNull() ?: "",
                        null,
                        p1,
                        0,
                        4
                    )
                    p1.endReplaceableGroup()
                }

                2 -> {
                    p1.startReplaceableGroup(-1067114250)
                    AvatarRows.showTwoAvatars(filteredAvatarNames, p1, 8)
                    p1.endReplaceableGroup()
                }

                3 -> {
                    p1.startReplaceableGroup(-1067114204)
                    AvatarRows.showThreeAvatars(filteredAvatarNames, p1, 8)
                    p1.endReplaceableGroup()
                }

                else -> {
                    p1.startReplaceableGroup(-1067114155)
                    // For example, five users give a remainingCount of 3.
                    AvatarRows.showAvatarsWithCount(
                        filteredAvatarNames,
                        remainingCount = avatarsList.size - 2,
                        p1,
                        8
                    )
                    p1.endReplaceableGroup()
                }
            }
        }
    }
}
