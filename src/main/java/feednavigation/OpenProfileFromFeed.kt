package feednavigation

/** Opens the user's own profile from the feed tab. */
fun interface OpenProfileFromFeed {
    operator fun invoke()
}
