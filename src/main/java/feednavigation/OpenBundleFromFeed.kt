package feednavigation

/** Opens a bundle from the feed tab. */
fun interface OpenBundleFromFeed {
    operator fun invoke(bundleId: String, bundleType: String, flag: Boolean)
}
