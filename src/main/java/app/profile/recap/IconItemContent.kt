/*
 * Draws the trophy at a given index as a square image whose side is the padding value, with no
 * content description.
 */
package app.profile.recap

import app.profile.stats.ProfileStatsUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

internal class IconItemContent(private val padding: Dp, private val state: ProfileStatsUiState) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within state.trophies, whose entries are used as drawable resource
        // ids; an index outside it throws.
        Image(
            modifier = Modifier.size(padding),
            painter = painterResource(state.trophies[index]),
            contentDescription = null
        )
    }

}
