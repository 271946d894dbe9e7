/*
 * Describes a mutation that reports a watched rewarded ad by id and returns the next time a reward
 * is available, plus the gifts granted. The document embeds a GiftLockReward fragment whose item
 * fields vary by concrete type. serializeVariables writes only id, and the adapter aliased from
 * RewardedAdsAdapter2 reads the reply into Data.
 */
package app.graphql

import app.graphql.adapters.RewardedAdsAdapter2 as RewardedAdsAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj
import app.graphql2.GiftLockReward as InventoryItem
import h90.h_2
import java.io.IOException

data class RewardedAdsWatchedMutation(
  val id: String
) : Mutation<RewardedAdsWatchedMutation.Data> {
  override fun id(): String = "49c1963761495fd99adaafa8e5c60fcec3e0ded0a06483c0188e06aa78bb1e27"

  override fun name(): String = "RewardedAdsWatched"

  override fun document(): String =
    "mutation RewardedAdsWatched(\$id: ID!) { rewardedAdsWatched(id: \$id) { id nextRewardAvailable gifts { __typename ...GiftLockReward } } }  fragment GiftLockReward on RewardGift { id type quantity itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }"

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = RewardedAdsAdapter.obj(false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
                                  customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  data class Data(
    val rewardedAdsWatched: RewardedAdsWatched
  ) : Operation.Data

  data class RewardedAdsWatched(
    val id: String,
    val nextRewardAvailable: h_2,
    val gifts: List<Gift>
  )

  /**
   * giftLockReward holds the fragment fields, typed by GiftLockReward imported as InventoryItem,
   * and __typename tells which item variant the server returned.
   */
  data class Gift(
    val __typename: String,
    val giftLockReward: InventoryItem
  )
}
