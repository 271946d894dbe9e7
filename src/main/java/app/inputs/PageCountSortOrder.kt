package app.inputs

/** GraphQL enum PageCountSortOrder: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class PageCountSortOrder(val rawValue: String) {
  createdAtAsc("createdAtAsc"),
  rankAsc("rankAsc"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): PageCountSortOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
