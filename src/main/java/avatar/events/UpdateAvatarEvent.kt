/*
 * Defines the single, parameterless "update avatar" analytics event.
 */
package avatar.events

import app.logging.AnalyticsEvent

object UpdateAvatarEvent : AnalyticsEvent(
    name = "update avatar"
)
