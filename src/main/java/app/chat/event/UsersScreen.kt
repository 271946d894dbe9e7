/*
 * Builds a top-aligned column with the match header followed by the user stats section.
 */
package app.chat.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.chat.state.ChatActivityUserBetUiState
import app.chat.state.MatchQuestion
import ui.autosize.SpacerWidth

@Composable
fun UsersSection(
    modifier: Modifier = Modifier,
    headerState: MatchQuestion,
    usersState: ChatActivityUserBetUiState,
    onEvent: (ChatEvent) -> Unit = {},
) = Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {

    MatchStateContent(state = headerState)
    SpacerWidth(width = 10.dp)

    val hp = Modifier.padding(horizontal = 8.dp).fillMaxSize()

    // The clip comes after the horizontal padding, so the rounded corners (20 percent of the
    // shape's size) are cut on the padded area rather than the full width.
    val clip = hp
        .clip(RoundedCornerShape(20))
    // Each value the stats section reports is wrapped as ChatEvent.User before it reaches onEvent;
    // the default onEvent ignores it.
    profileStats(clip, usersState) { onEvent(ChatEvent.User(it)) }
    SpacerWidth(width = 8.dp)
}
