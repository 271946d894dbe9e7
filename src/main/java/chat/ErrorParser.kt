/*
 * Builds a ChatDTO from a message string and an optional JSON payload. A non-empty payload is
 * decoded as a message payload first, then against a fixed list of event payload types, and the
 * first one that decodes is kept. Without a payload, the message itself is read as a
 * ChatOldPayload. Decode failures are caught, and any case left unmatched ends in a ChatDTO with
 * ChatEventType.Empty and NoPayload rather than an exception.
 */
package chat

import app.chat.dto.ChatBanMessagePayloadDTO
import app.chat.dto.ChatDTO
import app.chat.dto.ChatEventType
import app.chat.dto.ChatMessagePayloadDTO
import app.chat.dto.ChatMetadatasDTO
import app.chat.dto.ChatUserDTO
import chat.dto.ChatBigOddPayloadDTO
import chat.dto.ChatChallengeJoinedPayload
import chat.dto.ChatEndOfDayPayloadDTO
import chat.dto.ChatEndOfWeekPayloadDTO
import chat.dto.ChatEnfBetPayloadDTO
import chat.dto.ChatOldPayload
import chat.dto.ChatPayload
import chat.dto.ChatPerfectDayPayloadDTO
import chat.dto.ChatUserPayloadDTO
import chat.dto.NoPayload
import kotlinx.serialization.json.Json

class ErrorParser(
    val json: Json
) {

    fun parseError(message: String, payload: String?, userId: Long?): ChatDTO {

        return if(payload.isNullOrEmpty().not()) {

            // runCatching turns a decode exception into null, so a payload of another shape just
            // moves on to the next attempt.
            val chatMessageMetadatas: ChatMetadatasDTO<ChatMessagePayloadDTO>? =
                runCatching { json.decodeFromString<ChatMetadatasDTO<ChatMessagePayloadDTO>>(payload!!) }.getOrNull()
            // The ChatDTO text comes from the decoded payload, not the message argument, and a
            // null userId becomes 0L.
            if (chatMessageMetadatas != null) ChatDTO(
                chatMessageMetadatas.payload.message,
                chatMessageMetadatas,
                userId ?: 0L
            )

            else {

                // Tries each known payload type in turn, falling back to an empty event.
                val achievementMessage: ChatMetadatasDTO<out ChatPayload> =
                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatEnfBetPayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatBigOddPayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatEndOfWeekPayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatChallengeJoinedPayload>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatUserPayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatEndOfDayPayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatBanMessagePayloadDTO>>(payload!!) }.getOrNull() ?:

                    runCatching { json.decodeFromString<ChatMetadatasDTO<ChatPerfectDayPayloadDTO>>(payload!!) }.getOrNull() ?:

                    ChatDTO(
                        message,
                        ChatMetadatasDTO(ChatEventType.Empty, NoPayload),
                        0L
                    )
                        .payload

                // The Empty fallback above is built with 0L, but only its payload is kept, so the
                // caller's userId (or 0L) still applies here. The first type in the chain that
                // decodes wins, so reordering the chain can change how a payload is classified.
                ChatDTO(message, achievementMessage, userId ?: 0L)
            }

        } else {

            runCatching {
                // An empty message skips decoding and goes straight to the Empty fallback.
                if (!message.isNullOrEmpty())
                    json.decodeFromString<ChatOldPayload>(message)
                else null
            }
            .getOrNull()
            ?.let { oldPayload ->

                val (oldMessage, userId) = oldPayload.payload to userId

                val chatMessage = oldMessage.message
                // A null user leads to the Empty fallback below. A missing avatar2d becomes an
                // empty string.
                val user = with(oldMessage.user ?: return@let null) {
                    // The user id comes from the old message's user_id field, not from the nested
                    // user object.
                    ChatUserDTO(oldMessage.user_id, name, avatar2d
                            .orEmpty(), false, joinedAt)
                }

                ChatDTO(
                    chatMessage,
                    ChatMetadatasDTO(
                        ChatEventType.MESSAGE,
                        ChatMessagePayloadDTO(chatMessage, user)
                    )
                )

            } ?: ChatDTO(
                message,
                ChatMetadatasDTO(ChatEventType.Empty, NoPayload),
                0L
            )
        }
    }
}
