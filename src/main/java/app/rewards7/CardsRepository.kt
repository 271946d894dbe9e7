package app.rewards7

import account.sync.UserDataRepository
import account.sync.UserSync
import api.GraphQlClient
import app.cards2.CategoryCardsInfo
import app.cards2.toCategoryCardsInfoList
import app.graphql.FetchCardCategoriesQuery
import app.model.card.UserCardsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The cards of the game by category, and the cards the user owns. */
class CardsRepository(
    private val graphQlClient: GraphQlClient,
    private val userSync: UserSync,
    private val userDataRepository: UserDataRepository
) {
    /** Every category with its cards, fetched from the server on each collection; a failed fetch gives no category. */
    val cards: Flow<List<CategoryCardsInfo>> = flow {
        emit(graphQlClient.fetchOperation(FetchCardCategoriesQuery()).getOrNull()?.cardCategories.orEmpty().toCategoryCardsInfoList())
    }

    /** The user's cards as the user holds them; collecting reloads them from the server first, and a level-up's reload updates them. */
    val groupedCards: Flow<UserCardsInfo> = userSync.userFlow
        .onStart { userDataRepository.loadBadges() }
        .map { UserCardsInfo(it.newCards) }
}
