/*
 * Maps Squad.LastWinner to and from a JSON object whose only field, user, is handled by
 * TypenameAdapter3 wrapped through obj(true).
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.obj
import m9.JsonReader
import m9.JsonWriter

object UserAdapter2: Adapter<Squad.LastWinner> {
    val RESPONSE_NAMES = listOf("user")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Squad.LastWinner {
        var user: Squad.User1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = TypenameAdapter3.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // user is required, so if the field never appears, the !! throws NullPointerException.
        return Squad.LastWinner(
            user = user!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Squad.LastWinner
    ) {
        // Writes through the same TypenameAdapter3.obj(true) adapter that fromJson reads with.
        writer.name("user")
        TypenameAdapter3.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
}
