/*
 * Sets the user's name to the given string and keeps all other fields.
 */
package account.sync

import app.competition.models.UserModel

class DisplayNameUpdater(private val name: String) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel) = state.copy(name = name)
}
