package app.inputs

/** GraphQL enum PageOrder: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class PageOrder(val rawValue: String) {
  leaguePointsDesc("leaguePointsDesc"),
  coinsArchiveDesc("coinsArchiveDesc"),
  joinedAsc("joinedAsc"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): PageOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
