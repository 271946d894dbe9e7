/*
 * Toggles the daily deal notification, persisting it as JSON in shared preferences under one key
 * and mirroring it in a state flow. activate() reads the stored entry, flips it, reports analytics
 * and emits a schedule or cancel request to the update holder. It then reloads from storage, so
 * the flow shows what was actually written.
 */
package notifications

import app.game.NotificationRequest
import app.game.UpdateHolder
import com.selmenix.data.managers.SharedPrefs
import app.logging.Analytics
import app.logging.reportFailure
import h90.DateTime
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlinx.coroutines.flow.MutableStateFlow

class DailyDealNotificationManager(
    val mainNotificationManager: UpdateHolder,
    val sharedPrefs: SharedPrefs,
    json: Json,
) {
    val json: Json = json

    /**
     * Loaded from storage during construction; json, declared above, is already assigned when this
     * runs.
     */
    private val _state: MutableStateFlow<DailyDealNotificationDTO?> = MutableStateFlow(loadNotification())
    val state = _state

    fun loadNotification(): DailyDealNotificationDTO? {
        // A missing or empty entry yields null without decoding, and a decode failure is reported
        // and also yields null.
        val stored = sharedPrefs.getString("DailyDealNotification") ?: ""
        val result = runCatching {
            if (stored.isNotEmpty()) {
                json.decodeFromString(json.serializersModule.serializer(typeOf<DailyDealNotificationDTO?>()), stored)
            } else {
                null
            }
        }
        reportFailure(result)
        return result.getOrNull() as DailyDealNotificationDTO?
    }


    fun saveNotification(dto: DailyDealNotificationDTO?) {
        if (dto != null) {
            val result = runCatching {
                json.encodeToString(json.serializersModule.serializer(typeOf<DailyDealNotificationDTO>()), dto)
            }
            reportFailure(result)
            // an entry that fails to encode leaves the stored value untouched
            val encoded = result.getOrNull() ?: return
            sharedPrefs.setPref("DailyDealNotification", encoded)
        } else {
            // Clearing writes an empty string, which loadNotification reads back as null.
            sharedPrefs.setPref("DailyDealNotification", "")
        }
    }

    suspend fun activate(date: DateTime) {
        val activated = loadNotification()?.lastNotificationEnableDate != null

        // The property records the new state, hence the negation: it is true when this call
        // enables the notification.
        Analytics.Tracker.setBooleanProperty("daily cards notif activated", !activated)
        if (activated) {
            saveNotification(null)
            mainNotificationManager.updatesFlow.emit(NotificationRequest.DailyDealsCancel)
        } else {
            saveNotification(DailyDealNotificationDTO(date))
            Analytics.Tracker.logEvent("activate daily cards notif", null)
            mainNotificationManager.updatesFlow.emit(NotificationRequest.DailyDeal(date))
        }
        // Reloading instead of using the in-memory dto means a failed encode leaves the flow
        // showing the previously stored value.
        _state.value = loadNotification()
    }


}
