/*
 * Converts a squad user's competition division to and from JSON, keeping only its logo, which
 * SmallAdapter2 reads and writes.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/** SquadUser's competitionDivision { logo { small } }; a null or absent logo stays null. */
object LogoAdapter6 : Adapter2<SquadUser.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser.CompetitionDivision {
        var logo: SquadUser.Logo? = null
        while (true) {
            // Index 0 is logo and any other result ends the object, so a division without logo
            // gives logo = null rather than throwing.
            when (reader.selectName(fieldNames)) {
                0 -> logo = Adapters.nullable(Adapters.obj(SmallAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SquadUser.CompetitionDivision(logo = logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser.CompetitionDivision) {
        writer.name("logo")
        // A null logo is written as JSON null through the nullable wrapper.
        Adapters.nullable(Adapters.obj(SmallAdapter2, false)).toJson(writer, customScalarAdapters, value.logo)
    }
}
