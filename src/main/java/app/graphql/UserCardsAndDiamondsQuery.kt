/*
 * Defines the UserCardsAndDiamondsAndroid GraphQL query, which fetches the current user's diamond
 * count and new cards with no variables. Decoding goes through UserMeAdapter6 into nested data
 * classes, and each card carries __typename plus the UserCard fragment's fields. Because the class
 * has no state, equality and hashing depend only on the class itself.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter6
import app.graphql2.UserCard
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserCardsAndDiamondsQuery : g0_2<UserCardsAndDiamondsQuery.UserCardsAndDiamondsData> {
  override fun id(): String = "ab594d033f74b75eb85e858b776a84a6a79c2ad0dd341da944415c850f2d7989"

  override fun b(): String = "query UserCardsAndDiamondsAndroid { userMe { diamonds newCards { __typename ...UserCard } } }  fragment UserCard on UserCard { id isAvailable level description teamId eventId category { id name cardsCount order } team { name shirtUrlHome } leagueIds userQuantity userLevel serial stock printed bonusCurrentLevel bonusNextLevel coinsNextLevel cardsQuantityNextLevel assetUrl startDate endDate }"

  override fun name(): String = "UserCardsAndDiamondsAndroid"

  /**
   * The operation declares no variables, so nothing is written.
   */
  override fun a(jsonWriter: h_2, customScalarAdapters: q_2) {
  }

  override fun adapter(): a0_2<UserCardsAndDiamondsData> = d_2.c(UserMeAdapter6, false)

  /**
   * With no fields, any two instances of this exact class compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == UserCardsAndDiamondsQuery::class.java

  /**
   * Hashing the class object gives every instance the same hash, which keeps it consistent with
   * equals.
   */
  override fun hashCode(): Int = UserCardsAndDiamondsQuery::class.hashCode()

  data class UserCardsAndDiamondsData(val userMe: UserCardsUserMe?) : b0_2.a_2 {
    override fun toString(): String = "Data(userMe=$userMe)"
  }

  data class UserCardsNewCard(val __typename: String, val userCard: UserCard) {
    override fun toString(): String = "NewCard(__typename=$__typename, userCard=$userCard)"
  }

  /**
   * diamonds and newCards are non-null here, even though userMe itself may be null.
   */
  data class UserCardsUserMe(val diamonds: Int, val newCards: List<UserCardsNewCard>) {
    override fun toString(): String = "UserMe(diamonds=$diamonds, newCards=$newCards)"
  }
}
