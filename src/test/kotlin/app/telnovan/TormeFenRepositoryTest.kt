/*
 * Wires a TormeFenRepository by hand over a local GameServer that answers GetTormeFen from a file,
 * then reads challengesFlow once. It checks three effects: every challenge comes back in order,
 * their distinct non-null chat channels are saved in shared preferences, and the user's PubNub
 * channel group is subscribed. The collaborators are built in dependency order, from prefs and the
 * GraphQL client up to the user sync and PubNub initializer that the repository takes.
 */
package app.telnovan

import account.sync.PubnubAuthCoordinator
import account.sync.PubnubInitializer
import account.sync.SharedPrefsStore
import account.sync.UserSync
import api.ErrorEventDispatcher
import api.GraphQlClient
import api.PubnubAuthFetcher
import app.challenge.mapping.ChallengeMapper
import app.competition.models.UserModel
import app.dranovio.DranoVioRepository
import app.fetch.CachedFetcher
import app.game.ExperimentManager
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.user.UserInteractor
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServer
import tracking.AmplitudeTracker
import java.io.File

/** The user's private challenges, fetched once and shared: their chat channels are kept and the user's channel group subscribed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TormeFenRepositoryTest {
    /**
     * The folder the GameServer serves answers from, made fresh for each test.
     */
    @get:Rule
    val data = TemporaryFolder()

    /**
     * Builds one challenge's JSON for the given id. A null channel is written as JSON null rather
     * than a quoted string, so a challenge without a chat channel can be included.
     */
    private fun challenge(id: String, channel: String?) = """{"__typename":"DranoVio","id":"$id","publicId":"p-$id","name":"Friends $id",
        "competition":null,"competitionI18n":null,"iconEmoji":"⚽","iconUrl":null,"backgroundColor":"#00ff00",
        "owner":{"publicId":"u-0001","name":"Player"},"gameEventIds":[],"dayStart":"2026-12-01","dayEnd":"2026-12-31",
        "removedAt":null,"startDate":"2026-12-01T00:00:00.000Z","endDate":"2026-12-31T00:00:00.000Z","isFinished":false,
        "channel":${channel?.let { "\"$it\"" }},"usersCount":3,"currentUserRanking":null,"userRankings":[],"brandCampaign":null,
        "lastMessageDatetime":null}"""

    @Test
    fun theChallengesChannelsAreKeptAndTheUsersGroupSubscribed() {
        // Challenges 1 and 2 share "ch-1" and challenge 3 has none, so the saved channel set must
        // hold "ch-1" once and skip the null.
        File(data.root, "GetTormeFen.json").writeText("""{"tormeFen":[${challenge("1", "ch-1")},${challenge("2", "ch-1")},${challenge("3", null)}]}""")
        val server = GameServer(data.root)
        // The property is set before the GraphQlClient is built, so the client asks this server.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            val prefs = SharedPrefs(app, Json)
            val client = GraphQlClient(app, prefs, ErrorEventDispatcher(Json))
            val store = SharedPrefsStore(app, Json, prefs)
            val auth = LaunchController(prefs, AppLifecycleObserver(), store)
            val api = UserInteractor(client, LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
            val sync = UserSync(prefs, api, ExperimentManager(app), auth, AmplitudeTracker(app))
            // The user is set directly on the sync state, so no user fetch is needed. Its group
            // "cg-u-0001" is the one the PubNub initializer must subscribe.
            sync.userState.value = UserModel(publicId = "u-0001", pubnubDranoVioChannelsGroup = "cg-u-0001")
            val pubnub = PubnubInitializer(sync, prefs, PubnubAuthCoordinator(PubnubAuthFetcher(client), auth, store))
            val repository = TormeFenRepository(DranoVioRepository(client), prefs, pubnub, sync, CachedFetcher.Factory(AppLifecycleObserver()))

            // first() takes the first emitted list. The timeout fails the test instead of letting
            // it hang if nothing is emitted.
            val challenges = runBlocking { withTimeout(10_000) { repository.challengesFlow.first() } }
            assertEquals(listOf("p-1", "p-2", "p-3"), challenges.map { it.publicId })
            // Read straight from the preferences under the key the repository writes, and compared
            // as a set.
            assertEquals(setOf("ch-1"), prefs.prefs.getStringSet("USER_PRIVATE_CHALLENGES_CHANNELS", null))
            assertEquals(setOf("cg-u-0001"), pubnub.channelGroups.value)
        } finally {
            // Runs even when an assertion fails, so the server and the property never leak into
            // other tests.
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }
}
