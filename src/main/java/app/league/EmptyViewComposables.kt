package app.league

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.squad.R
import o2.e_2

object EmptyViewComposables {

    /**
     * Text comes from a string resource, unlike the literal banner texts in LeagueComposables.
     */
    val emptyViewContent: @Composable () -> Unit = {
        ShowEmptyState(
            modifier = Modifier.fillMaxWidth(0.6f),
            text = e_2.b(R.string.league_empty_view),
        )
    }
}
