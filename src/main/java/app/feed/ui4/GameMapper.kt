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
import feed2.FeedCta
import feed2.FeedEvent
import feed2.FeedGame
import feed2.FeedGameTeam
import feed2.FeedImageDomain
import feed2.FeedImageType
import feed2.FeedInteraction
import feed2.FeedItem
import feed2.FeedPost
import feed2.FeedTagDomain
import feed2.FeedVideoDomain
import feed2.InteractionType
import feed2.RankingType
import feed2.RefreshFeedDomain
import feed2.RefreshFeedStatsDomain
import feed2.Size2
import game.OutcomeType
import h90.h_2
import schema.FeedActivityType
import schema.FeedMediaAspectRatio
import schema.GameCardSize
import schema.GeneralReactionType
import schema.RankingAndPredictionType
import app.media.takeIfMatches

/**
 * Turns GraphQL feed fragments into feed domain models. Nullable lists from the server become
 * empty lists, and unknown enum values get fixed fallbacks.
 */
class GameMapper(
    val regionGamesMapper: MatchMapper,
) {

    fun mapSquad(
        commentFrag: FeedCommentFrag,
    ): FeedComment {
        // Unknown reactions are dropped; only the first recognised one is passed to toFeedItem,
        // and with none, null is passed.
        val interactionType = commentFrag.squadInteractionType?.mapNotNull {
            it.myFeedInteractionType.type.interactionTypeOf()
        } ?: emptyList()

        return FeedComment(
            id = commentFrag.commentId,
            comment = commentFrag.body,
            image = commentFrag.image,
            publisher = commentFrag.publisher.feedPublisherFrag.toNotificationItem(),
            createdAt = commentFrag.createdAt,
            feeds = commentFrag.feedFrag.feedFrag.toFeedItem(interactionType.firstOrNull()),
            hashtags = emptyList(),
            updatedAt = commentFrag.updatedAt,
            isPrivate = false,
            date = h_2.K()!!,
            interactions = commentFrag.squadsInteractions?.mapNotNull {
                mapEvent(it.feedInteractionFrag)
            } ?: emptyList(),
            taggedUsers = commentFrag.taggedUsers?.map { it.feedPublisherFrag.toNotificationItem() } ?: emptyList()
        )
    }

    fun mapGameDetail(
        contentFrag: FeedContentFrag,
    ): FeedItem {
        // Content is mapped by precedence: a ranking wins over a prediction challenge, and only
        // when neither is present does the plain event content (text, images, card, call to
        // action, videos) get built.
        val ranking = contentFrag.ranking?.rankingLight
        if (ranking != null) {
            val type = when (ranking.type) {
                RankingAndPredictionType.ChallengePrediction -> RankingType.Challenge
                RankingAndPredictionType.LeaguePrediction -> RankingType.LeagueRanking
                // An unrecognised ranking type falls back to Challenge rather than failing the
                // whole item.
                RankingAndPredictionType.UNKNOWN__ -> RankingType.Challenge
            }
            // Each reward entry yields zero or more rewards, and entries with nothing usable are
            // dropped, so the flattened list may be shorter or longer than ranking.rewards.
            val rankingRewards = ranking.rewards.mapNotNull { v ->
                // With an icon the ranking rewards are used, otherwise the single mission reward
                if (ranking.icon != null) {
                    val eventReward = v.rankingReward?.rewards
                    eventReward?.map { r ->
                        RewardMapper.fromEventReward(r.eventRewardFrag)
                    }
                } else {
                    val missionReward = v.missionReward?.missionRewardFrag
                    if (missionReward != null) {
                        listOf(RewardMapper.fromMissionReward(missionReward))
                    } else null
                }
            }.flatten()
            return FeedItem.Ranking(
                icon = ranking.icon,
                trophy = ranking.backdrop,
                coin = ranking.coins,
                isEnded = ranking.isEnded,
                hasEnded = ranking.hasEnded,
                name = ranking.name,
                score = ranking.score,
                rank = ranking.rank,
                rewards = rankingRewards,
                type = type,
                usersCount = ranking.totalPlayers,
                contentType = contentFrag.artifact.toCategory()
            )
        }
        val challenge = contentFrag.predictionChallenge?.challenge

        if (challenge != null) {
            return FeedItem.Challenge(
                icon = challenge.icon ?: "",
                title = challenge.name,
                description = challenge.rule,
                start = challenge.startsAt,
                end = challenge.endsAt,

                budget = challenge.budget.takeIfMatches(NonZeroPredicate),
                participants = challenge.totalPlayers,
                contentType = contentFrag.artifact.toCategory()
            )
        }

        return FeedItem.GameEventContent(
            contentFrag.body,
            contentFrag.images?.map {
                FeedImageDomain(
                    imageUrl = it.url,
                    blurHash = it.blurHash,
                    size = when (it.type) {
                        // A missing or unknown aspect ratio is shown as Portrait, which is also
                        // the default for real portrait images.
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
            card = contentFrag.card?.card?.let { card ->
                FeedCardDomain(
                    mapGame(card.game.feedGameLight),
                    size = when (card.cardSize) {
                        GameCardSize.Small -> Size2.Small
                        GameCardSize.Medium -> Size2.Medium
                        // An unknown card size falls back to Small.
                        GameCardSize.UNKNOWN__ -> Size2.Small
                    }
                )
            },
            actionButton = contentFrag.callToAction?.callToActionFrag?.let {
                FeedCta(
                    text = it.text,
                    message = it.message,
                    action = it.action,
                    bgColor = it.bgColor
                )
            },
            activityType = when (contentFrag.hierarchy) {
                FeedActivityType.WIN -> ActionType.Win
                FeedActivityType.LOSS -> ActionType.Loose
                FeedActivityType.OJI_UPDATE -> ActionType.BranodorUpdate
                FeedActivityType.ALL_IN -> ActionType.AllIn
                FeedActivityType.JOIN_SQUAD -> ActionType.JoinPublicSquad
                FeedActivityType.JOIN_CHALLENGE -> ActionType.JoinChallenge
                // Unknown and missing activity types both yield no activity type, not a default
                // one.
                FeedActivityType.UNKNOWN__ -> null
                null -> null
            },
            contentType = contentFrag.artifact.toCategory(),
            video = contentFrag.media?.mapNotNull {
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
     * Returns null for an unknown reaction type, so callers using mapNotNull silently drop such
     * interactions instead of showing a blank one.
     */
    fun mapEvent(interactionFrag: FeedInteractionFrag): FeedInteraction? {
        val mappedInteractionType =
            interactionFrag.type.interactionTypeOf() ?: return null
        return FeedInteraction(
            id = interactionFrag.interactionId,
            interactionType = mappedInteractionType,
            feedId = interactionFrag.feedId,
            publisher = interactionFrag.publisher.feedPublisherFrag.toNotificationItem(),
        )
    }

    private fun GeneralReactionType.interactionTypeOf() = when (this) {
        GeneralReactionType.Up -> InteractionType.Up
        GeneralReactionType.Down -> InteractionType.Down
        GeneralReactionType.UNKNOWN__ -> null
    }

    fun mapMatchDetail(
        dto: FeedFrag
    ): FeedPost {
        // Same mapping as interactionTypeOf, done inline; keep the two in step if reaction types
        // change.
        val interactionType = dto.squadInteractionType?.mapNotNull { v ->
            return@mapNotNull when (v.myFeedInteractionType.type) {
                GeneralReactionType.Up -> InteractionType.Up
                GeneralReactionType.Down -> InteractionType.Down
                GeneralReactionType.UNKNOWN__ -> null
            }
        } ?: emptyList()
        // Comments are the post's squads, each mapped via mapSquad, so each comment carries its
        // own interactions and reaction stats.
        return FeedPost(
            id = dto.feedId,
            createdAt = dto.createdAt,
            hashtags = dto.hashtags?.map {
                FeedTagDomain(
                    id = it.tag.tagId,
                    content = it.tag.name ?: "",
                    viewed = it.tag.seen
                )
            } ?: emptyList(),
            content = mapGameDetail(dto.content.feedContentFrag),
            publisher = dto.publisher.feedPublisherFrag.toNotificationItem(),
            interactionType = interactionType,
            interactionStats = dto.interactionStats.feedFrag.toFeedItem(interactionType.firstOrNull()),
            interactionMetas = dto.squadsInteractions?.mapNotNull {
                mapEvent(it.feedInteractionFrag)
            } ?: emptyList(),
            comments = dto.squads?.map {
                val squadFrag = it.feedSquadFrag
                mapSquad(
                    commentFrag = squadFrag
                )
            } ?: emptyList(),
            linkPreview = dto.linkPreview,
            commentAllowed = dto.commentAllowed,
            region = dto.regionGame?.regionFrag?.let { regionGamesMapper.toRegionGame(it, emptyList()) }
        )
    }


    /**
     * Lighter mapping used on refresh. Stats come straight from the refresh fragment, and
     * interaction is always enabled here, whatever the server sends.
     */
    fun mapMatchSummary(dto: RefreshFeedFrag): RefreshFeedDomain {
        return RefreshFeedDomain(
            feedId = dto.feedId,
            content = mapGameDetail(dto.content.feedContentFrag),
            interactionStats = dto.feedStats.feedInteractionStatsFrag.run {
                RefreshFeedStatsDomain(
                    upvotes,
                    downVotes,
                    comments
                )
            },
            region = dto.regionGame?.let {
                regionGamesMapper.toRegionGame(it.regionFrag, emptyList())
            },
            isInteractionEnabled = true
        )
    }

    /**
     * Returns null when the game has no guess data, which leaves the card without a game.
     */
    private fun mapGame(
        game: FeedGameLightFrag,
    ): FeedGame? {
        // A game without guess data is not shown on the card
        val guessData = game.predictionData?.feedGuessDataFragment
            ?: return null
        return FeedGame(
            id = game.gameId,
            gameType = game.type,
            event = game.event.run {
                // A missing event still yields a FeedEvent, with every field set to an empty
                // string.
                FeedEvent(
                    this?.feedGameEventFragment?.eventId ?: "",
                    this?.feedGameEventFragment?.eventName ?: "",
                    this?.feedGameEventFragment?.gameId ?: ""
                )
            },
            winner = game.winner?.toOutcomeType(),
            gameStatus = game.status,
            timer = game.timer,
            state = game.state,
            matchState = game.matchState,
            startAt = game.startAt,
            contentType = game.category,
            guessData = guessData.run {
                FeedBet(
                    id = guessDataId,
                    gameId = gameId,
                    coins = coins,
                    resultGamble = gameOutcome.toOutcomeType() ?: OutcomeType.Cancel,
                    isWon = isWon
                )
            },
            homeTeam = gameTeam(game.team1?.feedGameTeamFrag),
            awayTeam = gameTeam(game.team2?.feedGameTeamFrag)
        )
    }

    private fun gameTeam(
        team: FeedTeamFrag?,
    ): FeedGameTeam {
        // A missing team becomes a blank team with the same fallback colour used below when only
        // the colour is missing; change both together.
        if (team == null) return FeedGameTeam("", "", "", "#671F81")
        return FeedGameTeam(
            icon = team.icon,
            city = team.city ?: "",
            color = team.color ?: "#671F81",
            name = team.name,
        )
    }
}
