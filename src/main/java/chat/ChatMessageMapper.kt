package chat

import app.chat.BrimeTraDomain
import app.chat.dto.ChatDTO
import app.oblalor.toBrimeTraDomain

/**
 * Maps a decoded chat message to its domain entry; a message that does not map gives the empty entry.
 */
class ChatMessageMapper {
    operator fun invoke(dto: ChatDTO): BrimeTraDomain = dto.toBrimeTraDomain()
}
