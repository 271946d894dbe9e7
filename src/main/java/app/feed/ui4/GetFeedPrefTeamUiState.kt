package app.feed.ui4

import androidx.compose.ui.graphics.Color
import feed.teams.FeedTeamItemUiState
import feed2.DalleRiaTeam

/** Maps a team to its settings tile: its "#RRGGBB" colour, selected when the user picked its id. */
class GetFeedPrefTeamUiState {
    operator fun invoke(team: DalleRiaTeam, selectedTeamIds: List<String>, isEditable: Boolean): FeedTeamItemUiState =
        FeedTeamItemUiState(
            id = team.id,
            name = team.name,
            image = team.logo,
            color = Color(android.graphics.Color.parseColor(team.color)),
            isEditable = isEditable,
            isSelected = team.id in selectedTeamIds,
            textSelectedColor = Color.White,
        )
}
