package account.sync

import app.competition.models.UserModel

/**
 * The value is the new diamond balance returned by the unlock mutation, not an amount to add.
 */
class LevelUpdater(private val level: Int) : (UserModel) -> UserModel {

    // Unlocked diamonds are moved into the balance, so nothing remains pending.
    override fun invoke(state: UserModel) = state.copy(diamonds = level, diamondsLocked = 0)
}
