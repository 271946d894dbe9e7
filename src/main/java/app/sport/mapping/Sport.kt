package app.sport.mapping

/**
 * The sports a game, a stat card or a recap is about: those that [toSport] maps from the server's
 * kind.
 */
enum class Sport {
    Baseball,
    FormulaOne,
    Basketball,
    Football,
    Handball,
    Hockey,
    Mma,
    Rugby,
    Soccer,
    Tennis,
    Cycling,
    Volleyball,
    Esport,
    Lacrosse,
    Cricket,
    Other,
    Unknown;

    companion object {
        val UNKNOWN: Sport get() = Unknown
    }
}
