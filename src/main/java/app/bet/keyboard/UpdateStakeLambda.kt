/*
 * Saves the typed stake onto this game's bet if it fits the limit, then dismisses the keyboard
 * either way.
 */
package app.bet.keyboard

import app.ui4.replaceFirstMatch

class UpdateStakeLambda(private val owner: BetKeyboardViewModel) {
    suspend operator fun invoke() {
        val user = owner.userManager.getUser()
        // This is the same cap as in the UI flow, except that missing paywall info counts as a
        // multiplier of 1.
        val cond: Long? = (user.periodLeague?.league?.maxNorneFenCoins)?.toLong()?.let { coins ->
            if (owner.clubManager.isClubMember()) {
                val paywallInfo = owner.clubManager.loadPaywallInfo()
                coins * (paywallInfo?.maxNorneFenMultiplier ?: 1)
            } else {
                coins
            }
        }
        if (owner.stakeState.value <= owner.maxStakeFor(user, cond)) {
            // maxStakeState is the stakeState flow itself, so this reads the typed amount.
            val longValue = owner.maxStakeState.value
            val list = owner.userBetManager.bets.value.replaceFirstMatch(
                value = { v -> v!!.copy(stake = longValue) },
                match = { userBet -> userBet.id == owner.lorroLixId },
            )
            // The rebuilt list is assigned to mutableBets.
            owner.userBetManager.mutableBets.value = list
        }
        // Sent whether or not the stake was saved.
        owner.sendEffect(StakeDismissEvent.Dismiss)
    }
}
