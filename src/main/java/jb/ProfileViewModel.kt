package jb

import account.sync.UserDataRepository
import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.competition.models.UserModel
import app.graphql2.UserCard
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import p9.RewardModel
import p9.RewardState
import r9.Event
import sponsors.Sponsors.SponsorModel

/**
 * The general page of the profile tab: the weekly reward card, the locked diamonds and the user's
 * new cards that can be shared.
 */
class ProfileViewModel(
    private val userSync: UserSync,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    sealed class State {
        data class Loaded(val progress: SponsorModel?, val reward: RewardModel, val shouldShowReward: Boolean) : State()
        /** Opens the share sheet on the card at this index. */
        data class Share(val data: Int) : State()
    }

    private val _state = MutableLiveData<Event<State>>()
    val state: LiveData<Event<State>> get() = _state

    private val _cards = MutableLiveData<List<UserCard>?>()
    val cards: LiveData<List<UserCard>?> get() = _cards

    /** A title that replaces the reward card's own; none is posted, so the card keeps its title. */
    private val _rewardMessage = MutableLiveData<String?>()
    val rewardMessage: LiveData<String?> get() = _rewardMessage

    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "general profile: $exception")
    }

    /** Reloads the user and the new cards. */
    fun refresh() {
        viewModelScope.launch(handler) {
            val user = userSync.fetchUser()
            val reward = rewardOf(user)
            _state.value = Event(State.Loaded(progressOf(user), reward, reward.rewardState == RewardState.REWARD_NOT_CLAIMED))
        }
        viewModelScope.launch(handler) {
            userDataRepository.loadBadges().onSuccess { userMe -> _cards.value = userMe.newCards.map { it.userCard } }
        }
    }

    /** A tapped card opens the share sheet on it. */
    fun onCardClick(position: Int) {
        _state.value = Event(State.Share(position))
    }

    /**
     * Claimed days are weekDiamondDays, unlocked ones weekDiamondDaysUnlocked: a day unlocked and not
     * claimed waits to be claimed; no day unlocked this week means no bet was placed.
     */
    private fun rewardOf(user: UserModel): RewardModel = when {
        user.weekDiamondDays < user.weekDiamondDaysUnlocked -> RewardModel(RewardState.REWARD_NOT_CLAIMED, null)
        user.weekDiamondDaysUnlocked == 0 -> RewardModel(RewardState.BET_NOT_PLACED, null)
        else -> RewardModel(RewardState.REWARD_CLAIMED, null)
    }

    /** The diamonds still locked, shown while there are some. */
    private fun progressOf(user: UserModel): SponsorModel? =
        user.diamondsLocked.takeIf { it > 0 }?.let { SponsorModel(count = it, gems = it) }
}
