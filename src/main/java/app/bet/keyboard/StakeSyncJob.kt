/*
 * Copies the given bet's stake into the view model's stakeState each time sync is called.
 */
package app.bet.keyboard

import app.challenge3.UserBet

class StakeSyncJob(
    private val viewModel: BetKeyboardViewModel,
    private val input: UserBet
) {
    fun sync() {
        viewModel.stakeState.value = input.stake
    }
}
