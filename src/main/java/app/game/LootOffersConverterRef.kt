/*
 * Parses a JSON string into a map from string to boolean, using a serializer looked up from the
 * given Json's module, and returns null when decoding fails.
 */
package app.game

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.ui4.ignore
import kotlin.reflect.typeOf

internal object LootOffersConverterRef : (String, Json) -> Map<String, Boolean>? {

    override fun invoke(raw: String, store: Json): Map<String, Boolean>? {
        @Suppress("UNCHECKED_CAST")
        return runCatching {
            val serializer = store.serializersModule.serializer(
                typeOf<Map<String, Boolean>>()
            )
            // Text such as {"a":true} decodes to a map with a set to true; malformed text or a
            // non-boolean value throws, and runCatching turns that into null.
            val decoded = store.decodeFromString(serializer, raw)
            decoded as Map<String, Boolean>
        }
            .also { it.ignore() }
            .getOrNull()
    }
}
