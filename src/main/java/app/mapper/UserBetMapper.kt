package app.mapper

import app.graphql2.GameTeamFragment
import graphql2.MembershipData
import app.graphql2.RegionGame
import app.graphql2.RegionGameBet
import spanned.orZero

/**
 * Turns a user's bets into RegionGame items in the same order as user.bets. Bets without a league
 * are dropped, so the list can be shorter than user.bets, and it is empty when there are no bets.
 */
object UserBetMapper {
    fun mapBets(user: MembershipData): ArrayList<RegionGame> = ArrayList(
        user.bets.mapNotNull { bet ->
            // Bets whose game has no league are left out.
            val league = bet.lorroLix.league ?: return@mapNotNull null
            // Fields the bet data does not carry get fixed values instead: null, empty lists,
            // empty strings, false, and a thread count of 0 with no text.
            RegionGame(
                details = bet.lorroLix.details,
                day = bet.lorroLix.day,
                result = bet.lorroLix.result,
                homeOddFractional = bet.lorroLix.homeOddFractional,
                awayOdd = bet.lorroLix.awayOdd,
                homeOdd = bet.lorroLix.homeOdd,
                score = bet.lorroLix.score,
                drawOdd = bet.lorroLix.drawOdd,
                game = RegionGame.Game(
                    analysisUrl = bet.lorroLix.game.analysisUrl,
                    isPrivate = false,
                ),
                id = bet.lorroLix.id,
                isLive = bet.lorroLix.isLive,
                championships = null,
                challenges = listOf(),
                lastThreadPosts = listOf(),
                afterThread = null,
                threadCount = RegionGame.ThreadCount(
                    perThread = 0,
                    text = null,
                ),
                ourOdds = null,
                mlsConference = null,
                awayOddFractional = bet.lorroLix.awayOddFractional,
                event = bet.lorroLix.event.let { event ->
                    RegionGame.Event(
                        id = event.id,
                        description = "",
                        name = event.name,
                    )
                },
                drawOddFractional = bet.lorroLix.drawOddFractional,
                isFavorite = false,
                homeTeam = RegionGame.HomeTeam(
                    alias = "",
                    gameTeam = bet.lorroLix.homeTeam.gameTeam.let {
                        // Home and away teams are copied field by field into GameTeamFragment. A
                        // field added to the fragment has to be set in both copies.
                        GameTeamFragment(
                            name = it.name,
                            shirtUrlHome = it.shirtUrlHome,
                            shirtUrlAway = it.shirtUrlAway,
                            id = it.id,
                            alias = it.alias,
                            color = it.color,
                            assetLogoUrl = it.assetLogoUrl,
                        )
                    },
                ),
                sport = bet.lorroLix.sport,
                startDate = bet.lorroLix.startDate,
                timer = bet.lorroLix.timer,
                status = bet.lorroLix.status,
                topStats = null,
                awayTeam = RegionGame.AwayTeam(
                    typename = "GameTeam",
                    gameTeam = bet.lorroLix.awayTeam.gameTeam.let {
                        // Unlike the home team, the away team gets an explicit typename, fixed to
                        // "GameTeam".
                        GameTeamFragment(
                            name = it.name,
                            shirtUrlHome = it.shirtUrlHome,
                            shirtUrlAway = it.shirtUrlAway,
                            id = it.id,
                            alias = it.alias,
                            color = it.color,
                            assetLogoUrl = it.assetLogoUrl,
                        )
                    },
                ),
                homeScore = bet.lorroLix.homeScore,
                awayScore = bet.lorroLix.awayScore,
                lineups = null,
                progressPercent = bet.lorroLix.progressPercent,
                bet = bet.let {
                    // profit and maxProfit are filled from profitBI and potentialProfitBI. The
                    // typename is fixed to "RegionGameBet".
                    RegionGame.Bet(
                        typename = "RegionGameBet",
                        bet = RegionGameBet(
                            bonuses = bet.bonuses.map {
                                // Each bonus keeps its own typename and userBonus.
                                RegionGameBet.Bonus(
                                    typename = it.typename,
                                    userBonus = it.userBonus,
                                )
                            },
                            value = bet.value,
                            hasBonus = false,
                            profit = bet.profitBI,
                            xp = bet.xp,
                            maxProfit = bet.potentialProfitBI,
                            odd = bet.odd,
                            leaguePoints = bet.leaguePoints,
                            putting = bet.putting,
                            potentialLeaguePointsLoss = bet.potentialLeaguePointsLoss,
                            potentialLeaguePointsWin = bet.potentialLeaguePointsWin,
                            baseOdd = bet.baseOdd,
                        ),
                    )
                },
                matchup = league.let {
                    // league is non-null here because bets without one already returned null
                    // above.
                    RegionGame.League(
                        id = league.id,
                        name = league.name,
                        timezone = league.timezone,
                        utcOffset = league.utcOffset,
                    )
                },
                liveCoverage = bet.lorroLix.liveCoverage,
                odds = null,
                position = bet.lorroLix.position.orZero(),
                pubnubLiveChannel = bet.lorroLix.pubnubLiveChannel,
            )
        },
    )
}
