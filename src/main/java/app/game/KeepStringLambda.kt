/*
 * Returns the given string unchanged; the Json argument is never used.
 */
package app.game

import kotlinx.serialization.json.Json

internal object KeepStringLambda : (String, Json) -> String {
    override fun invoke(value: String, store: Json): String = value
}
