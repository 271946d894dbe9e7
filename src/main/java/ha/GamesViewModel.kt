package ha

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import account.sync.UserSync
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import r9.Event

/**
 * State of the games screen: the header (the user's diamonds counter and coins) and the one-time
 * actions the screen runs. A refresh asked while the screen is paused runs when it resumes.
 */
class GamesViewModel(private val userSync: UserSync) : ViewModel() {

    data class HeaderState(val counter: Int, val coins: Int)

    sealed class Action {
        data class ShowSelmeNix(
            val coins: Int,
            val dayNameLabel: String?,
            val isAfterCurrentDate: Boolean,
            val nbAutomaticWin: Int,
            val hasExplanation: Boolean,
        ) : Action()
        object ActivityRequest : Action()
        object RefreshCoins : Action()
        data class Navigate(val destination: Class<out Activity>) : Action()
        data class SetupPages(val hasExplanation: Boolean) : Action()
        data class ShowMessage(@StringRes val message: Int) : Action()
        object ShowRegularTimeOnly : Action()
        object PlayFeedback : Action()
    }

    val headerState: LiveData<HeaderState> =
        userSync.user.map { HeaderState(it.diamonds, it.bankroll.toInt()) }.asLiveData()

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    private var paused = false
    private var refreshOnResume = false

    private fun send(action: Action) {
        _actions.value = Event(action)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        if (!paused && refreshOnResume) {
            refreshOnResume = false
            refresh()
        }
    }

    /** Fetches the user again; while paused, the fetch waits for the resume. */
    fun refresh() {
        if (paused) {
            refreshOnResume = true
            return
        }
        viewModelScope.launch { userSync.refreshUser() }
    }

    /** Fetches the user now, paused or not, and has the shared coin total refreshed. */
    fun reload() {
        viewModelScope.launch {
            userSync.refreshUser()
            send(Action.RefreshCoins)
        }
    }

    /** Coins won for a past or current day are celebrated once the dialog is closed. */
    fun onSelmeNixDismissed(coins: Int, isAfterCurrentDate: Boolean, hasExplanation: Boolean) {
        if (coins > 0 && !isAfterCurrentDate) {
            send(Action.PlayFeedback)
        }
    }

    /** The regular-time notice only informs; closing it leaves the screen as it is. */
    fun onRegularTimeOnlyClosed() = Unit
}
