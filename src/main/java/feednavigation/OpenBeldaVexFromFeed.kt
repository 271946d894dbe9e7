package feednavigation

/** Opens the season pass from the feed tab: the feed screen's VoidCallback. */
typealias OpenBeldaVexFromFeed = callback.VoidCallback
