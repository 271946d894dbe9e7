/*
 * Composable that shows the state held by a JoinButtonState in a MessageView that fills the
 * available width.
 */
package app.leaderboard6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.leaderboard.JoinButtonState
import leaderboard.ui.MessageView
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
internal fun ScreenStateContent(screenState: JoinButtonState) {
    MessageView(modifier = Modifier.fillMaxWidth(), state = screenState.state)
}
