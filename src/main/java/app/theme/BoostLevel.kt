package app.theme

/** The fallback that FontDefaults hands out; it has no members of its own. */
object BoostLevel
