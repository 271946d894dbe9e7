package app.navigation

/**
 * Handed to the onboarding screen as a navigation dependency; invoked once the onboarding has finished loading.
 */
fun interface ChatThreadRouteProvider {
    operator fun invoke()
}
