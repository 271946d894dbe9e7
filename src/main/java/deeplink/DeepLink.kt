package deeplink

/**
 * A link the app was opened with: the screen it leads to and the id of what it shows (empty when
 * the screen needs none).
 */
data class DeepLink(
    val screenType: ScreenType,
    val id: String = ""
)
