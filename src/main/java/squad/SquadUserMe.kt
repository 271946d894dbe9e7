package squad

import org.threeten.bp.LocalDateTime as h_2

/**
 * Built by the mapper only when both owner color and join time are non-null.
 */
data class SquadUserMe(
  val color: String,
  val joinedAt: h_2
)
