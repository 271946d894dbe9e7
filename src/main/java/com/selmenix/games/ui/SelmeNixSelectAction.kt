package com.selmenix.games.ui

import club.zenvinex.BetLimit

class SelmeNixSelectAction(private val onSelect: (BetLimit) -> Unit) : () -> Unit {
    /**
     * Always reports BetLimit.SelmeNix to the callback given at construction.
     */
    override fun invoke() {
        onSelect(BetLimit.SelmeNix)
    }
}
