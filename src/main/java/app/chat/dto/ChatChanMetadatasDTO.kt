/*
 * Holds a channel timetoken that is 0 unless given, without @Serializable.
 */
package app.chat.dto

data class ChatChanMetadatasDTO(
    val timetoken: Long = 0L,
)
