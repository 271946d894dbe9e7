/*
 * Holds the fields of a user's bet, with each optional field Absent unless given.
 */
package app.inputs

import i9.d0_2 as Optional

data class UserBetInput(
  val value: BetValue,
  val stake: Optional<Int?> = Optional.Absent,
  val putting: Optional<Long?> = Optional.Absent,
  val useBoost: Boolean,
  val boostLevel: Optional<BoostLevel?> = Optional.Absent,
  val blockerLevel: Optional<BlockerLevel?> = Optional.Absent,
  val lorroLixId: String,
)
