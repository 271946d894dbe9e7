/*
 * Checks that a public-profile deep link passed to MainActivity opens the profile dialog, and that
 * the dialog loads the linked player from the server. The server answers the signed-in user's own
 * query from stored data, the player query with a fixed player, and the friends-id query with an
 * empty list. The test then steps the main looper and reads the player's name from the dialog's
 * view model until it appears or ten seconds pass.
 */
package start

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.selmenix.profile.user.publicuser.PublicProfileViewModel
import com.selmenix.social.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerRule
import server.startTestServer
import server.storedData
import java.time.Duration
import profiledialog.DeepLinkDialogFactory
import org.robolectric.android.controller.ActivityController

/** A public-profile link handed to MainActivity opens the profile dialog, which loads that player from the server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Its publicId matches the id in the deep link, and its name is what the test expects
            // to read back.
            val player = """{"user":{"__typename":"User","supportedTeam":null,"publicId":"u-0002","telsaTo":false,"name":"Bruno Diaz",
                "bankroll":"5000","xp":10,"nextLevelXp":100,"boosts":0,"diamonds":3,"winRate":55,"betsCount":12,"level":9,"squadsCount":0,
                "division":2,"friendsCount":4,"bestRank":null,"betsWonCount":6,"avatar2d":null,"createdAt":"2026-01-01","cardsCount":0,
                "phone":null,"friends":[],"assets":[],"squads":[],"newCards":[],"referredCount":0,"league":{"id":"1"},"rankings":[],
                "leaderboardRankingsArchives":[],"bets":[],"stats":[],"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}}"""
            // The stored UserMeAndroid data is the signed-in user's own record, and the two
            // overrides cover the profile load.
            startTestServer(
                *storedData("UserMeAndroid"),
                "UserInfosAndroid" to player,
                "UserMeFriendsIdsAndroid" to """{"userMe":{"__typename":"User","friends":[]}}""",
            )
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun publicProfileLinkShowsThePlayersProfile() {
        // Storing the token first lets MainActivity start as a signed-in user.
        val app = signedInApp()
        // The "screen" and "id" extras select the public profile of the player the server serves.
        val intent = MainActivity.createIntent(app, mapOf("screen" to "public_profile", "id" to "u-0002"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screen = it }.get()
        // The profile screen loads the player when it resumes; its state is read from its view model (a Compose
        // window does not recompose in a later Robolectric test of the same JVM).
        var shown: String? = null
        // The loop is bounded on wall clock, and each pass moves the looper's clock 100 ms so that
        // posted and delayed work runs.
        val end = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The dialog may not be added yet; firstOrNull then yields null and the loop tries
            // again.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DeepLinkDialogFactory.DeepLinkProfileDialog>().firstOrNull()
            // ViewModelProvider with the dialog as owner returns the view model from the dialog's
            // own store; any null along the chain keeps polling.
            shown = dialog?.let { ViewModelProvider(it)[PublicProfileViewModel::class.java].uiStateFlow.value.publicUser?.infos?.name }
        }
        // A null here means the profile never loaded within the time limit.
        assertEquals("Bruno Diaz", shown)
    }
}
