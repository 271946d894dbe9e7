package app.season.ui

/**
 * The icon and animation resources are optional, and level defaults to an empty string.
 */
data class RankUi(
    val iconRes: Int? = null,
    val animRes: Int? = null,
    val level: String = ""
) {
    /** The Lottie cache key of this step's animation, one composition per step. */
    val cacheKey: String get() = "step_$level"
}
