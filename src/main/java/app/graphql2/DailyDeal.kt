/*
 * Holds one daily deal: its prices, offer type, optional next release time and an optional item.
 */
package app.graphql2

import app.inputs.OfferType
import h90.DateTime

data class DailyDeal(
    val id: Int,
    val price: Int,
    val clubPrice: Int?,
    val type: OfferType,
    val nextReleaseDateTime: DateTime?,
    val item: Item?,
) {

    /**
     * The item's __typename travels with an onCard that may be null.
     */
    data class Item(
        val __typename: String,
        val onCard: OnCard?,
    )

    data class OnCard(
        val id: String,
        val level: Int,
        val team: Team?,
    )

    data class Team(
        val name: String,
        val shirtUrlHome: String?,
    )
}
