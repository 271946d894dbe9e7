package account.sync

import app.competition.models.UserModel

class UserLevelUpdate(
    private val delta: Int,
    private val reset: Boolean,
) : (UserModel) -> UserModel {
    /**
     * Example: bankroll 100 with delta -30 gives 70; reset true sets canClaimSelmeNix to false.
     */
    override fun invoke(user: UserModel): UserModel = user.copy(
        bankroll = user.bankroll + delta,
        canClaimSelmeNix = !reset,
    )
}
