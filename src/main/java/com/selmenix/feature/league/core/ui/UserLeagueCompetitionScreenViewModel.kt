/*
 * Builds the league competition header from the user's period league, pushes it to the UI state,
 * and handles page changes and header taps. In init, the user flow is combined with a one-shot
 * divisions fetch. Each combined emission recomputes the timer icon and label, the points text,
 * the next-division icon URL and a clamped progress ratio. Emissions from users without a period
 * league are dropped, so the last published state stays. Collection runs in viewModelScope on
 * Dispatchers.Main, and the division tap sends a navigation event instead of changing state.
 */
package com.selmenix.feature.league.core.ui

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import league.cache.LeagueDataSource
import league.ui2.LeaguePointsProgressionUi
import league.ui2.LeagueTimerUi
import league.ui2.LeagueHeaderState
import app.league.ui3.AppContextHolder
import app.league.ui3.UserLeagueCompetitionUiState
import userinfo.leaguePoints
import kotlinx.coroutines.launch
import h90.DateTime
import app.ui.timer.TimeLeftFormatter
import app.ui.timer.TimerIcons
import formatting.formatInteger
import app.ui4.launchCollection

class UserLeagueCompetitionScreenViewModel(
    userLeagueCompetitionUiStateConverter: AppContextHolder,
    userManager: UserSync,
    leagueApiClient: LeagueDataSource
) : ViewModelBase<UserLeagueCompetitionUiState, UserLeagueCompetitionScreenEvent>(
    initialUIState = UserLeagueCompetitionUiState()
) {

    /**
     * Supplies the Android context used to resolve the timer strings below.
     */
    private val uiStateConverter: AppContextHolder = userLeagueCompetitionUiStateConverter

    private val userManager: UserSync = userManager

    private val leagueApiClient: LeagueDataSource = leagueApiClient

    private val leagueHeaderState: MutableStateFlow<LeagueHeaderState?> = MutableStateFlow(null)

    /** The page the user's competition pager shows (0 divisions, 1 friends, 2 league ranking). */
    internal val selectedValue: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        // Rebuild the UI state whenever the user info changes or the rankings arrive
        combine(
            this.userManager.userFlow,
            flow {
                emit(emptyList())
                emit(
                    this@UserLeagueCompetitionScreenViewModel.leagueApiClient.fetchCompetitionLeagueDivisions().getOrNull()
                        ?: emptyList()
                )
            }
        ) { userInfo, _ ->
            val league = userInfo.periodLeague ?: return@combine null
            val currentPoints = userInfo.leaguePoints
            val now = DateTime.now()
            // Compute timer label icon + status text
            val timerAnimation = TimerIcons.pickTimerAnimation(
                dateNow = now,
                startDate = league.period.start,
                endDate = league.period.end
            )
            // Once now reaches or passes the period end, the last-day label replaces the countdown
            // text.
            val endTimeLabel = if (now.a >= league.period.end.a) {
                val appContext = this@UserLeagueCompetitionScreenViewModel.uiStateConverter.appContext
                appContext.getString(R.string.common_league_last_day)
            } else {
                val appContext = this@UserLeagueCompetitionScreenViewModel.uiStateConverter.appContext
                val prefix = appContext.getString(R.string.common_timer_end) + " "
                prefix + TimeLeftFormatter.formatTimeLeft(
                    appContext = appContext,
                    start = league.period.start,
                    end = league.period.end
                )
            }
            // Build points progression text and progress ratio
            val targetPoints = league.nextDivisionPoints
            // With a target, the text reads formatted current/target, for example 1200 of 1500.
            // Without one, it is the raw point count.
            val pointsText = if (targetPoints != null) {
                "${formatInteger(currentPoints)}/${formatInteger(targetPoints)}"
            } else {
                currentPoints.toString()
            }
            val nextDivisionIcon = league.nextDivisionIcon
            val nextLeagueIcon = league.nextLeagueIcons
            // Prefers the next division's medium icon, then the next league's, and uses an empty
            // URL if neither exists.
            val iconUrl = nextDivisionIcon?.medium ?: (nextLeagueIcon?.medium) ?: ""
            val currentDivisionPoints = league.division.defaultNbPlayerPoint
            // The ratio is measured from the division baseline. With baseline 1000, target 1500
            // and 1250 points: 250/500 = 0.5. Below the baseline it goes negative and clamps to 0.
            // A 0/0 NaN becomes 0.
            val progressPercentage = if (targetPoints == null) {
                if (currentPoints > currentDivisionPoints) 1f else 0f
            } else {
                val fraction = (currentPoints - currentDivisionPoints).toFloat() /
                    (targetPoints - currentDivisionPoints)
                (if (fraction.isNaN()) 0f else fraction).coerceIn(0f, 1f)
            }
            UserLeagueCompetitionUiState(
                header = LeagueHeaderState(
                    timer = LeagueTimerUi(
                        icon = timerAnimation,
                        text = endTimeLabel
                    ),
                    progression = LeaguePointsProgressionUi(
                        text = pointsText,
                        nextDivisionIconUrl = iconUrl,
                        progress = progressPercentage
                    )
                )
            )
        }.onEach { newState ->
            // Replace the UI state once the user has league info
            if (newState == null) return@onEach
            // Replaces the whole UI state, discarding whatever the previous state held.
            this.updateUiState({ newState })
        }.launchCollection(this.viewModelScope, Dispatchers.Main)
    }

    fun onPageChanged(page: Int) {
        // The page index keeps the meaning documented on selectedValue. The update runs as a
        // coroutine in viewModelScope.
        viewModelScope.launch(block = app.league.ui3.setSelectedValue(this, page))
    }

    /** The header's division badge opens the details of the user's league. */
    fun onHeaderDivisionClick() {
        // Reads the current user once, not the flow. If the user has no period league or league
        // id, the tap sends no event.
        userManager.getUser().periodLeague?.league?.id?.let { sendUiEffect(UserLeagueCompetitionScreenEvent.GoToLeagueDetails(it)) }
    }
}
