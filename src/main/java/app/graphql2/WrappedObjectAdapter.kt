package app.graphql2

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Pairs __typename with the team fields that TeamAdapter reads.
 */
object WrappedObjectAdapter : Adapter2<MembershipData.AwayTeam> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MembershipData.AwayTeam {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The team fields come from the same reader after the __typename loop stops, so the stream
        // must continue with them.
        val gameTeam = reader.run {
            skipValue()
            with(TeamAdapter) {
                fromJson(reader, customScalarAdapters)
            }
        }

        // Throws NullPointerException when __typename was absent.
        return MembershipData.AwayTeam(
                typename = typename!!,
                gameTeam = gameTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MembershipData.AwayTeam) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        with(TeamAdapter) {
            toJson(writer, customScalarAdapters, value.gameTeam)
        }
    }

}
