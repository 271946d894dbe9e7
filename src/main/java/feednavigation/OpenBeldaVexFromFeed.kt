package feednavigation

/** Opens the season pass from the feed tab. */
fun interface OpenBeldaVexFromFeed {
    operator fun invoke()
}
