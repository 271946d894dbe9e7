/*
 * Converts between a JSON object and Gift.OnLeaderboard, whose only field is an optional
 * assetParticipationUrl string; fromJson reads it and toJson writes it back under the same key.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.Gift.OnLeaderboard

/**
 * Reads and writes Gift.OnLeaderboard.
 */
object AssetParticipationUrlAdapter {
    val RESPONSE_NAMES = listOf("assetParticipationUrl")
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnLeaderboard {
        var assetParticipationUrl: String? = null

        // The loop ends at the first index other than 0. If assetParticipationUrl is absent or
        // JSON null, the result holds null instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> assetParticipationUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnLeaderboard(assetParticipationUrl)
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLeaderboard) {
        writer.name("assetParticipationUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetParticipationUrl)
    }
}
