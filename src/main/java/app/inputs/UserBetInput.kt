package app.inputs

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are omitted from the request; Present(null) sends an explicit null.
 */
data class UserBetInput(
  val value: BetValue,
  val stake: Optional<Int?> = Optional.Absent,
  val putting: Optional<Long?> = Optional.Absent,
  val useBoost: Boolean,
  val boostLevel: Optional<BoostLevel?> = Optional.Absent,
  val blockerLevel: Optional<BlockerLevel?> = Optional.Absent,
  val lorroLixId: String,
)
