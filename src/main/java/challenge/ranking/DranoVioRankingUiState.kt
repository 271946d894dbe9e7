/*
 * Immutable ranking screen state whose defaults describe the loading start: isLoading true, no
 * rows, no pager, no personal ranking.
 */
package challenge.ranking

import app.leaderboard.ui.RankingUiModel
import app.leaderboard.ui.UserRankingUiState
import app.media.PageLoader2

data class DranoVioRankingUiState(
    val isLoading: Boolean = true,
    val ranking: List<RankingUiModel> = emptyList(),
    val pagingDelegate: PageLoader2? = null,
    val userPersonnalRanking: UserRankingUiState? = null
)
