/*
 * A no-argument callback that always passes BetLimit.Games to its handler.
 */
package app.squad4

import club.zenvinex.BetLimit

internal class GameSelectAction(
    private val onSelected: (BetLimit) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected(BetLimit.Games)
    }
}
