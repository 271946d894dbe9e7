package app.settings.notifications

import api.ErrorEventDispatcher
import api.GraphQlClient
import app.competition.models.UserModel
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServer
import java.io.File

/** The notification settings: the switches shown from the user's stops, and the stops the server keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationSettingsTest {
    @get:Rule
    val data = TemporaryFolder()

    private fun update(add: List<String>?): Result<List<NotificationType>> {
        val server = GameServer(data.root)
        System.setProperty(GameServer.URL_PROPERTY, server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            val client = GraphQlClient(app, SharedPrefs(app, Json), ErrorEventDispatcher(Json))
            return runBlocking { NotificationSettingsUpdater(client).updateSettings(add, null) }
        } finally {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @Test
    fun everyTypeIsOnUnlessTheUserStoppedIt() {
        val items = SettingsNotificationsViewModel.buildNotificationItems(UserModel(notificationStops = listOf("squads.chat", "gone")))
        assertEquals(NotificationType.values().toList(), items.map { it.notificationType })
        assertEquals(listOf(NotificationType.CHAT), items.filterNot { it.isEnable }.map { it.notificationType })
    }

    @Test
    fun theServersStopsComeBackAsKnownTypes() {
        File(data.root, "StopSquadNotificationsAndroid.json").writeText("""{"userNotificationStop":["morning","squads.chat","gone"]}""")
        assertEquals(listOf(NotificationType.MORNING, NotificationType.CHAT), update(listOf("squads.chat")).getOrThrow())
    }

    @Test
    fun aRefusedUpdateIsAFailure() {
        assertTrue(update(listOf("hour")).isFailure)
    }
}
