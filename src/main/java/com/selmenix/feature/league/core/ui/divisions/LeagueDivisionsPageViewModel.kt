package com.selmenix.feature.league.core.ui.divisions

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.competition.models.UserModel
import league.ui2.LeagueBannerUi
import app.league.divisions.DivisionHeaderUpdater
import app.league.divisions.DivisionRewardsEndBuilder
import app.league.divisions.DivisionSelectionLoader
import app.league.divisions.DivisionsCollector
import app.league.divisions.DivisionsEvent
import app.league.divisions.EmitSelectedDivisionLambda
import app.league.divisions.FooterRowMapper
import app.league.divisions.LeagueDivisionsPageState
import app.league.divisions.LeagueProgressCalculator
import app.league.divisions.ListScrollData
import app.league.divisions.RankingViewFactory
import app.league.divisions.ScrollDirection
import app.league.divisions.SelectFirstSelectedDivisionLambda
import app.league.divisions.SelectedDivisionEmitter
import league.sync.LeagueSync as LeagueManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import league.model.LeagueDetailsDivisions
import account.sync.UserSync as UserManager
import app.lifecycle.BaseViewModel

/**
 * The divisions page of the user's league competition: every league with its divisions, the banner of the league in
 * view, and the reward sheets and claims of the divisions.
 */
class LeagueDivisionsPageViewModel(
    internal val appContext: Context,
    internal val leagueManager: LeagueManager,
    internal val userManager: UserManager,
) : BaseViewModel<LeagueDivisionsPageState, DivisionsEvent>(
    initialState = LeagueDivisionsPageState(
        isLoading = true,
        items = emptyList(),
        listFooterColor = Color(0xFFC499F2),
        bannerUi = LeagueBannerUi(),
        scrollDirection = null
    )
) {

    /** The leagues with their divisions, as the server sent them; null until loaded. */
    internal val leagues = MutableStateFlow<List<LeagueDetailsDivisions>?>(null)

    /** The division whose rewards are being claimed (its step shows a loader). */
    internal val seasonFilter = MutableStateFlow<String?>(null)

    /** The list index of the user's division, once the list was scrolled to it. */
    internal val searchQuery = MutableStateFlow<Int?>(null)

    /** The league of the first division in view. */
    internal val divisionFilter = MutableStateFlow<String?>(null)

    /** Where the user's division lies from the rows in view (the scroll button's arrow); null while it is in view. */
    internal val clubSelection = MutableStateFlow<ScrollDirection?>(null)

    init {
        viewModelScope.launch { DivisionsCollector() }
    }

    override fun createUiStateFlow(): Flow<LeagueDivisionsPageState> {
        return combine(
            userManager.userFlow,
            leagues.filterNotNull(),
            seasonFilter,
            divisionFilter,
            clubSelection,
        ) { currentUser: UserModel, leagueList, claimingDivisionId, leagueInView, scrollDirection ->
            val mapper = FooterRowMapper(leagueList, RankingViewFactory(appContext), currentUser, claimingDivisionId)
            val rowsList = leagueList.flatMapIndexed { index, league -> mapper(index == leagueList.lastIndex, league, index) }
            // The banner shows the league in view, else the user's own league.
            val bannerLeague = leagueList.find { it.id == leagueInView }
                ?: leagueList.find { it.id == currentUser.periodLeague?.league?.id }
            val bannerUi = bannerLeague?.let { league ->
                LeagueBannerUi(
                    iconUrl = league.logoUrl,
                    name = league.name,
                    playersAccount = league.usersCount.toString(),
                    rankingPercentage = "${LeagueProgressCalculator.calculateLeagueProgress(league, leagueList)}%"
                )
            }
            LeagueDivisionsPageState(
                isLoading = false,
                items = rowsList,
                // The list ends on the last league's colour.
                listFooterColor = leagueList.lastOrNull()?.backgroundColor ?: Color(0xFFC499F2),
                bannerUi = bannerUi ?: LeagueBannerUi(),
                scrollDirection = scrollDirection,
            )
        }.onEach { SelectFirstSelectedDivisionLambda(it, this)() }
    }

    suspend fun onMetaDataChanged(divisions: List<ListScrollData>) = DivisionHeaderUpdater(divisions, this)()

    /** Opens the sheet of a division's end-of-period rewards. */
    fun onRewardClick(divisionId: String) {
        viewModelScope.launch { DivisionRewardsEndBuilder(this@LeagueDivisionsPageViewModel, divisionId).build() }
    }

    /** Claims the rewards of a reached division. */
    fun onClaimStepClick(divisionId: String) {
        viewModelScope.launch { DivisionSelectionLoader(this@LeagueDivisionsPageViewModel, divisionId).load() }
    }

    /** Scrolls back to the user's division. */
    fun onScrollClick() {
        viewModelScope.launch { EmitSelectedDivisionLambda(this@LeagueDivisionsPageViewModel)() }
    }

    /** Opens the ranking of the league in view. */
    fun onLeagueBannerCLick() {
        viewModelScope.launch { SelectedDivisionEmitter(this@LeagueDivisionsPageViewModel).emit() }
    }
}
