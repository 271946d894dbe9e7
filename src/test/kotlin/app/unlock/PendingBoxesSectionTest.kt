package app.unlock

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.reward.GetOtpRewards
import app.state.BoolHolder
import app.state.BoolState
import app.state.ClubFlags
import app.state.FlagPair
import app.state.ListFlags
import app.state.NullableState
import app.state.PairedFlags
import app.state.ReadOnlyFlag
import com.evrobex.selmenix.shop.ui.ShopRoute
import com.evrobex.selmenix.shop.ui.ShopViewModel
import com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.social.AppComponent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

/** The shop lists the user's unopened boxes (UserBoxes) as its pending boxes section; claiming one opens it (BoxOpen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PendingBoxesSectionTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer("UserBoxes" to """{"userBoxes":[
                {"transactionId":"T1","status":null,"items":[],"box":{"type":"freesection","name":"Mystery Box","smallImageUrl":null}},
                {"transactionId":"T2","status":"opened","items":[],"box":{"type":"freesection","name":"Old Box","smallImageUrl":null}}]}""")
        }
    }

    @After
    fun stop() {
        ShopModels.viewModelStore.clear()
        stopKoin()
    }

    @Test
    fun shopShowsPendingBoxAndClaimingItOpensIt() {
        val rewards = mutableListOf<RewardsUiState>()
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val screen = Robolectric.buildActivity(SelvaTiaActivity::class.java, Intent(app, SelvaTiaActivity::class.java).putExtra("club_origin_jey", "ZalnoNia")).setup()
        // The shop tab's screen, its models built as the app's view-model factory builds them.
        screen.get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides ShopModels) { ShopRoute(openRewards = { rewards += it }) }
        }
        idleMainLooperUntil { "Mystery Box" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        // The unopened box is shown with its claim button; the opened one is not.
        assertTrue(texts.toString(), texts.containsAll(listOf("Claim your box", "Mystery Box", "Claim")) && "Old Box" !in texts)
        clickComposeText(screen.get(), "Claim")
        // BoxOpen's gifts come back as the reward animation's state.
        idleMainLooperUntil { rewards.isNotEmpty() }
        closeScreen(screen)
    }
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
