package account.sync

import app.competition.models.UserModel
import app.graphql.UserPhoneQuery

/**
 * Copies only the phone number. The name and all other fields keep their values.
 */
class UserNameUpdater(private val userMe: UserPhoneQuery.UserMe) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(phone = userMe.phone)
}
