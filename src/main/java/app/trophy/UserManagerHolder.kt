package app.trophy

import account.sync.UserSync
import app.competition.models.AssetCategory
import app.competition.models.UserAssetsModel
import com.selmenix.squad.R

/**
 * Holds a UserSync instance and turns a user's trophy assets into trophy models.
 */
class UserManagerHolder (val userManager: UserSync) {
    /** Trophy1, Trophy2 and Trophy3 assets become gold, silver and bronze trophies; other assets are left out. */
    fun getTrophiesData(trophies: List<UserAssetsModel>): List<UserTrophyModel> = trophies.mapNotNull { asset ->
        val resId = when (asset.name) {
            AssetCategory.Trophy1 -> R.drawable.ic_trophy_gold
            AssetCategory.Trophy2 -> R.drawable.ic_trophy_silver
            AssetCategory.Trophy3 -> R.drawable.ic_trophy_bronze
            else -> return@mapNotNull null
        }
        UserTrophyModel(asset.details, asset.name, resId)
    }
}
