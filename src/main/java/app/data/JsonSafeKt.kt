package app.data

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The stored JSON decoded as [T], or null when it is not valid JSON of that shape. */
inline fun <reified T> String.decodeStringSafeOrNull(json: Json): T? =
    runCatching { json.decodeFromString<T>(this) }.getOrNull()

/** This value as JSON, or null when it can't be encoded. */
inline fun <reified T> T.encodeStringSafeOrNull(json: Json): String? =
    runCatching { json.encodeToString(this) }.getOrNull()
