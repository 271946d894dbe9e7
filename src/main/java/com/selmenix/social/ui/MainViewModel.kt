/*
 * Turns flows from several managers into one-shot UI effects, with Unit as the only state. The
 * init block starts three collections that run for the life of viewModelScope. The first
 * collection schedules or cancels notifications. The second sends a restart effect for every
 * event. The third maps server states to update or status effects. onStart adds a store-rating
 * check in the scope the caller passes, so it lasts only as long as that scope.
 */
package com.selmenix.social.ui

import androidx.lifecycle.viewModelScope
import app.bets.BetStateHolder
import app.game.NotificationRequest
import app.game.UpdateHolder
import app.launch.LaunchController
import app.logging.Analytics
import app.rating.ShowStoreRatingEvent
import app.rating.StoreRatingController
import app.rating.StoreRatingRules
import app.ui4.launchCollection
import app.notify.DailyDealsNotificationsManager
import app.notify.DiamondsNotificationManager
import api.ErrorEventDispatcher
import api.ServerState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.common.timeout.ServerStatus
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainViewModel(
    val sharedPreferences: SharedPrefs,
    mainManager: BetStateHolder,
    val authManager: LaunchController,
    mainNotificationManager: UpdateHolder,
    diamondsNotificationManager: DiamondsNotificationManager,
    dailyDealsNotificationsManager: DailyDealsNotificationsManager,
    errorManager: ErrorEventDispatcher,
    val storeRatingRules: StoreRatingRules,
    val storeRatingManager: StoreRatingController,
) : ViewModelBase<Unit, MainUiEffect>(Unit) {

    init {
        // Runs on the IO dispatcher. Request types that no branch names fall into the else branch
        // and are ignored.
        viewModelScope.launch(Dispatchers.IO){
            mainNotificationManager.updatesFlow.collect {
                when (it) {
                    NotificationRequest.WeeklyDiamonds -> {
                        diamondsNotificationManager.scheduleDiamondsNotification()
                    }
                    NotificationRequest.WeeklyDiamondsCancel -> {
                        // Cancels by the manager's context and a fixed channel id string, passed
                        // exactly as written.
                        cancelNotification(
                            context = diamondsNotificationManager.context,
                            channelId = "WeeklyDiamonds"
                        )
                    }
                    is NotificationRequest.DailyDeal -> {
                        dailyDealsNotificationsManager.scheduleDailyDealsNotification(it.date)
                    }
                    NotificationRequest.DailyDealsCancel -> {
                        cancelNotification(
                            context = dailyDealsNotificationsManager.context,
                            channelId = "Dail Deal Notifications"
                        )
                    }
                    else -> {}
                }
            }
        }
        // The event's value is never read: any emission, whatever it holds, becomes a RestartApp
        // effect.
        mainManager.events.onEach {
            sendUiEffect(MainUiEffect.RestartApp)
        }.launchIn(viewModelScope)

        errorManager.errorEventsFlow.onEach {
            when (it) {
                // Ok, and the states without an effect here (Closed, Down, Outdated, ...), send nothing.
                ServerState.Ok -> Unit
                // The update type constant's spelling is kept as it stands.
                ServerState.UpdateRecommended -> sendUiEffect(MainUiEffect.ShowVersionOutdated(VersionOutdatedActivity.UpdateType.RECOMMANDED))
                ServerState.UpdateRequired -> sendUiEffect(MainUiEffect.ShowVersionOutdated(VersionOutdatedActivity.UpdateType.REQUIRED))
                // Unavailable has no details of its own, so it is shown as an Unknown server
                // status.
                ServerState.Unavailable -> sendUiEffect(MainUiEffect.ShowServerStatus(ServerStatus.Unknown))
                is ServerState.Maintenance -> sendUiEffect(MainUiEffect.ShowServerStatus(ServerStatus.Maintenance(it.time)))
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The rating flow is launched in the given coroutineScope, not viewModelScope, so each onStart
     * call starts its own collector.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // Only true emissions reach the rating check, and false values are dropped.
        authManager.betEnabledState
            .filter { it }
            .onEach {
                // Shows the rating prompt at a total bet count of exactly 7, or at any count above
                // 7 that is a multiple of 30, for example 30, 60 and 90. Counts like 8, 29 or 37
                // are skipped. The prompt is also skipped if this count was already recorded, or
                // if RATING_NATIVE_DISPLAYED is true.
                if (storeRatingRules.sharedPreferences.prefs.getInt("TOTAL_BET_RATING_DISPLAYED", 0) != storeRatingRules.sharedPreferences.getTotalBet() //not displayed for current number of bet
                    && !storeRatingRules.sharedPreferences.prefs.getBoolean("RATING_NATIVE_DISPLAYED", false) //only displayed one time
                    && (storeRatingRules.sharedPreferences.getTotalBet() == 7 || (storeRatingRules.sharedPreferences.getTotalBet() > 7 && storeRatingRules.sharedPreferences.getTotalBet() % 30 == 0))
                ) {
                    Analytics.info("nb times show like app")
                    Analytics.track(ShowStoreRatingEvent(false))
                    // The total is saved before the effect is sent, so a later true emission at
                    // the same count fails the first check and the prompt is not shown twice. This
                    // block never sets RATING_NATIVE_DISPLAYED.
                    storeRatingRules.sharedPreferences.prefs.edit()
                        .putInt("TOTAL_BET_RATING_DISPLAYED", storeRatingRules.sharedPreferences.getTotalBet()).apply()
                    sendUiEffect(MainUiEffect.ShowRating)
                }
            }
            .launchCollection(coroutineScope, Dispatchers.IO)
    }

}
