package feednavigation

/** Switches to the social tab from the feed tab. */
fun interface OpenSocialFromFeed {
    operator fun invoke()
}
