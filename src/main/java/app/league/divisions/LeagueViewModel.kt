/*
 * Backs a league's divisions screen. An init block loads the league details once on a background
 * dispatcher into selectedLeague, and two combined collections react to it. The first joins the
 * user, the loaded league and the highlighted division id, and rebuilds the whole screen state on
 * every emission: the header timer, the points progress and one item per division. The second
 * watches the ids reported through onDivisionIdsChanged and sends one scroll effect toward the
 * user's last rewarded or current division. After that it sets isLoading, and every later emission
 * of that collection returns early.
 */
package app.league.divisions

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.badges2.ProgressItemMapper
import app.logging.reportThrowable
import app.ui.timer.TimeLeftFormatter
import app.ui.timer.TimerIcons
import app.ui4.formatInt as formatInteger
import ui.launchCollection
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import gifts.GiftMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import league.model.LeagueDetailsDivisions
import league.sync.LeagueSync
import app.rewards3.SheetRewardsUi
import league.ui2.DivisionSheetRewardsUi
import league.ui2.LeagueDivisionsState
import league.ui2.LeagueHeaderState
import league.ui2.LeagueItem
import league.ui2.LeaguePointsProgressionUi
import league.ui2.LeagueTimerUi
import h90.DateTime as LocalDateTime
import userinfo.leaguePoints

