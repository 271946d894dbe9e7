package app.season.ui

/**
 * The icon and animation resources are optional, and level defaults to an empty string.
 */
data class RankUi(
    val iconRes: Int? = null,
    val animRes: Int? = null,
    val level: String = ""
)
