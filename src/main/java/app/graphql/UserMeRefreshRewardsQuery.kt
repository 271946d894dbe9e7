/*
 * Fetches the current user's balances, new cards and assets through a query with no variables. The
 * adapter decodes the reply into Data, then UserMe, with each card and asset wrapped alongside its
 * __typename. Because the class has no properties, equality and hashing are defined by class
 * alone.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj
import app.graphql2.UserAsset
import app.graphql2.UserCard

class UserMeRefreshRewardsQuery : Query<UserMeRefreshRewardsQuery.Data> {
    override fun id(): String = "4f5288aeae149046194b0fadcd054654644d92032f6bb7d822109cece44d8505"

    override fun name(): String = "UserMeRefreshRewardsAndroid"

    override fun document(): String = "query UserMeRefreshRewardsAndroid { userMe { bankroll cardsCount diamonds newCards { __typename ...UserCard } assets { __typename ...UserAsset } } }  fragment UserCard on UserCard { id isAvailable level description teamId eventId category { id name cardsCount order } team { name shirtUrlHome } leagueIds userQuantity userLevel serial stock printed bonusCurrentLevel bonusNextLevel coinsNextLevel cardsQuantityNextLevel assetUrl startDate endDate }  fragment UserAsset on UserAsset { name details units }"

    override fun rootField() = rootFieldOf("Query")
    override fun adapter(): Adapter<Data> = UserMeAdapter.obj()

    // The query has no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Having no state, every instance equals every other one, since the class is not open.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class

    /**
     * Hashing the class gives equal instances equal hashes, keeping this consistent with equals.
     */
    override fun hashCode() = this::class.hashCode()

    data class Data(
            val userMe: UserMe?
    ) : Query.Data
    /**
     * Only userMe itself may be null: once present, both lists and all counts are non-null, and
     * bankroll is read as a Long.
     */
    data class UserMe(
            val bankroll: Long,
            val cardsCount: Int,
            val diamonds: Int,
            val newCards: List<NewCard>,
            val assets: List<Asset>
    )
    /**
     * Wraps the card read through the UserCard fragment together with its __typename, and Asset
     * does the same for UserAsset.
     */
    data class NewCard(
            val __typename: String,
            val userCard: UserCard
    )
    data class Asset(
            val __typename: String,
            val userAsset: UserAsset
    )
}
