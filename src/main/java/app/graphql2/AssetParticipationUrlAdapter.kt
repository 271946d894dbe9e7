package app.graphql2

import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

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
