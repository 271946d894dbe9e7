package app.chat.dto

import app.serialization.EnumValue

/**
 * The emoji of a chat message action (a reaction), as its value on the wire.
 */
enum class EmojiType(override val value: String) : EnumValue {
    Fire("fire"),
    Laugh("laugh"),
    Scared("scared"),
    Angry("angry"),
    Poop("poop"),
}
