package app.inputs

/** GraphQL enum FeedAuthorStatus: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class FeedAuthorStatus(val rawValue: String) {
  Selmenix("Selmenix"),
  Brand("Brand"),
  User("User"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): FeedAuthorStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
