package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The settings screen's notifications switch: on subscribes the user to the challenge's chat
 * notifications, off stops them.
 */
internal fun DranoVioViewModel.toggleNotifs(enabled: Boolean) {
    viewModelScope.launch {
        chatSubscriptionContinuation(leaving = !enabled)
    }
}
