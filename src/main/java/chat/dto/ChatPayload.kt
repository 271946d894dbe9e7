package chat.dto

/**
 * The payload of a chat message: each payload DTO and each domain payload of the squad chat is one.
 */
interface ChatPayload
