/*
 * Wraps a single optional nextPeriodCompetitionDivision object inside PeriodCompetitionDivision,
 * and ProgressRewardAdapter reads and writes the inner object's fields. A missing field or a JSON
 * null gives null rather than an error, because nothing here uses !!.
 */
package app.graphql.adapters

import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery.NextPeriodCompetitionDivision
import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionDivision
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object NextDivisionAdapter : Adapter<PeriodCompetitionDivision> {
  public val RESPONSE_NAMES: List<String> = listOf("nextPeriodCompetitionDivision")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PeriodCompetitionDivision {
    var nextPeriodCompetitionDivision: NextPeriodCompetitionDivision? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable lets the value be a JSON null, and objectAdapter hands a present object to
        // ProgressRewardAdapter.
        0 -> nextPeriodCompetitionDivision = Adapters.nullable(Adapters.objectAdapter(ProgressRewardAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PeriodCompetitionDivision(
      nextPeriodCompetitionDivision = nextPeriodCompetitionDivision
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PeriodCompetitionDivision,
  ) {
    // The name is written even when the value is null, and the nullable wrapper handles the null
    // case.
    writer.name("nextPeriodCompetitionDivision")
    Adapters.nullable(Adapters.objectAdapter(ProgressRewardAdapter,
        false)).toJson(writer, customScalarAdapters, value.nextPeriodCompetitionDivision)
  }
}
