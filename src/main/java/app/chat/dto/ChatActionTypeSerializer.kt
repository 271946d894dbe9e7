/*
 * Serializes EmojiType through EnumValueSerializer over all its values, passing "type" and Scared.
 */
package app.chat.dto

import app.serialization.EnumValueSerializer

object ChatActionTypeSerializer : EnumValueSerializer<EmojiType>("type", EmojiType.values(), EmojiType.Scared)
