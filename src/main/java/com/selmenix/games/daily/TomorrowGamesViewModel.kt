/*
 * Builds the tomorrow-games screen state by combining the games list, a seconds-left counter, the
 * user's timezone, a hidden flag and tomorrow's news banner into banner, header and game rows plus
 * an optional countdown. The result is written into the view model state on Dispatchers.Default. A
 * change of timezone seen inside the combine calls startCountdown, which resets
 * countdownSecondsFlow and restarts the ticker. Each tick then feeds the combine again. The
 * timezone, countdownInitialSeconds and tickerJob fields are read and written from within that
 * combine transform.
 */
package com.selmenix.games.daily

import android.content.Context

import androidx.lifecycle.viewModelScope

import gamesapi.GamesApiClient

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R

import coroutineutils.launchOn
import coroutineutils.startTicker

import countdown.CountdownState

import gamefilter.GetFilterGames

import gamelist.DayOption
import gamelist.GameListItem
import gamelist.dateFor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import managers.GamesManager
import managers.TomorrowBetManager

import news.NewsBannerProvider
import news.filterByDate

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

import screenstate.ScreenState
import screenstate.toBannerItem
import screenstate.withDefaultBanner

import account.sync.UserSync as UserManager

/**
 * Starts with five Loading placeholder rows and no countdown until the combine first emits.
 */
class TomorrowGamesViewModel(
    private val appContext: Context,
    userManager: UserManager,
    private val gamesManager: GamesManager,
    private val getFilterGames: GetFilterGames,
    tomorrowBetManager: TomorrowBetManager,
    private val gamesApiClient: GamesApiClient,
    newsBannerProvider: NewsBannerProvider,
) : ViewModelBase<ScreenState, Unit>(
    initialState = ScreenState(
        games = List(5) { GameListItem.Loading },
        countdownState = null,
    ),
) {
    // Starts at 0 so the combine can emit before any countdown has been computed.
    private val countdownSecondsFlow = MutableStateFlow(value = 0)

    // Null at first, so the first combine emission always starts a countdown.
    private var timezone: String? = null

    // Holds 20 until startCountdown replaces it with the value returned by gamesApiClient.
    private var countdownInitialSeconds: Int = 20

    // Kept so that a new countdown cancels the previous ticker rather than running two at once.
    private var tickerJob: Job? = null

    init {
        // Profiles without a timezone are dropped, and the eager start with a default value lets
        // combine get a timezone before any profile arrives.
        val userTimezone =
            userManager.userProfile
                .mapNotNull { it.settings.timezone }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = "Europe/Paris",
                )
        // Combine emits only after every source has emitted once, so onStart(null) keeps a slow
        // banner flow from holding back the whole list.
        combine(
            flow = gamesManager.games,
            flow2 = countdownSecondsFlow,
            flow3 = userTimezone,
            flow4 = tomorrowBetManager.isHidden,
            flow5 =
                newsBannerProvider
                    .banners
                    .filterByDate(date = dateFor(DayOption.TOMORROW))
                    .withDefaultBanner()
                    .onStart { emit(value = null) },
        ) { games, countdownSeconds, timezone, isHidden, newsBanner ->
            if (this.timezone != timezone) {
                this.timezone = timezone
                // Because this runs before countdownState is built, this pass still uses the old
                // countdownSeconds value; setting countdownSecondsFlow triggers the next pass with
                // the new one.
                startCountdown(
                    scope = viewModelScope,
                    timezone = this.timezone ?: "Europe/Paris",
                )
            }
            // When tomorrowBetManager reports hidden, the state carries no countdown at all.
            val countdownState =
                if (isHidden.not()) {
                    CountdownState.Active(
                        initialSeconds = countdownInitialSeconds,
                        timeText = formatCountdown(totalSeconds = countdownSeconds),
                    )
                } else {
                    null
                }
            val gameModels = getFilterGames(games = games)
            val bannerItems =
                newsBanner?.let { listOf(it.toBannerItem()) } ?: emptyList()
            // The header appears only when filtering leaves at least one game, and its title
            // reuses the same formatted countdown.
            val sectionHeaderItems =
                if (gameModels.isNotEmpty()) {
                    listOf(
                        GameListItem.SectionHeader(
                            title =
                                appContext.getString(
                                    R.string.matchs_section_header_next_game,
                                    formatCountdown(totalSeconds = countdownSeconds),
                                ),
                            badgeDrawable = R.drawable.section_header_bets_open,
                        ),
                    )
                } else {
                    emptyList()
                }
            // Rows are ordered banner, header, games; with a banner and three games that gives
            // five rows.
            val items =
                bannerItems +
                    sectionHeaderItems +
                    gameModels.map {
                        GameListItem.GameItem(title = it.title)
                    }
            ScreenState(games = items, countdownState = countdownState)
        }.onEach { uiState ->
            updateUiState {
                // Only these two fields are copied, so any other field of the current state is
                // kept.
                copy(games = uiState.games, countdownState = uiState.countdownState)
            }
        }.launchOn(viewModelScope, Dispatchers.Default)
    }

    // Counts down to 07:00 tomorrow in the given timezone.
    private suspend fun startCountdown(scope: CoroutineScope, timezone: String) {
        // The current time uses the device zone and the target uses the user's zone; until
        // compares them as instants. At 22:30 in the user's zone, the target is next day 07:00,
        // giving 30600 seconds. At 05:00 it gives 93600, because the target is always the
        // following day.
        val now = LocalDateTime.now().atZone(ZoneId.systemDefault())
        val tomorrow =
            LocalDate.now(ZoneId.of(timezone)).plusDays(1)
                .atTime(LocalTime.of(7, 0))
                .atZone(ZoneId.of(timezone))
        val secondsLeft = now.until(tomorrow, ChronoUnit.SECONDS).toInt()
        countdownInitialSeconds = gamesApiClient.countdownFor(tomorrow.toLocalDate()).seconds
        // Every tick takes one from countdownSecondsFlow and completion sets it to zero; each change
        // re-runs the combine above.
        tickerJob?.cancel()
        // Set before launching, so the first emission shows the full remaining time.
        countdownSecondsFlow.value = secondsLeft
        tickerJob = scope.launch {
            startTicker(
                initialSeconds = secondsLeft,
                onTick = { countdownSecondsFlow.update { it - 1 } },
                onCountComplete = { countdownSecondsFlow.value = 0 },
            )
        }
    }
}

/**
 * Hours are not wrapped at 24. For example, 93600 gives "26:00:00", and 30600 gives 8, 1800 / 60 =
 * 30 and 0, which format as "08:30:00".
 */
private fun formatCountdown(totalSeconds: Int): String {
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}
