/*
 * Serializable event envelope that pairs a ChatEventType, encoded by MetadataTypeSerializer, with
 * a payload of any type.
 */
package app.chat.dto

import chat.dto.ChatPayload
import kotlinx.serialization.Serializable

@Serializable
data class ChatMetadatasDTO<T>(
    @Serializable(MetadataTypeSerializer::class)
    val type: ChatEventType,
    val payload: T
) {
    constructor(
        type: ChatEventType,
        payload: ChatPayload?
    ) : this(type, payload as T)
}
