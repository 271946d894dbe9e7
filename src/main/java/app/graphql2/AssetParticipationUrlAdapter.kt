package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import app.graphql2.Gift.OnLeaderboard

/**
 * This adapter is read-only and has no toJson.
 */
object AssetParticipationUrlAdapter {
    val RESPONSE_NAMES = listOf("assetParticipationUrl")
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnLeaderboard {
        var assetParticipationUrl: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> assetParticipationUrl = Adapters.nonNullStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // When assetParticipationUrl is absent, OnLeaderboard receives null and nothing throws.
        return OnLeaderboard(assetParticipationUrl)
    }
}
