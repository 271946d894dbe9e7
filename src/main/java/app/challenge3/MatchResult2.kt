package app.challenge3

/** The side of a game a user picks (home team, draw, away team); toGameStatus gives the result that side wins on. */
enum class MatchResult2 {
    Home, Draw, Away;

    fun toGameStatus(): GameStatus = when (this) {
        Home -> GameStatus.Home
        Draw -> GameStatus.Draw
        Away -> GameStatus.Away
    }
}
