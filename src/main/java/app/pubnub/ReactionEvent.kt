package app.pubnub

/**
 * What happened to a message action on the channel: PubNub's "added" and "removed" events.
 */
enum class ReactionEvent { ADDED, REMOVED }
