/*
 * Converts a User.NewCard to and from a reader and writer. The loop collects only "__typename",
 * and ChallengeAdapter then reads the userCard part from the same reader.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object UserSquadAdapter : b_2<User.NewCard> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun b(reader: g_2, customScalarAdapters: q_2): User.NewCard {
    var typename: String? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.d()
    val userCard = ChallengeAdapter.read(reader, customScalarAdapters)
    // A missing typename throws NullPointerException here, but only after ChallengeAdapter has
    // already read the card.
    return User.NewCard(typename!!, userCard)
  }

  override fun a(writer: h_2, customScalarAdapters: q_2, value: User.NewCard) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    // No name is written for userCard; ChallengeAdapter writes its content directly after the
    // typename.
    ChallengeAdapter.write(writer, customScalarAdapters, value.userCard)
  }
}
