package app.rewards.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.steps.LocalStartingStepsScheduler
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation4.BundleScreen
import velnoria.RewardsDestination
import bundle.BundleArgs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel
import com.evrobex.selmenix.shop.ui.startShopHost
import kotlinx.coroutines.launch
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import server.storedData
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController
import com.selmenix.libraries.club.navigation.SelvaTiaActivity

/** A bundle opens its details (BundleScreen, as the shop graph navigates to it); a store bundle is not paid (the billing stand-in answers unpaid), a free one is claimed on the server and its rewards are listed. */
@RunWith(RobolectricTestRunner::class)
class BundleScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                *storedData("UserMeAndroid", "BoxesDetails", "BoxDetails", "BoxPurchase", "BoxOpen"),
            )
        }
    }

    /** The graph's entry: opens the bundle [boxId] from the shop, as a bundle tap does. */
    private object OpenBundle : DirectionDestinationSpec {
        var boxId = "B1"
        override val baseRoute = "open_bundle"
        override val route = baseRoute
        override val arguments = emptyList<NamedNavArgument>()
        override val deepLinks = emptyList<NavDeepLink>()
        override val style: DestinationStyle = DestinationStyle.Default
        override fun argsFrom(bundle: Bundle?) = Unit

        @Composable
        override fun DestinationScope<Unit>.Content() {
            LaunchedEffect(Unit) { destinationsNavigator.navigate(BundleScreen(BundleArgs(boxId, "shop", false))) }
        }
    }

    private object Graph : NavGraphSpec {
        override val route = "bundle_test"
        override val startRoute = OpenBundle
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(OpenBundle, BundleScreen, RewardsDestination).associateBy { it.route }
    }

    private var screen: ActivityController<SelvaTiaActivity>? = null
    private var navController: NavHostController? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Opens the bundle [boxId] in a Hilt activity of the shop's, as the shop graph does. */
    private fun openBundle(boxId: String): ActivityController<SelvaTiaActivity> {
        OpenBundle.boxId = boxId
        // The rewards screen reads the reward coordinator that the host provides (its startingStepsScheduler).
        val coordinator = signedInApp().component.rewardEventCoordinatorProvider.get()
        return startShopHost {
            CompositionLocalProvider(LocalStartingStepsScheduler provides coordinator) {
                DestinationsNavHost(navGraph = Graph, navController = rememberNavController().also { navController = it })
            }
        }.also { screen = it }
    }

    @Test
    fun bundleShowsItsContentAndItsStorePurchaseIsUnpaid() {
        val screen = openBundle("B1")
        idleMainLooperUntil { "Starter Bundle" in composeTexts(screen.get()) && "4,99€" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), "x500 included" in texts)
        assertTrue(texts.toString(), "Lions" in texts)
        val model = ViewModelProvider(navController!!.currentBackStackEntry!!)[BundleViewModel::class.java]
        val effects = mutableListOf<RewardsEffect>()
        val collecting = model.viewModelScope.launch { model.effects.collect { effects += it } }

        // The bundle is sold in the store: the purchase goes to the billing stand-in, which answers unpaid, so no
        // rewards open and the offer stays on screen.
        clickComposeText(screen.get(), "4,99€")
        idleMainLooperUntil(2_000) { effects.isNotEmpty() }
        collecting.cancel()
        assertEquals(emptyList<RewardsEffect>(), effects)
        assertEquals(BundleScreen.route, navController!!.currentDestination?.route)
        assertTrue("4,99€" in composeTexts(screen.get()))
    }

    @Test
    fun claimingAFreeBundleSendsItsPurchaseAndListsTheRewards() {
        val screen = openBundle("B2")
        // The screen listens for the claim's answer once it has settled: a tap in its first frames could be answered before that.
        idleMainLooperUntil { "Unblock" in composeTexts(screen.get()) && navController!!.currentBackStackEntry!!.lifecycle.currentState == Lifecycle.State.RESUMED }
        clickComposeText(screen.get(), "Unblock")
        idleMainLooperUntil { navController!!.currentDestination?.route == RewardsDestination.route }
        assertEquals(RewardsDestination.route, navController!!.currentDestination?.route)
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("FREE GIFT PURCHASED", "x100 Diamonds")) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), "FREE GIFT PURCHASED" in texts && "x100 Diamonds" in texts)
    }
}
