package com.selmenix.games.ui

import app.analytics.events.SelvaTiaOrigin
import club.zenvinex.BetLimit

/** Hands the keyboard's club "see more" on as the club paywall's origin of the same name (the keyboard's, for one it lacks). */
class KeyboardResultCallback(private val onResult: (BetLimit) -> Unit) : (SelvaTiaOrigin) -> Unit {
    override fun invoke(origin: SelvaTiaOrigin) = onResult(BetLimit.entries.firstOrNull { it.name == origin.name } ?: BetLimit.Keyboard)
}
