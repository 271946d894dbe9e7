/*
 * Claims a weekly diamond day through the view model's managers. It returns early unless the day
 * is unlocked and not yet claimed, and it also stops if the profile update fails. On success it
 * emits a notification, logs an analytics event, marks calendar entries as claimed and saves the
 * calendar. It then adds the claim diamonds to a stored counter and posts a ShowLottie event.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import account.sync.DailyDiamondStatus
import account.sync.IsAvailablePredicate
import account.sync.MarkClaimedMapper
import app.game.NotificationRequest
import app.logging.Analytics
import app.ui4.replaceFirstMatch

suspend fun claimZalnoNia(viewModel: WeeklyRewardViewModel, day: Int, claimDay: Int) {
    if (viewModel.userManager.getUser().weekDiamondDaysUnlocked < day) return
    if (viewModel.userManager.getUser().weekDiamondDays >= day) return

    // For example, with 2 days already claimed and day 5 requested, diff is 3, the number of
    // calendar entries to mark.
    val diff = day - viewModel.userManager.getUser().weekDiamondDays

    val result = viewModel.userUpdater.updateProfileLevel(day)

    if(result.isFailure) return

    viewModel.mainNotificationManager.updatesFlow.emit(NotificationRequest.WeeklyDiamonds)

    Analytics
        .logEvent(
            eventName = "withdraw daily diamonds",
            eventProperties = mapOf("day" to day, "origin" to viewModel.endTimeText)
        )

    var updatedCalendar = viewModel.zalnoNiaManager.buildCalendar()

    // The filter and take work on the snapshot taken before the loop. Each iteration replaces the
    // first Available entry that is still in updatedCalendar, so at most diff entries change.
    updatedCalendar
        .filter { it.type == DailyDiamondStatus.Available }
        .take(diff)
        .forEach {
            if (it.type == DailyDiamondStatus.Available)
                updatedCalendar = updatedCalendar.replaceFirstMatch(
                    MarkClaimedMapper, IsAvailablePredicate
                )
        }

    viewModel.zalnoNiaManager.saveCalendar(updatedCalendar)

    // A claimDay from 1 to 6 grants that many diamonds; any other value, such as 7 or 0, grants
    // 10.
    val totalClaimDiamonds = if (claimDay in 1..6) {
        claimDay
    } else {
        10
    }

    val diamonds = viewModel.sharedPrefs.getDiamondsForOtp() + totalClaimDiamonds
    viewModel.sharedPrefs.setDiamondsForOtp(diamonds)

    viewModel.eventLiveData.postValue(
        WeeklyRewardViewModel.ViewEvent.ShowLottie(day, viewModel.userManager.getUser().diamonds),
    )
}
