package app.inputs

/** GraphQL enum FeedCategory: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class FeedCategory(val rawValue: String) {
  ACTIVITIES("ACTIVITIES"),
  GAME_EVENT("GAME_EVENT"),
  USER("USER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): FeedCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
