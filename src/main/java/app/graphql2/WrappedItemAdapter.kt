/*
 * Converts UserPeriodCompetitionLeague.CompetitionDivision1 to and from JSON. fromJson reads
 * __typename into rank, then rewinds and has GameInfoAdapter.read parse the same object into
 * competitionDivision. toJson writes __typename and then GameInfoAdapter.write's output.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object WrappedItemAdapter : Adapter2<UserPeriodCompetitionLeague.CompetitionDivision1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPeriodCompetitionLeague.CompetitionDivision1 {
        var rank: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The local rank holds the __typename string and is stored as __typename below.
                0 -> rank = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // GameInfoAdapter reads the same object again from its start.
        val competition = reader.run {
            rewind()
            GameInfoAdapter.read(reader, customScalarAdapters)
        }

        return UserPeriodCompetitionLeague.CompetitionDivision1(
                __typename = rank!!,
                competitionDivision = competition,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPeriodCompetitionLeague.CompetitionDivision1) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        with(GameInfoAdapter) {
            // Its fields go into the current object next to __typename, with no enclosing key.
            write(writer, customScalarAdapters, value.competitionDivision)
        }
    }

}
