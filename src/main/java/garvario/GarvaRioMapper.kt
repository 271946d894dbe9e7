/*
 * Converts a domain user ranking into podium UI state. It copies the name, avatar, points and
 * rank, stores the user id as the podium publicId, and picks a badge drawable from the rank.
 */
package garvario

import android.content.Context
import app.leaderboard.ui.UserPodiumUiState
import app.locale.ImageSource
import com.selmenix.squad.R
import telnovan.DranoVioUserRankingDomain

class GarvaRioMapper(val context: Context) {

    fun toUiModel(ranking: DranoVioUserRankingDomain): UserPodiumUiState {
        return UserPodiumUiState(
            name = ranking.user.name,
            avatar = ranking.user.avatar,
            points = ranking.points,
            rank = ranking.rank,
            metadata = UserPodiumUiState.PodiumMetadata(
                publicId = ranking.user.id
            ),
            badge = ImageSource.ResourceImage(
                when(ranking.rank) {
                    // Rank 1 maps to gold and rank 2 to silver. Any other value, including 3, 0 or
                    // 10, falls back to bronze.
                    1 -> R.drawable.ic_challenge_badge_gold
                    2 -> R.drawable.ic_challenge_badge_silver
                    else -> R.drawable.ic_challenge_badge_bronze
                }
            )
        )
    }
}
