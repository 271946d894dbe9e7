/*
 * Renders an end-of-bet chat event as a full-width column. A match-state header comes first, then
 * one stats row per user, and each row is horizontally padded and clipped to rounded corners. A
 * row tap reaches onSelect wrapped as ChatAction.User.
 */
package app.chat.event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.chat.state.ChatEvent
import app.chat.event.ChatEvent as ChatAction
import ui.autosize.SpacerHeight

@Composable
fun ListPanel(modifier: Modifier = Modifier, state: ChatEvent.EndOfBet, onSelect: (ChatAction) -> Unit = {}) {
    Column(modifier = modifier.fillMaxWidth()) {
        MatchStateContent(
            state = state.headerState,
        )

        SpacerHeight(height = 10.dp)

        // Rows follow the order of usersState. An empty list leaves only the header and its 10 dp
        // gap.
        state.usersState.forEach { userState ->
            profileStats(
                Modifier.padding(horizontal = 8.dp).fillMaxWidth().clip(RoundedCornerShape(20)),
                userState
            ) {
                // The value from a row is wrapped in ChatAction.User before being passed
                // on.
                onSelect(ChatAction.User(it))
            }
            SpacerHeight(height = 8.dp)

        }
    }
}
