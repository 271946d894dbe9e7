/*
 * Captures the user properties that UserSync sends to Amplitude for a user with mixed assets and a
 * chosen odds format. A plugin that runs before sending keeps the first $set map and drops the
 * event. The test then waits on that plugin with a timeout. The user is put into UserSync directly
 * before sendUserProperties is called. The assertions check how assets are counted by size, the
 * diamonds, the odds-format name and the absence of the best rank.
 */
package account.sync

import api.ErrorEventDispatcher
import api.GraphQlClient
import app.challenge.mapping.ChallengeMapper
import app.competition.models.UserModel
import app.competition.models.toUserAssetsModel
import app.game.ExperimentManager
import app.graphql2.UserAsset
import app.inputs.AssetType
import app.launch.LaunchController
import app.leaderboard4.CompetitionMapper
import app.leaderboard4.LeaderboardArchiveMapper
import app.leaderboard4.LeaderboardUserMapper
import app.logging.Analytics
import app.user.UserInteractor
import com.amplitude.core.Amplitude
import com.amplitude.core.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.bugsnag.android.Bugsnag
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import odds.OddFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.AmplitudeTracker
import java.util.Locale
import start.USER_TOKEN

/** The user properties that analytics receives for the signed-in user (sent on each user and on an odds-format change). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSyncPropertiesTest {
    /** Keeps the user properties of the first identify request and sends nothing on. */
    private class SentProperties : Plugin {
        /**
         * A Before plugin runs ahead of the destination plugins, so returning null below keeps
         * each event from going any further.
         */
        override val type = Plugin.Type.Before
        override lateinit var amplitude: Amplitude
        /**
         * Completed by the first event that carries a $set map. Later completions are ignored by
         * CompletableDeferred, so further identify events cannot change the captured map.
         */
        val set = CompletableDeferred<Map<*, *>>()
        override fun execute(event: BaseEvent): BaseEvent? {
            (event.userProperties?.get("\$set") as? Map<*, *>)?.let { set.complete(it) }
            return null
        }
    }

    @After
    fun stop() {
        // Analytics.amplitudeClient is shared, so it is cleared to keep later tests from sending
        // through this capturing client.
        Analytics.amplitudeClient = null
    }

    @Test
    fun boostsAreCountedBySizeAmongBoostsOnlyAndTheOddsFormatIsNamed() {
        val app = RuntimeEnvironment.getApplication()
        Bugsnag.start(app, com.bugsnag.android.Configuration("0".repeat(32)).apply { enabledReleaseStages = emptySet() })
        val sent = SentProperties()
        // The capturing plugin is added to a client built offline, and that client is installed
        // where the app's analytics reads it.
        Analytics.amplitudeClient = Amplitude(Configuration(apiKey = "test", offline = true)).add(sent)
        val prefs = SharedPrefs(app, Json).apply {
            // The odds type is set here, before UserSync is built, which is what makes the odd
            // format property american.
            setUserToken(USER_TOKEN)
            setOddType(OddFormat.American)
        }
        val api = UserInteractor(GraphQlClient(app, prefs, ErrorEventDispatcher(Json)),
            LeaderboardUserMapper(LeaderboardArchiveMapper(ChallengeMapper()), CompetitionMapper()))
        val store = SharedPrefsStore(app, Json, prefs)
        val sync = UserSync(prefs, api, ExperimentManager(app), LaunchController(prefs, AppLifecycleObserver(), store), AmplitudeTracker(app))
        val locale = Locale.getDefault()
        // Region and language come from the default locale. The user has 35 diamonds and three
        // assets: 9 small blockers, 2 small boosts and 4 large blockers.
        val user = UserModel(
            publicId = "u-0001", region = locale.country, language = locale.toString(), diamonds = 35,
            assets = listOf(
                UserAsset(AssetType.BLOCKER, "small", 9),
                UserAsset(AssetType.BOOST, "small", 2),
                UserAsset(AssetType.BLOCKER, "large", 4),
            ).map { it.toUserAssetsModel() },
        )

        val properties = runBlocking {
            sync.updateUser { user }
            sync.sendUserProperties()
            // Waits up to 10 seconds for the plugin to see the first $set map; withTimeout throws
            // if it never arrives.
            withTimeout(10_000) { sent.set.await() }
        }

        // Worked counts: only the BOOST asset counts, giving 2 small. There is no large boost, so
        // large is 0, even though there are 4 large and 9 small blockers.
        assertEquals(2, properties["nb small weltavik"])
        assertEquals(0, properties["nb large weltavik"])
        assertEquals(35, properties["nb diamonds"])
        assertEquals("american", properties["odd format"])
        assertFalse(properties.containsKey("Best Rank"))
    }
}
