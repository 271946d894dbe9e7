/*
 * Pairs an EmojiType, decoded through ChatActionTypeSerializer, with a payload naming the acting
 * user.
 */
package app.chat.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatActionDTO(
    @Serializable(with = ChatActionTypeSerializer::class)
    val type: EmojiType,
    val payload: ChatActionPayloadDTO,
)
