package account.sync

import app.ui.spanned.orZero

object AssetAvatarAdapter {

    // On success, takes the spent amount off the user's diamonds; the result is passed through unchanged
    @JvmStatic
    suspend fun retryUpdate(
        result: Result<Unit>,
        userSync: UserSync,
        amount: Int?,
    ): Result<Unit> {
        if (result.isSuccess) {
            // Diamonds drop only after success, so a failed spend costs nothing; e.g. 50 diamonds
            // with amount 20 leaves 30.
            userSync.updateUser { user ->
                user.copy(
                    diamonds    = user.diamonds - amount.orZero(),
                )
            }
        }
        return result
    }
}
