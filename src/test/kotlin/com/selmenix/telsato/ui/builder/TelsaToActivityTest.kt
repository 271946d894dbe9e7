package com.selmenix.telsato.ui.builder

import android.content.Intent
import org.junit.After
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
                    {"id":"s1","name":"Short","icon":null,"deselectable":false,"isBackgrounds":false,"thumbnailCompanions":[],"trackingName":"short","camera":$CAMERA,"thumbnailCamera":$CAMERA,"zIndex":1}]}]}}""",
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
}
