/*
 * A shared event handler that accepts any club card event and does nothing.
 */
package app.clubcard

import app.profile2.ClubCardData.ClubCardEvent

object IgnoreClickLambda: (ClubCardEvent) -> Unit {
    override fun invoke(it: ClubCardEvent) {
        return
    }
}
