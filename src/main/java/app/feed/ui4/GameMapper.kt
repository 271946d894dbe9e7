/*
 * Converts GraphQL feed fragments into feed domain models. mapMatchDetail builds a full FeedPost:
 * its content goes through mapGameDetail, its comments through mapSquad, and its interactions
 * through mapEvent. mapMatchSummary builds the lighter RefreshFeedDomain and reuses mapGameDetail
 * for its content. mapGameDetail chooses among three FeedItem kinds. Standard content may carry a
 * card, which mapGame and gameTeam fill in. The class keeps no mutable state, so its methods can
 * be called in any order.
 */
package app.feed.ui4

import activity.ActionType
import android.net.Uri
import app.graphql2.FeedCommentFrag
import app.graphql2.FeedContentFrag
import app.graphql2.FeedFrag
import app.graphql2.FeedGameLightFrag
import app.graphql2.FeedInteractionFrag
import app.graphql2.FeedTeamFrag
import app.graphql2.RefreshFeedFrag
import app.match.MatchMapper
import app.match.toCategory
import app.reward3.RewardMapper
import feed2.FeedBet
import feed2.FeedCardDomain
import feed2.FeedComment
import feed2.FeedCtaDomain
import feed2.FeedEvent
import feed2.FeedGame
import feed2.FeedGameTeam
import feed2.FeedImageDomain
import feed2.FeedImageType
import feed2.FeedInteractionDomain
import feed2.FeedItem
import feed2.FeedPost
import feed2.FeedTagDomain
import feed2.FeedVideoDomain
import feed2.InteractionType
import feed2.RankingType
import feed2.RefreshFeedDomain
import feed2.RefreshFeedStatsDomain
import feed2.Size2
import h90.h_2
import app.inputs.ActivityType as FeedActivityType
import app.inputs.ImageType as FeedMediaAspectRatio
import app.inputs.Size2 as GameCardSize
import app.inputs.FeedInteractionType
import app.inputs.RewardType as RankingAndPredictionType

/**
 * The injected MatchMapper is used only to turn the lorroLix region game into a domain value,
 * always with an empty second argument.
 */
