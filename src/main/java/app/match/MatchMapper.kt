/*
 * Converts GraphQL game and bet objects from app.graphql2 into the app.challenge3 models.
 * toRegionGame copies most scalar fields directly and builds both teams from their fragments. It
 * translates several input enums into app enums, hands the nested bet to toMatch and the last
 * post's content type to toCategory. The tormeFen list decides only the hasTormeFen flag: it is
 * true when a challenge lists this game's event id, or when a challenge lists no event ids at all.
 * MatchMapper exposes the two top-level functions as instance methods.
 */
package app.match

import h90.DateTime
import app.sport.mapping.toSport
import telnovan.DranoVioGames
import app.ui.spanned.orZero
import app.boost.Boost
import app.boost.fromSizeBucket
import app.boost.fromSizeCategory
import app.challenge3.ChallengeRegionGame
import app.challenge3.GameStatus
import app.challenge3.GameState as MatchStatus
import app.challenge3.GamePeriod
import app.challenge3.RegionGameBrandCampaign
import app.challenge3.RegionGameEvent
import app.challenge3.RegionGameLeague
import app.challenge3.RegionGameLiveInfos
import app.challenge3.RegionGamePost
import app.challenge3.RegionGameTeam
import app.graphql2.RegionGame
import app.graphql2.RegionGameBet
import lastmessage.UiColor
import lastmessage.parseColor

/**
 * Returns null for a null receiver, and also for a bet whose value is not home, away or draw. Such
 * a bet is dropped whole rather than mapped with a missing side. The stake comes from putting, and
 * both profits come from the fields ending in BI.
 */
fun RegionGameBet?.toMatch(): app.challenge3.RegionGameBet? {
    if (this == null) return null

    // The else branch catches every other BetType constant, and the let below then yields null.
    val status = when (value) {
        app.inputs.BetType.home -> GameStatus.Home
        app.inputs.BetType.away -> GameStatus.Away
        app.inputs.BetType.draw -> GameStatus.Draw
        else -> null
    }

    // Everything inside runs only when status is non-null, so the bonus list is never mapped for a
    // dropped bet.
    return status?.let {
        app.challenge3.RegionGameBet(
            baseOdd = baseOdd,
            odd = odd,
            stake = putting,
            potentialProfit = potentialProfitBI,
            profit = profitBI,
            potentialLeaguePointsWin = potentialLeaguePointsWin,
            potentialLeaguePointsLoss = potentialLeaguePointsLoss,
            leaguePoints = leaguePoints,
            value = it,
            xp = xp,
            usedBonuses = bonuses.mapNotNull { boost ->
                when {
                    // Blocker is tested before boost, so a bonus fragment carrying both becomes a
                    // Blocker. One carrying neither hits else and is removed by mapNotNull. The
                    // count passed is always 1.
                    boost.userBonusFrag.onBonusBlocker != null -> Boost.Blocker(
                        1,
                        boost.userBonusFrag.onBonusBlocker!!.blockerLevel.fromSizeCategory(),
                        boost.userBonusFrag.onBonusBlocker!!.amountBlocked
                    )

                    // Unlike the blocker, which converts its level with fromSizeCategory, the
                    // boost level goes through fromSizeBucket, and no amount is passed.
                    boost.userBonusFrag.onBonusBoost != null -> Boost.Weltavik(
                        1,
                        boost.userBonusFrag.onBonusBoost!!.boostLevel.fromSizeBucket()
                    )

                    else -> null
                }
            },
        )
    }
}

/**
 * With the default empty tormeFen, hasThread is always false, whatever the game event is.
 */
