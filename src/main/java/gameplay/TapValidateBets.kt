/*
 * Logs a tap on bet validation with game progress counts, whether betting was possible and whether
 * all free coins were put in.
 */
package gameplay

import app.logging.AnalyticsEvent

class TapValidateBets(
    nbGamesPlayed: Int,
    nbGamesStarted: Int,
    nbGamesToPlay: Int,
    canBet: Boolean,
    putAllFreeCoins: Boolean
) :
    AnalyticsEvent(
        "tap validate bets",
        mapOf(
            "can bet" to canBet,
            "nb games played" to nbGamesPlayed,
            "nb games started" to nbGamesStarted,
            "nb games to play" to nbGamesToPlay,
            "put all free coins" to putAllFreeCoins,
        )
    )
