/*
 * Holds one ranking state and a user-id callback and renders it as a full-width WaitingCard when
 * invoked.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class WaitingCardContent(
    val state: RankingUiModel,
    val onClick: (userId: String) -> Unit
) {

    @Composable
    operator fun invoke() {
        WaitingCard(
            modifier = Modifier.fillMaxWidth(),
            model = state as RankingUiModel.FriendWaiting,
            onClick = remember(onClick, state) { ItemClickHandler2(state, onClick) },
        )
    }
}
