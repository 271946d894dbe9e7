/*
 * Renders one squad row by filling a SquadSlotItem with the state's avatar, a default body built
 * from its name, footer, badge and loading flag, and an optional end slot.
 */
package com.selmenix.squad.ui.squads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SquadFullItem(
    modifier: Modifier = Modifier,
    state: SquadItemUiState,
    size: SquadSlotItemSizeType = SquadSlotItemSizeType.BIG,
    onEvent: (String, SquadItemEvent) -> Unit = { _, _ -> },
) {
    SquadSlotItem(
        modifier = modifier,
        avatar = state.avatar,
        size = size,
        body = {
            SquadDefaultBody(
                modifier = Modifier.fillMaxWidth(),
                title = state.name,
                footerItem = state.footerItem,
                badge = state.hasBadge,
                isLoading = state.isLoading,
            )
        },
        // The end slot is only shown when the state carries end content
        endContent = if (state.endContent != null) ({
            // Passing publicId along with onEvent lets one shared handler tell which row raised
            // the event.
            GetEnBody(state.publicId, state.endContent, onEvent)
        }) else null,
    )
}
