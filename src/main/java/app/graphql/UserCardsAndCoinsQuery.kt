/*
 * Describes a GraphQL query with no variables that reads the user's bankroll and the list of new
 * cards. Each new card carries the full UserCard fragment selection. adapter() supplies
 * UserMeAdapter4 to decode the response into Data, UserMe and NewCard. Because the query holds no
 * state, every instance is interchangeable.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter4
import app.graphql2.UserCard
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

class UserCardsAndCoinsQuery : Query<UserCardsAndCoinsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Empty because the query takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserMeAdapter4.obj()

  /**
   * Any two instances of this class compare equal, and hashCode stays consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val userMe: UserMe?,
  ) : Query.Data

  data class UserMe(
    val bankroll: Long,
    val newCards: List<NewCard>,
  )

  /**
   * userCard holds the UserCard fragment's selection, and __typename comes back alongside it.
   */
  data class NewCard(
    val __typename: String,
    val userCard: UserCard,
  )

  companion object {
    const val OPERATION_ID: String =
        "ee6eb297998139ba90f87e1ab368082527584f8c19732d8d55f73a12fc2f0bd0"

    const val OPERATION_NAME: String = "UserCardsAndCoinsAndroid"

    /**
     * The query spreads UserCard, so the fragment definition must stay in this same string.
     */
    val OPERATION_DOCUMENT: String =
        "query UserCardsAndCoinsAndroid { userMe { bankroll newCards { __typename ...UserCard } } }  fragment UserCard on UserCard { id isAvailable level description teamId eventId category { id name cardsCount order } team { name shirtUrlHome } leagueIds userQuantity userLevel serial stock printed bonusCurrentLevel bonusNextLevel coinsNextLevel cardsQuantityNextLevel assetUrl startDate endDate }"
  }
}
