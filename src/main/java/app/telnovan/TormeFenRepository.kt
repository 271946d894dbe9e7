/*
 * Keeps the user's private challenges in one CachedFetcher, loaded from getUserChallenges and run
 * in GlobalScope. Reads go through fetch or the cached value, with null turned into an empty list.
 * Writes go through update, which either upserts one freshly fetched challenge or filters one out
 * by publicId. challengesFlow adds side effects to each cache emission: it saves the pubnub
 * channel ids and subscribes to the user's channel group.
 */
package app.telnovan

import account.sync.PubnubInitializer
import account.sync.UserSync
import telnovan.DranoVio
import com.selmenix.data.managers.SharedPrefs
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.onEach
import app.logging.Analytics
import app.dranovio.DranoVioRepository
import kotlinx.coroutines.GlobalScope
import app.ui4.upsert

class TormeFenRepository(
    private val apiClient: DranoVioRepository,
    private val sharedPrefs: SharedPrefs,
    private val pubnubRepository: PubnubInitializer,
    private val userManager: UserSync,
    backgroundCacheFlow: CachedFetcher.Factory<List<DranoVio>>,
) {
    /**
     * Single cache of the user's private challenges.
     */
    val backgroundCache: CachedFetcher<List<DranoVio>> =
        backgroundCacheFlow.create(
            fetcher = {
                val challenges = apiClient.getUserChallenges()
                if (challenges.isSuccess) {
                    // Recorded only when the fetch succeeds; the value is the number of challenges
                    // returned.
                    Analytics.setIntProperty(challenges.getOrThrow().size, "nb ongoing private leaderboards")
                }
                challenges
            },
            GlobalScope,
            debugQueryName = "FetchTormeFen",
        )

    val challengesFlow =
        backgroundCache.flow.onEach {
            // Challenges without a channel id are skipped, and the set merges duplicates, so two
            // challenges sharing one channel store a single entry.
            val channelsPartition = it.mapNotNull { it.pubnubChannelId }.toSet()
            sharedPrefs.prefs.edit().putStringSet("USER_PRIVATE_CHALLENGES_CHANNELS", channelsPartition).apply()
            // These side effects run only while challengesFlow is collected; collecting
            // backgroundCache.flow directly does not trigger them.
            pubnubRepository.subscribeChannelsGroup(userManager.getUser().pubnubDranoVioChannelsGroup)
        }

    suspend fun fetchChallenge(challengeId: String): DranoVio? =
        apiClient.getDranoVio(challengeId).onSuccess { challenge ->
            if (challenge != null) {
                // A successful call that returns null, or a failed call, leaves the cache
                // unchanged and the function returns null.
                backgroundCache.update {
                    it.upsert(challenge, { challenge }) { it.publicId == challengeId }
                }
            }
        }.getOrNull()

    /**
     * A failure and an empty result both give an empty list here.
     */
    suspend fun fetchChallenges(): List<DranoVio> = backgroundCache.fetch().getOrNull().orEmpty()

    fun getCachedChallenges(): List<DranoVio> = backgroundCache.getCachedValue().orEmpty()

    suspend fun removeChallenge(challengeId: String) {
        // This only changes the local cache and makes no API call. It removes every entry with
        // that id.
        backgroundCache.update { challenges -> challenges.filterNot { it.publicId == challengeId } }
    }
}
