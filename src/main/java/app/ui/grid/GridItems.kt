/*
 * Lays out a flat list as a grid inside a lazy list, where each lazy item is one row of
 * crossAxisCount equal-width cells followed by a spacer of the given height. For example, 7 items
 * with 3 columns make 1 + 6 / 3 = 3 rows, and the last row holds one item plus two empty cells.
 */
package app.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun LazyListScope.gridItems(
    data: List<Any?>,
    crossAxisCount: Int,
    modifier: Modifier,
    spacing: Dp,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    mapper: ((Any?) -> Any)? = null,
    itemContent: @Composable BoxScope.(Any?) -> Unit
) {
    // Number of rows needed to hold all items
    val rows = if (data.isEmpty()) 0 else 1 + (data.size - 1) / crossAxisCount

    // With a mapper, each row is keyed by the mapped first item of that row, so row 2 with 3
    // columns keys on data[6]; these keys must differ from row to row.
    val keyProvider: ((Int) -> Any)? = if (mapper != null) {
        { index -> mapper(data[index * crossAxisCount]) }
    } else {
        null
    }

    items(rows, key = keyProvider) { rowIndex ->
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            for (columnIndex in 0 until crossAxisCount) {
                // For example, row 1, column 2 with 3 columns gives item 5.
                val itemIndex = rowIndex * crossAxisCount + columnIndex
                if (itemIndex < data.size) {
                    Box (modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        itemContent(data[itemIndex])
                    }
                } else {
                    // Cells past the last item are filled with empty space
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        Spacer(modifier = Modifier.height(spacing))
    }
}
