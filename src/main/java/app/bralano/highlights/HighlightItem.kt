/*
 * Highlight list items: an end-of-list marker, or a share entry carried with its UI state.
 */
package app.bralano.highlights

import app.highlights.HighlightsUi
import app.share2.HighlightEntry

sealed class HighlightItem {
    data object EndOfHighlights : HighlightItem()
    data class Share(
        val shareType: HighlightEntry,
        val state: HighlightsUi
    ) : HighlightItem()
}
