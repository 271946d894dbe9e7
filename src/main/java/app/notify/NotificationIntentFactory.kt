package app.notify

import android.content.Intent

/**
 * Builds the intent that opens the screen of a notification target, or null for targets it does
 * not handle.
 */
interface NotificationIntentFactory {
    fun toIntent(target: NotificationTarget): Intent?
}
