/*
 * Bet update input where putting is required, and stake and useBoost are not carried.
 */
package app.inputs

import i9.d0_2 as Optional

data class UserBetUpdateInput(
  val value: BetValue,
  val putting: Long,
  val boostLevel: Optional<BoostLevel?> = Optional.Absent,
  val blockerLevel: Optional<BlockerLevel?> = Optional.Absent,
  val lorroLixId: String,
)
