/*
 * A shared origin callback that does nothing, used as GameBetKeyboard's default onClubSeeMore.
 */
package app.bet.keyboard

import app.analytics.events.SelvaTiaOrigin

val NoOpConsumer = object : (SelvaTiaOrigin) -> Unit {
    override fun invoke(origin: SelvaTiaOrigin) {
    }
}
