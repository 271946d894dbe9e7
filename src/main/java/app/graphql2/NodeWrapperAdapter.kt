package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import app.graphql.runtime.Adapters.stringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The object must carry __typename; SizesAdapter reads the remaining content.
 */
object NodeWrapperAdapter : Adapter2<UserPeriodCompetitionLeague.CompetitionDivisionLogos> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPeriodCompetitionLeague.CompetitionDivisionLogos {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This must run after the name loop and before readSizes, which depends on where the
        // reader ends up.
        reader.skipValue()
        val competitionDivisionLogos = SizesAdapter.readSizes(reader, customScalarAdapters)
        // Throws NullPointerException if __typename never appeared.
        return UserPeriodCompetitionLeague.CompetitionDivisionLogos(typename!!, competitionDivisionLogos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPeriodCompetitionLeague.CompetitionDivisionLogos) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SizesAdapter.writeSizes(writer, customScalarAdapters, value.competitionDivisionLogos)
    }
}
