/*
 * Converts Friend.CompetitionDivision, which holds only a nullable logo, to and from JSON. The
 * logo is handled by MediumAdapter.instance in both directions.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LogoOnlyAdapter : Adapter2<Friend.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.CompetitionDivision {
        var logo: Friend.Logo? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // This wraps MediumAdapter.instance with false, where the other logo adapters pass
                // true. Either way a missing or null logo yields a division with a null logo.
                0 -> logo = Adapters.nullable(Adapters.wrap(MediumAdapter.instance, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Friend.CompetitionDivision(
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.CompetitionDivision) {
        writer.name("logo")
        Adapters.nullable(Adapters.wrap(MediumAdapter.instance, false)).toJson(writer, customScalarAdapters, value.logo)
    }
}
