package app.inputs

/**
 * GraphQL enum GameResult (a game's or a bet's outcome): each entry's rawValue is its name on the wire; strings the client
 * does not know read as `$UNKNOWN`, which the adapters also call UNKNOWN__.
 */
enum class GameResult(val rawValue: String) {
  Home("Home"),
  Away("Away"),
  Draw("Draw"),
  Cancel("Cancel"),
  `$UNKNOWN`("\$UNKNOWN"),
  ;

  companion object {
    val UNKNOWN__: GameResult get() = `$UNKNOWN`

    fun safeValueOf(rawValue: String): GameResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
