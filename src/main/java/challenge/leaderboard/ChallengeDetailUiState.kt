/*
 * Immutable screen state for a challenge leaderboard detail view. Every field has a default, so an
 * empty instance can be built first and then filled in through copy.
 */
package challenge.leaderboard

import app.dialog4.DialogStateStrings
import app.dialog4.PagerTabs
import app.friends.model.DateAndIconModel
import app.leaderboard.ui.RankingUiModel
import app.leaderboard.ui.UserRankingUiState
import com.selmenix.social.R
import androidx.compose.ui.graphics.Color

/**
 * The nullable fields, such as userPersonnalRanking, joinButtonState and both dialogs, start as
 * null. A dialog is removed by copying it back to null, which is how ResetUiState clears
 * confirmPopup.
 */
data class ChallengeDetailUiState(
    val pagerTabs: PagerTabs = PagerTabs(emptyList()),
    val name: String = "",
    val date: DateAndIconModel = DateAndIconModel(
        iconRes = R.drawable.ic_leaderboard_clock,
        date = ""
    ),
    val usersCountAndFriends: String? = null,
    val friendsAvatar: List<String> = emptyList(),

    val cupBackgroundColor: Color = Color.Transparent,
    val iconUrl: String = "",

    val friendsDatasource: List<RankingUiModel> = emptyList(),
    val rankingState: RankingScreenUiState = RankingScreenUiState(),

    val isRegister: Boolean = false,
    val userPersonnalRanking: UserRankingUiState? = null,
    val joinButtonState: JoinButtonState? = null,

    val isLoading: Boolean = false,

    val confirmPopup: DialogStateStrings? = null,
    val errorDialog: DialogStateStrings? = null,

    val sheetRewards: ChallengeSheetRewards = ChallengeSheetRewards(),
)
