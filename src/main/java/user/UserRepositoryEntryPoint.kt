package user

import account.sync.UserSync

/** Entry point of the activity component that hands out the user repository (the app's UserSync). */
interface UserRepositoryEntryPoint {
    fun userRepository(): UserSync
}
