package socialnavigation

/** Opens the user's own profile from the social tab. */
fun interface OpenProfileFromSocial {
    operator fun invoke()
}
