/*
 * Builds the league ranking screen. The view model is created through a Hilt entry point on the
 * hosting activity, with leagueId passed to its factory. Its state flow is collected, and the
 * ranking list is drawn with the view model's pager and the banner state laid over it.
 */
package app.competition.ranking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.league.LeaderboardList
import app.league.ui3.AnimatedCompetitionState
import app.media.EmptyLoader
import app.media.PageLoader2
import app.ui4.ClipboardHelper
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun LeagueRankingScreen(modifier: Modifier, leagueId: String, onClick: (String) -> Unit = {}) {
    val context = ClipboardHelper.findActivity()
    // The activity found above must expose CompetitionLeagueRankingHost, whose factory receives
    // leagueId.
    val viewModel = composeViewModel<CompetitionLeagueRankingViewModel> {
        EntryPointAccessors.fromActivity(context, CompetitionLeagueRankingHost::class.java)
            .competitionLeagueRankingFactory().create(leagueId)
    }
    val uiState by viewModel.uiStateFlow.collectAsState()
    LeagueRankingContent(modifier, uiState, viewModel.rankingPager, onClick)
}

@Composable
private fun LeagueRankingContent(modifier: Modifier, uiState: CompetitionLeagueRankingState, pager: PageLoader2 = EmptyLoader, onClick: (String) -> Unit = {}) {
    // Box stacks its children in order, so the AnimatedCompetitionState banner is drawn above the
    // list at the top-start corner.
    Box(modifier, Alignment.TopStart) {
        LeaderboardList(
            modifier = Modifier.fillMaxSize(),
            state = uiState.ranking,
            loader = pager,
            onItemClick = onClick
        )
        AnimatedCompetitionState(uiState.bannerInfo)
    }
}
