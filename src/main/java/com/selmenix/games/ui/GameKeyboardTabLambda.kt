package com.selmenix.games.ui

import app.analytics.events.SelvaTiaOrigin
import club.zenvinex.BetLimit

class GameKeyboardTabLambda(private val onSelect: (BetLimit) -> Unit) : (SelvaTiaOrigin) -> Unit {
    override fun invoke(origin: SelvaTiaOrigin) {
        // The origin argument is ignored; every call passes BetLimit.Keyboard (the bet keyboard).
        onSelect(BetLimit.Keyboard)
    }
}
