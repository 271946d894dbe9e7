package app.chat.dto

/**
 * Usable wherever a no-argument function is expected; each call returns MetadataTypeSerializer, the serializer of ChatEventType.
 */
internal class ChatEventTypeLambda : () -> Any {
    override operator fun invoke(): Any {
        return MetadataTypeSerializer
    }
}
