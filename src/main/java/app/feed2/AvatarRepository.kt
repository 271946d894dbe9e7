/*
 * Groups the preferences, card client and user updater that fixAvatarBackground uses.
 */
package app.feed2

import account.sync.UserDataRepository
import app.cards.CardRepository

class AvatarRepository(
    val sharedPrefs: AvatarPrefs,
    val apiClient: CardRepository,
    val userUpdater: UserDataRepository
)
