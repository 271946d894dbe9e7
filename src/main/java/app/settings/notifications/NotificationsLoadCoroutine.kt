package app.settings.notifications

import app.squads.toSquadList
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Waits for the first squads snapshot, then hands the squads and the challenge channels to the pubnub setup.
fun NotificationsLoadCoroutine(model: SettingsNotificationsViewModel): suspend CoroutineScope.() -> Unit = {
    val snapshot = model.squadManager.squadsStateFlow
        .first()
    val squadIDs = snapshot.toSquadList().map { it.publicId }
    model.pubnubRepository.syncNotifications(
        squadIDs = squadIDs,
        pubnubChannelForChallenges = model.userManager.getUser().pubnubDranoVioChannelsGroup
    )
}
