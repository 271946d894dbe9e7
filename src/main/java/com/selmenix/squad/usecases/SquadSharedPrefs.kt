/*
 * Keeps per-squad chat state in the app's SharedPreferences, under keys ending in the squad id. It
 * stores when the last message-deleted notice was shown, whether the notification-activation popup
 * was shown, and a running message count. Each write uses apply(), so it finishes in the
 * background while later reads already see the new value in memory.
 */
package com.selmenix.squad.usecases

import android.content.SharedPreferences
import com.selmenix.data.managers.SharedPrefs
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import app.logging.reportFailure as handleResult

class SquadSharedPrefs(private val sharedPrefs: SharedPrefs) {

    /**
     * A stored 0 means the value was never set and gives null. Read failures are reported through
     * handleResult and also give null. Epoch millis are converted with the device's current
     * offset, so the value matches the setter's only while that offset is unchanged.
     */
    fun lastMessageDeletedDisplayed(squadId: String): LocalDateTime? {
        val result: Result<Long> = kotlin.runCatching {
            sharedPrefs.sharedPrefs.getLong("message_delete_key__$squadId", 0)
        }

        return result.map { if (it == 0L) null else LocalDateTime.ofInstant(Instant.ofEpochMilli(it), OffsetDateTime.now().offset) }
            .also { it.handleResult() }
            .getOrNull()
    }

    fun setLastMessageDeletedDisplayed(squadId: String, time: LocalDateTime): Result<SharedPreferences.Editor> {
        return kotlin.runCatching {
            sharedPrefs.sharedPrefs.edit()
                .putLong("message_delete_key__$squadId", time.toInstant(OffsetDateTime.now().offset).toEpochMilli())
                .also { it.apply() }
        }
    }

    /*
    popup notification (L'enrollement au notification)
     */
    fun isPopupNotificationActivationDisplayed(squadId: String): Boolean {
        return sharedPrefs.sharedPrefs.getBoolean("popup_notification_activate__$squadId", false)
    }

    fun popupNotificationActivationDisplayed(squadId: String) {
        sharedPrefs.sharedPrefs.edit().putBoolean("popup_notification_activate__$squadId", true).apply()
    }

    /*
    Message comptage
     */
    fun messageCount(squadId: String): Int = sharedPrefs.sharedPrefs.getInt("message_count__$squadId", 0)

    /**
     * Returns the new count. For example, a stored 4 writes and returns 5, and any failure returns
     * 0.
     */
    fun incrementMessageCount(squadId: String): Int = kotlin.runCatching {
        val count = messageCount(squadId)+1
        sharedPrefs.sharedPrefs.edit().putInt("message_count__$squadId", count).apply()
        count
    }.getOrDefault(0)

    companion object {
        private const val MESSAGE_DELETE_KEY = "message_delete_key_"
        private const val POPUP_NOTIFICATION_ACTIVATE = "popup_notification_activate_"
        private const val MESSAGE_SQUAD_COUNT = "message_count_"
    }

}
