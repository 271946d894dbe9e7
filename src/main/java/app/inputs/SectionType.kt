package app.inputs

/** GraphQL enum SectionType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class SectionType(val rawValue: String) {
  avatarbundle("avatarbundle"),
  freesection("freesection"),
  strip("strip"),
  horizontal("horizontal"),
  bundle("bundle"),
  lottery("lottery"),
  button("button"),
  carouselv2("carouselv2"),
  bag("bag"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): SectionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
