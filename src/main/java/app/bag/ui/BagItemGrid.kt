/*
 * Lays items out in rows of a fixed column count by chunking the list and drawing each item with
 * renderItem on a shared height and gradient tile.
 */
package app.bag.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bundleui.BundleItem
import app.ui.modifier.gradientBackground

/**
 * columns must be at least 1, because chunked throws otherwise; an empty list gives no rows and an
 * empty Column.
 */
@Composable
fun renderItemGrid(
    modifier: Modifier = Modifier,
    items: List<BundleItem>,
    columns: Int = 3
) {
    // Create rows of items
    val rows = items.chunked(columns)
    
    Column(modifier = modifier) {
        // Chunking gives full rows plus a shorter last row, e.g. 7 items in 3 columns give rows of
        // 3, 3 and 1.
        rows.forEachIndexed { rowIndex, rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Tiles are 159dp tall and weighted 1f, so they split the row width left after the
                // 5dp gaps, and tiles in a short last row come out wider; padding follows the
                // gradient, so the background covers it and 133dp remain for content.
                rowItems.forEach { item ->
                    renderItem(
                        modifier = Modifier
                            .height(159.dp)
                            .weight(1f)
                            .gradientBackground(
                                colors = arrayOf(
                                    Color(0xFF580081),
                                    Color(0xFF3D0470)
                                ),
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 8.dp)
                            .padding(top = 12.dp, bottom = 14.dp),
                        state = item
                    )
                }
            }
            
            // Add spacing between rows except for the last row
            if (rowIndex < rows.size - 1) {
                // Three rows get two 5dp spacers, matching the 5dp horizontal gap.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}
