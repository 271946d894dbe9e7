/*
 * Models the chat's click and long-click actions as a closed set of event types, each carrying the
 * ids its handler needs, so a `when` over them can be exhaustive.
 */
package com.selmenix.squad.ui.chat

import app.chat.state.ReactionType

sealed class BrimeTraClickEvent {
    data class Message(val timetoken: String): BrimeTraClickEvent()
    data class User(val publicId: String): BrimeTraClickEvent()
    data class LongClickMessage(val timetoken: String): BrimeTraClickEvent()
    data class Challenge(val challengeId: String): BrimeTraClickEvent()
    /**
     * Reaction events hold the timetoken as a Long, while the message events hold it as a String.
     */
    data class Reaction(val timetoken: Long, val reaction: ReactionType): BrimeTraClickEvent()
    data class LongClickReaction(val timetoken: Long, val reaction: ReactionType): BrimeTraClickEvent()
    data class UserMessage(val timetoken: String, val userId: String): BrimeTraClickEvent()
}
