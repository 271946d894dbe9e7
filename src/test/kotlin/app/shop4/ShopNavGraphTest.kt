package app.shop4

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.holders.LocalNavigationHelper
import app.holders.NavigationHelper
import app.navigation.animated.hiltNavigationEngine
import callbacks.DismissAction
import callbacks.RewardsStateCallback
import callbacks.SelectionCallback
import callbacks.StringAction
import callbacks.StringCallback
import callbacks.VoidAction
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.android.controller.ActivityController
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.click
import start.composeNodes
import start.startGraphHost

/** The shop tab's graph opens the shop screen, which lists the sections of the server's shop data. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list composes every section.
@Config(qualifiers = "w360dp-h2400dp")
class ShopNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Opens the shop graph as the home's tab does; a bundle the shop opens goes to [openBundle]. */
    private fun openShop(openBundle: StringCallback = StringCallback { }): ActivityController<GraphHostActivity> {
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val screen = startGraphHost {
            // MainScreen's NavigationHost provides the main navigator and its engine the Hilt view models.
            val navController = rememberNavController()
            val engine = rememberNavHostEngine().let { remember(it) { hiltNavigationEngine(it) } }
            // The callbacks that NavHostContent registers for the shop graph's destinations.
            CompositionLocalProvider(LocalNavigationHelper provides NavigationHelper(navController)) {
                DestinationsNavHost(navGraph = ShopNavGraph, engine = engine, navController = navController, dependenciesContainerBuilder = {
                    dependency(SelectionCallback { })
                    dependency(StringAction { })
                    dependency(RewardsStateCallback { })
                    dependency(VoidAction { })
                    dependency(DismissAction { })
                    dependency(openBundle)
                })
            }
        }.also { this.screen = it }
        idleMainLooperUntil { "Winter Collection" in composeTexts(screen.get()) }
        return screen
    }

    @Test
    fun shopTabListsItsSectionsFromTheServer() {
        val screen = openShop()
        // The pass, the collection, the daily deals and the card packs of FetchShopDatas are shown as their sections.
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Season Pass", "Winter Collection", "Daily cards", "Lions", "Classic Pack")))
    }

    @Test
    fun tappingABundleOpensItsDetails() {
        val opened = mutableListOf<String>()
        val screen = openShop(StringCallback { opened += it })
        // The bundle card (its artwork is described by the section's key) asks the model, which opens the bundle's details.
        fun bundle() = composeNodes(listOf(screen.get().window.decorView)).firstOrNull { "Bundle B1" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The card comes with the bundles' own fetch, which may answer after the sections'.
        idleMainLooperUntil { bundle() != null }
        bundle()!!.click()
        idleMainLooperUntil { opened.isNotEmpty() }
        assertEquals(listOf("B1"), opened)
    }
}
