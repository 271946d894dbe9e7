package app.inputs

/** GraphQL enum FriendOriginType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class FriendOriginType(val rawValue: String) {
  SQUAD("SQUAD"),
  LEADERBOARD("LEADERBOARD"),
  PROFILE("PROFILE"),
  ONBOARDING("ONBOARDING"),
  DEEPLINK("DEEPLINK"),
  SEARCH("SEARCH"),
  TRANSLATIONS("TRANSLATIONS"),
  SHOP_ITEM("SHOP_ITEM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): FriendOriginType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
