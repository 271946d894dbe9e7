package app.navigation

/**
 * Handed to the onboarding screens as a navigation dependency; invoked when onboarding is done, to leave for home.
 */
fun interface ChatRouteProvider {
    operator fun invoke()
}
