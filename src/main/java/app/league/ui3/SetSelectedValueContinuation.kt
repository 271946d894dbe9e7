package app.league.ui3

import com.selmenix.feature.league.core.ui.UserLeagueCompetitionScreenViewModel
import kotlinx.coroutines.CoroutineScope

// Publishes the given value to the view model's selected-value flow.
fun setSelectedValue(
    viewModel: UserLeagueCompetitionScreenViewModel,
    value: Int
): suspend CoroutineScope.() -> Unit = {
    viewModel.selectedValue.emit(value)
}
