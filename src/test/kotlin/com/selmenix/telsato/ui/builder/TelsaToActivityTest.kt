package com.selmenix.telsato.ui.builder

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.avatar.header.AvatarPreviewsUiState
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarPreviewsViewModel
import com.selmenix.telsato.ui.bottomsheet.selector.SelectorItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser

/** The avatar builder, opened as the main screen opens it (no extras): once loaded, "Customize" shows the server's avatar catalog. */
@RunWith(RobolectricTestRunner::class)
class TelsaToActivityTest {
    companion object {
        private const val CAMERA = """{"__typename":"Asset2dCatalogCameraPosition","position":{"x":0.0,"y":0.0},"scale":1.0}"""

        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer(
                "AssetAvatarCatalogAndroid" to """{"assetAvatar2dCatalog":{"categories":[{"id":"c1","name":"Hair","icon":null,"trackingName":"hair","subCategories":[
                    {"id":"s1","name":"Short","icon":null,"deselectable":false,"isBackgrounds":false,"thumbnailCompanions":[],"trackingName":"short","camera":$CAMERA,"thumbnailCamera":$CAMERA,"zIndex":1},
                    {"id":"s2","name":"Long","icon":null,"deselectable":false,"isBackgrounds":false,"thumbnailCompanions":[],"trackingName":"long","camera":$CAMERA,"thumbnailCamera":$CAMERA,"zIndex":1}]}]}}""",
                "UserAvatar2dAndroid" to """{"userAvatar2d":{"selectedItems":[]}}""",
            )
        }
    }

    private var screen: ActivityController<TelsaToActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun customizeShowsTheCatalog() {
        // the overview shows the user's infos: the stored user, fetched as the start does
        val app = signedInAppWithUser()
        screen = Robolectric.buildActivity(TelsaToActivity::class.java, Intent(app, TelsaToActivity::class.java)).setup()
        val activity = screen!!.get()
        // the overview's user infos show once the parts have loaded; a click before that is undone by the load
        idleMainLooperUntil(30_000) { "Matches played" in composeTexts(activity) }

        clickComposeText(activity, "Customize")
        idleMainLooperUntil { "Short" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(listOf("Hair", "Short")))
    }

    @Test
    fun anotherSubcategoryShowsTheShownPreviewsLoading() {
        val app = signedInAppWithUser()
        screen = Robolectric.buildActivity(TelsaToActivity::class.java, Intent(app, TelsaToActivity::class.java)).setup()
        val activity = screen!!.get()
        idleMainLooperUntil(30_000) { "Matches played" in composeTexts(activity) }
        clickComposeText(activity, "Customize")
        idleMainLooperUntil { "Short" in composeTexts(activity) }
        // the item grid's view model on the activity's catalogue, each state it shows
        val previews = AvatarPreviewsViewModel(activity.avatarManager)
        val states = CopyOnWriteArrayList<AvatarPreviewsUiState>()
        val recorder = CoroutineScope(Dispatchers.Unconfined).apply { launch { previews.uiStateFlow.collect { states.add(it) } } }
        idleMainLooperUntil { states.any { !it.isLoading && it.items.isNotEmpty() } }

        // as a tap on the Long chip (unselected, an icon alone) does
        activity.avatarManager.selectSubcategory("s2")
        idleMainLooperUntil { states.any { it.pageId == "s2_false" && !it.isLoading } }
        recorder.cancel()
        previews.viewModelScope.cancel()
        // until the new page comes, the previews shown load
        val loading = states.first { it.pageId == "s2_false" }.items.filterIsInstance<SelectorItem.Items>().flatMap { it.preview }
        assertEquals(listOf(true, true), loading.map { it.isLoading })
    }
}
