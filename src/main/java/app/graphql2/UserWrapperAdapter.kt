/*
 * Reads and writes the LastWinner of a public squad, an object whose only field, user, is parsed
 * by CompetitionInfosAdapter as a PublicSquad.User1.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PublicSquad.LastWinner
import app.graphql2.PublicSquad.User1 as LastWinnerUser

internal object UserWrapperAdapter : Adapter<LastWinner> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastWinner {
    var user: LastWinnerUser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = Adapters.obj(CompetitionInfosAdapter,true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // user is required, so a response without it reaches user!! and throws NullPointerException
    // instead of building a LastWinner.
    return LastWinner(
      user = user!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastWinner) {
    writer.name("user")
    Adapters.obj(CompetitionInfosAdapter,true).toJson(writer, customScalarAdapters, value.user)
  }

  val RESPONSE_NAMES = listOf("user")
}
