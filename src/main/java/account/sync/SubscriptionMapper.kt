/*
 * Sets avatar2d from the response; when userMe is null the field becomes null instead of keeping
 * its old value.
 */
package account.sync

import app.competition.models.UserModel
import app.graphql.UserAvatarAndroidQuery

class SubscriptionMapper(private val data: UserAvatarAndroidQuery.UserAvatarData) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(
        avatar2d = data.userMe?.avatar2d
    )
}
