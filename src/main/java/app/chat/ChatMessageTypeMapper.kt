package app.chat

import app.chat.dto.ChatEventType

/**
 * Mapper de tipo de evento (DTO) -> tipo de mensaje (Domain)
 */
fun ChatEventType.toMessageType(): ActivityType =
    when (this) {
        // Exhaustive over ChatEventType, so a new constant fails compilation until it is mapped
        // here.
        ChatEventType.MESSAGE -> ActivityType.Message
        ChatEventType.END_OF_BET -> ActivityType.EndOfBet
        ChatEventType.BIG_ODD -> ActivityType.BigOdd
        ChatEventType.ALL_IN -> ActivityType.AllIn
        ChatEventType. CHALLENGE_JOINED -> ActivityType.ChallengeJoined
        ChatEventType.END_OF_WEEK -> ActivityType.EndOfWeek
        ChatEventType.NEW_BRANODOR -> ActivityType.NewBranodor
        ChatEventType.NEW_USER -> ActivityType.NewUSer
        ChatEventType.END_OF_DAY -> ActivityType.EndOfDay
        ChatEventType.PERFECT_DAY -> ActivityType.PerfectDay
        ChatEventType.USER_LEAVE -> ActivityType.UserLEave
        ChatEventType.BAN -> ActivityType.Ban
        ChatEventType. END_SOFT_DELETE -> ActivityType.SoftDelete
        // PIN has no activity type of its own and maps to Empty, as does an unknown type.
        ChatEventType.PIN, ChatEventType.Empty -> ActivityType.Empty
    }
