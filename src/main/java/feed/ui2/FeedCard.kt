/*
 * Models three kinds of feed card body: a ranking summary, a challenge with optional price, or a
 * standard post combining optional text, bet or score content, action, image, video and tags.
 */
package feed.ui2

import feed2.FeedCtaDomain
import feed2.FeedImage
import feed2.FeedTagDomain
import feed2.FeedVideoUiState

/**
 * Sealed, so renderers matching on it must cover Ranking, Challenge and Standard.
 */
sealed class FeedCard {

    data class Ranking(
        val title: String,
        val banner: FeedContentRankingBanner?,
        val info: RankingInfo,
        val footer: FeedContentRankingFooter,
        val isEnded: Boolean
    ) : FeedCard()

    data class Challenge(
        val title: String,
        val price: Int?,
        val footer: FeedContentRankingFooter
    ) : FeedCard()

    /**
     * Every field defaults, so Standard() is an empty post; text starts empty but may be null.
     */
    data class Standard(
        val text: String? = "",
        val card: BetContent? = null,
        val cta: FeedCtaDomain? = null,
        val image: FeedImage? = null,
        val video: FeedVideoUiState? = null,
        val tags: List<FeedTagDomain> = emptyList()

    ) : FeedCard()
}
