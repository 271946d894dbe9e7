/*
 * Converts UserInfo.AwayTeam to and from JSON. fromJson reads __typename, then rewinds so
 * TeamAdapter can parse the same object into gameTeamFragment. toJson writes __typename and then
 * lets TeamAdapter append the team fields.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object WrappedObjectAdapter : Adapter2<UserInfo.AwayTeam> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.AwayTeam {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The team fields are read from the same object again, from its start.
        val gameTeam = reader.run {
            rewind()
            with(TeamAdapter) {
                fromJson(reader, customScalarAdapters)
            }
        }

        return UserInfo.AwayTeam(
                __typename = typename!!,
                gameTeamFragment = gameTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.AwayTeam) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // TeamAdapter writes into the current object, so the team fields sit beside __typename
        // with no key of their own.
        with(TeamAdapter) {
            toJson(writer, customScalarAdapters, value.gameTeamFragment)
        }
    }

}
