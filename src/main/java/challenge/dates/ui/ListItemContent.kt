/*
 * Renders the row at a lazy-list index by reading that item and showing it with DivisionItem. The
 * row's click handler is a DurationItemClick built from the select callback and that item. An
 * index outside the list throws.
 */
package challenge.dates.ui

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.challenge.ui.CreateChallengeItemUi
import challenge.creation.DateItem
import league.division.item.DivisionItem

internal class ListItemContent(
    val items: List<CreateChallengeItemUi>,
    val onSelect: (item: DateItem) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit by { index: Int ->
    val item = items[index]
    DivisionItem(
        content = item,
        modifier = Modifier
            .h()
            .b(),
        onClick = remember(onSelect, item) {
            // Remembered with onSelect and item as keys, so the handler is rebuilt only when one
            // of them changes.
            DurationItemClick(onSelect, item)
        }
    )
}
