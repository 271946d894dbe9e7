package app.leaguepoints2

/**
 * The pages of the games boost screen.
 */
enum class GamesBoostPageType { Boost, Blocker, Cards }
