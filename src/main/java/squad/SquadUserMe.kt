/*
 * A color and a join time, which the squad mapper builds only when both are known.
 */
package squad

import org.threeten.bp.LocalDateTime

data class SquadUserMe(
  val color: String,
  val joinedAt: LocalDateTime
)
