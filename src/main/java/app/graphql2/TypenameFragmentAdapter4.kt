/*
 * Reads and writes PeriodCompetitionDivision.CompetitionDivision, imported as
 * CompetitionDivisionInfo, which pairs __typename with fragment fields handled by GameInfoAdapter.
 * fromJson reads __typename first, then rewinds the reader so that GameInfoAdapter reads the same
 * object from its start.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PeriodCompetitionDivision.CompetitionDivision as CompetitionDivisionInfo

object TypenameFragmentAdapter4 : Adapter<CompetitionDivisionInfo> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionDivisionInfo {
    var typeName: String? = null
    // Only __typename is picked up here; any other selectName result ends this first pass.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return CompetitionDivisionInfo(
      __typename = typeName!!,
      // the fragment fields are read again from the start of the same object
      competitionDivision = reader.rewind().run {
        GameInfoAdapter.fromJson(reader, customScalarAdapters)
      }

    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionDivisionInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields are written into the same object right after __typename, with no field
    // name of their own.
    GameInfoAdapter.toJson(writer, customScalarAdapters, value.competitionDivision)
  }
}
