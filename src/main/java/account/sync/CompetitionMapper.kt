/*
 * Replaces only the assets list of the user state, mapping each userAsset through the aliased
 * toUserAssetsModel extension.
 */
package account.sync

import app.competition.models.UserModel
import app.competition.models.toUserAssetsModel as mapAssets
import app.graphql.UserAssetsAndroidQuery

class CompetitionMapper(private val userMe: UserAssetsAndroidQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        assets = userMe.assets.map { it.userAsset.mapAssets() }
    )
}
