/*
 * Two notifiers share one SharedPreferences file and one repository whose challengesState is set
 * directly to three requests. One notifier marks "a" seen, and the pending list is then read from
 * a second notifier. A result of ["b"] shows that the seen mark outlives the notifier that wrote
 * it, and that the accepted "c" is not pending.
 */
package friends2

import account.sync.SharedPrefsStore
import api.ErrorEventDispatcher
import api.GraphQlClient
import app.friends.FriendRequestData
import app.friends.FriendSearchMode
import app.friends.InviteSyncRepository
import app.launch.LaunchController
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import friends.ChallengeStatus
import friends.FriendInfo
import friends.FriendRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The friend-request badge: a request marked seen leaves the pending list, and stays seen for a new notifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FriendRequestNotifierTest {
    @Test
    fun aSeenRequestLeavesThePendingList() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefs(app, Json)
        val auth = LaunchController(prefs, AppLifecycleObserver(), SharedPrefsStore(app, Json, prefs))
        // The repository is real, but the test fills its challengesState directly, so the result
        // depends on these three requests.
        val requests = FriendsRepository(auth, InviteSyncRepository(GraphQlClient(app, prefs, ErrorEventDispatcher(Json))))
        fun request(id: String, status: ChallengeStatus) =
            FriendRequest(FriendInfo(publicId = id), FriendRequestData(FriendSearchMode.SEARCH, null), status)
        requests.challengesState.value =
            listOf(request("a", ChallengeStatus.Pending), request("b", ChallengeStatus.Pending), request("c", ChallengeStatus.Accepted))
        // The "friends" file is opened in private mode (0) and handed to both notifiers, so the
        // seen mark can only travel between them through it.
        val seen = FriendPrefs(app.getSharedPreferences("friends", 0))

        FriendRequestNotifier(auth, seen, requests).markRequestSeen("a")

        // first() takes a single emission from the new notifier.
        assertEquals(listOf("b"), FriendRequestNotifier(auth, seen, requests).observeRequests().first().map { it.info.publicId })
    }
}
