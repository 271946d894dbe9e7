package app.inputs

/** GraphQL enum SectionCategory: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class SectionCategory(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): SectionCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
