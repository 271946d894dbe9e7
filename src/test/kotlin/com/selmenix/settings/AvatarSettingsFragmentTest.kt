/*
 * Opens the avatar editor from the profile tab's settings page, against a server with one
 * category, one background sub-category and two items. Item a1 is owned and worn, and a2 is not
 * owned. openEditor fills the host and editor fields and waits for both items, so each test calls
 * it first. One test saves the avatar and expects the settings page again. The other taps the
 * unowned item and expects a result dialog, since the server has no buy answer.
 */
package com.selmenix.settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import dialogs.ResultDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startTestServer
import start.closeScreen
import start.idleMainLooperUntil
import start.openSettingsPage
import start.startMainScreenOnTab

/** The settings' avatar editor: its pages list the catalog's items of each part, and saving sends the worn parts and closes it. */
@RunWith(RobolectricTestRunner::class)
class AvatarSettingsFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Builds one catalog item's JSON; owned sets isPurchased. Both items share
            // sub-category s1, which is the backgrounds one.
            fun item(id: String, owned: Boolean) = """{"__typename":"Asset2dCatalogItem","id":"$id","name":"$id","price":10,"isPurchased":$owned,"isBuyable":true,"model":null,
                "thumbnail":"http://127.0.0.1:1/$id.png","isDefault":false,"assetGroup":null,"offerPrice":null,"isNew":false,"rarity":null,
                "parentSubCategory":{"id":"s1","zIndex":0,"isBackgrounds":true,"camera":null,"thumbnailCamera":null,"deselectable":false},
                "zIndex":0,"camera":null,"thumbnailCamera":null,"trackingName":null}"""
            // Four answers: the catalog tree, its items (a1 owned, a2 not), the worn items (a1
            // only) and the save's reply.
            startTestServer(
                "AssetAvatarCatalogAndroid" to """{"assetAvatar2dCatalog":{"categories":[{"id":"c1","name":"Avatar","icon":null,"trackingName":null,"subCategories":[
                    {"id":"s1","name":"background","icon":null,"deselectable":false,"isBackgrounds":true,"thumbnailCompanions":[],"trackingName":null,"camera":null,"thumbnailCamera":null,"zIndex":0}]}]}}""",
                "AssetAvatar2dCatalogItemsAndroid" to """{"assetAvatar2dCatalogItems":{"items":[${item("a1", true)},${item("a2", false)}]}}""",
                "UserAvatar2dAndroid" to """{"userAvatar2d":{"selectedItems":[${item("a1", true)}]}}""",
                "SaveAvatar2dUserAndroid" to """{"saveAvatar2dUser":"ok"}""",
            )
        }
    }

    private var screen: ActivityController<MainActivity>? = null
    /**
     * lateinit: set only by openEditor, so a test that reads them first throws.
     */
    private lateinit var host: NavHostFragment
    private lateinit var editor: Fragment

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /**
     * Null while the editor has no child fragment or that fragment has no view yet, so the waits
     * can call it before the page exists.
     */
    private fun backgrounds() = editor.childFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(com.selmenix.squad.R.id.recycler_view)

    /** Opens the avatar editor from the profile's settings page and waits for its two background items. */
    private fun openEditor() {
        screen = startMainScreenOnTab(R.id.profile)
        host = openSettingsPage(screen!!, com.selmenix.squad.R.id.action_settings_to_team_settings)
        editor = host.childFragmentManager.primaryNavigationFragment!!
        // Two rows, one for each of a1 and a2; a null list counts as zero.
        idleMainLooperUntil { (backgrounds()?.childCount ?: 0) == 2 }
    }

    @Test
    fun listsThePartsItemsAndSavesTheAvatar() {
        openEditor()
        assertEquals(2, backgrounds()?.childCount)

        editor.requireView().findViewById<View>(com.selmenix.squad.R.id.btn_save)!!.performClick()
        // Saving navigates back, so the host's primary fragment turns into the settings page.
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is SettingsFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SettingsFragment)
    }

    @Test
    fun anItemTheServerDoesNotSellShowsTheResultDialog() {
        openEditor()

        // a2 is not the user's: the tap asks the server to buy it, and the server has no answer for that.
        backgrounds()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The dialog is a child fragment of the editor, not of the host.
        idleMainLooperUntil { editor.childFragmentManager.fragments.any { it is ResultDialogFragment } }
        assertTrue(editor.childFragmentManager.fragments.any { it is ResultDialogFragment })
    }
}
