/*
 * Models a feed item's content, with every top-level field nullable so that any part can be
 * absent. Card, Cta, Ranking and Challenge each pair a GraphQL __typename with a fragment object,
 * the same shape the fragment adapters build.
 */
package app.graphql2

import app.inputs.ActivityType
import app.inputs.FeedCategory as ContentType
import app.inputs.ImageType

/**
 * type holds a FeedCategory, imported under the alias ContentType.
 */
data class FeedContentFrag(
    val text: String?,
    val images: List<Image>?,
    val card: Card?,
    val cta: Cta?,
    val ranking: Ranking?,
    val challenge: Challenge?,
    val videos: List<Video>?,
    val activityType: ActivityType?,
    val type: ContentType?,
) {
    /**
     * Only url is required in an image, and type and backgroundColor may be null.
     */
    data class Image(
        val url: String,
        val type: ImageType?,
        val backgroundColor: String?,
    )

    data class Card(
        val __typename: String,
        val feedCardFrag: FeedCardFrag,
    )

    data class Cta(
        val __typename: String,
        val feedCtaFrag: FeedCtaFrag,
    )

    data class Ranking(
        val __typename: String,
        val feedRankingFrag: FeedRankingFrag,
    )

    data class Challenge(
        val __typename: String,
        val feedChallengeFrag: FeedChallengeFrag,
    )

    data class Video(
        val url: String,
    )
}
