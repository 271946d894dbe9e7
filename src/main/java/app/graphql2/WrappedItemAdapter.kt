package app.graphql2

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Pairs __typename with the competition division fields that GameInfoAdapter reads.
 */
object WrappedItemAdapter : Adapter2<UserPeriodCompetitionLeague.CompetitionDivisionRef> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPeriodCompetitionLeague.CompetitionDivisionRef {
        // Holds the __typename value, which is passed on as typename.
        var rank: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // GameInfoAdapter continues on the same reader once the loop stops at a name outside
        // RESPONSE_NAMES.
        val competition = reader.run {
            skipValue()
            GameInfoAdapter.read(reader, customScalarAdapters)
        }

        // A missing __typename throws NullPointerException here.
        return UserPeriodCompetitionLeague.CompetitionDivisionRef(
                typename = rank!!,
                competitionDivision = competition,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPeriodCompetitionLeague.CompetitionDivisionRef) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        with(GameInfoAdapter) {
            write(writer, customScalarAdapters, value.competitionDivision)
        }
    }

}
