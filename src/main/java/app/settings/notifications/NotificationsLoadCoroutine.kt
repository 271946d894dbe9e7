package app.settings.notifications

import androidx.lifecycle.viewModelScope
import app.squads.AllSquadModel as SquadsSnapshot
import app.squads.toSquadList
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

// Waits for the first squads snapshot, then hands the squads and the challenge channels to the pubnub setup.
fun NotificationsLoadCoroutine(model: SettingsNotificationsViewModel): suspend CoroutineScope.() -> Unit = {
    val snapshot = model.squadManager.squadsStateFlow
        .stateIn(model.viewModelScope, SharingStarted.WhileSubscribed(2000), SquadsSnapshot())
        .first()
    val squadIDs = snapshot.toSquadList().map { it.publicId }
    model.pubnubRepository.syncNotifications(
        squadIDs = squadIDs,
        pubnubChannelForChallenges = model.userManager.getUser().pubnubDranoVioChannelsGroup
    )
}
