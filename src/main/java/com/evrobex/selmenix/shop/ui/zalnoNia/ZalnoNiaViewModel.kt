/*
 * Combines the calendar days, the club membership flag and the paywall config into one UI state.
 * It recomputes that state whenever any of the three flows emits, collecting on
 * Dispatchers.Default. Each day gets a display status, a running bonus and a one-letter label. The
 * total bonus shown is the sum over Available days.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import club.ClubSubscriptionManager
import app.zalnonia.ZalnoNiaUiState
import app.zalnonia.DayDiamondsUiState
import account.sync.DailyDiamondCalendarManager
import account.sync.DailyDiamondStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import app.ui4.launchCollection

class ZalnoNiaViewModel(
    zalnoNiaManager: DailyDiamondCalendarManager,
    clubManager: ClubSubscriptionManager
) : ViewModelBase<ZalnoNiaUiState, Unit>(ZalnoNiaUiState()) {

    init {
        combine(
            zalnoNiaManager.calendar,
            clubManager.membershipFlow,
            clubManager.paywallInfoFlow
        ) { days, isClub, config ->
            val daysUiState = mutableListOf<DayDiamondsUiState>()
            var totalBonus = 0
            var isDayDoubled = true
            var sundayBonus = 0

            // Days later in the week than today are locked; a missed day cancels the big last-day reward
            val today = LocalDate.now().dayOfWeek.value
            days.forEachIndexed { index, day ->
                val type: DailyDiamondStatus = if (day.day.dayOfWeek.value > today)
                    DailyDiamondStatus.Lock
                else if (day.type == DailyDiamondStatus.Available || day.type == DailyDiamondStatus.Claimed)
                    day.type
                else {
                    // Once one day is missed, the flag stays false for every later day.
                    isDayDoubled = false
                    DailyDiamondStatus.Unclaimed
                }
                // sundayBonus is a running total. Each non-Unclaimed day, locked days included,
                // adds the multiplier, or 1 when the user is not in the club or the config is
                // null. At index 6 with no miss, the total is replaced by ten times the
                // multiplier. With a club multiplier of 2, six claimed days give 2, 4 and so on up
                // to 12, and the seventh gives 20.
                if (type != DailyDiamondStatus.Unclaimed) {
                    if (index == 6 && isDayDoubled)
                        sundayBonus = if (isClub) (config?.zalnoNiaMultiplier ?: 1) * 10 else 10
                    else
                        sundayBonus += if (isClub) config?.zalnoNiaMultiplier ?: 1 else 1
                }
                // The label is the first letter of the full weekday name in the default locale.
                val label = day.day.format(DateTimeFormatter.ofPattern("EEEE")).take(1)
                daysUiState.add(
                    DayDiamondsUiState(
                        type,
                        sundayBonus,
                        label
                    )
                )
            }

            daysUiState.filter { it.type == DailyDiamondStatus.Available }
                .forEach {
                    totalBonus += it.multiplier
                }

            val uiState = ZalnoNiaUiState(daysUiState, "x$totalBonus")
            updateUiState { uiState }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }
}
