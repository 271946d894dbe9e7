package com.evrobex.selmenix.shop.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.state.ClubFlags
import app.state.FlagPair
import app.state.NullableState
import app.state.ReadOnlyFlag
import com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.compose.rememberNavController
import app.navigation4.BundleScreen
import app.reward.GetOtpRewards
import app.state.BoolHolder
import app.state.BoolState
import app.state.ListFlags
import app.state.PairedFlags
import bundle.BundleArgs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.social.App
import com.selmenix.social.AppComponent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startStoredTestServer
import shop2.CollectionsRepository
import shop2.ShopDataRepository
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.windowViews

/** Buying from the shop tab: a card pack the user lacks the diamonds for is not bought, and the paywall says so. */
@RunWith(RobolectricTestRunner::class)
class ShopScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    /** The shop tab's screen as its graph shows it; a bundle opens BundleScreen, as the shop graph navigates to it. */
    private object ShopTab : DirectionDestinationSpec {
        override val baseRoute = "shop_tab"
        override val route = baseRoute
        override val arguments = emptyList<NamedNavArgument>()
        override val deepLinks = emptyList<NavDeepLink>()
        override val style: DestinationStyle = DestinationStyle.Default
        override fun argsFrom(bundle: Bundle?) = Unit

        @Composable
        override fun DestinationScope<Unit>.Content() {
            // The shop and its header come from the app's view-model factory (its Hilt entries); built here the same way.
            CompositionLocalProvider(LocalViewModelStoreOwner provides ShopModels) {
                ShopRoute(openBundle = { destinationsNavigator.navigate(BundleScreen(BundleArgs(it, "shop", false))) })
            }
        }
    }

    private object Graph : NavGraphSpec {
        override val route = "shop_test"
        override val startRoute = ShopTab
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(ShopTab, BundleScreen).associateBy { it.route }
    }

    @After
    fun stop() {
        ShopModels.viewModelStore.clear()
        stopKoin()
    }

    @Test
    fun buyingACardPackWithoutTheDiamondsIsNotPaid() {
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val screen = Robolectric.buildActivity(SelvaTiaActivity::class.java, Intent(app, SelvaTiaActivity::class.java).putExtra("club_origin_jey", "ZalnoNia")).setup()
        screen.get().setContent { DestinationsNavHost(navGraph = Graph, navController = rememberNavController()) }
        // The server's packs are listed; the pack costs 50 diamonds, more than the stored user holds.
        idleMainLooperUntil { "Winter Collection" in composeTexts(screen.get()) }
        // The packs are the shop's last section: the list scrolls down to them.
        val sections: SemanticsNode = allRoots(screen.get().window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { SemanticsActions.ScrollToIndex in it.config && it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 1 }
        sections.config[SemanticsActions.ScrollToIndex].action!!.invoke(sections.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Classic Pack", "50")) }
        // The pack's price opens its sheet, whose price buys it.
        clickComposeText(screen.get(), "50")
        // The sheet and the paywall have windows of their own.
        idleMainLooperUntil { "Buy for 50" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "Buy for 50")
        // Nothing is bought: the paywall says the diamonds are missing.
        idleMainLooperUntil { "Not enough diamonds" in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), "Not enough diamonds" in composeTexts(windowViews()))
        closeScreen(screen)
    }
}

private fun allRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { allRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shop's and its header's view models as the app's view-model factory builds them, over one set of anchor flags. */
private object ShopModels : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val app = signedInApp()
        val c = app.component
        val prefs = c.sharedPrefsProvider.get()
        val user = c.userManagerProvider.get()
        val club = c.clubSubscriptionManagerProvider.get()
        val collectionsFlags = ListFlags(); val passFlags = PairedFlags(); val packsFlag = BoolHolder(); val dealsFlag = BoolState()
        val collections = CollectionsRepository(c.graphQlClientProvider.get(), prefs, collectionsFlags, passFlags, packsFlag, dealsFlag)
        return viewModelFactory {
            initializer {
                ShopViewModel(app, user, ShopDataRepository(collections, AppComponent.cachedFetcherFactory(c), AppComponent.cachedFetcherFactory(c)),
                    c.purchaseControllerProvider.get(), GetOtpRewards(user, prefs), prefs, AppComponent.userDataRepository(c), club,
                    c.boostTiersRepositoryProvider.get())
            }
            initializer {
                ShopHeaderViewModel(ClubFlags(club), collectionsFlags, passFlags, dealsFlag, FlagPair(), ReadOnlyFlag(), packsFlag, NullableState(),
                    c.coreMecanicsProvider.get(), club)
            }
        }
    }
}
