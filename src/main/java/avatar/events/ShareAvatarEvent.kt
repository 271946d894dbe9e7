/*
 * Logs a "share avatar" event with a Boolean "own avatar" parameter.
 */
package avatar.events

import app.logging.AnalyticsEvent

class ShareAvatarEvent(ownAvatar: Boolean) : AnalyticsEvent(
    name = "share avatar",
    mapOf("own avatar" to ownAvatar),
)
