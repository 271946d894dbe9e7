/*
 * Parses a NewCard in two passes over one object: the loop reads only __typename, then after a
 * rewind ChallengeAdapter reads the object again to build the UserCard. toJson writes __typename
 * and then hands off to ChallengeAdapter. No object is opened or closed in that method.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndCoinsQuery.NewCard
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.ChallengeAdapter
import app.graphql2.UserCard

public object TypedResultAdapter : Adapter<NewCard> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewCard {
    var typename: String? = null
    var userCard: UserCard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding lets ChallengeAdapter read the same fields again from the start of the object.
    reader.rewind()

    userCard = ChallengeAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appeared, typename!! throws here.
    return NewCard(
      __typename = typename!!,
      userCard = userCard
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewCard,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChallengeAdapter.toJson(writer, customScalarAdapters, value.userCard)
  }
}
