/*
 * Renders a feed teams settings screen from the UI state flow of FeedTeamsViewModel. Content
 * collects that flow as Compose state and may show a subtitle. It then draws a divider and a
 * four-column grid whose item count is the data source size. itemsRenderer builds the grid cells
 * from the same state object. When no model is passed, one comes from Hilt and has BindLifecycle
 * called on it before its state is read.
 */
package feed.teams

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTextStyles as SelmenixTextStyles
import com.selmenix.features.feed.settings.teams.FeedTeamsViewModel
import com.selmenix.squad.R
import androidx.compose.material3.Text
import dalleria.PreferenceDivider
import ui.autosize.SpacerWidth

object FeedTeamsScreen {

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        // The default view model is bound to the composition's lifecycle.
        model: FeedTeamsViewModel = hiltViewModel<FeedTeamsViewModel>().also { it.BindLifecycle() }
    ) {
        // The State is read through .value inside the layout, so each new emission recomposes the
        // column.
        val uiState = model.uiStateFlow.collectAsState()
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle shows only when showDescription is true; the spacer and divider appear
            // either way.
            if (uiState.value.showDescription) {
                Text(
                    text = stringResource(R.string.feed_settings_teams_subtitle),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = SelmenixTextStyles.bodyTextStyle
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            PreferenceDivider()
            // weight(1f) lets the grid take the height left under the text, spacer and divider
            // inside the full-size column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(8.dp)
            ) {
                // The count comes from dataSource.size, and itemsRenderer is given the State
                // object itself rather than a value snapshot.
                items(uiState.value.dataSource.size, itemContent = itemsRenderer(uiState))
            }
        }
    }

}
