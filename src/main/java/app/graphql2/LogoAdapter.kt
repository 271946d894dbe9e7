/*
 * Converts a CompetitionDivision to and from a JSON object with a single "logo" field. The logo's
 * contents are handled by NodeWrapperAdapter, wrapped in nullable so that a null logo is written
 * and read as JSON null.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LogoAdapter : Adapter<UserPeriodCompetitionLeague.CompetitionDivision> {
  val RESPONSE_NAMES: List<String> = listOf(
      "logo",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPeriodCompetitionLeague.CompetitionDivision,
  ) {
    writer.name("logo")
    Adapters.nullable(Adapters.obj(NodeWrapperAdapter, true)).write(writer,customScalarAdapters,value.logo)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPeriodCompetitionLeague.CompetitionDivision {
    var logo: UserPeriodCompetitionLeague.Logo1? = null
    // If "logo" never appears, logo stays null and the division is still built without error.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> logo = Adapters.nullable(Adapters.obj(NodeWrapperAdapter, true)).read(reader,customScalarAdapters)
        else -> break
      }
    }
    return UserPeriodCompetitionLeague.CompetitionDivision(
      logo = logo,
    )
  }
}
