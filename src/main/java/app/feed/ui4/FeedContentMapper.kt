/*
 * Turns a FeedPost into the FeedCard the feed shows, choosing one of three card shapes by the kind
 * of content: ranking, challenge or standard post. Ranking cards split again on whether the
 * ranking has a name. Unnamed rankings use bundled trophy art and coin totals, and named ones use
 * remote icons and points. A standard post may carry a game card, shown as a settled score when
 * the game has a result and as an open bet otherwise. OutcomeUiMapper builds each team column of a
 * settled score, and the finished card is logged before it is returned.
 */
package app.feed.ui4

import android.content.Context
import app.graphics.paint.Color2
import lastmessage.ColorParser
import app.locale.ImageSource.ResourceImage
import app.locale.ImageSource.UrlImage
import app.locale.toQuantityModel
import app.log.AppLog
import odds.OddFormat
import gifts.GiftMapper
import app.score.ScoreCardUi
import app.score.ScoreEventUi
import app.score.ScoreResultType
import app.theme.AppColors
import app.ui.spanned.orZero
import app.ui4.OddsFormatter
import app.ui4.formatDayMonthUpper
import com.selmenix.squad.R
import feed.ui2.BetContent
import feed.ui2.FeedCard
import feed.ui2.FeedContentRankingBanner
import feed.ui2.FeedContentRankingFooter
import app.inputs.GameResult
import feed.ui2.RankingInfo
import feed2.FeedImage
import feed2.FeedImageListModel
import feed2.FeedImageType
import feed2.FeedItem
import feed2.FeedPost
import feed2.FeedVideoUiState

/**
 * The Context supplies localized titles, and getFeedCardUiState builds the home and away columns
 * of settled game cards.
 */
