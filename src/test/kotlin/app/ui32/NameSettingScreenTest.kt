package app.ui32

import android.widget.EditText
import android.widget.TextView
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * The profile tab's settings page lists the server's user; its name row opens the name page, where a name the server
 * refuses shows the page's error message and stays on the page.
 */
@RunWith(RobolectricTestRunner::class)
class NameSettingScreenTest {
    companion object {
        // The stored data but UpdateUserAndroid: the stand-in server refuses the update with an error.
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*File("stubs/server/data").listFiles()!!.filter { it.name != "UpdateUserAndroid.json" }.map { it.nameWithoutExtension to it.readText() }.toTypedArray())
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aRefusedNameShowsTheErrorMessage() {
        val activity = startComposeHome().also { this.screen = it }.get()
        for (text in listOf(activity.getString(R.string.tabbar_profile_title), activity.getString(R.string.common_settings))) {
            idleMainLooperUntil { text in composeTexts(activity) }
            clickComposeText(activity, text)
        }
        // The settings page, the profile's Club card gone: its name row shows UserMeAndroid's user.
        val (name, clubCard) = activity.getString(R.string.common_name) to activity.getString(R.string.public_profile_club_card)
        idleMainLooperUntil { composeTexts(activity).let { name in it && "Player" in it && clubCard !in it } }
        clickComposeText(activity, "Player")
        idleMainLooperUntil { activity.findViewById<EditText>(R.id.et_name) != null }
        activity.findViewById<EditText>(R.id.et_name)!!.setText("Ana Lopez")
        activity.findViewById<TextView>(R.id.btn_update)!!.performClick()
        idleMainLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(com.selmenix.social.R.string.common_error_message), ShadowToast.getTextOfLatestToast())
        assertNotNull(activity.findViewById<EditText>(R.id.et_name))
    }
}
