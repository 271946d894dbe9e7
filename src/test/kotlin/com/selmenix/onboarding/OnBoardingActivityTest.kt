/*
 * Drives the onboarding activity through its real views: toNameStep builds it, checks the step
 * counter, taps the first country and checks the counter moved on, and both tests start from
 * there. The second test types a name, taps update, polls until the completion dialog is added,
 * confirms it, and checks the activity ends with RESULT_OK and a stored token. The server answers
 * registration with a token body and the user query with stored data.
 */
package com.selmenix.onboarding

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import completion.CompletionDialog
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import server.storedData
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/**
 * The onboarding flow as the activity hosts it: the country step first, a tapped country leads to the name step;
 * a name the server registers ends the flow with the completion dialog and RESULT_OK (the splash then opens main).
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UserRegisterAndroid" to """{"userRegister":"eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1LTAwMDEifQ.x"}""",
                *storedData("UserMeAndroid"),
            )
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stopKoinOfThisApp() {
        closeScreen(screen)
        stopKoin()
    }

    private fun toNameStep(): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().also { screen = it }.get()
        ShadowLooper.idleMainLooper()
        val progress = activity.findViewById<TextView>(R.id.progress_text)!!
        assertEquals("Step 1/3", progress.text.toString())
        val countries = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(countries.adapter!!.itemCount > 0)

        // A RecyclerView has no child rows until measured and laid out, so
        // findViewHolderForAdapterPosition(0) would return null without these two calls; 1080 by
        // 1920 leaves room for the first row.
        countries.measure(0, 0)
        countries.layout(0, 0, 1080, 1920)
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Step 2/3", progress.text.toString())
        return activity
    }

    @Test
    fun countryStepLeadsToNameStep() {
        toNameStep()
    }

    @Test
    fun registeredNameFinishesTheFlow() {
        val activity = toNameStep()
        activity.requireViewById<EditText>(R.id.et_name).setText("Ana")
        activity.requireViewById<android.view.View>(R.id.btn_update).performClick()
        // Registration answers on another thread, so the looper is idled in 50 ms steps for up to
        // 10 s; if no dialog came by then, single() below fails.
        val end = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.fragments.none { it is CompletionDialog } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CompletionDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val prefs = (RuntimeEnvironment.getApplication() as com.selmenix.social.App).component.sharedPrefsProvider.get()
        // Only the prefix of the token the server returned is checked, to show that registration
        // stored it.
        assertTrue(prefs.getUserToken().startsWith("eyJ"))
    }
}
