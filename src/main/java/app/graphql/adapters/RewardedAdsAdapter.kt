/*
 * Reads and writes the root data of the rewarded ads query: one required rewardedAds list whose
 * elements each go through RewardItemAdapter wrapped by obj(false).
 */
package app.graphql.adapters

import app.graphql.RewardedAdsQuery
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.obj

object RewardedAdsAdapter: Adapter<RewardedAdsQuery.RewardedAdsData> {
    val RESPONSE_NAMES = listOf("rewardedAds")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardedAdsQuery.RewardedAdsData
    ) {
        writer.name("rewardedAds")
        RewardItemAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.rewardedAds)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RewardedAdsQuery.RewardedAdsData {
        // An empty array yields an empty list and is accepted; only a missing rewardedAds key
        // leaves this null and makes the !! below throw NullPointerException.
        var _rewardedAds: List<RewardedAdsQuery.RewardedAd>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rewardedAds = RewardItemAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RewardedAdsQuery.RewardedAdsData(
            rewardedAds = _rewardedAds!!,
        )
    }
}
