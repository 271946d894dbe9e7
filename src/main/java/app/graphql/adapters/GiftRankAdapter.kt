/*
 * Maps a ReferralRewardList to and from JSON as an optional list of gifts and a required integer
 * rank, with TypeQuantityAdapter reading each gift item. The order in RESPONSE_NAMES fixes the
 * selectName indexes, 0 for gifts and 1 for rank.
 */
package app.graphql.adapters

import app.graphql.FetchReferringRewardsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object GiftRankAdapter : Adapter<FetchReferringRewardsQuery.ReferralRewardList> {
  public val RESPONSE_NAMES: List<String> = listOf("gifts", "rank")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchReferringRewardsQuery.ReferralRewardList {
    var gifts: List<FetchReferringRewardsQuery.ReferralGift>? = null
    var rank: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable wraps the whole list, so gifts may be null as a whole, while the items in a
        // present list have no nullable wrapper.
        0 -> gifts = Adapters.nullable(Adapters.list(Adapters.objectAdapter(TypeQuantityAdapter,
            false))).fromJson(reader, customScalarAdapters)
        1 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rank goes through the non-null int adapter and the !! below, so a response without rank
    // fails here instead of producing a ReferralRewardList.
    return FetchReferringRewardsQuery.ReferralRewardList(
      gifts = gifts,
      rank = rank!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchReferringRewardsQuery.ReferralRewardList,
  ) {
    writer.name("gifts")
    Adapters.nullable(Adapters.list(Adapters.objectAdapter(TypeQuantityAdapter,
        false))).toJson(writer, customScalarAdapters, value.gifts)

    writer.name("rank")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
  }
}
