/*
 * Renders one row of a lazy list by drawing the item at the given index with HighlightItem, at
 * full width with 8 dp padding.
 */
package app.bralano.highlights

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.highlights.HighlightInfoUi

class HighlightsCardItem(
    private val items: List<HighlightInfoUi>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index falls outside items, so the index must stay below the list size.
        val section = items[index]
        // The background comes before the padding, so it also fills the padded area; b() is
        // applied last.
        HighlightItem(
            // Even rows get the card background.
            modifier = Modifier
                .fillMaxWidth()
                .then(other = if (index % 2 == 0) Modifier.withCardBackground() else Modifier)
                .padding(8.dp)
                .b(),
            section = section
        )
    }
}
