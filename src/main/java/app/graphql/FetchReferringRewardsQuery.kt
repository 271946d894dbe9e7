/*
 * Defines the FetchReferringRewardsAndroid GraphQL query with one required string variable, key,
 * defaulting to "referral". The query object supplies the operation text, writes its variable
 * through a(), and hands decoding to RewardListAdapter. The decoder yields nested data classes: a
 * list of reward lists, each with an optional list of typed gifts and a rank.
 */
package app.graphql

import app.graphql.adapters.RewardListAdapter
import app.friends.IncrementEnumAndroid
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

data class FetchReferringRewardsQuery(val key: String = "referral") : g0_2<FetchReferringRewardsQuery.FetchReferringRewardsData> {
  override fun id(): String = "4dab86e208fd691e6f22e0e3b8610f533790ad2a87a483c15ddbe5fd1eb44cd1"

  override fun b(): String = "query FetchReferringRewardsAndroid(\$key: String!) { rewardList(key: \$key) { gifts { type quantity } rank } }"

  override fun name(): String = "FetchReferringRewardsAndroid"

  /**
   * Writes the "key" field name before passing key to d_2.a; the name must match $key in b().
   */
  override fun a(jsonWriter: h_2, customScalarAdapters: q_2) {
    jsonWriter.W("key")
    d_2.a.a(jsonWriter, customScalarAdapters, key)
  }

  override fun adapter(): a0_2<FetchReferringRewardsData> = d_2.c(RewardListAdapter, false)

  override fun toString(): String = "FetchReferringRewardsAndroidQuery(key=$key)"

  data class FetchReferringRewardsData(val rewardList: List<ReferralRewardList>) : b0_2.a_2 {
    override fun toString(): String = "Data(rewardList=$rewardList)"
  }

  /**
   * quantity may be null even when the gift type is present.
   */
  data class ReferralGift(val type: IncrementEnumAndroid, val quantity: Int?) {
    override fun toString(): String = "Gift(type=$type, quantity=$quantity)"
  }

  /**
   * gifts can be null while rank is always an Int.
   */
  data class ReferralRewardList(val gifts: List<ReferralGift>?, val rank: Int) {
    override fun toString(): String = "RewardList(gifts=$gifts, rank=$rank)"
  }
}
