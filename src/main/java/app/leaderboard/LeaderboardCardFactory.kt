/*
 * Maps two kinds of ranking record, an archived entry and a private-ranking domain entry, onto the
 * same podium UI state so that one card can show either. Both mappers sit in the companion object
 * and work without an instance.
 */
package app.leaderboard

import android.content.Context
import app.friends.model.UserRankingArchiveModel
import app.leaderboard.ui.UserPodiumUiState
import telnovan.DranoVioUserRankingDomain

/**
* Converts ranking models into [UserPodiumUiState].
*/
class LeaderboardCardFactory(val context: Context) {

   companion object {
        /**
         * Copies the name, 2D avatar, points, coins and rank from the archive entry and its user.
         * The fourth argument is passed as null by position, and the user's public id becomes the
         * podium metadata id.
         */
        fun fromArchive(f: UserRankingArchiveModel): UserPodiumUiState =
                UserPodiumUiState(
                        name = f.user.name,
                        avatar = f.user.avatar2d,
                        points = f.points,
                        null,
                        coins = f.coins,
                        rank = f.rank,
                        metadata = UserPodiumUiState.PodiumMetadata(
                                publicId = f.user.publicId
                        )
                )

        /**
         * Has the same shape as fromArchive, but the avatar comes from the domain user's avatar
         * field and the metadata public id comes from the domain user's id.
         */
        fun fromPrivateRanking(d: DranoVioUserRankingDomain): UserPodiumUiState =
                UserPodiumUiState(
                        name = d.user.name,
                        avatar = d.user.avatar,
                        points = d.points,
                        null,
                        coins = d.coins,
                        rank = d.rank,
                        metadata = UserPodiumUiState.PodiumMetadata(
                                publicId = d.user.id
                        )
                )
    }
}
