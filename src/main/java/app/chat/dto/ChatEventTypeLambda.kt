package app.chat.dto

/**
 * Usable wherever a no-argument function is expected; each call returns ChatEventType.Serializer.
 */
internal class ChatEventTypeLambda : () -> Any {
    override operator fun invoke(): Any {
        return ChatEventType.Serializer
    }
}
