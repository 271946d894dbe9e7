/*
 * Hosts SquadsNavGraph in a bare GraphHostActivity through DestinationsNavHost, and checks that
 * tapping the stored squad calls the details callback with its id. The three navigation callbacks
 * are passed in as dependencies, and only the details one records anything.
 */
package com.selmenix.squad

import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.selmenix.squad.navigation.OpenJoinSquadFromSquads
import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** The Compose squads graph, hosted as HomeContent hosts it: it lists the user's squads and a squad opens its detail. */
@RunWith(RobolectricTestRunner::class)
class SquadsNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Reads each operation's JSON from stubs/server/data, relative to the working
            // directory, and pairs it with the operation's name.
            startTestServer(*listOf("UserMeAndroid", "UserInfosAndroid", "JoinSquadWithReturnAndroid")
                .map { it to File("stubs/server/data/$it.json").readText() }.toTypedArray())
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun squadsGraphListsTheUsersSquadAndOpensItsDetail() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        var opened: String? = null
        screen.get().setContent {
            // The graph's screens resolve these callback types from the container; the join and
            // profile ones do nothing here.
            DestinationsNavHost(navGraph = SquadsNavGraph, dependenciesContainerBuilder = {
                dependency(OpenSquadDetailsFromSquads { squadId, _ -> opened = squadId })
                dependency(OpenJoinSquadFromSquads {})
                dependency(OpenPrivateProfileFromSquads {})
            })
        }
        idleMainLooperUntil { "Night Owls" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Night Owls")
        // The click may take further loop turns to reach the callback, so the test polls until
        // opened is set.
        idleMainLooperUntil { opened != null }
        assertEquals("SQ1", opened)
        closeScreen(screen)
    }
}
