package app.feed.ui4

import android.content.Context
import app.convert.toBoolean
import app.graphics.paint.Color2
import lastmessage.ColorParser
import app.locale.ResourceImage
import app.locale.UrlImage
import app.locale.toQuantityModel
import app.log.AppLog
import odds.OddFormat
import app.reward.mapper.GiftMapper
import app.score.ScoreCardUi
import app.score.ScoreEventUi
import app.score.ScoreResultType
import app.theme.AppColors
import app.ui.spanned.orZero
import app.ui4.format
import app.ui4.formatDayMonthUpper
import com.selmenix.squad.R
import feed.ui2.BetContent
import feed.ui2.FeedCard
import feed.ui2.FeedContentRankingBanner
import feed.ui2.FeedContentRankingFooter
import feed.ui2.GameResult
import feed.ui2.RankingInfo
import feed2.FeedImage
import feed2.FeedImageListModel
import feed2.FeedImageType
import feed2.FeedItem
import feed2.FeedPost
import feed2.FeedVideoUiState

class FeedContentMapper(
    private val context: Context,
    private val getFeedCardUiState: OutcomeUiMapper,
    private val getFeedImageUiState: AnimatedValue,
) {

    /**
     * oddType only affects odds formatting on open bet cards.
     */
    fun toUiModel(model: FeedPost, oddType: OddFormat): FeedCard {
        val content = when (val feedContent = model.content) {
            is FeedItem.RankingContent -> {
                val authorAvatar = model.owner.avatar
                // Rewards that GiftMapper cannot map are dropped, not shown as empty.
                val rewards = feedContent.rewards.mapNotNull {
                    GiftMapper.toReward(it)?.toQuantityModel()
                }
                when {
                    // A null name means the general ranking, which uses a bundled trophy, a
                    // localized title and coins. Named rankings use remote images and points.
                    feedContent.name == null -> {
                        val background = ResourceImage(R.drawable.ic_public_trophy)
                        val title = context.getString(R.string.ranking_general_title)
                        // Ranks up to 3 get a trophy banner
                        val banner = when {
                            feedContent.rank > 3 -> null
                            else -> FeedContentRankingBanner(
                                owner = authorAvatar,
                                background = ResourceImage(
                                    when (feedContent.rank) {
                                        // Rank 1 is gold and rank 2 is silver. Any other rank up
                                        // to 3, including 0 or a negative value, is bronze.
                                        1 -> R.drawable.ic_trophy_gold
                                        2 -> R.drawable.ic_trophy_silver
                                        else -> R.drawable.ic_trophy_bronze
                                    }
                                ),
                            )
                        }
                        val footer = FeedContentRankingFooter(
                            icon = background,
                            color = null,
                            position = feedContent.rank,
                            subtitle = null,
                            playerNum = feedContent.usersCount,
                            prizes = rewards,
                        )
                        FeedCard.Ranking(
                            title = title,
                            banner = banner,
                            rank = RankingInfo.Coins(feedContent.coins.orZero),
                            footer = footer,
                            isCompleted = feedContent.isEnded,
                        )
                    }
                    else -> {
                        // A missing icon or banner URL becomes an empty UrlImage, not a null
                        // image.
                        val background = UrlImage(feedContent.assetIcon.orEmpty())
                        val title = feedContent.name
                        val banner = when {
                            feedContent.rank > 3 -> null
                            else -> FeedContentRankingBanner(
                                owner = authorAvatar,
                                background = UrlImage(feedContent.bannerImage.orEmpty()),
                            )
                        }
                        val footer = FeedContentRankingFooter(
                            icon = background,
                            color = feedContent.color?.let {
                                // The footer color is parsed only when present. Otherwise it stays
                                // null.
                                Color2(ColorParser.parse(it))
                            },
                            position = feedContent.rank,
                            subtitle = null,
                            playerNum = feedContent.usersCount,
                            prizes = rewards,
                        )
                        FeedCard.Ranking(
                            title = title,
                            banner = banner,
                            rank = RankingInfo.Points(feedContent.points.orZero),
                            footer = footer,
                            isCompleted = feedContent.isEnded,
                        )
                    }
                }
            }
            is FeedItem.ChallengeContent -> {
                FeedCard.Challenge(
                    title = buildString {
                        // The title reads "start → end", and the arrow and end date are omitted
                        // when endDate is null.
                        append(feedContent.startDate.formatDayMonthUpper())
                        feedContent.endDate?.let {
                            append(" → ")
                            append(it.formatDayMonthUpper())
                        }
                    },
                    footer = FeedContentRankingFooter(
                        icon = feedContent.assetIcon.let(::UrlImage),
                        color = feedContent.color?.let {
                            Color2(ColorParser.parse(it))
                        },
                        position = null,
                        subtitle = feedContent.name,
                        playerNum = feedContent.usersCount,
                        prizes = emptyList(),
                    ),
                    price = feedContent.price,
                )
            }
            is FeedItem.GameEventContent -> {
                FeedCard.Standard(
                    text = feedContent.text,
                    bet = feedContent.card?.let { card ->
                        card.game?.result?.let { result ->
                            card.game?.run {
                                BetContent.Score(
                                    card = ScoreCardUi(
                                        header = ScoreEventUi(
                                            icon = event.image,
                                            name = event.name,
                                            date = date.formatDayMonthUpper(),
                                        ),
                                        score = detail,
                                        home = getFeedCardUiState.toOutcomeUiModel(game = this, outcome = BoostLevel.Home),
                                        away = getFeedCardUiState.toOutcomeUiModel(game = this, outcome = BoostLevel.Away),
                                        result = when (card.game?.bet?.value) {
                                            // Only a Draw bet switches the card to the draw
                                            // layout, whatever the actual result.
                                            GameResult.Draw -> ScoreResultType.Draw
                                            else -> ScoreResultType.Default
                                        },
                                        profit = when {
                                            // A bet matching the result by name shows its profit,
                                            // or 0 if none. Otherwise the stake is shown as a
                                            // loss, e.g. stake 10 gives -10.
                                            card.game?.bet?.value?.name == result.name -> card.game?.bet?.profit ?: 0
                                            else -> -bet.stake
                                        },
                                    ),
                                )
                            }
                        } ?: card.game?.run {
                            BetContent.Bet(
                                game = id,
                                title = event.name,
                                image = event.image,
                                home = homeTeam.toParticipant(homeOdd.format(oddType)),
                                draw = drawOdd?.format(oddType),
                                away = awayTeam.toParticipant(awayOdd.format(oddType)),
                                stake = bet.stake,
                                reward = bet.potentialProfit,
                                boosted = bet.useBoost.toBoolean(),
                                choice = bet.value,
                                score = detail,
                            )
                        }
                    },
                    cta = feedContent.cta,
                    image = feedContent.images?.let {
                        when {
                            // Several images, or a first image of type Squad, become a generated
                            // grid. Each missing color falls back to white and each missing URL to
                            // an empty string.
                            it.size > 1 || it.firstOrNull()?.type == FeedImageType.Squad -> {
                                FeedImage.FeedGeneratedImages(
                                    images = it.map {
                                        FeedImageListModel(
                                            color = it.imageBackgroundColor?.let {
                                                ColorParser.parse(it)
                                            } ?: AppColors().white,
                                            imageUrl = it.imageUrl.orEmpty(),
                                        )
                                    },
                                )
                            }
                            // An Avatar image without a URL yields no image rather than falling
                            // through to the default branch.
                            it.firstOrNull()?.type == FeedImageType.Avatar -> {
                                it.firstOrNull()?.imageUrl?.let {
                                    FeedImage.FeedAvatar(imageUrl = it)
                                }
                            }
                            it.firstOrNull()?.imageUrl != null -> {
                                // The non-null assertions hold because the branch condition has
                                // already checked the first image's URL.
                                FeedImage.FeedDefaultImage(
                                    imageUrl = it.firstOrNull()!!.imageUrl!!,
                                    type = it.firstOrNull()?.type ?: FeedImageType.Portrait,
                                )
                            }
                            else -> null
                        }
                    },
                    video = feedContent.videos?.firstOrNull()
                        ?.let {
                            AppLog.tag("FeedContentFrag")
                            AppLog.verbose("Domain video url: $it")
                            FeedVideoUiState(
                                videoId = it.videoId,
                            )
                        },
                    tags = model.tags,
                )
            }
        }
        AppLog.tag("FeedContentFrag")
        // Every mapped card is logged at verbose level.
        AppLog.verbose("FeedContentUiModel url: $content")
        return content
    }
}
