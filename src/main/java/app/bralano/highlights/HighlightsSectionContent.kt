/*
 * Keeps a modifier and a section so that a later call renders that section with HighlightItem.
 */
package app.bralano.highlights

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.highlights.HighlightInfoUi

class HighlightsSectionContent(
    private val modifier: Modifier,
    private val section: HighlightInfoUi,
) {
    @Composable
    operator fun invoke() {
        HighlightItem(modifier, section)
    }
}
