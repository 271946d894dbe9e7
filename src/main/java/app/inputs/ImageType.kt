package app.inputs

/** GraphQL enum ImageType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class ImageType(val rawValue: String) {
  Portrait("Portrait"),
  Landscape("Landscape"),
  Square("Square"),
  SquareSmall("SquareSmall"),
  PortraitSmall("PortraitSmall"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ImageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
