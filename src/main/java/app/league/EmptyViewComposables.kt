/*
 * Provides one reusable composable lambda that shows the league empty state at 60% of the
 * available width, with its text taken from string resources.
 */
package app.league

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

object EmptyViewComposables {

    val emptyViewContent: @Composable () -> Unit = {
        ShowEmptyState(
            modifier = Modifier.fillMaxWidth(0.6f),
            text = stringResource(R.string.league_empty_view),
        )
    }
}
