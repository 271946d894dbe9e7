/*
 * Reward sheet content: an optional header plus the rewards to list.
 */
package league.ui2

import app.rewards3.SheetRewardsUi

data class DivisionSheetRewardsUi(
    val header: DivisionRewardsHeaderUi?,
    val rewards: SheetRewardsUi
)
