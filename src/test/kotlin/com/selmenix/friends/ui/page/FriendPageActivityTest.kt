/*
 * Opens the friend-request page for a signed-in user against a recording server. That server
 * answers the fetch with one pending request from "Asker" (publicId r-1) and answers the update
 * with ACCEPTED. The test reads the page state from the view model kept in the activity's
 * ViewModelStore. It then sends the accept event straight to that view model, not through a click.
 * Finally it checks the recorded request bodies: exactly one accept mutation naming r-1, then at
 * least a second fetch of the received requests.
 */
package com.selmenix.friends.ui.page

import app.friends.ui2.InviteItemEvent
import com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel
import invite.BannerKind
import invite.FriendsRequestKind
import invite.InviteListItem
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import server.RecordingServerRule

/** The friend-request page lists the request the server holds for the user; accepting it sends the accept mutation and reloads the requests. */
@RunWith(RobolectricTestRunner::class)
class FriendPageActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = false) {
            // Each pair maps a GraphQL operation name to the data the server answers it with.
            arrayOf(
                "FetchReceiveFriendsRequestsAndroid" to """{"userFriendRequests":{"received":[{"origin":{"origin":"PROFILE","value":null},"status":"PENDING","senderPhone":null,"sender":{"publicId":"r-1","name":"Asker","avatar2d":"","squads":[],"friends":[]}}]}}""",
                "UserFriendRequestUpdateAndroid" to """{"userFriendRequestUpdate":{"status":"ACCEPTED"}}""",
            )
        }
    }

    private var screen: ActivityController<FriendPageActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aPendingRequestIsListedAndAcceptingItSendsTheAcceptMutation() {
        // The page's loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val intent = FriendPageActivity.createIntent(app, FriendsRequestKind.Request, BannerKind.PendingFriendInvitationBanner)
        val activity = Robolectric.buildActivity(FriendPageActivity::class.java, intent).setup().also { screen = it }.get()
        // Asserted through the view model: in one JVM, a later test's Compose window may not recompose.
        fun requests() = activity.viewModelStore["androidx.lifecycle.ViewModelProvider.DefaultKey:" + ReceiveRequestFriendsViewModel::class.java.canonicalName] as ReceiveRequestFriendsViewModel?
        fun asker() = requests()?.uiStateFlow?.value?.items.orEmpty().filterIsInstance<InviteListItem.FriendItem>().firstOrNull { it.state.inviteItemState.name == "Asker" }
        // requests() is null until the view model exists under its default key, and asker() stays
        // null until the fetched requests reach its uiStateFlow.
        idleMainLooperUntil { asker() != null }
        // The item's metadata is what identifies the request, so the accept event carries it from
        // the listed FriendItem.
        requests()!!.onFriendEvent(asker()!!.state.inviteItemState.metadata, InviteItemEvent.AcceptRequestClick)
        idleMainLooperUntil { server.bodies.any { "UserFriendRequestUpdateAndroid" in it } }
        // Matching the quoted operationName field picks the mutation's own body. single then fails
        // if that mutation was sent zero times or more than once.
        val accept = server.bodies.single { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it }
        assertTrue(accept, "r-1" in accept && "ACCEPTED" in accept)
        // Once accepted, the requests are loaded again.
        idleMainLooperUntil { server.bodies.count { "FetchReceiveFriendsRequestsAndroid" in it } >= 2 }
        // The first fetch plus the reload after accepting make at least two bodies naming
        // FetchReceiveFriendsRequestsAndroid.
        assertTrue(server.bodies.count { "FetchReceiveFriendsRequestsAndroid" in it } >= 2)
    }
}
