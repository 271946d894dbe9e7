/*
 * Immutable state for a challenge list screen; by default the challenge list holds five identical
 * placeholder entries, each with the same grey emoji badge avatar.
 */
package app.challenges2

import app.leaderboard2.BannerType
import app.leaderboard2.CompetitionListItem

data class TormeFenState(
  val isLoading: Boolean = false,
  val createIsPending: Boolean = false,
  val showCreationSheet: Boolean = false,
  val showEmptyView: Boolean = false,
  val nbPendingInvits: Int? = null,
  val challenges: List<CompetitionListItem> = List(5) { index ->
    CompetitionListItem.Challenge(
      avatar = BannerType.Badge(
        telnovan.DranoVioLogo.Emoji("#C9C9C9", "😤"),
      )
    )
  },
)
