/*
 * Converts UserPeriodCompetitionLeague to and from JSON, covering a reward flag, two point counts
 * and two nested objects handled by CompetitionPeriodAdapter and NextCompetitionLeagueAdapter.
 * fromJson collects each field into a nullable local and passes every one straight to the
 * constructor, so no field is required and a missing one simply stays null. toJson writes the five
 * names in responseNames order, each followed by its value.
 */
package app.graphql2

object LeagueStatusAdapter : i9.b_2<UserPeriodCompetitionLeague> {
  @JvmField
  val responseNames: List<String> = listOf(
      "hasRewardsToClaim",
      "leaguePoints",
      "highestLeaguePoints",
      "periodCompetitionDivision",
      "competitionLeague"
  )

  override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2):
      UserPeriodCompetitionLeague {
    var hasRewardsToClaim: Boolean? = null
    var leaguePoints: Int? = null
    var highestLeaguePoints: Int? = null
    var periodCompetitionDivision: UserPeriodCompetitionLeague.PeriodCompetitionDivision? = null
    var competitionLeague: UserPeriodCompetitionLeague.CompetitionLeague1? = null
    while (true) {
      // Index N sets the field named at position N of responseNames; any other index ends the
      // loop, and a name seen twice keeps its last value.
      when (reader.G0(responseNames)) {
        0 -> hasRewardsToClaim = i9.d_2.l.b(reader, customScalarAdapters)
        1 -> leaguePoints = i9.d_2.k.b(reader, customScalarAdapters)
        2 -> highestLeaguePoints = i9.d_2.k.b(reader, customScalarAdapters)
        // The nested adapters are wrapped the same way here and in toJson, so a division or league
        // written by toJson is read back through the same chain of calls.
        3 -> periodCompetitionDivision = i9.d_2.b(i9.d_2.c(CompetitionPeriodAdapter, false)).b(reader,
            customScalarAdapters)
        4 -> competitionLeague = i9.d_2.b(i9.d_2.c(NextCompetitionLeagueAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserPeriodCompetitionLeague(
        hasRewardsToClaim = hasRewardsToClaim,
        leaguePoints = leaguePoints,
        highestLeaguePoints = highestLeaguePoints,
        periodCompetitionDivision = periodCompetitionDivision,
        competitionLeague = competitionLeague
    )
  }

  override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2,
      value: UserPeriodCompetitionLeague) {
    writer.W("hasRewardsToClaim")
    i9.d_2.l.a(writer, customScalarAdapters, value.hasRewardsToClaim)
    writer.W("leaguePoints")
    i9.d_2.k.a(writer, customScalarAdapters, value.leaguePoints)
    writer.W("highestLeaguePoints")
    i9.d_2.k.a(writer, customScalarAdapters, value.highestLeaguePoints)
    writer.W("periodCompetitionDivision")
    i9.d_2.b(i9.d_2.c(CompetitionPeriodAdapter, false)).a(writer,
        customScalarAdapters, value.periodCompetitionDivision)
    writer.W("competitionLeague")
    i9.d_2.b(i9.d_2.c(NextCompetitionLeagueAdapter, false)).a(writer,
        customScalarAdapters, value.competitionLeague)
  }
}
