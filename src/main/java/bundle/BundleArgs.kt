package bundle

/**
 * The bundle screen's navigation arguments: the box to show, where it was opened from, and whether a deeplink
 * opened it (then the box is fetched rather than looked up among the shop's boxes).
 */
data class BundleArgs(
    val boxId: String,
    val origin: String,
    val isDeeplink: Boolean,
)
