/*
 * Models a leaderboard profile as one of three states, each carrying only the fields its case
 * uses; the sealed base lets a when over them be exhaustive.
 */
package app.leaderboard2

import app.graphics.paint.Color2
import app.locale.QuantityModel

sealed class ProfileState {

    data class Default(
        val avatar: String,
        val userName: String,
        val rank: Int?,
        val rankMoveResId: Int?,
        val rankMovePosition: Int?,
        val points: Int?,
        val isNewPosition: Boolean,
        val descriptionColor: Color2
    ) : ProfileState()

    data class Friends(
        val friendsAvatarList: List<String>,
        val description: String,
        val totalPlayers: String?,
    ) : ProfileState()

    /**
     * showPriceSection defaults to true, so only callers hiding the price must pass it.
     */
    data class Incoming(
        val lvl: Int?,
        val price: Int,
        val iconRes: Int,
        val rewards: List<QuantityModel>,
        val showPriceSection: Boolean = true,
        val isFree: Boolean,
    ) : ProfileState()
}
