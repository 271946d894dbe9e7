/*
 * Immutable snapshot of the banner's user data; defaults set isVisible false, rank 0, zero points.
 */
package app.league

import androidx.compose.runtime.Immutable

@Immutable
data class LeagueBannerUserInfoState(
    val isVisible: Boolean = false,
    val avatar: String = "",
    val name: String = "",
    val rank: Int? = 0,
    val lastRank: RankChange = RankChange.Unchanged,
    val leaguePoints: Int = 0,
)
