/*
 * Drives the shop tab in a Robolectric activity against a stored test server whose UserBoxes
 * answer holds one unopened and one opened box, then checks which of them is drawn and that
 * claiming yields a reward state. The class rule starts the server once for the class; the test
 * keeps its activity controller in screen so the @After hook can close it, empty the shared shop
 * view-model store and stop Koin before the next test builds its own.
 */
package app.unlock

import com.evrobex.selmenix.shop.ui.ShopModels
import com.evrobex.selmenix.shop.ui.ShopTab
import com.evrobex.selmenix.shop.ui.startShopHost
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.libraries.navigation.domain.RewardsUiState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil

/** The shop lists the user's unopened boxes (UserBoxes) as its pending boxes section; claiming one opens it (BoxOpen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PendingBoxesSectionTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // A null status marks the box still waiting to be claimed; "opened" marks the one the
            // section must leave out.
            startStoredTestServer("UserBoxes" to """{"userBoxes":[
                {"transactionId":"T1","status":null,"items":[],"box":{"type":"freesection","name":"Mystery Box","smallImageUrl":null}},
                {"transactionId":"T2","status":"opened","items":[],"box":{"type":"freesection","name":"Old Box","smallImageUrl":null}}]}""")
        }
    }

    private var screen: ActivityController<SelvaTiaActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        // ShopModels is a single object that outlives each test, so its store is emptied here and
        // the next test's view models are built again from its factory.
        ShopModels.viewModelStore.clear()
        stopKoin()
    }

    @Test
    fun shopShowsPendingBoxAndClaimingItOpensIt() {
        val rewards = mutableListOf<RewardsUiState>()
        // openRewards appends each reward state to rewards, so the test sees the claim's outcome
        // as a list entry; the controller is also stored for cleanup.
        val screen = startShopHost { ShopTab(openRewards = { rewards += it }) }.also { this.screen = it }
        // startShopHost pauses the choreographer, so the box only appears as the looper is idled;
        // the test polls until its name is composed.
        idleMainLooperUntil { "Mystery Box" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        // The unopened box is shown with its claim button; the opened one is not.
        assertTrue(texts.toString(), texts.containsAll(listOf("Claim your box", "Mystery Box", "Claim")) && "Old Box" !in texts)
        clickComposeText(screen.get(), "Claim")
        // BoxOpen's gifts come back as the reward animation's state.
        idleMainLooperUntil { rewards.isNotEmpty() }
    }
}
