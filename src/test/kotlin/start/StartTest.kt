/*
 * Builds SplashScreenActivity under Robolectric and reads which activity it starts next. With no
 * user that is video onboarding in the default en-US locale and plain onboarding in fr-FR; with a
 * stored token it is Main, which also gets a notification's extras. Each test goes through
 * startSplash, which keeps the controller in screen so the @After step can close it and stop the
 * global Koin context.
 */
package start

import android.content.Intent
import android.view.ViewGroup
import com.selmenix.onboarding.OnBoardingActivity
import com.selmenix.onboarding.video.VideoOnboardingActivity
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import com.selmenix.social.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController

/** The start as Android runs it: the manifest's App, then the launcher splash, which hands on to the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Robolectric creates the manifest's application class, so the cast to App holds for every
     * test here.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    private var screen: ActivityController<*>? = null

    @After
    fun stopKoinOfThisApp() {
        closeScreen(screen)
        // Koin's context is global; without stopping it, a later test that starts Koin would find
        // one already running.
        stopKoin()
    }

    /** Starts the splash, checks that it shows its layout and returns the intent of the screen it opened next. */
    private fun startSplash(opened: Intent? = null): Intent {
        // A null intent lets Robolectric supply its default intent. The controller is stored
        // before any check can fail, so @After still closes it.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, opened).setup().also { screen = it }.get()
        ShadowLooper.idleMainLooper()
        val content = splash.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.childCount == 1 && content.getChildAt(0).isShown)
        // Takes and removes the earliest start Robolectric recorded for the app, which should be
        // the splash's hand-on.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun withoutUserTheSplashOpensVideoOnboardingInNorthAmerica() {
        assertEquals(VideoOnboardingActivity::class.java.name, startSplash().component?.className)
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun withoutUserTheSplashOpensOnboardingElsewhere() {
        assertEquals(OnBoardingActivity::class.java.name, startSplash().component?.className)
    }

    @Test
    fun withStoredUserTheSplashOpensMainAsNewTask() {
        app.component.sharedPrefsProvider.get().setUserToken(USER_TOKEN)
        val next = startSplash()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Tests the one flag bitwise, so any other flags on the intent don't matter.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aNotificationThatOpensTheAppIsHandedOnToMain() {
        app.component.sharedPrefsProvider.get().setUserToken(USER_TOKEN)
        val next = startSplash(Intent(app, SplashScreenActivity::class.java).putExtra("screen", "shop"))
        assertEquals("shop", next.getBundleExtra("MAIN_ACTIVITY_BUNDLE")?.getString("screen"))
    }
}
