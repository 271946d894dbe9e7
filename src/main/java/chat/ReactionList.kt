/*
 * Shows chat messages in a LazyColumn with reverseLayout, so message index 0 sits at the bottom
 * and the list grows upward. Each row is keyed by its message id, so row state follows the message
 * rather than its position when messages are inserted. ChatItemsContent renders each row.
 */
package chat

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import squad.chat.ChatUiState
import app.chat.event.ChatEvent

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReactionList(
	modifier: Modifier = Modifier,
	state: ChatUiState = ChatUiState(),
	listState: LazyListState = rememberLazyListState(),
	onClick: (ChatEvent) -> Unit = IgnoreEventCallback,
) {
	// Remembers whether the soft keyboard is currently shown
	val imeVisible = remember { mutableStateOf(false) }
	// Updated on every recomposition from the current IME insets.
	imeVisible.value = WindowInsets.isImeVisible
	LazyColumn(
		modifier = modifier,
		state = listState,
		contentPadding = PaddingValues(vertical = 8.dp),
		reverseLayout = true,
	) {
		// ChatItemsContent returns a row renderer, which is called right away with this item scope
		// and the row index.
		items(
			count = state.messages.size,
			key = { ItemKeyExtractor(state.messages[it]) }
		) { index ->
			ChatItemsContent(
				items = state.messages,
				onClick = onClick,
			)(this, index)
		}
	}
}
