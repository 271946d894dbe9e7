/*
 * Builds UserCardsAndDiamondsQuery.UserCardsNewCard from one object read in two passes. b loops on
 * G0 to take __typename, calls reader.d, then lets ChallengeAdapter.read parse userCard from the
 * same reader. a writes __typename and then hands the writer to ChallengeAdapter.write.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndDiamondsQuery
import app.graphql2.ChallengeAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object TypenameAndNodeAdapter : b_2<UserCardsAndDiamondsQuery.UserCardsNewCard> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): UserCardsAndDiamondsQuery.UserCardsNewCard {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val userCard = ChallengeAdapter.read(reader, customScalarAdapters)
      // If __typename never appeared, the !! throws NullPointerException after
      // ChallengeAdapter.read has already consumed the object.
      return UserCardsAndDiamondsQuery.UserCardsNewCard(
        __typename = typename!!,
        userCard = userCard
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserCardsAndDiamondsQuery.UserCardsNewCard) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        ChallengeAdapter.fieldNames
        ChallengeAdapter.write(writer, customScalarAdapters, value.userCard)
    }
}
