/*
 * Maps notification kinds to per-squad topic strings and back.
 */
package com.selmenix.squad.settings.notifications

import squad3.chatId

enum class NotifType {
    CHAT, ACTU;

    fun getTypeString(id: String, isPublic: Boolean = false): String {
        return when (this) {
            CHAT -> chatId(id, isPublic)
            ACTU -> "squads.$id.activity"
        }
    }

    companion object {
        fun getType(value: String): NotifType {
            // Chat is tested first, so a string containing both words is CHAT, and unmatched
            // strings also default to CHAT.
            return if (value.contains("chat")) CHAT else if (value.contains("activity")) ACTU else CHAT
        }
    }
}
