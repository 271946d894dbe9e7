package usecases

import app.competition.state.CompetitionItemState
import feed2.FeedCompetition

/** Maps a feed competition to its settings row: selected when the user's preferences hold its id. */
class GetFeedCompetitionUiState {
    operator fun invoke(domain: FeedCompetition, isEditable: Boolean, userPreferences: List<String>): CompetitionItemState =
        CompetitionItemState(
            id = domain.id,
            name = domain.name,
            image = domain.logo,
            isEditable = isEditable,
            isSelected = domain.id in userPreferences,
        )
}
