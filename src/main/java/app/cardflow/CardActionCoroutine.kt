/*
 * Reads whether the collection is already subscribed on the IO dispatcher, flips the UI switch to
 * the opposite value, then runs the matching unsubscribe or subscribe call on IO. The owner's
 * state and notification manager are read once, at the start.
 */
package app.cardflow

import app.events.ActivateBranodorCollectionEvent
import app.logging.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.ContainsNotificationKeyLambda
import notifications.SubscribeCollectionLambda
import notifications.UnsubscribeCollectionLambda

// Toggles the notification subscription of the current shop collection.
suspend fun CardActionCoroutine(owner: ShopCollectionViewModel) {
    // Nothing happens while no collection state is loaded.
    val state = owner.shopCollectionState.value ?: return
    val manager = owner.notificationManager
    val isSubscribed = withContext(Dispatchers.IO) { ContainsNotificationKeyLambda(manager, state.id)() }
    if (!isSubscribed) {
        Analytics.Tracker.trackEvent(ActivateBranodorCollectionEvent(owner.collectionId))
    }
    // The UI changes before the IO request, so the switch shows the new value while the request is
    // still running.
    owner.updateUiState(UiStateUpdater(!isSubscribed))
    if (isSubscribed) {
        withContext(Dispatchers.IO) { UnsubscribeCollectionLambda(manager, state.id)() }
    } else {
        withContext(Dispatchers.IO) { SubscribeCollectionLambda(manager, state)() }
    }
}
