package start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import com.selmenix.social.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startStoredTestServer
import kotlin.math.abs

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the start: on each screen, every control that shows has a
 * size, lies on the screen (or in a list that scrolls to it) and takes a finger put on its middle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR-w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    companion object {
        /** The stored data; the new user's registration answers the stored user's token. */
        @ClassRule
        @JvmField
        val server = ServerRule { startStoredTestServer("UserRegisterAndroid" to """{"userRegister":"$USER_TOKEN"}""") }
    }

    private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val touchTargetChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.reversed().forEach { closeScreen(it) }
        stopKoin()
    }

    @Test
    fun everyControlWithinThreeTouchesOfTheStartHasASizeAPlaceOnTheScreenAndTakesAFinger() {
        val faults = mutableListOf<String>()
        ShadowChoreographer.setPaused(true)
        // A new user (in France the splash opens the onboarding itself): a country, then a name, then the closing dialog.
        val onboarding = open(startSplash()).get() as FragmentActivity
        faults += controlFaults(onboarding.window.decorView).map { "onboarding: $it" }
        val countries = onboarding.findViewById<RecyclerView>(R.id.recycler_view)!!
        tap(countries.findViewHolderForAdapterPosition(0)!!.itemView)
        faults += controlFaults(onboarding.window.decorView).map { "onboarding > a country: $it" }
        onboarding.findViewById<EditText>(R.id.et_name)!!.setText("Ana")
        val windows = windowViews()
        tap(onboarding.findViewById(R.id.btn_update)!!)
        idleMainLooperUntil { windowViews().size > windows.size }
        faults += controlFaults(windowViews().single { it !in windows }).map { "onboarding > a country > a name: $it" }
        screens.reversed().forEach { closeScreen(it) }
        screens.clear()
        ShadowChoreographer.setPaused(true)
        // A signed-in user: the splash opens the main screen; its tabs.
        signedInApp()
        val main = open(startSplash()).get() as MainActivity
        awaitGamesFetch()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        for (tab in listOf(R.id.games, R.id.friends, R.id.squad, R.id.leaderboard, R.id.profile)) {
            tap(bar.findViewById<View>(tab)!!)
            assertEquals(tab, bar.selectedItemId)
            val path = main.resources.getResourceEntryName(tab) + " tab"
            faults += controlFaults(main.window.decorView).map { "$path: $it" }
            // The second touch: each control of the tab; the third: each control of what it opens (a finger on it, no click).
            // Help opens Intercom's help centre, an outside service that the app never initializes.
            for (i in controls(main.window.decorView).indices) {
                if (bar.selectedItemId != tab) tap(bar.findViewById<View>(tab)!!)
                val control = controls(main.window.decorView).getOrNull(i)
                    ?.takeIf { !isDescendant(it, bar) && it.id != R.id.help_button } ?: continue
                faults += follow(main, control, "$path > ${name(control)}")
            }
        }
        assertEquals(emptyList<String>(), faults)
    }

    /** Half a second of the app's clock, and of the wall clock for its loads: frames are paused (some screens animate endlessly) and run as the clock moves. */
    private fun settle() = idleMainLooperUntil(500) { false }

    /** Starts the launcher splash; the intent of the screen it opens. */
    private fun startSplash(): Intent {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { screens += it }
        settle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun open(intent: Intent): ActivityController<*> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it; settle() }
    }

    /** Taps [control] of [activity]; the faults of the screen, dialog or page it opens, which is then left. */
    private fun follow(activity: Activity, control: View, path: String): List<String> {
        val windows = windowViews().toSet()
        val nav = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { (it as? NavHostFragment)?.navController }
        val destination = nav?.currentDestination?.id
        tap(control)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val opened = windowViews().filter { it !in windows && it.isShown }
        return when {
            started?.component != null -> open(started).let { screen ->
                controlFaults((screen.get() as Activity).window.decorView).map { "$path > ${started.component!!.shortClassName}: $it" }
                    .also { closeScreen(screen); screens -= screen; ShadowChoreographer.setPaused(true) }
            }
            opened.isNotEmpty() -> opened.flatMap { window ->
                controlFaults(window).map { "$path > ${window.javaClass.simpleName}: $it" }.also { back(window) }
            }
            nav != null && nav.currentDestination?.id != destination -> controlFaults(activity.window.decorView).map { "$path: $it" }
                .also { nav.popBackStack(); settle() }
            else -> emptyList()
        }
    }

    private fun back(window: View) {
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** A finger down and up on the middle of [view], through its window. */
    private fun tap(view: View) {
        val (x, y) = middle(view)
        touch(view.rootView, MotionEvent.ACTION_DOWN, x, y)
        touch(view.rootView, MotionEvent.ACTION_UP, x, y)
        settle()
    }

    private fun touch(window: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0).also { it.source = InputDevice.SOURCE_TOUCHSCREEN })
    }

    private fun middle(view: View): Pair<Float, Float> = Rect().also { view.getGlobalVisibleRect(it) }.let { it.exactCenterX() to it.exactCenterY() }

    private fun controls(window: View) = window.allViews.filter { it.isShown && it.isClickable && it.isEnabled && it.alpha > 0f }.toList()

    private fun name(view: View) = view.javaClass.simpleName + (if (view.id != View.NO_ID) " " + view.resources.getResourceEntryName(view.id) else "")

    private fun isDescendant(view: View, of: View) = view === of || view.ancestors.any { it === of }

    /** The controls that show on [window] and are 0 px, off the screen, or don't get a finger on their middle. */
    private fun controlFaults(window: View): List<String> = controls(window)
        // A control as large as its window is a backdrop (a sheet's outside, which closes it): only its edges show.
        .filter { it.width != window.width || it.height != window.height }
        .mapNotNull { control ->
            val name = name(control)
            val shown = Rect()
            val visible = control.getGlobalVisibleRect(shown)
            val whole = visible && shown.width() >= control.width * abs(control.scaleX) - 1 && shown.height() >= control.height * abs(control.scaleY) - 1
            val scrolled = control.ancestors.any { (it as? View)?.scrolls() == true }
            when {
                // Each finger lets the app's queued work run (a load that lands): a control that it hid no longer shows.
                !control.isShown -> null
                control.width == 0 || control.height == 0 -> "$name is ${control.width}x${control.height} px"
                !whole && !scrolled -> "$name lies off the screen: $shown shows of ${control.width}x${control.height}"
                !whole -> null
                !takesAFinger(window, control, shown) -> "$name at $shown is covered"
                else -> null
            }
        }

    /** Whether a finger on the middle of [shown] goes to [control] (or a view inside it); the finger then leaves without a click. */
    private fun takesAFinger(window: View, control: View, shown: Rect): Boolean {
        val x = shown.exactCenterX()
        val y = shown.exactCenterY()
        touch(window, MotionEvent.ACTION_DOWN, x, y)
        // Each layout hands a finger down to the child that took it, in its first touch target.
        val taken = generateSequence(window) { view ->
            (view as? ViewGroup)?.let { group -> firstTouchTarget.get(group)?.let { touchTargetChild.get(it) as View } }
        }.toList()
        touch(window, MotionEvent.ACTION_CANCEL, x, y)
        ShadowLooper.idleMainLooper()
        return control in taken || isDescendant(taken.last(), control)
    }

    private fun View.scrolls() = this is ScrollView || this is NestedScrollView || this is RecyclerView || this is AbsListView ||
        this is ViewPager2 || this is HorizontalScrollView
}
