/*
 * Reads the cached card upgrades from shared preferences as a JSON list, falling back to an empty
 * list.
 */
package app.cards.usecases

import timber.log.Timber
import account.sync.UserSync as UserManager
import com.selmenix.data.managers.SharedPrefs
import games.GamesRepository
import kotlinx.serialization.json.Json

class CardUpgradeManager(
    private val sharedPrefs: SharedPrefs,
    val userManager: UserManager,
    val gamesManagerV2: GamesRepository,
    json: Json,
) {
    private val json: Json = json

    /**
     * A missing key and undecodable JSON both yield an empty list. A decode failure is only
     * logged, so callers cannot tell it apart from having no upgrades.
     */
    fun loadCachedUpgrades(): List<CardUpgradeLocalDto> {
        val cachedUpgrades = sharedPrefs.getString("CardUpgradeManager")
        if (cachedUpgrades != null) {
            try {
                return json.decodeFromString(cachedUpgrades)
            } catch (e: Exception) {
                Timber.e("Serializable exception")
            }
        }
        return listOf()
    }

}
