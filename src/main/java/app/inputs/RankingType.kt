package app.inputs

/** GraphQL enum RankingType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class RankingType(val rawValue: String) {
  League("League"),
  Leaderboard("Leaderboard"),
  Region("Region"),
  CompetitionLeague("CompetitionLeague"),
  Unknown("Unknown"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): RankingType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
