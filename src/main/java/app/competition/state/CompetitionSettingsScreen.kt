/*
 * Shows the competition settings screen: a header with an optional description above a scrolling
 * list of competitions, each with a check control. Its view model comes from Hilt by default, and
 * BindLifecycle is called each time that default is used. Toggling an item builds a new preference
 * list from the view model's current preferences and passes it to setUserPreferences in a
 * coroutine.
 */
package app.competition.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.features.feed.settings.competitions.FeedCompetitionsViewModel
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import dalleria.PreferenceDivider
import ui.autosize.SpacerWidth
import kotlinx.coroutines.Dispatchers
import app.theme.AppTextStyles
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CompetitionSettings(
    modifier: Modifier = Modifier,
    model: FeedCompetitionsViewModel = hiltViewModel<FeedCompetitionsViewModel>().also { it.BindLifecycle() },
) {
    // Collecting as state makes each emission of uiStateFlow recompose the screen; every later
    // read goes through uiState.value, so it sees the latest state.
    val uiState = model.uiStateFlow.collectAsState()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceDivider()
        SpacerWidth(width = 23f)
        // The subtitle is only shown when showDescription is true; the spacers and dividers around
        // it stay either way.
        if (uiState.value.showDescription) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.feed_settings_competitions_subtitle),
                style = AppTextStyles.titleTextStyle.copy(fontWeight = FontWeight.W400)
            )
        }
        SpacerWidth(width = 32f)
        PreferenceDivider()
        // The weight of 1 lets the list fill whatever height the header leaves, so it scrolls
        // inside the column.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(uiState.value.dataSource.size) { index ->
                val item = uiState.value.dataSource[index]
                CompetitionItemContent.CompetitionItem(
                    state = item,
                    onCheck = { isChecked ->
                        val competitionId = item.id
                        val preferences = if (isChecked) {
                            // When checked, the id is appended: preferences [a, b] with c checked
                            // become [a, b, c].
                            model.userPreferences.value + competitionId
                        } else {
                            // When unchecked, every copy of the id is dropped: [a, b, c] with b
                            // unchecked becomes [a, c].
                            model.userPreferences.value.filter { it != competitionId }
                        }
                        model.viewModelScope.launch(Dispatchers.Default) {
                            // The update runs in viewModelScope on the Default dispatcher, so it
                            // runs off the main thread and is not cancelled when this composable
                            // leaves the screen.
                            model.setUserPreferences(preferences)
                        }
                    },
                    isLoading = uiState.value.isLoading
                )
                PreferenceDivider()
            }
        }
    }
}
