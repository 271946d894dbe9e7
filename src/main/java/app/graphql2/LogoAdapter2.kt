/*
 * Maps a competition division whose only content is an optional logo object. Both directions use
 * the same adapter chain built from SmallAdapter, so the logo's nested fields are handled entirely
 * by SmallAdapter.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

object LogoAdapter2 : Adapter<LeagueRanking.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeagueRanking.CompetitionDivision {
        var logo: LeagueRanking.Logo? = null
        while (true) {
            when (reader.selectName(LogoAdapter2.fieldNames)) {
                // obj(false) reads the logo as a nested object, and nullable() lets a null logo
                // value come back as null.
                0 -> logo = SmallAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no non-null check, so a missing logo key also yields a division with a null
        // logo.
        return LeagueRanking.CompetitionDivision(logo)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeagueRanking.CompetitionDivision
    ) {
        writer.name("logo")
        SmallAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.logo)
    }
}
