/*
 * Builds the UI state for the challenge date page. It combines flows from CreateChallengeManager
 * into a map of start-date options and a map of end-date options. Each time either map is rebuilt,
 * the chosen entry is written back into the manager's _startDate or _endDate. Both maps and the
 * raw selections are then passed to CombinedDatesFlow. Click handlers launch jobs in
 * viewModelScope that receive this view model.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import android.content.Context
import challenges2.CreateChallengeManager
import challenge.creation.DateItem.CUSTOM
import challenge.creation.DateItem.DEFAULT
import challenge.creation.EndItem
import challenge.creation.EndItem.COMPETITION_END
import challenge.creation.EndItem.ONE_MONTH
import challenge.creation.EndItem.ONE_WEEK
import challenge.creation.EndItem.TWO_WEEKS
import challenge.dates.ui.DatesItemNotFoundException
import challenge.dates.ui.SelectEndItemJob
import challenge.dates.ui.SetEndDateJob
import challenge.dates.ui.ShowSelectedOptionJob
import challenge.creation.DateItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import h90.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.lifecycle.BaseViewModel
import app.logging.reportThrowable
import app.challenge.ui.ChallengeDatesUi

class ChallengeDatesViewModel(
    private val appContext: Context,
    internal val createChallengeManager: CreateChallengeManager,
) : BaseViewModel<ChallengeDatesUi, Unit>(ChallengeDatesUi()) {

    /**
     * Built once at construction. The combined flows are cold, so the option maps and the writes
     * into the manager only happen while the flow returned by createUiStateFlow is being
     * collected.
     */
    private val datesFlow = run {

        val rangeFlow = createChallengeManager.dateRange
        val defaultStartDateFlow = ChallengeStartDateFlow(rangeFlow)
        val customStartDate = createChallengeManager.customStartDate
        val selectedStartDate = createChallengeManager.sharing

        // combine waits until all three sources have emitted once, then rebuilds the map on every
        // later emission. When customStartDate emits null, CUSTOM falls back to the default date,
        // so both keys are always present.
        val startDate = combine(
            defaultStartDateFlow,
            customStartDate,
            selectedStartDate
        ) { defaultDate, customDate, selectedStart ->
            mapOf(
                DEFAULT to defaultDate,
                CUSTOM to (customDate ?: defaultDate),
            ).also { items ->
                items[selectedStart]?.let {
                    // Runs as a side effect on every recomputation, even when the value is
                    // unchanged. Because the map always holds DEFAULT and CUSTOM, the report
                    // branch runs only for a selection that is neither of them.
                    createChallengeManager._startDate.value = it
                } ?: reportThrowable(DatesItemNotFoundException("Start date not found"))
            }
        }

        val defaultDateFlow = ChallengeEndDateFlow(rangeFlow)
        val challengeCreation = createChallengeManager.form
        val selectedEndDate = createChallengeManager.duration

        val endDate = combine(
            defaultDateFlow,
            challengeCreation,
            selectedEndDate
        ) { defaultDate, creation, selectedEnd ->
            val creationStart = creation.startDate
            // buildMap keeps insertion order, and CombinedDatesFlow lists the end items by
            // iterating these keys. So the on-screen order is competition end, one week, two
            // weeks, one month, with any skipped option left out.
            buildMap<EndItem, h_2> {
                // The competition-end option is offered for every competition except "all_games".
                if (creation.competitionId != "all_games") put(COMPETITION_END, defaultDate)
                // Each fixed-length option is kept only when F returns true against defaultDate,
                // the end of the competition range.
                val oneWeek = creationStart.Q(7L)
                if (oneWeek.F(defaultDate)) put(ONE_WEEK, oneWeek)
                val twoWeeks = creationStart.Q(14L)
                if (twoWeeks.F(defaultDate)) put(TWO_WEEKS, twoWeeks)
                val oneMonth = creationStart.Y(creationStart.a.plusDays(1L), creationStart.b)
                // For "all_games" only the calendar day is compared, so a month ending on the end day is offered too
                val shouldShowOneMonth = if (creation.competitionId == "all_games") {
                    defaultDate.a.isAfter(oneMonth.a) || oneMonth.a == defaultDate.a
                } else {
                    oneMonth.F(defaultDate)
                }
                if (shouldShowOneMonth) {
                    put(ONE_MONTH, oneMonth)
                }
            }.also { map ->
                val selected = map[selectedEnd]
                if (selected != null) {
                    createChallengeManager._endDate.value = selected
                } else if (defaultDate != h_2.c && creationStart != h_2.c) {
                    reportThrowable(DatesItemNotFoundException("End date not found"))
                }
            }
        }

        // CombinedDatesFlow reads these values by position: 0 range, 1 title, 2 start map, 3 end
        // map, 4 selected start, 5 selected end. Reordering or inserting entries breaks its casts.
        CombinedDatesFlow(
            arrayOf<Flow<*>>(
                ChallengeRangeFlow(challengeCreation),
                createChallengeManager.challengeTitle,
                startDate,
                endDate,
                selectedStartDate,
                selectedEndDate
            ),
            this,
            appContext
        )
    }

    override fun createUiStateFlow(): Flow<ChallengeDatesUi> {
        return datesFlow
    }

    fun onStartItemClick(item: DateItem) {
        // Each job is constructed with this view model and then invoked with the launching
        // coroutine scope.
        viewModelScope.launch { ShowSelectedOptionJob(this@ChallengeDatesViewModel, item)(this) }
    }

    fun onEndItemClick(key: String) {
        viewModelScope.launch { SelectEndItemJob(key, this@ChallengeDatesViewModel)(this) }
    }

    fun onUpdateCustomStartDate(timestamp: Long) {
        viewModelScope.launch { SetEndDateJob(this@ChallengeDatesViewModel, timestamp)(this) }
    }
}
