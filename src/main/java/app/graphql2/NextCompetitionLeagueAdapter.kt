/*
 * Reads and writes a UserPeriodCompetitionLeague.CompetitionLeague1, an object holding one
 * optional nextCompetitionLeague field. That field's content is handled by LogoFieldAdapter
 * wrapped as a nullable object. Both directions build the same wrapped adapter, so what toJson
 * writes has the shape fromJson expects.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.nullable
import i9.obj
import m9.JsonReader
import m9.JsonWriter

object NextCompetitionLeagueAdapter : Adapter<UserPeriodCompetitionLeague.CompetitionLeague1> {
    val RESPONSE_NAMES = listOf("nextCompetitionLeague")


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPeriodCompetitionLeague.CompetitionLeague1
    ) {
        writer.name("nextCompetitionLeague")
        LogoFieldAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.nextCompetitionLeague
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserPeriodCompetitionLeague.CompetitionLeague1 {
        var nextCompetitionLeague: UserPeriodCompetitionLeague.NextCompetitionLeague? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nextCompetitionLeague = LogoFieldAdapter.obj(false).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break@loop
            }
        }

        // No field is required: if the key never appears, nextCompetitionLeague stays null and
        // nothing is thrown.
        return UserPeriodCompetitionLeague.CompetitionLeague1(
            nextCompetitionLeague = nextCompetitionLeague
        )
    }

}
