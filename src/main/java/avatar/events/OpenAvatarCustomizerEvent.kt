/*
 * Defines the single, parameterless "open avatar customizer" analytics event.
 */
package avatar.events

import app.logging.AnalyticsEvent

object OpenAvatarCustomizerEvent : AnalyticsEvent(
    name = "open avatar customizer"
)