class LeagueViewModel @AssistedInject constructor(
    @ApplicationContext
    internal val appContext: Context,
    private val converter: ProgressItemMapper,
    @Assisted
    internal val leagueId: String,
    private val leagueManager: LeagueSync,
    private val userManager: UserSync,
) : ViewModelBase<LeagueDivisionsState, RewardsUiEvent>(LeagueDivisionsState()) {

    private val selectedLeague: MutableStateFlow<LeagueDetailsDivisions?> = MutableStateFlow(null)
    internal val selectedTeamId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val highlightedTeamId: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val pendingTeamIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    private val isLoading = MutableStateFlow(false)

    /**
     * Both collections read selectedLeague only through filters that drop null, so neither
     * produces anything until the launch below has stored a loaded league.
     */
    init {
        // load ui data
        viewModelScope.launch(Dispatchers.Default) { selectedLeague.value = LoadRewardsCoroutine(leagueManager, leagueId)() }
        // update ui when the data is available
        launchCollection(
            flow = combine(
                flow = userManager.userFlow,
                /*
                 * LeagueFlowMapper emits only the non-null values of selectedLeague.
                 */
                flow2 = LeagueFlowMapper(selectedLeague),
                flow3 = selectedTeamId,
                flow4 = highlightedTeamId,
                transform = { user, leagueMostRecentInformation, selectedTeamId, highlightedTeamId ->
                    updateUiState {
                        // A header timer exists only when the user has a period league with a
                        // period; otherwise timer is null.
                        val periodLeague = user.periodLeague
                        val leagueState = LeagueHeaderState(
                            timer = periodLeague?.period?.let {
                                // Taken once so the icon and the text are computed against the
                                // same instant.
                                val now = LocalDateTime.now()
                                // When now's a is at or past the end's a, the text is the last-day
                                // string; otherwise it is the end-of-timer string, a space, then
                                // the formatted time left between start and end.
                                LeagueTimerUi(
                                    icon = TimerIcons.pickTimerAnimation(
                                        dateNow = now,
                                        startDate = it.start,
                                        endDate = it.end,
                                    ),
                                    text = when {
                                        (now.a >= it.end.a) -> appContext.getString(R.string.common_league_last_day)
                                        else -> "${appContext.getString(R.string.common_timer_end)} ${
                                            TimeLeftFormatter.formatTimeLeft(
                                                end = it.end,
                                                start = it.start,
                                                appContext = appContext,
                                            )
                                        }"
                                    },
                                )
                            },
                            progression = run {
                                // Without next-division points the text is the bare points, not
                                // passed through formatInteger; otherwise it is both numbers
                                // formatted and joined by a slash.
                                val leaguePoints: Int = user.leaguePoints
                                val nextDivisionPoints = periodLeague?.nextDivisionPoints

                                LeaguePointsProgressionUi(
                                    text = when {
                                        (periodLeague == null || nextDivisionPoints == null) -> leaguePoints.toString()
                                        else -> "${leaguePoints.formatInteger()}/${nextDivisionPoints.formatInteger()}"

                                    },
                                    nextDivisionIconUrl = periodLeague?.nextDivisionIcon?.medium
                                        // if there's no next division then use next league as an icon
                                        ?: periodLeague?.nextLeagueIcons?.medium.orEmpty(),
                                    progress = run {
                                        // Progress runs from the division's base points to the
                                        // next division's points. For example, base 1000, points
                                        // 1500 and next 2000 give 500 / 1000 = 0.5, while points
                                        // 800 give -0.2, which is clamped to 0. If next equals
                                        // base, 0/0 is NaN and yields 0, and a positive numerator
                                        // over zero is infinite and clamps to 1. Without a
                                        // division the progress is 0.
                                        periodLeague?.division?.let {
                                            // With no next division the bar is all or nothing:
                                            // full only when the points are strictly above the
                                            // base.
                                            if (nextDivisionPoints == null) {
                                                if (leaguePoints > it.defaultNbPlayerPoint) {
                                                    1f
                                                } else {
                                                    0f
                                                }
                                            } else {
                                                ((leaguePoints - it.defaultNbPlayerPoint).toFloat() / (nextDivisionPoints - it.defaultNbPlayerPoint).toFloat())
                                                    .takeIf { !it.isNaN() }
                                                    ?.coerceIn(0f, 1f)
                                                    ?: 0f
                                            }
                                        } ?: 0f
                                    },
                                )
                            },
                        )

                        // Current-division flags below apply only when the user's current league
                        // is the one on screen.
                        val isUserInThisLeague = periodLeague?.league?.id == leagueMostRecentInformation.id

                        val items = buildList {
                            // The first division gets the next league's name as its promotion
                            // label and the last one gets the previous league's name as its
                            // relegation label. A league with one division gets both. A division
                            // is highlighted when it is the user's current one. It is selected
                            // when it was reached once and is not the current one.
                            leagueMostRecentInformation.divisions.mapIndexed { index, level ->

                                addAll(
                                    elements = listOf(
                                        LeagueItem.DivisionItem(
                                            id = level.division.id,

                                            image = level.division.icon.medium,
                                            name = level.division.name,
                                            description = converter.changeLabel(
                                                promotionLabel = if (index == 0) {
                                                    leagueMostRecentInformation.nextLeagueName
                                                } else {
                                                    null
                                                },


                                                relegationLabel = if (index == leagueMostRecentInformation.divisions.size - 1) {
                                                    leagueMostRecentInformation.previousLeagueName
                                                } else {
                                                    null
                                                },
                                            ),
                                            isHighlighted = isUserInThisLeague && periodLeague?.division?.id == level.division.id,
                                            rewards = converter.buildItems(
                                                rewards = level.endOfPeriodReward.flatMap {
                                                    // All gifts of all end-of-period rewards are
                                                    // flattened into one list, and any gift that
                                                    // GiftMapper.toReward maps to null is dropped.
                                                    it.gifts.mapNotNull(GiftMapper::toReward)
                                                },
                                            ),
                                            stepState = ProgressItemMapper.toProgressItem(
                                                period = level,
                                                activeDivisionId = highlightedTeamId.orEmpty(),
                                            ),
                                            isSelected = isUserInThisLeague && level.reachedOnce &&
                                                    periodLeague?.division?.id != level.division.id
                                        ),
                                    )
                                )
                            }
                        }

                        // Every rebuild sets the sheet state to null, so any new user, league or
                        // highlight emission closes an open rewards sheet.
                        LeagueDivisionsState(
                            isLoading = false,
                            headerDatas = leagueState,
                            items = items,
                            rewardBottomSheetState = null,
                        )
                    }
                },
            ),
            scope = viewModelScope,
            dispatcher = Dispatchers.Default,
        )

        // A scroll effect is sent only when visible ids have been reported and no scroll has been
        // started yet.
        launchCollection(
            flow = combine(
                userManager.sessionJob,
                SelectedLeagueFlow(selectedLeague),
                pendingTeamIds,
                isLoading,
            ) { user, selectedLeague, pendingTeamIds, isLoading ->
                if (pendingTeamIds.isEmpty() || isLoading) {
                    return@combine
                }

                val periodLeague = user.periodLeague
                // Scrolling only applies when the user's current league is the league shown.
                if (periodLeague?.league?.id != selectedLeague.id) return@combine
                // The last division in list order that was reached once and has gifts. For
                // example, with divisions A, B and C where only A and B qualify, the target is B.
                val lastRewardedTeamId = selectedLeague.divisions.lastOrNull {
                    it.reachedOnce && it.gifts.isNotEmpty()
                }?.division?.id
                if (lastRewardedTeamId != null) {
                    // If the target is already among the visible ids, no scroll is needed.
                    if (pendingTeamIds.contains(lastRewardedTeamId)) return@combine

                    // The index comes from the current screen state, so it is -1 if the first
                    // collection has not yet built the items or has no item with that id.
                    val index = indexOfDivision(lastRewardedTeamId)
                    if (index == -1) {
                        reportThrowable(DivisionItemNotFoundException())
                        return@combine
                    }

                    // Set before sending the effect. This update makes combine emit again, and
                    // that emission stops at the isLoading check.
                    this.isLoading.update { true }

                    sendUiEffect(RewardsUiEvent.ScrollToIndex(index))
                } else {
                    // With no rewarded division, the user's current division is the target.
                    // Without one, nothing happens.
                    val divisionId = periodLeague?.division?.id ?: return@combine
                    if (pendingTeamIds.contains(divisionId)) return@combine

                    val index = indexOfDivision(divisionId)
                    if (index == -1) {
                        reportThrowable(DivisionItemNotFoundException())
                        return@combine
                    }

                    this.isLoading.update { true }

                    sendUiEffect(RewardsUiEvent.ScrollToIndex(index))
                }
            },
            scope = viewModelScope,
            dispatcher = Dispatchers.Default,
        )
    }

    /** The divisions now on screen: none of them is scrolled to. */
    fun onDivisionIdsChanged(divisionIds: List<String>) {
        // Replaces the whole set, and duplicate ids collapse. An empty list stops further
        // scrolling until ids are reported again.
        pendingTeamIds.value = divisionIds.toSet()
    }

    /** Opens the sheet of a division's end-of-period rewards. */
    fun onDivisionRewardsClick(divisionId: String) {
        // When no division item has this id, the state is returned unchanged.
        updateUiState {
            val item = items.filterIsInstance<LeagueItem.DivisionItem>().firstOrNull { it.divisionId == divisionId }
                ?: return@updateUiState this
            // The sheet reuses the item's name and already mapped rewards, so it reflects the
            // state from the last rebuild.
            copy(rewardBottomSheetState = DivisionSheetRewardsUi(null, SheetRewardsUi(title = item.name, rewards = item.rewards)))
        }
    }

    /** A division's step becomes the active one. */
    fun onClaimStepClick(divisionId: String) {
        // Feeds the first collection, which rebuilds every item so that each step state is
        // recomputed against this id.
        highlightedTeamId.value = divisionId
    }

    fun onDismissBottomSheet() {
        updateUiState { copy(rewardBottomSheetState = null) }
    }

    /**
     * The index counts every item, not only division items, so it matches the item's position in
     * the full list. It returns -1 when no item matches.
     */
    private fun indexOfDivision(teamId: String) =
        uiStateFlow.value.items.indexOfFirst { it is LeagueItem.DivisionItem && it.divisionId == teamId }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies leagueId at creation. The other constructor arguments come from injection.
         */
        fun create(leagueId: String): LeagueViewModel
    }

    /**
     * Emits only the non-null values of the source. Because the source is a StateFlow, this
     * collection does not complete by itself.
     */
    private class LeagueFlowMapper(
        private val source: MutableStateFlow<LeagueDetailsDivisions?>
    ) : Flow<LeagueDetailsDivisions> {
        override suspend fun collect(collector: FlowCollector<LeagueDetailsDivisions>) {
            source.collect {
                if (it != null) {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * The same non-null filter, used by the scroll collection. That combine waits until a league
     * has been loaded.
     */
    private class SelectedLeagueFlow(
        private val source: MutableStateFlow<LeagueDetailsDivisions?>
    ) : Flow<LeagueDetailsDivisions> {
        override suspend fun collect(collector: FlowCollector<LeagueDetailsDivisions>) {
            source.collect {
                if (it != null) {
                    collector.emit(
                        it,
                    )
                }
            }
        }
    }
}
