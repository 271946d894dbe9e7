/*
 * Lays out a list as a grid of Rows, each holding up to columnCount items. Each item sits in an
 * equally weighted Box. Missing cells at the end of the last row become weighted spacers, so every
 * row keeps the same column widths. Fixed-width spacers separate the columns, and fixed-height
 * spacers separate the rows.
 */
package app.compose.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T : Any> gridItems(
    data: List<T>,
    columnCount: Int,
    modifier: Modifier,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    // Row count is the ceiling of size / columnCount, so 7 items in 3 columns give 2 + 1 = 3 rows.
    // A nonempty list with columnCount 0 throws on the modulo.
    val finalCount = if (data.isEmpty()) {
        0
    } else if (data.size % columnCount == 0) {
        data.size / columnCount
    } else {
        data.size / columnCount + 1
    }
    repeat(finalCount) { rowIndex ->
        Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.Top) {
            repeat(columnCount) { columnIndex ->
                val itemIndex = rowIndex * columnCount + columnIndex
                if (itemIndex < data.size) {
                    val item = data[itemIndex]
                    /**
                     *  Each item takes an equal share of the row's width.
                     */
                    Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                        itemContent(item)
                    }

                    // No spacer follows the last column, so the row ends flush with its edge.
                    if (columnIndex != columnCount - 1) {
                        Spacer(modifier = Modifier.width(horizontalSpacing))
                    }
                } else {
                    /**
                     * Empty cells are filled with weighted spacers so every row has the same number of slots.
                     */
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                }
            }

        }
        // Vertical spacing goes only between rows, never after the last one.
        if (rowIndex != finalCount - 1) {
            Spacer(modifier = Modifier.height(verticalSpacing))
        }
    }
}
