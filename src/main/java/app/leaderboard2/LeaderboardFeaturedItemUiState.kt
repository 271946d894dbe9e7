/*
 * Display state for one featured leaderboard entry; background, icon and end date may be absent,
 * and rewards is a list of quantities.
 */
package app.leaderboard2

import app.graphics.paint.Color2
import app.locale.QuantityModel

data class LeaderboardFeaturedItemUiState(
    val isLoading: Boolean,
    val id: String,
    val background: String?,
    val name: String,
    val startDate: String,
    val endDate: String?,
    val icon: String?,
    val rewards: List<QuantityModel>,
    val color: Color2,
    val dateTitle: String,
    val dateDescription: String,
)
