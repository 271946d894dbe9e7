package app.competition.models

import app.graphql2.UserStats
import app.sport.mapping.toSport

/**
 * A missing biggest victory becomes zero.
 */
fun UserStats.toStatsModel(): UserStatsModel = UserStatsModel(
    sportType = sport.toSport(),
    betsWon = betsWon,
    betsLost = betsLoss,
    highestVictory = biggestCoinsVictory ?: 0,
)
