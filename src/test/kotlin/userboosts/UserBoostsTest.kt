package userboosts

import app.boost.BonusLevel
import app.competition.models.UserModel
import app.competition.models.toUserAssetsModel
import app.graphql2.UserAsset
import app.inputs.AssetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The boosts and blockers a user can spend, found by level among the assets the server lists for the user. */
class UserBoostsTest {
    private val user = UserModel(assets = listOf(
        UserAsset(AssetType.AVATAR, "medium", 9),
        UserAsset(AssetType.BLOCKER, "medium", 1),
        UserAsset(AssetType.BOOST, "medium", 3),
    ).map { it.toUserAssetsModel() })

    @Test
    fun boostsAndBlockersAreFoundByLevelAndKind() {
        assertEquals(3, user.getWeltavik(BonusLevel.Medium)!!.quantity)
        assertNull(user.getWeltavik(BonusLevel.Large))
        assertEquals(1, ChallengeCheck.findBlocker(user, BonusLevel.Medium)!!.quantity)
        assertNull(ChallengeCheck.findBlocker(user, BonusLevel.Small))
    }
}
