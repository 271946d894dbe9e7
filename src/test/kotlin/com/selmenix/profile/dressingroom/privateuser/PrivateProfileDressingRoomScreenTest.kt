package com.selmenix.profile.dressingroom.privateuser

import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.usercard.PurchaseBottomSheet
import com.selmenix.profile.pager.privateuser.CardDetailsSheetOpener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.GameServer
import server.GraphQlDispatcher
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The private profile's dressing room page: it lists the user's cards and those still to unlock from the server; a card
 * opens its details sheet, whose level-up button sends the level-up mutation.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateProfileDressingRoomScreenTest {
    companion object {
        private val bodies = CopyOnWriteArrayList<String>()
        private val server = MockWebServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            // The stand-in server's stored answers, with each request's body kept.
            val answers = GraphQlDispatcher(File("stubs/server/data"))
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answers.dispatch(request.also { bodies += it.body.clone().readUtf8() })
            }
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty(GameServer.URL_PROPERTY, server.url("/api/graphql").toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun dressingRoomListsTheUsersCardsAndACardLevelsUp() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent { PrivateProfileDressingRoomScreen(onCardClick = CardDetailsSheetOpener(activity)) }
        idleMainLooperUntil { "1 cards owned, 2 to unlock" in composeTexts(activity) }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), listOf("Legends", "1/3", "Red Lions", "Blue Sharks", "Green Eagles").all { it in texts })

        clickComposeText(activity, "Red Lions")
        // The details sheet is a dialog: its Compose root is the sheet's own view.
        fun sheet() = (activity.supportFragmentManager.findFragmentByTag("CardDetailsBottomSheet") as PurchaseBottomSheet?)?.view as ViewGroup?
        fun nodes(): List<SemanticsNode> = (sheet()?.getChildAt(0) as RootForTest?)?.apply { measureAndLayoutForTest() }
            ?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        idleMainLooperUntil { nodes().any { text(it) == "Upgrade for 100" } }
        var button: SemanticsNode? = nodes().first { text(it) == "Upgrade for 100" }
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleMainLooperUntil { bodies.any { "\"operationName\":\"UserCardLevelUpAndroid\"" in it } }
        val levelUp = bodies.single { "\"operationName\":\"UserCardLevelUpAndroid\"" in it }
        assertTrue(levelUp, "\"cardId\":\"C1\"" in levelUp)
        closeScreen(screen)
    }
}
