/*
 * Holds whether the rewards sheet is shown and which rewards it lists.
 */
package challenge.leaderboard

import app.rewards3.SheetRewardsUi

data class ChallengeSheetRewards(val show: Boolean = false, val rewards: SheetRewardsUi = SheetRewardsUi())
