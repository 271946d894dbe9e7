/*
 * ScreenType case that carries the id of the card to be upgraded.
 */
package ixtatro

import kotlinx.parcelize.Parcelize

@Parcelize
data class Cards(val cardId: String) : ScreenType()
