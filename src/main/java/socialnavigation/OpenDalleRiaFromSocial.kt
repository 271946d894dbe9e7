package socialnavigation

/** Opens the feed preferences from the social tab. */
fun interface OpenDalleRiaFromSocial {
    operator fun invoke()
}
