package app.leaderboard.ui

/**
 * Represents the content source for a reward sheet.
 * Supports either a text-based description with an image, or an image alone.
 */
sealed class RewardContentSource {
    /**
     * Every variant carries the banner URL, so the sheet can load the image without checking the
     * variant.
     */
    abstract val url: String

    data class Text(
        val title: String,
        val text: String,
        override val url: String,
    ) : RewardContentSource()

    data class Image(
        override val url: String,
    ) : RewardContentSource()
}
