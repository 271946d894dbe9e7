/*
 * Rankings shown on the ranking screen, plus an optional page loader.
 */
package challenge.leaderboard

import app.leaderboard.ui.RankingUiModel
import app.media.PageLoader2

data class RankingScreenUiState(val rankings: List<RankingUiModel> = emptyList(), val pagingDelegate: PageLoader2? = null)
