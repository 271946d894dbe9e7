/*
 * Callable object that forwards Destination.BetLimit to onSelect whenever it is invoked.
 */
package app.games.ui

import navigation.Destination

class BetLimitSelector(
    private val onSelect: (Destination) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(Destination.BetLimit)
    }
}
