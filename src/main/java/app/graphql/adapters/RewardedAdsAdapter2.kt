/*
 * Maps the Data of RewardedAdsWatchedMutation to and from JSON. Its single required
 * rewardedAdsWatched object is handed to RewardAdapter through obj.
 */
package app.graphql.adapters

import app.graphql.RewardedAdsWatchedMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RewardedAdsAdapter2 : Adapter<RewardedAdsWatchedMutation.Data> {
  val RESPONSE_NAMES = listOf("rewardedAdsWatched")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardedAdsWatchedMutation.Data {
    var rewardedAdsWatched: RewardedAdsWatchedMutation.RewardedAdsWatched? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The object is not wrapped in nullable, which matches the non-null field it fills in
        // Data.
        0 -> rewardedAdsWatched = Adapters.obj(RewardAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing rewardedAdsWatched makes !! throw NullPointerException.
    return RewardedAdsWatchedMutation.Data(
      rewardedAdsWatched = rewardedAdsWatched!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RewardedAdsWatchedMutation.Data,
  ) {
    writer.name("rewardedAdsWatched")
    // Writing uses the same obj(RewardAdapter, false) wrapper as reading, so both sides agree on
    // the object's shape.
    Adapters.obj(RewardAdapter, false).toJson(writer, customScalarAdapters, value.rewardedAdsWatched)
  }

}
