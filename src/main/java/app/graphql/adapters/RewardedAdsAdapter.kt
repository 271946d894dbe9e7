package app.graphql.adapters

import app.graphql.RewardedAdsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

/**
 * Carries only the rewardedAds list, which is required.
 */
object RewardedAdsAdapter: Adapter<RewardedAdsQuery.RewardedAdsData> {
    val RESPONSE_NAMES = listOf("rewardedAds")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardedAdsQuery.RewardedAdsData
    ) {
        writer.name("rewardedAds")
        // obj(false) wraps each element in its own object without buffering; neither the list nor
        // its elements are nullable.
        RewardItemAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.rewardedAds)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RewardedAdsQuery.RewardedAdsData {
        var _rewardedAds: List<RewardedAdsQuery.RewardedAd>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rewardedAds = RewardItemAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing rewardedAds throws here; an empty array still gives an empty list.
        return RewardedAdsQuery.RewardedAdsData(
            rewardedAds = _rewardedAds!!,
        )
    }
}
