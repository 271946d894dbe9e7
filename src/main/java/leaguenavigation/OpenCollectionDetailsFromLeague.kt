package leaguenavigation

/** Opens a collection's details from the league tab. */
fun interface OpenCollectionDetailsFromLeague {
    operator fun invoke(collectionId: String)
}
