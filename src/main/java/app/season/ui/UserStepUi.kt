/*
 * Three integer counters held as SeasonHeaderUi.nextStep; each defaults to 0.
 */
package app.season.ui

data class UserStepUi(
    val rank: Int = 0,
    val account: Int = 0,
    val unlockGoal: Int = 0
)
