/*
 * Immutable holder of four settings values, each defaulting to false or an empty string.
 */
package app.feed.settings

data class FeedSettingsState(
    val canSkip: Boolean = false,
    val title: String = "",
    val showOnboarding: Boolean = false,
    val ctaText: String = "",
)
