/*
 * Defines the events that chat click and long-click handlers pass to one callback. Message events
 * carry string timetokens, while reaction events carry Long ones.
 */
package app.chat.event

import app.chat.state.ReactionType

/**
 *
 * Use this state to trigger callback on click or long click events
 *
 */
sealed class ChatEvent {
    data class Message(val timetoken: String) : ChatEvent()
    data class Reaction(val timetoken: Long, val reaction: ReactionType) : ChatEvent()
    data class LongClickMessage(val timetoken: String) : ChatEvent()
    data class LongClickReaction(
        val timetoken: Long,
        val reaction: ReactionType
    ) : ChatEvent()

    data class User(val publicId: String) : ChatEvent()
    /**
     * Pairs the message timetoken with its user id, so one event identifies both the message and
     * the user.
     */
    data class UserMessage(val timetoken: String, val userId: String) : ChatEvent()
    data class Challenge(val challengeId: String) : ChatEvent()
}
