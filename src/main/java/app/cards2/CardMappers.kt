/*
 * Converts GraphQL card results into CardInfo, once for a single user card and once for a list of
 * categories that each hold card fragments. Both paths build the category, team and icon fields
 * the same way.
 */
package app.cards2

import app.graphql.FetchCardCategoriesQuery
import app.graphql2.UserCard
import app.model.card.CardCategory
import app.ui.spanned.orZero

/**
 * The card's level, passed through orZero, becomes the rarity. The team's home shirt URL becomes
 * the icon.
 */
fun UserCard.toCardInfo(): CardInfo {
    val teamInfo = CardTeamInfo(teamId, team?.name)
    val cardCategory = category?.let {
        CardCategory(
            order = it.order.orZero(),
            cardsCount = it.cardsCount,
            id = it.id,
            name = it.name
        )
    }

    return CardInfo(
        id,
        isAvailable,
        level.orZero(),
        description,
        cardCategory,
        teamInfo,
        team?.shirtUrlHome,
        bonusNextLevel?.toFloat(),
        stock,
        printed
        )
}

fun List<FetchCardCategoriesQuery.CardCategory>.toCategoryCardsInfoList(): ArrayList<CategoryCardsInfo> {
    // The list is presized to the input, with one CategoryCardsInfo per category, in the same
    // order.
    return mapTo(ArrayList(size)) {
        CategoryCardsInfo(
            it.id,
            it.name,
            it.cards?.map { cards -> cards.selmenixCard.let { cardFragment ->
                CardInfo(
                    cardFragment.id,
                    cardFragment.isAvailable,
                    cardFragment.level.orZero(),
                    cardFragment.description,
                    cardFragment.category?.let { category ->
                        CardCategory(
                            order = category.order.orZero(),
                            cardsCount = category.cardsCount,
                            id = category.id,
                            name = category.name
                        )
                    },
                    CardTeamInfo(cardFragment.teamId, cardFragment.team?.name),
                    cardFragment.team?.shirtUrlHome,
                    cardFragment.bonusNextLevel?.toFloat(),
                    cardFragment.stock,
                    cardFragment.printed
                )
            } } ?: emptyList(),
            it.cardsCount
        )
    }
}
