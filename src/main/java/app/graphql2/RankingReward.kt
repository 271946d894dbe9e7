/*
 * Pairs a rank with the list of gifts awarded at it.
 */
package app.graphql2

data class RankingReward(
    val rank: Int,
    val gifts: List<Gift>,
){
  /**
   * This nested Gift shadows the package-level Gift, so the field's type is written fully
   * qualified.
   */
  data class Gift(
      val __typename: String,
      val gift: app.graphql2.Gift
  )
}
