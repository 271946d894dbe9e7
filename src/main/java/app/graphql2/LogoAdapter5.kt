/*
 * Maps a JSON object with one optional key, logo, to UserSquadRankingFragment.CompetitionDivision,
 * using MediumAdapter2 for the nested logo in both directions.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.adapterOf
import i9.d_2.nullable

object LogoAdapter5 : Adapter2<UserSquadRankingFragment.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSquadRankingFragment.CompetitionDivision {
        var logo: UserSquadRankingFragment.Logo? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                // The value read by MediumAdapter2 is cast to Logo?, and a JSON null passes the
                // cast as null. An absent key also leaves logo null.
                0 -> logo = nullable(adapterOf(MediumAdapter2)).fromJson(reader, customScalarAdapters) as UserSquadRankingFragment.Logo?
                else -> break@loop
            }
        }

        return UserSquadRankingFragment.CompetitionDivision(
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSquadRankingFragment.CompetitionDivision) {
        writer.name("logo")
        // The logo key is written every time, even when logo is null.
        nullable(adapterOf(MediumAdapter2)).toJson(writer, customScalarAdapters, value.logo)
    }
}
