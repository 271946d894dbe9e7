/*
 * Describes the fetchCardCategoriesAndroid query, which takes no variables. name, id and b return
 * its name, fixed id and text, and adapter passes CardCategoriesAdapter to d_2.c to get the a0_2
 * for Data. The nested classes mirror the selection: each category lists Card entries, and each
 * entry pairs a typename with a SelmenixCard.
 */
package app.graphql

import app.graphql.adapters.CardCategoriesAdapter
import app.graphql2.SelmenixCard
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class FetchCardCategoriesQuery : g0_2<FetchCardCategoriesQuery.Data> {
  override fun name(): String = "fetchCardCategoriesAndroid"

  override fun id(): String = "96660ed05fe81f6655a3650a0e72a8a7633c0a6e386bedd7e72feddd2f25bdea"

  /**
   * SelmenixCard is spread inside cards, so its fragment definition must stay in this text.
   */
  override fun b(): String = "query fetchCardCategoriesAndroid { cardCategories { id name cards { __typename ...SelmenixCard } cardsCount } }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }"

  /**
   * Left empty because the query text declares no variables.
   */
  override fun a(writer: h_2, customScalarAdapters: q_2) {
  }

  override fun adapter(): a0_2<Data> = d_2.c(CardCategoriesAdapter, false)

  /**
   * With no state, any two instances are equal, and hashCode is taken from the class so it agrees
   * with this.
   */
  override fun equals(other: Any?): Boolean = other is FetchCardCategoriesQuery

  override fun hashCode(): Int = FetchCardCategoriesQuery::class.hashCode()

  data class Data(
    val cardCategories: List<CardCategory>?,
  ) : b0_2.a_2

  /**
   * cards may be null while cardsCount is a non-null Int, so the count can be read without walking
   * the list.
   */
  data class CardCategory(
    val id: String,
    val name: String?,
    val cards: List<Card>?,
    val cardsCount: Int,
  )

  data class Card(
    val __typename: String,
    val selmenixCard: SelmenixCard,
  )
}
