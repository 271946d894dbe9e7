package leaguenavigation

/** Opens a bundle from the league tab. */
fun interface OpenBundleFromLeague {
    operator fun invoke(bundleId: String, bundleType: String, flag: Boolean)
}
