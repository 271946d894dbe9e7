/*
 * Reads and writes UserPeriodCompetitionLeague.Logo1 as one JSON object holding __typename plus
 * the fields handled by SizesAdapter. The type name is read first. The reader is then rewound so
 * SizesAdapter.readSizes parses the same object into competitionDivisionLogos.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.stringAdapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NodeWrapperAdapter : Adapter2<UserPeriodCompetitionLeague.Logo1> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPeriodCompetitionLeague.Logo1 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // readSizes reads the same object again from its start.
        reader.rewind()
        val competitionDivisionLogos = SizesAdapter.readSizes(reader, customScalarAdapters)
        // Throws NullPointerException when __typename was absent. toJson writes __typename before
        // handing the remaining fields to writeSizes.
        return UserPeriodCompetitionLeague.Logo1(typename!!, competitionDivisionLogos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPeriodCompetitionLeague.Logo1) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SizesAdapter.writeSizes(writer, customScalarAdapters, value.competitionDivisionLogos)
    }
}
