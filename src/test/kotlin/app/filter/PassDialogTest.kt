package app.filter

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.viewModelScope
import com.selmenix.beldavex.ui.dialog.DialogPassViewModel
import com.selmenix.beldavex.ui.dialog.SeasonDialogEffect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import org.robolectric.android.controller.ActivityController
import start.click
import start.composeNodes
import start.texts

/** The season pass dialog (PassDialog, as the season screen shows it) offers the pass from the server's season; buying it is not paid and grants nothing. */
@RunWith(RobolectricTestRunner::class)
class PassDialogTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // A user with an avatar: the dialog waits for it.
            startStoredTestServer("UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText()
                .replace("\"avatar2d\": null", "\"avatar2d\": \"https://example.invalid/avatar\""))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** The nodes of the dialog's own window. */
    private fun dialogNodes(): List<SemanticsNode> = composeNodes(listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))

    private fun dialogTexts() = dialogNodes().flatMap { it.texts() }

    @Test
    fun passDialogShowsTheOfferAndBuyingItIsUnpaid() {
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        val component = app.component
        // The signed-in start has loaded the user (the main screen refreshes it).
        runBlocking { component.userManagerProvider.get().refreshUser() }
        // The view model as the app's Hilt entry builds it.
        val model = DialogPassViewModel(app, component.userManagerProvider.get(), component.beldaVexRepositoryProvider.get(),
            component.clubSubscriptionManagerProvider.get())
        var dismissed = false
        screen.get().setContent { PassDialog(viewModel = model.also { it.BindLifecycle() }, onDismiss = { dismissed = true }) }

        // The offer: the pass's title and the sums of the season's rewards (50 diamonds on free steps, 1 card on premium ones).
        // The price is the store product of the shop's pass strip whose externalId is the season's.
        idleMainLooperUntil { dialogTexts().containsAll(listOf("Unlock the pass and its rewards", "50", "Diamonds", "Get the pass for 5,99€")) && !model.uiStateFlow.value.isLoading }
        val texts = dialogTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Unlock the pass and its rewards", "50", "Diamonds", "1", "Cards", "Get the pass for 5,99€")))
        assertFalse(model.uiStateFlow.value.isLoading)

        val effects = mutableListOf<SeasonDialogEffect>()
        val collecting = model.viewModelScope.launch { model.uiEffectFlow.collect { effects += it } }
        dialogNodes().first { node -> node.texts().any { it.startsWith("Get the pass for") } }.click()
        idleMainLooperUntil(3_000) { effects.isNotEmpty() }
        // The purchase is pending until the billing stand-in answers (unpaid).
        idleMainLooperUntil { !model.uiStateFlow.value.purchase.pendingBE }
        collecting.cancel()

        // Not paid: no purchase effect, the dialog stays open, and the season keeps the user without the pass.
        assertEquals(emptyList<SeasonDialogEffect>(), effects)
        assertFalse(dismissed)
        assertFalse(model.uiStateFlow.value.purchase.pendingBE)
        assertFalse(component.beldaVexRepositoryProvider.get().currentSeason!!.userIsSubscribed)
    }
}
