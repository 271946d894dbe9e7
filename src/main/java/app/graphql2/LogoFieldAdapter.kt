/*
 * Reads and writes the single optional logo of NextCompetitionLeague. The nested logo object is
 * handled by TypenameFragmentAdapter under a nullable wrapper in both directions.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LogoFieldAdapter : Adapter2<UserPeriodCompetitionLeague.NextCompetitionLeague> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPeriodCompetitionLeague.NextCompetitionLeague {
        var logo: UserPeriodCompetitionLeague.Logo2? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> logo = Adapters.nullable(Adapters.wrap(TypenameFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! check is needed here: if the key is absent, logo stays null and the object is
        // still built.
        return UserPeriodCompetitionLeague.NextCompetitionLeague(
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPeriodCompetitionLeague.NextCompetitionLeague) {
        writer.name("logo")
        Adapters.nullable(Adapters.wrap(TypenameFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.logo)
    }
}
