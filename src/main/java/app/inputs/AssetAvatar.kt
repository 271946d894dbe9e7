package app.inputs

/** GraphQL enum AssetAvatar: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class AssetAvatar(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String get() = rawValue

  companion object {
    fun safeValueOf(rawValue: String): AssetAvatar = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
