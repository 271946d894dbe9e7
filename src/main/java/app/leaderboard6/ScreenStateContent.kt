package app.leaderboard6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.leaderboard.JoinButtonState
import leaderboard.ui.MessageView

@Composable
internal fun ScreenStateContent(screenState: JoinButtonState) {
    // Renders only screenState.state as the message. Other fields are not shown.
    MessageView(modifier = androidx.compose.foundation.layout.i_2.h(Modifier), state = screenState.state)
}
