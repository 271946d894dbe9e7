/*
 * Footer for ranking and challenge cards: event icon, optional colour, rank and name, player count
 * and reward quantities.
 */
package feed.ui2

import app.graphics.paint.Color2
import app.locale.ImageSource
import app.locale.QuantityModel

data class FeedContentRankingFooter(
    val eventIcon: ImageSource,
    val eventIconBackgroundColor: Color2?,
    val rank: Int?,
    val eventName: String?,
    val playerCount: Int,
    val rewards: List<QuantityModel>
)
