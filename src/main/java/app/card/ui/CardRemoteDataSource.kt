package app.card.ui

import api.GraphQlClient
import app.graphql.UserCardLevelUpAndroidMutation
import app.inputs.Currency
import i9.d0_2 as Optional

/** Levels one of the user's cards up on the server; the level is paid in coins. */
class CardRemoteDataSource(private val graphQlClient: GraphQlClient) {
    suspend fun redeemCode(cardId: String) =
        graphQlClient.fetchQuery(UserCardLevelUpAndroidMutation(cardId, Optional.Present(Currency.coins)))
}
