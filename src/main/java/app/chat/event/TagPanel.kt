/*
 * Renders an end-of-day event as a padded column with one stats row per entry in users. A final
 * row for leaderUser always follows those rows. Tapping any row title passes that username to
 * onSelect.
 */
package app.chat.event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.state.ChatEvent
import ui.autosize.SpacerWidth

@Composable
fun TagPanel(modifier: Modifier = Modifier, state: ChatEvent.EndOfDay, onSelect: (username: String) -> Unit = {}) {
    Column(modifier = modifier.padding(8.dp)) {
        state.users.forEach { userState ->
            profileStats(state = userState, onClickTitle = onSelect)
            SpacerWidth(width = 8.dp)
        }

        profileStats(state = state.leaderUser, onClickTitle = onSelect)
    }
}
