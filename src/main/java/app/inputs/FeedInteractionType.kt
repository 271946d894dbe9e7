package app.inputs

/** GraphQL enum FeedInteractionType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class FeedInteractionType(val rawValue: String) {
  UP("UP"),
  DOWN("DOWN"),
  upvote("upvote"),
  downvote("downvote"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): FeedInteractionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