fun toRegionGame(regionGame: RegionGame, tormeFen: List<DranoVioGames> = emptyList()) =
    with(regionGame) {
        // endResolutionDate falls back to DateTime.default when absent, so its raw value is always
        // set, while endDate stays null when missing. position passes through orZero, and
        // hasAdditionalTime is read from the nested game object.
        app.challenge3.RegionGame(
            id = id,
            startDate = startDate.raw,
            endResolutionDate = (endResolutionDate ?: DateTime.default).raw,
            day = day,
            result = result.let {
                // Any GameResult other than the four listed, including a null result, maps to a
                // null result.
                when (it) {
                    app.inputs.GameResult.Home -> GameStatus.Home
                    app.inputs.GameResult.Away -> GameStatus.Away
                    app.inputs.GameResult.Draw -> GameStatus.Draw
                    app.inputs.GameResult.Cancel -> GameStatus.Cancel
                    else -> null
                }
            },
            sport = sport.toSport(),
            liveCoverage = liveCoverage,
            endDate = endDate?.raw,
            awayTeam = RegionGameTeam(
                id = awayTeam.gameTeamFragment.id,
                color = awayTeam.gameTeamFragment.color,
                name = awayTeam.gameTeamFragment.name,
                shirtUrlHome = awayTeam.gameTeamFragment.shirtUrlHome,
                shirtUrlAway = awayTeam.gameTeamFragment.shirtUrlAway,
                alias = awayTeam.gameTeamFragment.alias,
                logoUrl = awayTeam.gameTeamFragment.assetLogoUrl.orEmpty()
            ),
            homeTeam = RegionGameTeam(
                id = homeTeam.gameTeamFragment.id,
                color = homeTeam.gameTeamFragment.color,
                name = homeTeam.gameTeamFragment.name,
                shirtUrlHome = homeTeam.gameTeamFragment.shirtUrlHome,
                shirtUrlAway = homeTeam.gameTeamFragment.shirtUrlAway,
                alias = homeTeam.gameTeamFragment.alias,
                logoUrl = homeTeam.gameTeamFragment.assetLogoUrl.orEmpty()
            ),
            pubnubLiveChannel = pubnubLiveChannel,
            score = score,
            awayScore = awayScore,
            homeScore = homeScore,
            drawOdd = drawOdd,
            drawOddFractional = drawOddFractional,
            homeOdd = homeOdd,
            awayOdd = awayOdd,
            homeOddFractional = homeOddFractional,
            awayOddFractional = awayOddFractional,
            detail = details,
            isLive = isLive,

            hasAdditionalTime = game.additionalTime,

            league = league?.let { RegionGameLeague(it.id, it.name, it.timezone) },
            bet = bet?.regionGameBet?.toMatch(),
            event = RegionGameEvent(event.id, event.name, event.assetLogoUrl.orEmpty()),
            brandCampaign = brandCampaign?.let {
                // challengeId is read from the game's brandCampaignChallengeId, not from the
                // campaign object. Missing title and banner become empty strings. iconOnLeft is
                // true only for ImagePosition.left, so any other position, or none, puts the icon
                // on the right.
                RegionGameBrandCampaign(
                    challengeId = brandCampaignChallengeId?.toString(),
                    title = it.title.orEmpty(),
                    banner = it.banner.orEmpty(),
                    iconOnLeft = it.imagePosition == app.inputs.ImagePosition.left,
                    color = parseColor(it.gradientStart).let { startColor ->
                        val endColor = parseColor(it.gradientEnd)
                        // When start and end parse to the same value, for example two identical
                        // gradient strings, a single Solid colour is used. Only differing colours
                        // produce a Gradient(start, end).
                        if (startColor == endColor) {
                            UiColor.Solid(startColor)
                        } else {
                            UiColor.Gradient(startColor, endColor)
                        }
                    }
                )
            },
            position = orZero(position),
            videoStreamUrl = videoStreamUrl,
            challenges = challenges?.map {
                // Each challenge keeps only these six fields, and isWithoutBoost is renamed to
                // noBoost. A null challenges list becomes an empty list rather than null.
                ChallengeRegionGame(
                    id = it.regionGameChallenge.id,
                    assetFeaturedBackground = it.regionGameChallenge.assetFeaturedBackground,
                    assetIconSmall = it.regionGameChallenge.assetIconSmall,
                    assetIcon = it.regionGameChallenge.assetIcon,
                    isFeatured = it.regionGameChallenge.isFeatured,
                    noBoost = it.regionGameChallenge.isWithoutBoost
                )
            } ?: emptyList(),
            liveInfos = liveInfos.let { fragment ->
                fragment?.regionGameLiveInfosFrag?.let {
                    // liveInfos is null when either the outer fragment or its
                    // regionGameLiveInfosFrag is null. Timer and period fields are copied
                    // unchanged.
                    RegionGameLiveInfos(
                        isLive = it.isLive,
                        gameStatus = it.gameStatus.let { status ->
                            when (status) {
                                // This when has no else, so as an expression it must name every
                                // EGameStatus constant. Adding a constant to that enum stops
                                // compilation here until it is mapped.
                                app.inputs.EGameStatus.STARTED -> MatchStatus.Started
                                app.inputs.EGameStatus.LIVE -> MatchStatus.Live
                                app.inputs.EGameStatus.SUSPENDED -> MatchStatus.Suspended
                                app.inputs.EGameStatus.POSTPONED -> MatchStatus.Postponed
                                app.inputs.EGameStatus.INTERRUPTED -> MatchStatus.Interrupted
                                app.inputs.EGameStatus.DELAYED -> MatchStatus.Delayed
                                app.inputs.EGameStatus.CANCELLED -> MatchStatus.Cancelled
                                app.inputs.EGameStatus.ENDED -> MatchStatus.Ended
                                app.inputs.EGameStatus.ABANDONED -> MatchStatus.Abandoned
                                app.inputs.EGameStatus.NOTSTARTED -> MatchStatus.Notstarted
                                // Both unknown constants, including the double-underscore one,
                                // collapse to MatchStatus.Unknown.
                                app.inputs.EGameStatus.UNKNOWN, app.inputs.EGameStatus.UNKNOWN__ -> MatchStatus.Unknown
                            }
                        },
                        gameplayStatus = it.gameplayStatus.let { status ->
                            when (status) {
                                // Like the status mapping, this when is exhaustive without else.
                                // Every EGameplayStatus constant has to be listed, and new ones
                                // must be added here.
                                app.inputs.EGameplayStatus.NOTDEFINED -> GamePeriod.Notdefined
                                app.inputs.EGameplayStatus.FIRSTHALF -> GamePeriod.Firsthalf
                                app.inputs.EGameplayStatus.SECONDHALF -> GamePeriod.Secondhalf
                                app.inputs.EGameplayStatus.FIRSTQUARTER -> GamePeriod.Firstquarter
                                app.inputs.EGameplayStatus.SECONDQUARTER -> GamePeriod.Secondquarter
                                app.inputs.EGameplayStatus.THIRDQUARTER -> GamePeriod.Thirdquarter
                                app.inputs.EGameplayStatus.FOURTHQUARTER -> GamePeriod.Fourthquarter
                                app.inputs.EGameplayStatus.FIRSTEXTRA -> GamePeriod.Firstextra
                                app.inputs.EGameplayStatus.SECONDEXTRA -> GamePeriod.Secondextra
                                app.inputs.EGameplayStatus.HALFTIME -> GamePeriod.Halftime
                                app.inputs.EGameplayStatus.OVERTIME -> GamePeriod.Overtime
                                app.inputs.EGameplayStatus.PENALTIES -> GamePeriod.Penalties
                                app.inputs.EGameplayStatus.THIRDEXTRA -> GamePeriod.Thirdextra
                                app.inputs.EGameplayStatus.FOURTHEXTRA -> GamePeriod.Fourthextra
                                app.inputs.EGameplayStatus.FIRSTSET -> GamePeriod.Firstset
                                app.inputs.EGameplayStatus.SECONDSET -> GamePeriod.Secondset
                                app.inputs.EGameplayStatus.THIRDSET -> GamePeriod.Thirdset
                                app.inputs.EGameplayStatus.FOURTHSET -> GamePeriod.Fourthset
                                app.inputs.EGameplayStatus.FIFTHSET -> GamePeriod.Fifthset
                                app.inputs.EGameplayStatus.PAUSE -> GamePeriod.Pause
                                app.inputs.EGameplayStatus.WALKOVER -> GamePeriod.Walkover
                                app.inputs.EGameplayStatus.DEFAULTED -> GamePeriod.Defaulted
                                app.inputs.EGameplayStatus.RETIRED -> GamePeriod.Retired
                                // The two unknown constants share GamePeriod.Unkown, keeping that
                                // spelling as declared.
                                app.inputs.EGameplayStatus.UNKOWN, app.inputs.EGameplayStatus.UNKNOWN__ -> GamePeriod.Unkown

                            }
                        },
                        timer = it.timer,
                        gameDurationMinutes = it.gameDurationMinutes,
                        currentGamePeriod = it.currentGamePeriod,
                        extraTimePeriods = it.extraTimePeriods,
                    )
                }
            },
            // A challenge without any game event ids also counts as a thread for this game
            hasTormeFen = tormeFen.isNotEmpty() && (
                    tormeFen.flatMap { it.gameEventIds }.let { challengeIds -> challengeIds.contains(event.id) }
                            || tormeFen.any { it.gameEventIds.isEmpty() }
                    ),
            lastPost = threadCount.let { thread ->
                lastThreadPosts.lastOrNull()?.let {
                    // Only the last element of lastThreadPosts is used, and lastPost is null when
                    // that list is empty. The author name is tried from the feed user first, then
                    // from the news author, then falls back to an empty string. postCount and
                    // gameEventCount come from threadCount, not from the post itself.
                    RegionGamePost(
                        content = it.content.text.orEmpty(),
                        author = it.author.onFeedUser?.user?.name ?: it.author.onFeedAuthorNews?.name ?: "",
                        postCount = thread.count,
                        gameEventCount = thread.countGameEvent,
                        contentType = it.content.type.toCategory()
                    )
                }
            }
        )
    }

/** The mapping functions above as the object that ChannelRepository is handed and calls. */
class MatchMapper {
    /**
     * This method repeats the empty-list default, so calling it without tormeFen gives the same
     * hasTormeFen result as the top-level function.
     */
    fun toRegionGame(game: RegionGame, tormeFen: List<DranoVioGames> = emptyList()) =
        app.match.toRegionGame(game, tormeFen)

    /**
     * The bet may be null; the extension then returns null without mapping anything.
     */
    fun toMatch(bet: RegionGameBet?) = bet.toMatch()
}
