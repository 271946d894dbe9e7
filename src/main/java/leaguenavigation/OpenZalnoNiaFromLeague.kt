package leaguenavigation

/** Opens the weekly diamonds reward (ZalnoNia) by its id from the league tab. */
fun interface OpenZalnoNiaFromLeague {
    operator fun invoke(id: String)
}