class GameMapper(
    val regionGamesMapper: MatchMapper,
) {

    /**
     * Maps one comment fragment. Replies are always an empty list and isDeleted is always false
     * here. receiveTime is read from h_2.K().raw each time this runs.
     */
    fun mapSquad(
        commentFrag: FeedCommentFrag,
    ): FeedComment {
        // Actions of UNKNOWN__ drop out, and a null list becomes empty. Only the first mapped
        // action reaches the stats, so with no known action the stats get null.
        val interactionType = commentFrag.userInteractions?.mapNotNull {
            it.feedUserInteractionFrag.action.interactionTypeOf()
        } ?: emptyList()

        return FeedComment(
            id = commentFrag.id,
            text = commentFrag.text,
            parentId = commentFrag.parentId,
            author = commentFrag.author.feedAuthorFrag.toNotificationItem(),
            date = commentFrag.date,
            stats = commentFrag.stats.feedStatsFrag.toFeedItem(interactionType.firstOrNull()),
            replies = emptyList(),
            isHiddenReported = commentFrag.isHiddenReported,
            isDeleted = false,
            receiveTime = h_2.K().raw,
            interactions = commentFrag.interactions?.mapNotNull {
                // mapEvent returns null for unknown actions, so those interactions are dropped
                // rather than failing the comment.
                mapEvent(it.feedInteractionFrag)
            } ?: emptyList(),
            mentionnedUsers = commentFrag.mentionedUsers?.map { it.feedAuthorFrag.toNotificationItem() } ?: emptyList()
        )
    }

    /**
     * The result depends on precedence. A ranking fragment wins. Otherwise a challenge fragment is
     * used. Only when neither is present does the content become Standard, even if it also has
     * text or images.
     */
    fun mapGameDetail(
        contentFrag: FeedContentFrag,
    ): FeedItem {
        val ranking = contentFrag.ranking?.feedRankingFrag
        if (ranking != null) {
            // An UNKNOWN__ ranking type falls back to Challenge, the same as ChallengePrediction.
            val type = when (ranking.type) {
                RankingAndPredictionType.ChallengePrediction -> RankingType.Challenge
                RankingAndPredictionType.LeaguePrediction -> RankingType.LeagueRanking
                RankingAndPredictionType.UNKNOWN__ -> RankingType.Challenge
            }
            // Each reward entry yields a list or null. mapNotNull drops the nulls, and flatten
            // merges the rest. For example, with an icon, entries holding 2 and 1 gifts give 3
            // rewards. Without an icon, an entry lacking onGift adds nothing.
            val rankingRewards = ranking.rewards.mapNotNull { v ->
                // With an icon the ranking rewards are used, otherwise the single mission reward
                if (ranking.assetIcon != null) {
                    val eventReward = v?.onReward?.gifts
                    eventReward?.mapNotNull { r ->
                        r?.rewardGift?.let { RewardMapper.fromEventReward(it) }
                    }
                } else {
                    val missionReward = v?.onGift?.gift
                    if (missionReward != null) {
                        listOf(RewardMapper.fromMissionReward(missionReward))
                    } else null
                }
            }.flatten()
            return FeedItem.Ranking(
                assetIcon = ranking.assetIcon,
                assetTrophy = ranking.assetTrophy,
                coins = ranking.coins,
                isEnded = ranking.isEnded,
                color = ranking.color,
                name = ranking.name,
                points = ranking.points,
                rank = ranking.rank,
                rewards = rankingRewards,
                type = type,
                usersCount = ranking.usersCount,
                contentType = contentFrag.type.toCategory()
            )
        }
        val challenge = contentFrag.challenge?.feedChallengeFrag

        if (challenge != null) {
            // A missing icon becomes an empty string. The price becomes null whenever
            // NonZeroPredicate rejects it, because takeIf returns null then.
            return FeedItem.Challenge(
                assetIcon = challenge.assetIcon ?: "",
                name = challenge.name,
                color = challenge.color,
                startDate = challenge.startDate.raw,
                endDate = challenge.endDate?.raw,

                price = challenge.price.takeIf(NonZeroPredicate),
                usersCount = challenge.usersCount,
                contentType = contentFrag.type.toCategory()
            )
        }

        // Unlike tags and comments, a null image list stays null instead of becoming empty.
        return FeedItem.Standard(
            contentFrag.text,
            contentFrag.images?.map {
                FeedImageDomain(
                    imageUrl = it.url,
                    imageBackgroundColor = it.backgroundColor,
                    type = when (it.type) {
                        // A missing aspect ratio and UNKNOWN__ both default to Portrait. The two
                        // small ratios map to Avatar and Squad rather than to smaller Portrait or
                        // Square kinds.
                        null -> FeedImageType.Portrait
                        FeedMediaAspectRatio.UNKNOWN__ -> FeedImageType.Portrait
                        FeedMediaAspectRatio.Portrait -> FeedImageType.Portrait
                        FeedMediaAspectRatio.Landscape -> FeedImageType.Landscape
                        FeedMediaAspectRatio.Square -> FeedImageType.Square
                        FeedMediaAspectRatio.SquareSmall -> FeedImageType.Avatar
                        FeedMediaAspectRatio.PortraitSmall -> FeedImageType.Squad
                    }
                )
            },
            card = contentFrag.card?.feedCardFrag?.let { card ->
                FeedCardDomain(
                    game = mapGame(card.game.feedGameLightFrag),
                    size = when (card.size) {
                        GameCardSize.Small -> Size2.Small
                        GameCardSize.Medium -> Size2.Medium
                        // Unknown card sizes render as Small. The card's game can still be null,
                        // because mapGame rejects games without guess data.
                        GameCardSize.UNKNOWN__ -> Size2.Small
                    }
                )
            },
            cta = contentFrag.cta?.feedCtaFrag?.let {
                FeedCtaDomain(
                    text = it.title,
                    deeplink = it.url,
                    subtitle = it.subtitle,
                    buttonText = it.button
                )
            },
            activityType = when (contentFrag.activityType) {
                FeedActivityType.WIN -> ActionType.Win
                FeedActivityType.LOSS -> ActionType.Loose
                FeedActivityType.OJI_UPDATE -> ActionType.BranodorUpdate
                FeedActivityType.ALL_IN -> ActionType.AllIn
                FeedActivityType.JOIN_SQUAD -> ActionType.JoinPublicSquad
                FeedActivityType.JOIN_CHALLENGE -> ActionType.JoinChallenge
                FeedActivityType.UNKNOWN__ -> null
                null -> null
            },
            contentType = contentFrag.type.toCategory(),
            videos = contentFrag.videos?.mapNotNull {
                // The video id is the link's "v" query parameter; links that fail to parse are skipped
                val queryParams = runCatching { Uri.parse(it.url).getQueryParameter("v") }.getOrNull()
                    ?: return@mapNotNull null
                FeedVideoDomain(
                    videoId = queryParams,
                )
            }
        )
    }

    /**
     * Returns null for an UNKNOWN__ action. Every caller wraps this in mapNotNull, so an
     * unrecognised interaction is skipped instead of producing a partial item.
     */
    fun mapEvent(interactionFrag: FeedInteractionFrag): FeedInteractionDomain? {
        val mappedInteractionType =
            interactionFrag.action.interactionTypeOf() ?: return null
        return FeedInteractionDomain(
            id = interactionFrag.id,
            actionType = mappedInteractionType,
            date = interactionFrag.date,
            author = interactionFrag.author.feedAuthorFrag.toNotificationItem(),
        )
    }

    /**
     * The upper-case and lower-case action spellings are treated as equal. UP and upvote both
     * become Up, and DOWN and downvote both become Down.
     */
    private fun FeedInteractionType.interactionTypeOf() = when (this) {
        FeedInteractionType.UP, FeedInteractionType.upvote -> InteractionType.Up
        FeedInteractionType.DOWN, FeedInteractionType.downvote -> InteractionType.Down
        FeedInteractionType.UNKNOWN__ -> null
    }

    fun mapMatchDetail(
        dto: FeedFrag
    ): FeedPost {
        // This repeats the interactionTypeOf mapping inline. The whole mapped list is kept as
        // userInteractions, while the stats receive only its first element.
        val interactionType = dto.userInteractions?.mapNotNull { v ->
            return@mapNotNull when (v.feedUserInteractionFrag.action) {
                FeedInteractionType.UP, FeedInteractionType.upvote -> InteractionType.Up
                FeedInteractionType.DOWN, FeedInteractionType.downvote -> InteractionType.Down
                FeedInteractionType.UNKNOWN__ -> null
            }
        } ?: emptyList()
        return FeedPost(
            id = dto.id,
            date = dto.date,
            tags = dto.tags?.map {
                FeedTagDomain(
                    id = it.feedTagFrag.id,
                    name = it.feedTagFrag.label,
                    image = it.feedTagFrag.icon ?: ""
                )
            } ?: emptyList(),
            content = mapGameDetail(dto.content.feedContentFrag),
            owner = dto.author.feedAuthorFrag.toNotificationItem(),
            userInteractions = interactionType,
            stats = dto.stats.feedStatsFrag.toFeedItem(interactionType.firstOrNull()),
            interactions = dto.interactions?.mapNotNull {
                mapEvent(it.feedInteractionFrag)
            } ?: emptyList(),
            comments = dto.comments?.map {
                val squadFrag = it.feedCommentFrag
                mapSquad(
                    commentFrag = squadFrag
                )
            } ?: emptyList(),
            detail = dto.groupKey,
            score = dto.groupValue,
            result = dto.lorroLix?.regionGame?.let { regionGamesMapper.toRegionGame(it, emptyList()) }
        )
    }


    /**
     * freshData is always true for this result. The stats keep only the three counts and carry no
     * user interaction, unlike FeedPost stats.
     */
    fun mapMatchSummary(dto: RefreshFeedFrag): RefreshFeedDomain {
        return RefreshFeedDomain(
            id = dto.id,
            content = mapGameDetail(dto.content.feedContentFrag),
            stats = dto.stats.feedStatsFrag.run {
                RefreshFeedStatsDomain(
                    upVotesCount,
                    downVotesCount,
                    commentsCount
                )
            },
            regionGame = dto.lorroLix?.let {
                regionGamesMapper.toRegionGame(it.regionGame, emptyList())
            },
            freshData = true
        )
    }

    /**
     * Games are mapped only when a light bet fragment exists; otherwise the result is null. A
     * missing event becomes a FeedEvent of three empty strings, so the card always has an event
     * value.
     */
    private fun mapGame(
        game: FeedGameLightFrag,
    ): FeedGame? {
        // A game without guess data is not shown on the card
        val guessData = game.bet?.feedBetLightFrag
            ?: return null
        return FeedGame(
            id = game.id,
            date = game.date,
            event = game.event.run {
                FeedEvent(
                    this?.feedGameEventFrag?.id ?: "",
                    this?.feedGameEventFrag?.name ?: "",
                    this?.feedGameEventFrag?.image ?: ""
                )
            },
            result = game.result,
            homeOdd = game.homeOdd,
            awayOdd = game.awayOdd,
            drawOdd = game.drawOdd,
            homeScore = game.homeScore,
            awayScore = game.awayScore,
            detail = game.detail,
            bet = guessData.run {
                // The light bet fields are renamed: putting becomes stake, potentialProfitBI
                // becomes potentialProfit, and profitBI becomes profit. value and useBoost are
                // copied as they are.
                FeedBet(
                    stake = putting,
                    potentialProfit = potentialProfitBI,
                    profit = profitBI,
                    value = value,
                    useBoost = useBoost
                )
            },
            homeTeam = gameTeam(game.homeTeam?.feedTeamFrag),
            awayTeam = gameTeam(game.awayTeam?.feedTeamFrag)
        )
    }

    /**
     * A missing team still yields a FeedGameTeam, built from three empty strings and "#671F81". A
     * present team with no image gets an empty string, and one with no color gets "#671F81".
     */
    private fun gameTeam(
        team: FeedTeamFrag?,
    ): FeedGameTeam {
        if (team == null) return FeedGameTeam("", "", "", "#671F81")
        return FeedGameTeam(
            id = team.id,
            image = team.image ?: "",
            color = team.color ?: "#671F81",
            name = team.name,
        )
    }
}
