/*
 * Converts the bets in a user's MembershipData into RegionGame objects. Each bet's game data is
 * copied field by field, and the bet itself becomes the game's nested RegionGameBet. Fields the
 * bet data does not carry get fixed values, and useBoost is always false. Bets whose game has no
 * league are dropped.
 */
package app.mapper

import app.graphql2.GameTeamFragment
import app.graphql2.MembershipData
import app.graphql2.RegionGame
import app.graphql2.RegionGameBet
import app.ui.spanned.orZero
import org.threeten.bp.LocalDate
import h90.h_2

/**
 * Holds no state of its own, so the result of mapBets depends only on its argument.
 */
object UserBetMapper {
    /**
     * Returns a new ArrayList in the order of user.bets, and an empty bet list gives an empty
     * list. For example, three bets whose second game has a null league give two games, built from
     * the first and third bets.
     */
    fun mapBets(user: MembershipData): ArrayList<RegionGame> = ArrayList(
        user.bets.mapNotNull { bet ->
            // Bets whose game has no league are left out.
            val league = bet.lorroLix.league ?: return@mapNotNull null
            // Fields the bet data does not carry get fixed values instead: null, empty lists,
            // false, and a thread count of 0 with no game-event count.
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
                    additionalTime = false,
                ),
                id = bet.lorroLix.id,
                isLive = bet.lorroLix.isLive,
                challenges = listOf(),
                lastThreadPosts = listOf(),
                threadCount = RegionGame.ThreadCount(
                    count = 0,
                    countGameEvent = null,
                ),
                liveInfos = null,
                videoStreamUrl = null,
                microbetting = false,
                srStatus = null,
                endDate = null,
                brandCampaign = null,
                brandCampaignChallengeId = null,
                endResolutionDate = null,
                awayOddFractional = bet.lorroLix.awayOddFractional,
                event = bet.lorroLix.event.let { event ->
                    RegionGame.Event(
                        id = event.id,
                        name = event.name,
                        assetLogoUrl = null,
                    )
                },
                drawOddFractional = bet.lorroLix.drawOddFractional,
                homeTeam = RegionGame.HomeTeam(
                    __typename = bet.lorroLix.homeTeam.__typename,
                    gameTeamFragment = bet.lorroLix.homeTeam.gameTeamFragment.let {
                        // Rebuilds the home team's fragment field by field as the GameTeamFragment
                        // type that RegionGame expects. The home team keeps the typename it came
                        // with.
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
                startDate = h_2(bet.lorroLix.startDate),
                timer = bet.lorroLix.timer,
                status = bet.lorroLix.status,
                awayTeam = RegionGame.AwayTeam(
                    __typename = "GameTeam",
                    gameTeamFragment = bet.lorroLix.awayTeam.gameTeamFragment.let {
                        // The away team's fragment is rebuilt the same way. Its typename is not
                        // copied but fixed to GameTeam, so it can differ from the source.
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
                progressPercent = bet.lorroLix.progressPercent,
                bet = bet.let {
                    // profitBI and potentialProfitBI are copied from the bet. The typename is
                    // fixed to "RegionGameBet".
                    RegionGame.Bet(
                        __typename = "RegionGameBet",
                        regionGameBet = RegionGameBet(
                            bonuses = bet.bonuses.map {
                                // Each bonus keeps its own typename and userBonusFrag.
                                RegionGameBet.Bonuse(
                                    __typename = it.__typename,
                                    userBonusFrag = it.userBonusFrag,
                                )
                            },
                            value = bet.value,
                            useBoost = false,
                            profitBI = bet.profitBI,
                            xp = bet.xp,
                            potentialProfitBI = bet.potentialProfitBI,
                            odd = bet.odd,
                            leaguePoints = bet.leaguePoints,
                            putting = bet.putting,
                            potentialLeaguePointsLoss = bet.potentialLeaguePointsLoss,
                            potentialLeaguePointsWin = bet.potentialLeaguePointsWin,
                            baseOdd = bet.baseOdd,
                        ),
                    )
                },
                league = league.let {
                    // The league cannot be null here because of the early return at the top of the
                    // lambda. Only its id, name, timezone and UTC offset are carried over.
                    RegionGame.League(
                        id = league.id,
                        name = league.name,
                        timezone = league.timezone,
                        utcOffset = league.utcOffset,
                    )
                },
                liveCoverage = bet.lorroLix.liveCoverage,
                position = bet.lorroLix.position.orZero(),
                pubnubLiveChannel = bet.lorroLix.pubnubLiveChannel,
            )
        },
    )
}