class FeedContentMapper(
    private val context: Context,
    private val getFeedCardUiState: OutcomeUiMapper,
    private val getFeedImageUiState: MentionParser,
) {

    /**
     * Nothing is kept between calls. oddType matters only in the open-bet branch, where
     * OddsFormatter turns each odd into text.
     */
    fun toUiModel(model: FeedPost, oddType: OddFormat): FeedCard {
        val content = when (val feedContent = model.content) {
            is FeedItem.Ranking -> {
                val authorAvatar = model.owner.avatar
                // Rewards that GiftMapper cannot map come back null and are dropped, so this list
                // may be shorter than feedContent.rewards, or empty.
                val rewards = feedContent.rewards.mapNotNull {
                    GiftMapper.toReward(it)?.toQuantityModel()
                }
                when {
                    // A null name marks the general ranking, and any non-null name takes the event
                    // branch below.
                    feedContent.name == null -> {
                        val background = ResourceImage(R.drawable.ic_public_trophy)
                        val title = context.getString(R.string.ranking_general_title)
                        // Ranks up to 3 get a trophy banner
                        val banner = when {
                            feedContent.rank > 3 -> null
                            else -> FeedContentRankingBanner(
                                avatar = authorAvatar,
                                icon = ResourceImage(
                                    when (feedContent.rank) {
                                        // Rank 1 is gold and 2 is silver. Every other rank that
                                        // passed the check above gets bronze, which includes 3 and
                                        // also zero or negative ranks.
                                        1 -> R.drawable.ic_trophy_gold
                                        2 -> R.drawable.ic_trophy_silver
                                        else -> R.drawable.ic_trophy_bronze
                                    }
                                ),
                            )
                        }
                        // The trophy drawable doubles as the footer's event icon, with no tint and
                        // no event name, while rank, player count and rewards are still shown.
                        val footer = FeedContentRankingFooter(
                            eventIcon = background,
                            eventIconBackgroundColor = null,
                            rank = feedContent.rank,
                            eventName = null,
                            playerCount = feedContent.usersCount,
                            rewards = rewards,
                        )
                        // General rankings report coins, and a null coin total shows as zero
                        // through orZero.
                        FeedCard.Ranking(
                            title = title,
                            banner = banner,
                            info = RankingInfo.Coins(feedContent.coins.orZero()),
                            footer = footer,
                            isEnded = feedContent.isEnded,
                        )
                    }
                    else -> {
                        // A missing icon URL becomes an empty string, so a UrlImage is built in
                        // every case.
                        val background = UrlImage(feedContent.assetIcon.orEmpty())
                        val title = feedContent.name
                        // This uses the same cut-off of rank 3 or less as the general branch, but
                        // the trophy art comes from the single assetTrophy URL, so it does not
                        // vary by rank.
                        val banner = when {
                            feedContent.rank > 3 -> null
                            else -> FeedContentRankingBanner(
                                avatar = authorAvatar,
                                icon = UrlImage(feedContent.assetTrophy.orEmpty()),
                            )
                        }
                        val footer = FeedContentRankingFooter(
                            eventIcon = background,
                            eventIconBackgroundColor = feedContent.color?.let {
                                ColorParser.parse(it)
                            },
                            rank = feedContent.rank,
                            eventName = null,
                            playerCount = feedContent.usersCount,
                            rewards = rewards,
                        )
                        // Named rankings report points instead of coins, which is again zero when
                        // absent.
                        FeedCard.Ranking(
                            title = title,
                            banner = banner,
                            info = RankingInfo.Points(feedContent.points.orZero()),
                            footer = footer,
                            isEnded = feedContent.isEnded,
                        )
                    }
                }
            }
            is FeedItem.Challenge -> {
                // Challenge cards have no rank and no rewards, and the event name and price are
                // copied straight from the content.
                FeedCard.Challenge(
                    title = buildString {
                        // The title is the start date alone, or "start → end" when an end date
                        // exists. Both dates go through h90.h_2 and then formatDayMonthUpper.
                        append(h90.h_2(feedContent.startDate).formatDayMonthUpper())
                        feedContent.endDate?.let {
                            append(" → ")
                            append(h90.h_2(it).formatDayMonthUpper())
                        }
                    },
                    footer = FeedContentRankingFooter(
                        eventIcon = feedContent.assetIcon.let(::UrlImage),
                        eventIconBackgroundColor = feedContent.color?.let {
                            ColorParser.parse(it)
                        },
                        rank = null,
                        eventName = feedContent.name,
                        playerCount = feedContent.usersCount,
                        rewards = emptyList(),
                    ),
                    price = feedContent.price,
                )
            }
            is FeedItem.Standard -> {
                FeedCard.Standard(
                    text = feedContent.text,
                    card = feedContent.card?.let { card ->
                        card.game?.result?.let { result ->
                            card.game?.run {
                                // This is reached only when the card has a game with a result. A
                                // game without a result falls to the open-bet branch after ?:, and
                                // a card with no game gives no bet content.
                                BetContent.Score(
                                    score = ScoreCardUi(
                                        event = ScoreEventUi(
                                            logoUrl = event.image,
                                            name = event.name,
                                            date = h90.h_2(date).formatDayMonthUpper(),
                                        ),
                                        question = detail,
                                        homeTeam = getFeedCardUiState.toOutcomeUiModel(game = this, outcome = BoostLevel.Home),
                                        awayTeam = getFeedCardUiState.toOutcomeUiModel(game = this, outcome = BoostLevel.Away),
                                        resultType = when (card.game?.bet?.value) {
                                            // Only a bet placed on Draw gives the draw style; any
                                            // other pick uses the default.
                                            GameResult.Draw -> ScoreResultType.Draw
                                            else -> ScoreResultType.Default
                                        },
                                        profit = when {
                                            // A win is found by comparing the enum names of the
                                            // bet value and the result. A win shows the bet's
                                            // profit, or 0 if that is null. A loss shows the stake
                                            // negated, so a stake of 50 gives -50.
                                            card.game?.bet?.value?.name == result.name -> card.game?.bet?.profit ?: 0
                                            else -> -bet.stake
                                        },
                                    ),
                                )
                            }
                        } ?: card.game?.run {
                            // For an open bet, each side's odd is formatted with the caller's
                            // oddType. The draw odd appears only when the game offers one.
                            BetContent.Bet(
                                id = id,
                                eventName = event.name,
                                eventImage = event.image,
                                homeTeam = homeTeam.toParticipant(OddsFormatter.format(homeOdd, oddType)),
                                drawOdd = drawOdd?.let { OddsFormatter.format(it, oddType) },
                                awayTeam = awayTeam.toParticipant(OddsFormatter.format(awayOdd, oddType)),
                                stake = bet.stake,
                                potentialProfit = bet.potentialProfit,
                                useBoost = bet.useBoost,
                                teamSelected = bet.value,
                                question = detail,
                            )
                        }
                    },
                    cta = feedContent.cta,
                    image = feedContent.image?.let {
                        when {
                            // Several images, or a single Squad image, become one generated
                            // collage. Each entry gets its parsed background colour, or white if
                            // it has none, and a missing URL becomes an empty icon string.
                            it.size > 1 || it.firstOrNull()?.type == FeedImageType.Squad -> {
                                FeedImage.Generated(
                                    images = it.map {
                                        FeedImageListModel(
                                            backgroundColor = it.imageBackgroundColor?.let {
                                                ColorParser.parse(it)
                                            } ?: Color2(AppColors().white),
                                            icon = it.imageUrl.orEmpty(),
                                        )
                                    },
                                )
                            }
                            // A single Avatar image with no URL gives null here rather than
                            // reaching the next case, because when stops at the first matching
                            // branch.
                            it.firstOrNull()?.type == FeedImageType.Avatar -> {
                                it.firstOrNull()?.imageUrl?.let {
                                    FeedImage.Avatar(avatarUrl = it)
                                }
                            }
                            // This check makes the !! below hold for a first image that has a URL
                            // and is not Avatar or Squad. An empty list reaches else and shows no
                            // image.
                            it.firstOrNull()?.imageUrl != null -> {
                                FeedImage.Default(
                                    imageUrl = it.firstOrNull()!!.imageUrl!!,
                                    type = it.firstOrNull()?.type ?: FeedImageType.Portrait,
                                )
                            }
                            else -> null
                        }
                    },
                    video = feedContent.videos?.firstOrNull()
                        ?.let {
                            // Only the first video is used, and only its id reaches the UI state.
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
        // Every kind of card is logged under the same tag before it is returned.
        AppLog.tag("FeedContentFrag")
        AppLog.verbose("FeedContentUiModel url: $content")
        return content
    }
}
