package app.inputs

/** GraphQL enum VoteType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class VoteType(val rawValue: String) {
  id("id"),
  gameEvent("gameEvent"),
  vote("vote"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): VoteType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
