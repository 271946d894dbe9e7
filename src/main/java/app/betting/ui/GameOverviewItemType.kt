package app.betting.ui

/** What an overview row of a game shows. */
enum class GameOverviewItemType { Winnings, Stake, Challenge, ChallengeWithoutBoosts, Coef, Bonus, Blocker, Experience, LeagueCoins }
