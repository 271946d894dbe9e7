/*
 * One-off events the divisions page emits: scrolling to an item, either plainly or initially from
 * a start index to a target index, opening a league's ranking, and showing a rewards sheet or
 * opening rewards.
 */
package app.league.divisions

import com.selmenix.libraries.navigation.domain.RewardsUiState
import league.ui2.DivisionSheetRewardsUi

sealed class DivisionsEvent {
  data class ScrollTo(
    val index: Int,
  ) : DivisionsEvent()

  data class InitScrollTo(
    val startIndex: Int,
    val toIndex: Int
  ) : DivisionsEvent()

  data class OpenLeagueRanking(
    val leagueId: String,
  ) : DivisionsEvent()

  data class ShowRewardBottomSheet(
    val state: DivisionSheetRewardsUi,
  ) : DivisionsEvent()

  data class ShowOpeningReward(
    val rewards: RewardsUiState,
  ) : DivisionsEvent()
}
