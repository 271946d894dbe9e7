/*
 * Maps the rewardList field to FetchReferringRewardsData and back, where rewardList is a list
 * whose items are each handled by GiftRankAdapter through Adapters.list.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.FetchReferringRewardsQuery.FetchReferringRewardsData
import m9.JsonReader
import m9.JsonWriter

object RewardListAdapter : Adapter<FetchReferringRewardsData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchReferringRewardsData {
        var rewardList: List<app.graphql.FetchReferringRewardsQuery.ReferralRewardList>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the rewardList key never appears, the variable stays null and rewardList!!
                // below throws NullPointerException.
                0 -> rewardList = Adapters.list(Adapters.adapterOf(GiftRankAdapter, false)).fromJson(reader, customScalarAdapters) as List<app.graphql.FetchReferringRewardsQuery.ReferralRewardList>?
                else -> break
            }
        }

        return FetchReferringRewardsData(rewardList!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchReferringRewardsData) {
        writer.name("rewardList")
        Adapters.list(Adapters.adapterOf(GiftRankAdapter, false)).toJson(writer, customScalarAdapters, value.rewardList)
    }

    /**
     * Each entry's index selects a when branch in fromJson. A name added here without a matching
     * branch would fall into else and end the loop.
     */
    val RESPONSE_NAMES = listOf("rewardList")
}
