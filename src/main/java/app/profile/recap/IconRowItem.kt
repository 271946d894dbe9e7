/*
 * Lazy-list item showing the trophies as a horizontally scrolling row, 80 dp tall and full width,
 * with icons centered vertically and 8 dp of padding after the last one.
 */
package app.profile.recap

import app.profile.stats.ProfileStatsUiState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class IconRowItem(private val spacing: Dp, private val state: ProfileStatsUiState) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Icons are a fifth of the spacing value; for example 200 dp gives 40 dp icons.
        val iconSize = spacing / 5f
        LazyRow(
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = IconRowBuilder(state, iconSize)
        )
    }

}
