/*
 * Callable that reports BetLimit.Diamonds to the callback given at construction.
 */
package com.selmenix.games.ui

import club.zenvinex.BetLimit

class DiamondsSelectAction(private val onSelect: (BetLimit) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(BetLimit.Diamonds)
    }
}
