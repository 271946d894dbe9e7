package app.navigation

/**
 * Opens the public profile of the user with [publicId]; a screen gets it as a navigation dependency.
 */
fun interface PublicProfileRoute {
    operator fun invoke(publicId: String)
}
