package start

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import games.GamesRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import server.GameServer
import androidx.datastore.preferences.core.edit
import app.data.dataStore
import org.robolectric.shadows.ShadowChoreographer
import server.startStoredTestServer

/** A signed-in user's token as the server issues it: a JWT whose subject is the user's id (UserSync reads the user's properties from it). */
const val USER_TOKEN = "eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1LTAwMDEifQ.c2ln"

/** The app, with a signed-in user's token stored. */
fun signedInApp(): App = (RuntimeEnvironment.getApplication() as App).also { it.component.sharedPrefsProvider.get().setUserToken(USER_TOKEN) }

/** [signedInApp], its user fetched (UserMeAndroid) as the start does. */
fun signedInAppWithUser(): App = signedInApp().also { runBlocking { it.component.userManagerProvider.get().refreshUser() } }

/** Starts MainActivity for a user with a stored token and selects the bottom-navigation tab [tab]; its controller is for [closeScreen]. */
fun startMainScreenOnTab(tab: Int): ActivityController<MainActivity> {
    signedInApp()
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    screen.get().findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
    ShadowLooper.idleMainLooper()
    return screen
}

/**
 * Starts the Compose main screen (com.selmenix.social.ui.MainActivity) for a stored user, frames paused (they run as the clock
 * moves: idleMainLooperUntil; the feed's placeholders animate endlessly), and closes with back, as a user would, the club paywall
 * that home opens for a user without the club (HomeViewModel). What the preferences hold (the day the paywall was seen, the
 * tutorial that a name chosen in onboarding leaves due) outlives the app in this JVM (one DataStore a process): cleared first,
 * as on a new install. Its controller is for [closeScreen].
 */
fun startComposeHome(): ActivityController<com.selmenix.social.ui.MainActivity> {
    val app = signedInAppWithUser()
    runBlocking { app.dataStore.edit { it.clear() } }
    ShadowChoreographer.setPaused(true)
    val screen = Robolectric.buildActivity(com.selmenix.social.ui.MainActivity::class.java).setup()
    val paywall = app.getString(com.selmenix.squad.R.string.club_dortazo_perks_title)
    idleMainLooperUntil { paywall in composeTexts(screen.get()) }
    screen.get().onBackPressedDispatcher.onBackPressed()
    idleMainLooperUntil { paywall !in composeTexts(screen.get()) }
    return screen
}

/** The link of the feed's no-friends banner (the stored user has no friends). */
const val FEED_BANNER_LINK = "Add friends to your feed"

/**
 * [startComposeHome], then the feed banner's link: the social tab. A finger on the link's start (it reads taps, not clicks;
 * Robolectric's text layout maps a text's right half to its end, which no link holds).
 */
fun startComposeSocialTab(): ActivityController<com.selmenix.social.ui.MainActivity> = startComposeHome().also { screen ->
    idleMainLooperUntil { FEED_BANNER_LINK in composeTexts(screen.get()) }
    composeNodes().first { FEED_BANNER_LINK in it.texts() }.let { touch(it, it.boundsInRoot.centerLeft) }
}

/** The nav controller that compose-destinations' DestinationsNavHost registered for the graph [route] (its registry is internal). */
@Suppress("UNCHECKED_CAST")
fun graphNavController(route: String): androidx.navigation.NavController? {
    val registry = Class.forName("com.ramcosta.composedestinations.utils.NavGraphRegistry")
    val holders = registry.getDeclaredField("holderByTopLevelRoute").apply { isAccessible = true }
    return (holders.get(registry.getField("INSTANCE").get(null)) as Map<androidx.navigation.NavController, *>).keys
        .lastOrNull { runCatching { it.graph.route }.getOrNull() == route }
}

/** Opens, from the settings of [screen]'s profile tab, the settings page [action] navigates to; returns the navigation host. */
fun openSettingsPage(screen: ActivityController<MainActivity>, action: Int): NavHostFragment {
    val host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    host.navController.navigate(R.id.action_profile_to_profile_edit)
    host.navController.navigate(action)
    ShadowLooper.idleMainLooper()
    return host
}

/** Starts the stand-in server with the stored data (stubs/server/data) and no games (RegionGamesAndroid answers an empty list). */
fun startStoredServer(): GameServer =
    startStoredTestServer("RegionGamesAndroid" to """{"leagueGamesAvailable":[],"tormeFen":[]}""")

/**
 * Waits for the games tab's fetch (MainActivity's first tab): its answer resumes on Compose's main dispatcher, and a
 * dispatch that the looper reset at a test's end drops stalls that dispatcher for every later test of the JVM.
 */
fun awaitGamesFetch() {
    val games = GlobalContext.get().get<GamesRepository>()
    idleMainLooperUntil(5_000) { games.backgroundCache.getCachedValue() != null }
}
