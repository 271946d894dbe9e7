package rb

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ba.Sponsor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import otpreward.OtpRewardType
import r9.Event

/**
 * The private profile tab: the user's coins and diamonds, and the sponsor offer of the card.
 */
class ProfileViewModel(private val userSync: UserSync) : ViewModel() {

    sealed class UiState {
        data class Loaded(val primaryValue: Int, val secondaryValue: Int) : UiState()
        object OpenRewards : UiState()
        data class OpenOtp(val otpData: OtpRewardType?) : UiState()
        object Refresh : UiState()
        object Retry : UiState()
        object ShowInfo : UiState()
        object OpenShop : UiState()
    }

    private val _state = MutableLiveData<Event<UiState>>()
    val state: LiveData<Event<UiState>> get() = _state

    /** No sponsor offer is posted until one is set; the card stays off screen. */
    private val _sponsor = MutableLiveData<Event<Sponsor>?>()
    val sponsor: LiveData<Event<Sponsor>?> get() = _sponsor

    /** A failed load asks the tabs to refresh. */
    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "profile: $exception")
        _state.value = Event(UiState.Retry)
    }

    /** Fetches the user again: coins are the primary value, diamonds the secondary. */
    fun loadProfile() {
        viewModelScope.launch(handler) {
            val user = userSync.fetchUser()
            _state.value = Event(UiState.Loaded(user.bankroll.toInt(), user.diamonds))
        }
    }

    /** A tapped sponsor offer opens the rewards, where it is taken. */
    fun onSponsorClicked(sponsor: Sponsor) {
        _state.value = Event(UiState.OpenRewards)
    }
}
