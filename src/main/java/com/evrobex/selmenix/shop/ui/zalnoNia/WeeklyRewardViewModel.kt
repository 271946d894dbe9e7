/*
 * Builds the seven-day reward strip and the countdown to the next unlock. loadRewards shows the
 * cached user at once. Then, in a coroutine, it loads or fetches the user, reads club status,
 * creates one DailyRewardModel per day, computes zonedDate as the next unlock moment and posts
 * tickRunnable. tickRunnable runs on the main looper once a second and publishes the time left as
 * an EndTimeModel; when the moment is reached it reloads, which schedules a fresh countdown.
 * ViewEvent kinds are handled by ViewEventHandler.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import account.sync.DailyDiamondCalendarManager
import account.sync.UserDataRepository
import account.sync.UserSync
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.ClubSubscriptionManager
import com.selmenix.data.managers.SharedPrefs
import games.GamesRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.log.AppLog
import app.games.logic.FirstBetPromptChecker
import app.games.logic.GameStartDateComparator as GameComparator
import app.competition.models.UserModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import otpreward.OtpRewardType
import app.game.UpdateHolder
import app.reward.GetOtpRewards
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WeeklyRewardViewModel(
    val userManager: UserSync,
    private val gamesManager: GamesRepository,
    private val getOtpRewards: GetOtpRewards,
    val sharedPrefs: SharedPrefs,
    val mainNotificationManager: UpdateHolder,
    val zalnoNiaManager: DailyDiamondCalendarManager,
    private val gamesUtils: FirstBetPromptChecker,
    val userUpdater: UserDataRepository,
    private val clubManager: ClubSubscriptionManager,
) : ViewModel() {

    /**
     * One card of the week strip. index runs from 1 to 7, and multiplier is 1 unless the user is a
     * club member and paywall info was loaded.
     */
    data class DailyRewardModel(
        val index: Int,
        val type: DailyRewardView.RewardType,
        val available: Boolean,
        val multiplier: Int,
        val isClub: Boolean,
    )

    /**
     * shouldClaimReward is true while the user has more unlocked days than claimed days.
     */
    data class EndTimeModel(
        val endTime: String?,
        val shouldClaimReward: Boolean,
    )

    sealed class ViewEvent {
        data class ShowOTPActivity(val otpRewardType: OtpRewardType) : ViewEvent()
        data class ShowLottie(val index: Int, val diamonds: Int) : ViewEvent()
    }

    private val exceptionHandler = ExceptionLogger()
    val dispatcher = Dispatchers.IO
    val endTimeLiveData = MutableLiveData<EndTimeModel>()
    val userLiveData = MutableLiveData<UserModel>()
    val eventLiveData = MutableLiveData<ViewEvent>()
    val rewardsLiveData = MutableLiveData<List<DailyRewardModel>>()
    val nonClubVisible = MutableLiveData<Boolean>()

    /**
     * The next unlock moment. Because it is lateinit, tickRunnable must only run after loadRewards
     * has assigned it, which holds because the tick is posted right after the assignment.
     */
    private lateinit var zonedDate: ZonedDateTime
    var endTimeText = ""
    /**
     * The handler uses the main looper, so ticks can set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = object : Runnable {
        override fun run() {
            val tempClaimDate = ZonedDateTime.ofLocal(LocalDateTime.now(), ZoneId.systemDefault(), null)
            // Counts down only while now is strictly before zonedDate. Once now equals or passes
            // it, the rewards are reloaded and this tick chain ends.
            if (tempClaimDate != zonedDate && !tempClaimDate.isAfter(zonedDate)) {
                val shouldClaimReward = userManager.getUser().weekDiamondDays < userManager.getUser().weekDiamondDaysUnlocked
                // Remaining time until the next reward unlocks, split into hours, minutes and seconds
                val claimDate =
                    ZonedDateTime.ofLocal(LocalDateTime.now(), ZoneId.systemDefault(), null)
                // Each unit counts whole units only, and the next unit is taken from what remains.
                // For example, now 22:30:15 and an unlock at 07:00:00 the next day give 8 hours,
                // then 29 minutes, then 45 seconds, shown as 08h29:45.
                val hours = claimDate.until(
                    zonedDate,
                    ChronoUnit.HOURS
                )
                val minutes = claimDate.until(
                    zonedDate.minusHours(hours),
                    ChronoUnit.MINUTES
                )
                val seconds = claimDate.until(
                    zonedDate.minusHours(hours)
                        .minusMinutes(minutes),
                    ChronoUnit.SECONDS
                )
                val endTime = String.format(
                    "%02dh%02d:%02d",
                    hours,
                    minutes,
                    seconds
                )
                endTimeLiveData.value = EndTimeModel(endTime, shouldClaimReward)
            } else {
                // The reload computes a new zonedDate and posts the tick again, so the countdown
                // resumes toward the next unlock.
                loadRewards()
                handler.removeCallbacks(this)
                return
            }
            // Reschedules itself each second until the branch above stops the chain or onCleared
            // removes it.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        loadRewards()
    }

    fun loadRewards() {
        // The cached user is published synchronously, before any loading, so the screen is not
        // empty while the coroutine runs.
        userLiveData.value = userManager.getUser()

        // Any exception in this block is passed to ExceptionLogger. Every step after the failing
        // one is skipped, so rewards and the countdown stay unset.
        viewModelScope.launch(exceptionHandler) {
            // An empty id means no user is cached yet, so it is loaded first and shown.
            val userInfo = if (userManager.getUser().publicId.length > 0) {
                userManager.getUser()
            } else {
                userManager.fetchUser()
            }
            userLiveData.value = userInfo
            val isClubMember = clubManager.isClubMember()
            val paywallInfo = clubManager.loadPaywallInfo()
            val claimedDay = userInfo.weekDiamondDays
            val rewardsList = mutableListOf<DailyRewardModel>()
            for (day in 1..7) {
                // Days up to claimedDay are CHECKED. Otherwise days 1 to 3 are SMALL, 4 to 6
                // MEDIUM and 7 BIG.
                val rewardType = when {
                    (day <= claimedDay) -> DailyRewardView.RewardType.CHECKED
                    (day in 1..3) -> DailyRewardView.RewardType.SMALL
                    (day in 4..6) -> DailyRewardView.RewardType.MEDIUM
                    (day == 7) -> DailyRewardView.RewardType.BIG
                    else -> DailyRewardView.RewardType.BIG
                }
                // A day is available when it is after the claimed days and within the unlocked
                // days. With 2 claimed and 4 unlocked, only days 3 and 4 are available.
                rewardsList.add(
                    DailyRewardModel(
                        day,
                        rewardType,
                        claimedDay + 1 <= day && day <= userInfo.weekDiamondDaysUnlocked,
                        if (isClubMember && paywallInfo != null) paywallInfo.zalnoNiaMultiplier else 1,
                        isClubMember
                    )
                )
            }

            val cachedGames = gamesManager.getCachedGames()
            val filterGames = gamesUtils.getFilterGames
            // Only cached games dated tomorrow by the device date count here.
            val filteredGames = cachedGames.filter {
                it.day == LocalDate.now().plusDays(1L)
            }.sortedWith(GameComparator())
            // ZoneId.of throws for an unknown zone id, which ends this coroutine through the
            // exception handler.
            val timezone = ZoneId.of(userInfo.league.timezone)
            // Tomorrow's games with details push the unlock back by a day
            val duration = if (filteredGames.any { it.detail != null }) 24L else 0L
            // The unlock is tomorrow's device date at 07:00 in the league zone. With the 24-hour
            // delay it becomes 07:00 the day after.
            zonedDate = ZonedDateTime.ofLocal(
                LocalDateTime.of(
                    LocalDate.now().plusDays(1L),
                    LocalTime.of(7, 0)
                ).plusHours(duration),
                timezone,
                null
            ).withZoneSameInstant(timezone)
            // The rewards are published before the tick is posted, so the cards appear before the
            // first countdown value.
            rewardsLiveData.value = rewardsList
            handler.post(tickRunnable)
        }

        viewModelScope.launch(Dispatchers.Default) {
            // This runs off the main thread, so postValue is used instead of setting value.
            nonClubVisible.postValue(!clubManager.isClubMember())
        }
    }

    override fun onCleared() {
        // Stops pending ticks so the handler no longer runs the runnable once the ViewModel is
        // cleared.
        handler.removeCallbacks(tickRunnable)
        super.onCleared()
    }

    private class ExceptionLogger :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Only logs the failure; nothing is rethrown or shown to the user.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.d(exception, "\uD83D\uDE21exception $exception")
        }
    }
}
