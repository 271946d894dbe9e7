package app.sport.mapping

/**
 * The sports a game, a stat card or a recap is about. The first entries are those that
 * [toSport] maps from the server's kind; the others are the names that the stats and recap screens
 * use for their own cards.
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
    Unknown,
    All,
    Motorsport,
    MotorSports,
    BasketBall,
    AmericaFootball,
    MixedMartialArts,
    CyclingSport,
    VolleyBall,
    ESport,
    ESports,
    LaCross,
    MMA,
    Foot,
    Footam,
    Basket,
    Icehockey,
    Motor,
    Volley,
    Lacross;

    companion object {
        val UNKNOWN: Sport get() = Unknown
    }
}
