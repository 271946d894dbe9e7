package app.navigation

/**
 * Opens the user's own profile; a screen gets it as a navigation dependency.
 */
fun interface AccountRoute {
    operator fun invoke()
}
