/*
 * Renders the messages in the given state as a scrolling list in which the first entry of
 * state.messages sits at the bottom, drawing each one with SquadActivity followed by a small gap.
 * Reaction taps and long presses on a message are wrapped into events carrying that message's id
 * and the reaction type. Every event leaves through the single onClick callback. A caller can pass
 * its own list state to drive or observe scrolling.
 */
package com.selmenix.squad.chat

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenix.squad.ui.chat.SquadActivity
import app.chat.event.ChatEvent as BrimeTraClickEvent
import spacers.SmallVerticalSpacer

/**
 * With the defaults it shows an empty state and drops every click event.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatListView(
    modifier: Modifier = Modifier,
    state: BrimeTraUiState = BrimeTraUiState(),
    listState: LazyListState = rememberLazyListState(),
    onClick: (BrimeTraClickEvent) -> Unit = { _ -> },
) {
    // Mirrors the current soft keyboard visibility on every composition.
    var isKeyboardVisible by remember { mutableStateOf(false) }
    isKeyboardVisible = WindowInsets.isImeVisible

    // Because reverseLayout is true, index 0 is laid out at the bottom and the list opens scrolled
    // to that end, with 8 dp of padding above and below the content.
    LazyColumn(
        modifier = modifier,
        state = listState,
        reverseLayout = true,
        contentPadding = PaddingValues(
            vertical = 8.dp,
        ),
    ) {
        // Keying by message id lets rows keep their state and scroll position when the list
        // changes, so every id must be unique.
        items(
            items = state.messages,
            key = { it.id },
        ) { item ->
            SquadActivity(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick = onClick,
                onReactionClick = { reactionType ->
                    onClick(
                        BrimeTraClickEvent.Reaction(item.id.toLong(), reactionType)
                    )
                },
                onReactionLongClick = { reactionType ->
                    onClick(
                        BrimeTraClickEvent.LongClickReaction(item.id.toLong(), reactionType)
                    )
                },
            )
            // The 12-unit gap comes after every message, including the one at index 0.
            SmallVerticalSpacer(height = 12)
        }
    }
}
