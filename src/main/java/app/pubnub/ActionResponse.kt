package app.pubnub

/**
 * A message action received on a chat channel, with whether it was added to or removed from its message.
 */
data class ActionResponse<T>(val action: T, val event: ReactionEvent)
