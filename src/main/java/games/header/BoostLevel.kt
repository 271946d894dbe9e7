package games.header

// Heights in dp that the games header's constraint sets add: the background below the tab row's top, and the tab row.
object BoostLevel {
    const val headerOffset = 24f
    const val tabRowHeight = 48f
}
