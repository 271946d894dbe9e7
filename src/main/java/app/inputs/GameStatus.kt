package app.inputs

/** EGameStatus, the name the game mappers call it by. */
typealias EGameStatus = GameStatus

/** GraphQL enum GameStatus: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class GameStatus(val rawValue: String) {
  STARTED("STARTED"),
  LIVE("LIVE"),
  SUSPENDED("SUSPENDED"),
  POSTPONED("POSTPONED"),
  INTERRUPTED("INTERRUPTED"),
  DELAYED("DELAYED"),
  CANCELLED("CANCELLED"),
  ENDED("ENDED"),
  ABANDONED("ABANDONED"),
  NOTSTARTED("NOTSTARTED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): GameStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
