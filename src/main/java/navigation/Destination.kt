package navigation

/** A screen that a row of the games list opens. */
sealed class Destination {
    /** The bet limit settings. */
    data object BetLimit : Destination()
}
