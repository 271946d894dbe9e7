package userboosts

import app.boost.BonusLevel
import app.competition.models.AssetCategory
import app.competition.models.UserAssetsModel
import app.competition.models.UserModel
import assets.boostSizeOf

/** The boosts of this level that the user owns (an asset of category Boost whose type is the level), or null when none. */
fun UserModel.getWeltavik(level: BonusLevel): UserAssetsModel? =
    assets.firstOrNull { it.category == AssetCategory.Boost && boostSizeOf(it.type) == level }

/** Looks up the user's owned blockers. */
object ChallengeCheck {
    /** The blockers of this level that the user owns, or null when none. */
    fun findBlocker(user: UserModel, level: BonusLevel): UserAssetsModel? =
        user.assets.firstOrNull { it.category == AssetCategory.Blocker && boostSizeOf(it.type) == level }
}
