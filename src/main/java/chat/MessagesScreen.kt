package chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.chat.event.ChatEvent as MessageAction
import app.chat.state.ChatEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import squad.chat.ChatInputField
import squad.chat.ChatUiState
import squad.chat.TextFieldState
import squad.chat.rememberTextFieldState
import util.takeIfIs

/*
    is using lazyColumn
 */

/**
 * Primary Composable for displaying chat messages.
 * Manages scroll behavior and integrates the input field.
 */
@Composable
fun ShowMessages(
    modifier: Modifier = Modifier,
    state: ChatUiState, // The current state of the chat (messages, UI elements, etc.)
    backgroundColor: Color = Color.White,
    emptyContent: @Composable () -> Unit = { },

    // Callbacks for various interactions
    onStringEvent: (String) -> Unit = {}, // Called when text input inside the field changes
    onSend: () -> Unit = {}, // Called when the send button is clicked
    onEvent: (MessageAction) -> Unit = {}, // Handles events from chat messages (e.g., reactions)
    onLastItemVisible: () -> Unit = {}, // Called when the last message is visible (useful for prefetching messages)

    // Input field state
    textFieldState: TextFieldState = rememberTextFieldState(),
) {
    // Manages the scrolling state of the message list
    val listState = rememberLazyListState()

    // State to track whether the user is at the top of the message list
    var isAtTop by remember { mutableStateOf(true) }

    // Custom nested scroll connection to detect if the user leaves the top
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only a positive y delta clears isAtTop. Negative deltas leave the flag
                // unchanged.
                val dragging = available.y > 0F // Detect downward drag
                if (dragging) isAtTop = false // If the user drags, they are no longer at the top
                // The default returns Offset.Zero, so nothing is consumed and the list still
                // scrolls normally.
                return super.onPreScroll(available, source)
            }
        }
    }

    // Monitor the scroll position and detect when the user is at the top
    LaunchedEffect(listState) {
        // The filter passes only true, so this collector can only set isAtTop to true. Only the
        // nested scroll connection sets it back to false.
        snapshotFlow { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
            .distinctUntilChanged()
            .filter { it }
            .collect { isAtTop = it }
    }

    // Monitor when the last message is visible (useful for prefetching messages)
    LaunchedEffect(listState) {
        // distinctUntilChanged makes the callback fire again only after the last item leaves view
        // and returns, or after the item count grows.
        snapshotFlow {
            val lastViewItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // On an empty list there are no visible items, and the index check against -1 cannot
            // match, so this stays false. Being newest-first, the last index is the oldest message
            // loaded.
            lastViewItem != null && lastViewItem.index == (listState.layoutInfo.totalItemsCount - 1)
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { onLastItemVisible() } // Call callback if last item is visible
    }

    // Auto-scroll to the latest message when a new message arrives
    LaunchedEffect(state.messagesSize) {
        // Index 0 holds the newest message. The effect is keyed on messagesSize, so it reruns only
        // when the count changes. A newest item that is not a ChatEvent.Message becomes null and
        // never triggers a scroll.
        val mostRecentMessage = state.messages.firstOrNull()?.messageModel
            .takeIfIs<ChatEvent.Message>()
        if (mostRecentMessage != null &&
            state.isAutoScrollSuspend.not() &&
            (mostRecentMessage.isUserMessage || isAtTop)
        ) {
            // This suspends; if messagesSize changes mid-animation, the effect is cancelled and
            // restarted.
            listState.animateScrollToItem(0) // Smooth scroll to the latest message
        }
    }

    // Collect text input changes from the text field state
    LaunchedEffect(Unit) {
        // Keyed on Unit, so only the first textFieldState and onStringEvent are collected for this
        // composition.
        textFieldState.textStateAlias.collect { text -> onStringEvent(text) }
    }

    // UI structure:
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Message list area (takes up remaining space)
        AnimatedContent(
            state.showEmptyView, modifier = Modifier.weight(1f).fillMaxWidth(),
            label = "No messages transition"
        ) { item ->
            if (item) {
                emptyContent()
            } else {
                // The connection sits only on the list, so drags over the empty view never clear
                // isAtTop. Since listState is held outside AnimatedContent, the scroll position
                // survives empty-view toggles.
                ReactionList(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(connection), // Enables scroll detection
                    state = state,
                    listState = listState, // Reference to list state
                    onClick = onEvent // Event callback for interactions like reactions
                )
            }
        }

        // Input field at the bottom
        ChatInputField(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 50.dp, minHeight = 150.dp)
                .background(
                    backgroundColor,
                    RoundedCornerShape(24.dp)
                ) // Background styling
                .padding(start = 20.dp),
            state = state.inputViewUiState, // Input field state
            textState = textFieldState, // Text input state
            onCooldownEnd = onSend // Send button action
        )
    }
}
