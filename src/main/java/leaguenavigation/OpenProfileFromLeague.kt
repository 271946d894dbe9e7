package leaguenavigation

/** Opens the user's own profile from the league tab. */
fun interface OpenProfileFromLeague {
    operator fun invoke()
}
