/*
 * Reads and writes the user object with bankroll and newCards. b fills each field in whatever
 * order the when branches come up and then builds UserMe, while a writes them in the list's order.
 * bankroll goes through the adapter that customScalarAdapters holds for BigIntScalar.bigIntScalar,
 * so that entry must exist for both directions.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndCoinsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import app.inputs.BigIntScalar
import m9.g_2
import m9.h_2

object BankrollCardsAdapter : b_2<UserCardsAndCoinsQuery.UserMe> {
  /**
   * Index 0 is bankroll and index 1 is newCards, matching the when branches.
   */
  val RESPONSE_NAMES = listOf("bankroll", "newCards")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      UserCardsAndCoinsQuery.UserMe {
    var bankroll: Long? = null
    var newCards: List<UserCardsAndCoinsQuery.NewCard>? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> bankroll = customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).b(reader, customScalarAdapters)
        // Each element of the list is handed to TypedResultAdapter.
        1 -> newCards = d_2.a(d_2.c(TypedResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are forced, so a response lacking either one throws.
    return UserCardsAndCoinsQuery.UserMe(
        bankroll = bankroll!!,
        newCards = newCards!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: UserCardsAndCoinsQuery.UserMe
  ) {
    writer.W("bankroll")
    customScalarAdapters.f<Long>(BigIntScalar.bigIntScalar).a(writer, customScalarAdapters, value.bankroll)
    writer.W("newCards")
    d_2.a(d_2.c(TypedResultAdapter, true)).a(writer, customScalarAdapters, value.newCards)
  }
}
