/*
 * Pairs an avatar string with an icon source for a ranking banner.
 */
package feed.ui2

import app.locale.ImageSource

data class FeedContentRankingBanner(
    val avatar: String,
    val icon: ImageSource,
)
