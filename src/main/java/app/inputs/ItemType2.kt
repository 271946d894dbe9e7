package app.inputs

/** GraphQL enum ItemType2: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class ItemType2(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ItemType2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
