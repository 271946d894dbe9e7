/*
 * Covers notification settings in two ways. buildNotificationItems turns a user's
 * notificationStops into one switch per NotificationType. NotificationSettingsUpdater sends stops
 * to a local GameServer that answers from JSON files in a temporary folder. update() starts that
 * server, points the GraphQL client at it through a system property, and always shuts the server
 * down and clears the property afterwards. The last test runs against the full signed-in app and
 * checks that switching a type resubscribes the realtime client to the user's squad channels.
 */
package app.settings.notifications

import api.ErrorEventDispatcher
import api.GraphQlClient
import app.competition.models.UserModel
import app.squads.SquadsRepository
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.social.App
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pubnub.PubNubServer
import server.GameServer
import server.startStoredTestServer
import server.stopTestServer
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** The notification settings: the switches shown from the user's stops, and the stops the server keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationSettingsTest {
    @get:Rule
    val data = TemporaryFolder()

    /**
     * Each call starts a fresh server over data.root, so a test decides the answer by the files it
     * writes there first.
     */
    private fun update(add: List<String>?): Result<List<NotificationType>> {
        val server = GameServer(data.root)
        // The property is set before the GraphQlClient is created below, so that client talks to
        // this server.
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            val client = GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))
            return runBlocking { NotificationSettingsUpdater(client).updateSettings(add, null) }
        } finally {
            // The finally block runs even when the update throws, so neither the server nor the
            // property carries over into the next test.
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun everyTypeIsOnUnlessTheUserStoppedIt() {
        // The stops are "squads.chat" and "gone". Only the first matches a type (CHAT), and the
        // unknown one must be ignored rather than break the list.
        val items = SettingsNotificationsViewModel.buildNotificationItems(UserModel(notificationStops = listOf("squads.chat", "gone")))
        // Every NotificationType gets exactly one item, in enum order, whatever the stops are.
        assertEquals(NotificationType.values().toList(), items.map { it.notificationType })
        assertEquals(listOf(NotificationType.CHAT), items.filterNot { it.isEnable }.map { it.notificationType })
    }

    @Test
    fun theServersStopsComeBackAsKnownTypes() {
        // The server answers with three stops, one of them unknown. The result keeps only MORNING
        // and CHAT, in the server's order.
        File(data.root, "StopSquadNotificationsAndroid.json").writeText("""{"userNotificationStop":["morning","squads.chat","gone"]}""")
        assertEquals(listOf(NotificationType.MORNING, NotificationType.CHAT), update(listOf("squads.chat")).getOrThrow())
    }

    @Test
    fun aRefusedUpdateIsAFailure() {
        // No answer file is written here, and the outcome must come back as a failed Result, not
        // as a thrown exception.
        assertTrue(update(listOf("hour")).isFailure)
    }

    @Test
    @Config(application = App::class)
    fun aSwitchedTypeListensAgainOnTheUsersSquads() {
        val server = startStoredTestServer()
        val chat = PubNubServer().apply { start() }
        val app = signedInApp()
        val pubnub = app.component.realtimeClientProvider.get()
        try {
            // The app made its own client at its start, before this server: this one asks the server, and the user takes
            // the stored user's id (UserMeAndroid) for PubNub.
            val client = GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))
            val users = app.component.userManagerProvider.get().apply { runBlocking { updateUser { it.copy(publicId = "u-0001") } } }
            val squads = SquadsRepository(client, users).apply { runBlocking { refreshSquads() } }
            // Each squad id becomes the channel name "squads.<id>.activity" that the realtime
            // client must be subscribed to afterwards.
            val channels = squads.getSquadIds().map { "squads.$it.activity" }
            // Switching MORNING off goes through the view model. The check is on the squad
            // subscriptions this triggers, not on the stops that are sent.
            SettingsNotificationsViewModel(users, NotificationSettingsUpdater(client), pubnub, squads)
                .updateSettingsByNotificationType(NotificationType.MORNING, false)
            idleMainLooperUntil { pubnub.getPubNub()!!.getSubscribedChannels().containsAll(channels) }
            // isNotEmpty prevents an empty pass, since containsAll of an empty list is always
            // true.
            assertTrue(channels.isNotEmpty() && pubnub.getPubNub()!!.getSubscribedChannels().containsAll(channels))
        } finally {
            // Cleanup sits in finally, so a failed wait still destroys the realtime client, shuts
            // both servers and stops Koin.
            pubnub.getPubNub()?.destroy()
            chat.shutdown()
            stopTestServer(server)
            stopKoin()
        }
    }
}
