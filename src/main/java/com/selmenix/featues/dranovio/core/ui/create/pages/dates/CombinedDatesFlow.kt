/*
 * Merges the six flows supplied by ChallengeDatesViewModel into a single ChallengeDatesUi.
 * combineTransform waits for every source to emit once, then on each change casts the latest
 * values by position. From them it builds the competition header, the default and custom start
 * items, the date-picker bounds, and the list of end items using localized resources, and emits
 * one state per change.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import android.content.Context
import com.selmenix.squad.R
import challenge.creation.CreateChallengeDateRange
import challenge.creation.DateItem
import challenge.creation.DateItem.CUSTOM
import challenge.creation.DateItem.DEFAULT
import challenge.creation.EndItem
import challenge.creation.EndItem.COMPETITION_END
import challenge.creation.EndItem.ONE_MONTH
import challenge.creation.EndItem.ONE_WEEK
import challenge.creation.EndItem.TWO_WEEKS
import app.date.formatDate
import app.date.formatDateRange
import h90.h_2
import org.threeten.bp.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import app.challenge.ui.ChallengeDatesCompetitionUi
import app.challenge.ui.ChallengeDatesDatePickerUi
import app.challenge.ui.ChallengeDatesUi
import app.challenge.ui.CreateChallengeItemActionUi
import app.challenge.ui.CreateChallengeItemUi
import androidx.compose.ui.graphics.Color

class CombinedDatesFlow(
    private val flows: Array<Flow<*>>,
    private val model: ChallengeDatesViewModel,
    private val context: Context,
) : Flow<ChallengeDatesUi> {
    /**
     * The generic map casts are unchecked because of type erasure: a wrong element type would only
     * fail later, when values are read. The plain casts fail right away if the array order in the
     * view model changes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ChallengeDatesUi>) =
        combineTransform<Any?, ChallengeDatesUi>(*flows) {
            val range = it[0] as CreateChallengeDateRange
            val competitionName = it[1] as String
            val startDates = it[2] as Map<DateItem, h_2>
            val endDates = it[3] as Map<EndItem, h_2>
            val selectedStartDate = it[4] as DateItem
            val selectedEndDate = it[5] as EndItem
            // Read once per combined emission, so the default item's title only reflects the time
            // of the latest upstream change, not a live clock.
            val now = h_2.K()
            val datesUi = ChallengeDatesUi(
                competition = ChallengeDatesCompetitionUi(
                    name = competitionName,
                    dates = formatDateRange(range.start, range.end),
                ),
                defaultStartItem = startDates[DEFAULT]?.let {
                    // The title switches between the start-competition and start-now strings
                    // depending on whether it.E(now) holds.
                    CreateChallengeItemUi(
                        isSelected = selectedStartDate == DEFAULT,
                        title = if (it.E(now)) {
                            context.getString(R.string.challenges_private_creation_duration_start_competition)
                        } else {
                            context.getString(R.string.challenges_private_creation_duration_start_now)
                        },
                        subtitle = context.getString(
                            R.string.challenges_private_creation_duration_starts_on, it.formatDate()
                        )
                    )
                } ?: CreateChallengeItemUi(),
                customStartItem = startDates[CUSTOM]?.let {
                    // Only the custom start item carries an edit action, which is clickable and
                    // has a transparent background.
                    CreateChallengeItemUi(
                        isSelected = selectedStartDate == CUSTOM,
                        title = context.getString(R.string.games_bet_flow_bottom_coins_custom),
                        subtitle = context.getString(
                            R.string.challenges_private_creation_duration_starts_on, it.formatDate()
                        ),
                        action = CreateChallengeItemActionUi(
                            background = Color.Transparent,
                            text = context.getString(R.string.common_edit),
                            isClickable = true,
                        )
                    )
                } ?: CreateChallengeItemUi(),
                datePicker = ChallengeDatesDatePickerUi(
                    datesRange = (startDates[DEFAULT].toEpochValueOrNull() ?: 0L)..
                            (endDates[COMPETITION_END].toEpochValueOrNull()
                                ?: endDates[ONE_MONTH].toEpochValueOrNull() ?: 0L),
                    defaultDate = startDates[CUSTOM].toEpochValueOrNull() ?: 0L
                ),
                endItems = mutableListOf<CreateChallengeItemUi>().also {
                    // Keys are iterated in the map's insertion order. Values from the view model's
                    // buildMap are never null, so every key present yields exactly one item.
                    endDates.keys.forEach { key ->
                        endDates[key]?.let { endDate ->
                            CreateChallengeItemUi(
                                isSelected = selectedEndDate == key,
                                title = when (key) {
                                    COMPETITION_END -> context.getString(R.string.challenges_private_creation_duration_end_competition)
                                    // In getQuantityString the first number selects the plural
                                    // form and the second fills the format placeholder. Both are 1
                                    // here, and both are 2 for two weeks.
                                    ONE_WEEK -> context.resources.getQuantityString(
                                        R.plurals.common_week_count, 1, 1
                                    )
                                    TWO_WEEKS -> context.resources.getQuantityString(
                                        R.plurals.common_week_count, 2, 2
                                    )
                                    ONE_MONTH -> context.resources.getQuantityString(
                                        R.plurals.common_month_count, 1, 1
                                    )
                                },
                                subtitle = context.getString(
                                    R.string.challenges_private_creation_duration_ends_on, endDate.formatDate()
                                ),
                                metadata = CreateChallengeItemUi.Metadata(key.id)
                            )
                        }?.let { item -> it.add(item) }
                    }
                }
            )
            // One UI state is emitted per combined update. The collector passed to collect
            // receives it through the trailing collect call.
            emit(datesUi)
        }.collect(collector)

    // Epoch value of the date at UTC; null when the date is missing or is the h_2.c placeholder
    private fun h_2?.toEpochValueOrNull(): Long? =
        if (this != null && this != h_2.c) v(ZoneOffset.UTC) * 1000L else null
}
