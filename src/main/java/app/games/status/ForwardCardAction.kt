/*
 * Forwards each BetLimit it receives, unchanged, to the wrapped callback.
 */
package app.games.status

import club.zenvinex.BetLimit

internal class ForwardCardAction(
    private val action: (BetLimit) -> Unit
) : (BetLimit) -> Unit {
    override fun invoke(card: BetLimit) {
        action.invoke(card)

    }
}
