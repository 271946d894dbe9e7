/*
 * Hosts the referral-code composable in a small injecting activity, serves GraphQL operations from
 * a shared map keyed by operation name, and types a code into the code view. The squad lookup
 * answers first and fills the message view; clicking the add button sends the join, and either the
 * accepted model reaches the host's callback or a toast shows the text for the error code.
 * typeCode fills the map before the activity is built and the After method clears it, so one
 * test's answers never reach the next.
 */
package com.selmenix.onboarding.referralcode

import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.setContent
import com.selmenix.common.customviews.EnterCodeView
import com.selmenix.squad.R
import common.InjectingActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import onboarding.referral.ui.ReferralModel
import onboarding.referral.ui.ReferralType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.GameServer
import start.closeScreen
import start.idleMainLooperUntil

/** The onboarding's referral code step looks a typed code up, sends it when confirmed, and shows the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeScreenTest {
    /** Hosts the step as the onboarding graph does, with its view model from the Hilt factory. */
    class Host : InjectingActivity<Any, Host>(hiltViewModels = true) {
        /**
         * Set by the screen's onNavigate callback; it stays null while the step has not ended,
         * which the refusal test checks.
         */
        var accepted: ReferralModel? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { ReferralCodeScreen(onNavigate = { accepted = it }) }
        }
    }

    companion object {
        /** Each operation's whole response body ({"data":...} or {"errors":...}), set by the test; any other gets an error. */
        val answers = mutableMapOf<String, String>()

        /** The server is set before the app starts: the app's GraphQL client reads its address once. */
        @ClassRule @JvmField
        val server = object : ExternalResource() {
            val web = MockWebServer()

            override fun before() {
                web.dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse {
                        // The name is taken from a POST body's JSON first, then from a GET URL's
                        // operationName parameter; for example a body holding
                        // "operationName":"SquadInfosAndroid" gives SquadInfosAndroid. A name with
                        // no map entry, or no name at all, gets an errors body that names it. The
                        // regex needs no space after the colon.
                        val name = Regex("\"operationName\":\"(\\w+)\"").find(request.body.readUtf8())?.groupValues?.get(1)
                            ?: request.requestUrl?.queryParameter("operationName")
                        return MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(answers[name] ?: """{"errors":[{"message":"No data for operation $name"}]}""")
                    }
                }
                // Set in before, which a class rule runs ahead of every test, so each test's app
                // starts with this address.
                System.setProperty(GameServer.URL_PROPERTY, web.url("/api/graphql").toString())
            }

            override fun after() {
                // Runs once after the last test, so later classes in the same JVM do not reach
                // this server or its address.
                web.shutdown()
                System.clearProperty(GameServer.URL_PROPERTY)
            }
        }
    }

    private var screen: ActivityController<Host>? = null

    @After
    fun close() {
        closeScreen(screen)
        // Cleared after the screen is closed, so the next test starts with an empty map.
        answers.clear()
        stopKoin()
    }

    private fun typeCode(vararg bodies: Pair<String, String>): Host {
        // Answers go in before the activity is built, so they are in place for any request the
        // screen makes from the start.
        answers.putAll(bodies)
        screen = Robolectric.buildActivity(Host::class.java).setup()
        val host = screen!!.get()
        // The message checks below wait on the lookup that follows this typed code.
        host.findViewById<EnterCodeView>(R.id.et_code)!!.setText("sq1abc")
        return host
    }

    /**
     * The lookup body both tests share: a squad whose name feeds the message text.
     */
    private val squad = "SquadInfosAndroid" to """{"data":{"squad":{"publicId":"SQ1","name":"Night Owls","usersCount":1,"avatar":null,"users":[],"createdAt":"2026-01-01"}}}"""

    @Test
    fun aSquadCodeIsFoundSentAndEndsTheStep() {
        val host = typeCode(squad,
            "JoinSquadWithReturnAndroid" to """{"data":{"squadJoin":{"__typename":"Squad","publicId":"SQ1","name":"Night Owls","usersCount":2,"createdAt":"2026-01-01","isInfluencer":false,"isPublic":false,"isOfficial":false,"isHide":false,"influencers":null,"webviewUrl":null,"theme":"Dark","lastMessageDatetime":null,"topRankedUsers":[],"lastWinner":[],"avatar":null,"users":[],"owner":{"publicId":"u-0001"},"me":{"color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z"}}}}""")
        val message = host.findViewById<TextView>(R.id.tv_message)!!
        // The lookup answers asynchronously, so the looper runs until the message matches.
        idleMainLooperUntil { message.text.toString() == "You will join the squad Night Owls" }
        assertEquals("You will join the squad Night Owls", message.text.toString())

        host.findViewById<TextView>(R.id.btn_add_referral)!!.performClick()
        idleMainLooperUntil { host.accepted != null }
        // The accepted model carries the squad type and the squad's name.
        assertEquals(ReferralModel(ReferralType.SQUAD, "Night Owls"), host.accepted)
    }

    @Test
    fun aCodeTheServerRefusesShowsItsMessageAndStays() {
        val host = typeCode(squad,
            "JoinSquadWithReturnAndroid" to """{"errors":[{"message":"m","extensions":{"code":"SQUAD_USER_EXISTS"}}],"data":null}""")
        val message = host.findViewById<TextView>(R.id.tv_message)!!
        // Waits for the lookup to fill the message before clicking, so the click comes after the
        // lookup has answered.
        idleMainLooperUntil { message.text.isNotEmpty() }
        host.findViewById<TextView>(R.id.btn_add_referral)!!.performClick()
        idleMainLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        // The SQUAD_USER_EXISTS error code is shown to the user as this toast text.
        assertEquals("You are already in this squad", ShadowToast.getTextOfLatestToast())
        assertNull(host.accepted)
    }
}
