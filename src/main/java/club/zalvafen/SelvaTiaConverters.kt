/*
 * Groups the three mappers that the view model uses for the card, the info column and the product
 * states.
 */
package club.zalvafen

import clubcard.ClubCardUiStateMapper

class SelvaTiaConverters(
    val clubCardUiStateConverter: ClubCardUiStateMapper,
    val selvaTiaColumnUiStateConverter: SelvaTiaStateMapper,
    val selvaTiaProductUiStateConverter: ClubProductUiStateConverter
)
