/*
 * Card callback that ignores its BetLimit argument and has no effect.
 */
package app.games.status

import club.zenvinex.BetLimit

internal object NoopCardAction : (BetLimit) -> Unit {
    override fun invoke(card: BetLimit) = Unit
}
