package app.chat.dto

import app.serialization.EnumValue

/**
 * The type of a chat message's metadatas, as its value on the wire; unknown values read as Empty.
 */
enum class ChatEventType(override val value: String) : EnumValue {
    MESSAGE("message"),
    END_OF_BET("end_of_bet"),
    BIG_ODD("big_odd"),
    ALL_IN("all_in"),
    CHALLENGE_JOINED("challenge_joined"),
    END_OF_WEEK("end_of_week"),
    NEW_BRANODOR("new_branodor"),
    NEW_USER("new_user"),
    END_OF_DAY("end_of_day"),
    PERFECT_DAY("perfect_day"),
    USER_LEAVE("user_leave"),
    BAN("ban"),
    END_SOFT_DELETE("end_soft_delete"),
    PIN("pin"),
    Empty(""),
}
