package app.shop4

import org.junit.After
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
import com.selmenix.squad.R
import server.ServerRule
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.click
import start.composeNodes
import start.startComposeHome
import start.startStoredServer

/** The home's shop tab lists the sections of the server's shop data; a bundle opens its page. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list composes every section.
@Config(qualifiers = "w360dp-h2400dp")
class ShopNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun theShopTabListsItsSectionsAndABundleOpensItsPage() {
        val screen = startComposeHome().also { this.screen = it }
        val shop = screen.get().getString(R.string.profile_shop_title)
        idleMainLooperUntil { shop in composeTexts(screen.get()) }
        clickComposeText(screen.get(), shop)
        // The pass, the collection, the daily deals and the card packs of FetchShopDatas are shown as their sections.
        val sections = listOf("Season Pass", "Winter Collection", "Daily cards", "Lions", "Classic Pack")
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(sections) }
        assertTrue(composeTexts(screen.get()).toString(), composeTexts(screen.get()).containsAll(sections))
        // The bundle card (its artwork is described by the section's key) opens the bundle's page, titled with its name.
        fun bundle() = composeNodes(listOf(screen.get().window.decorView)).firstOrNull { "Bundle B1" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The card comes with the bundles' own fetch, which may answer after the sections'.
        idleMainLooperUntil { bundle() != null }
        bundle()!!.click()
        idleMainLooperUntil { "Starter Bundle" in composeTexts(screen.get()) && "Winter Collection" !in composeTexts(screen.get()) }
        assertTrue(composeTexts(screen.get()).toString(), "Starter Bundle" in composeTexts(screen.get()))
    }
}
