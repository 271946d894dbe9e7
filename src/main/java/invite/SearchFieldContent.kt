/*
 * Draws the search query as a section label and shows loading while a search runs.
 */
package invite

import androidx.compose.runtime.Composable

internal class SearchFieldContent(
    private val query: String,
    private val searching: Boolean,
) {

    @Composable
    operator fun invoke() {
        SectionLabel(title = query, isLoading = searching)
    }
}
