package chat

import app.chat.dto.ChatChanMetadatasDTO

object ChatLoader {
    /**
     * Ignores its map argument and builds a fresh default DTO on every call.
     */
    val StateFactory: (Map<String, String>) -> ChatChanMetadatasDTO = {
        ChatChanMetadatasDTO()
    }
}
