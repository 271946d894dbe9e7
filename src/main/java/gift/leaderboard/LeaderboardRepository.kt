/*
 * Loads a post's gift leaderboard under a key built from the user's region and the post id. It
 * reports the loaded gifts to analytics and turns a fetch failure into an empty list.
 */
package gift.leaderboard

import app.gift.model.GiftLock
import app.logging.Analytics
import gifts.GiftCollection
import gifts.toAnalyticsGift
import app.locale.PlayRegions
import account.sync.UserSync as UserManager

class LeaderboardRepository(
    private val giftApiClient: GiftApiClient,
    private val userManager: UserManager,
) {

    suspend fun loadLeaderboard(
        postId: String
    ): List<GiftLock> {
        // The key is scoped to the user's region and the post.
        val key = "leaderboard.${PlayRegions.regionFor(userManager.getUser()).region}.${postId}"
        // Analytics are tracked only on success. Callers cannot tell a failure from an empty
        // leaderboard.
        return giftApiClient.fetchGifts(key).fold(
            onSuccess = { gifts ->
                gifts.also { leaderboard ->
                    Analytics.track(GiftCollection(leaderboard.map { it.item.toAnalyticsGift() }, "leaderboard"))
                }
            },
            onFailure = { emptyList() }
        )
    }

}
