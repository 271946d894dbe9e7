/*
 * Serializes ChatEventType through EnumValueSerializer under the serial name "type", passing Empty
 * as its default.
 */
package app.chat.dto

import app.serialization.EnumValueSerializer

internal object MetadataTypeSerializer : EnumValueSerializer<ChatEventType>(
    serialName = "type",
    values = ChatEventType.values(),
    defaultValue = ChatEventType.Empty
)
