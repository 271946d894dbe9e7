package viewmodel

import account.sync.UserDataRepository
import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.competition.models.UserModel
import com.selmenix.profile.customviews.DailyRewardView.RewardType
import kotlinx.coroutines.launch
import otpreward.OtpRewardType
import qb.DailyRewardModel

/**
 * The weekly reward calendar of the profile's WeeklyRewardActivity: seven days of diamonds, the
 * days unlocked but not yet claimed can be claimed (one withdrawal claims every day up to the
 * chosen one), and the user's diamonds.
 */
class WeeklyRewardViewModel(
    private val userSync: UserSync,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    /** hasAmount: amount is the number of diamonds won; else amount is the text to show as is. */
    class ClaimResult(private val hasAmount: Boolean, private val amount: String) {
        fun hasAmount(): Boolean = hasAmount

        fun amount(): String = amount
    }

    sealed class Effect {
        /** The day's unlock plays, counting the diamonds up to amount (the user's new total). */
        class ShowUnlock(private val day: Int, private val amount: Int) : Effect() {
            fun day(): Int = day

            fun amount(): Int = amount
        }

        class OpenOtp(private val request: OtpRewardType?) : Effect() {
            fun request(): OtpRewardType? = request
        }
    }

    private val userData = MutableLiveData<UserModel>()
    private val rewards = MutableLiveData<List<DailyRewardModel.Reward>>()
    private val claimResult = MutableLiveData<ClaimResult>()
    private val _state = MutableLiveData<Effect>()
    val state: LiveData<Effect> get() = _state

    init {
        refresh()
    }

    fun userData(): LiveData<UserModel> = userData

    fun rewards(): LiveData<List<DailyRewardModel.Reward>> = rewards

    fun claimResult(): LiveData<ClaimResult> = claimResult

    /** Shows the user's diamonds and calendar, fetched again from the server. */
    fun refresh() {
        show(userSync.getUser())
        viewModelScope.launch {
            userSync.refreshUser()
            show(userSync.getUser())
        }
    }

    /** Claims the chosen day when it is unlocked and not claimed yet; any other day does nothing. */
    fun onDaySelected(day: Int?) {
        val user = userSync.getUser()
        if (day == null || day <= user.weekDiamondDays || day > user.weekDiamondDaysUnlocked) return
        val won = (user.weekDiamondDays + 1..day).sumOf { amountOf(it) }
        viewModelScope.launch {
            userDataRepository.updateProfileLevel(day).onSuccess {
                userSync.refreshUser()
                claimResult.value = ClaimResult(true, won.toString())
                _state.value = Effect.ShowUnlock(day, userSync.getUser().diamonds)
            }
        }
    }

    /** The unlock has played: the diamonds shown become the user's new total. */
    fun onUnlockAnimationEnd() {
        userData.value = userSync.getUser()
    }

    private fun show(user: UserModel) {
        userData.value = user
        rewards.value = (1..7).map { day ->
            val claimed = day <= user.weekDiamondDays
            val type = when {
                claimed -> RewardType.CHECKED
                day == 7 -> RewardType.FINAL_GEMS
                day >= 4 -> RewardType.BIG_GEM
                else -> RewardType.ONE_GEM
            }
            DailyRewardModel.Reward(amountOf(day), !claimed && day <= user.weekDiamondDaysUnlocked, type, day, claimed)
        }
    }

    /** Days 1 to 6 give as many diamonds as their number, the seventh 10. */
    private fun amountOf(day: Int): Int = if (day in 1..6) day else 10
}
