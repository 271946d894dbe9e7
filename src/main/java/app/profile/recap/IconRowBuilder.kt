package app.profile.recap

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp

internal class IconRowBuilder(private val state: ProfileStatsUiState, private val spacing: Dp) : LazyListScope.() -> Unit {

    override fun LazyListScope.invoke() {
        // One item per trophy, so an empty trophies list gives an empty row.
        items(
            count = state.trophies.size,
            itemContent = IconItemContent(spacing, state)
        )
    }

}
