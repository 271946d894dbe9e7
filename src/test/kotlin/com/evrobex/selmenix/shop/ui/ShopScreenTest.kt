package com.evrobex.selmenix.shop.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.compose.rememberNavController
import app.navigation4.BundleScreen
import bundle.BundleArgs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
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
import start.composeRoots
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.windowViews

/** Buying from the shop tab: a card pack the user lacks the diamonds for is not bought, and the paywall says so; a daily deal bought shows as purchased. */
@RunWith(RobolectricTestRunner::class)
class ShopScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    /** The shop tab's screen as its graph shows it; a bundle opens BundleScreen, as the shop graph navigates to it. */
    private object ShopPage : DirectionDestinationSpec {
        override val baseRoute = "shop_tab"
        override val route = baseRoute
        override val arguments = emptyList<NamedNavArgument>()
        override val deepLinks = emptyList<NavDeepLink>()
        override val style: DestinationStyle = DestinationStyle.Default
        override fun argsFrom(bundle: Bundle?) = Unit

        @Composable
        override fun DestinationScope<Unit>.Content() {
            ShopTab(openBundle = { destinationsNavigator.navigate(BundleScreen(BundleArgs(it, "shop", false))) })
        }
    }

    private object Graph : NavGraphSpec {
        override val route = "shop_test"
        override val startRoute = ShopPage
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(ShopPage, BundleScreen).associateBy { it.route }
    }

    private var screen: ActivityController<SelvaTiaActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        ShopModels.viewModelStore.clear()
        stopKoin()
    }

    @Test
    fun buyingACardPackWithoutTheDiamondsIsNotPaid() {
        val screen = startShopHost { DestinationsNavHost(navGraph = Graph, navController = rememberNavController()) }.also { this.screen = it }
        // The server's packs are listed; the pack costs 50 diamonds, more than the stored user holds.
        idleMainLooperUntil { "Winter Collection" in composeTexts(screen.get()) }
        // The packs are the shop's last section: the list scrolls down to them (again while later sections still come in).
        idleMainLooperUntil {
            val sections: SemanticsNode = composeRoots(listOf(screen.get().window.decorView)).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .first { SemanticsActions.ScrollToIndex in it.config && it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 1 }
            sections.config[SemanticsActions.ScrollToIndex].action!!.invoke(sections.config[SemanticsProperties.CollectionInfo].rowCount - 1)
            composeTexts(screen.get()).containsAll(listOf("Classic Pack", "50"))
        }
        // The pack's price opens its sheet, whose price buys it.
        clickComposeText(screen.get(), "50")
        // The sheet and the paywall have windows of their own.
        idleMainLooperUntil { "Buy for 50" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "Buy for 50")
        // Nothing is bought: the paywall says the diamonds are missing.
        idleMainLooperUntil { "Not enough diamonds" in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), "Not enough diamonds" in composeTexts(windowViews()))
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun buyingADailyDealMarksItPurchased() {
        signedInAppWithUser()
        val screen = startShopHost { DestinationsNavHost(navGraph = Graph, navController = rememberNavController()) }.also { this.screen = it }
        // The first deal (Lions) costs 20 diamonds, what the fetched user holds; its button shows the price.
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Lions", "20 ")) }
        clickComposeText(screen.get(), "20 ")
        idleMainLooperUntil { "Buy this card for 20 diamonds?" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "OK")
        // Bought on the server (PurchaseDailyDeal): the card says so instead of offering it again.
        idleMainLooperUntil { "Purchased" in composeTexts(screen.get()) }
        assertTrue(composeTexts(screen.get()).toString(), "Purchased" in composeTexts(screen.get()))
    }
}
