/*
 * Hosts the shop tab in tests: startShopHost starts the club's SelvaTiaActivity for the signed-in
 * user with frames paused, and sets the given composable as its content. ShopTab provides
 * ShopModels as the view-model store owner, so the view models ShopRoute asks for come from that
 * object's factory rather than the activity's. ShopModels keeps them in its own store until a test
 * clears it, and each factory it builds wires the shop and header view models over the same flag
 * holders. Tests therefore clear ShopModels.viewModelStore between runs so the next factory builds
 * new models.
 */
package com.evrobex.selmenix.shop.ui

import android.content.Intent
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
import app.reward.GetOtpRewards
import app.state.BoolHolder
import app.state.BoolState
import app.state.ClubFlags
import app.state.FlagPair
import app.state.ListFlags
import app.state.NullableState
import app.state.PairedFlags
import app.state.ReadOnlyFlag
import com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.social.AppComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import shop2.CollectionsRepository
import shop2.ShopDataRepository
import start.signedInApp

/** A Hilt activity of the shop's (the club's SelvaTiaActivity) showing [content] for the signed-in user; frames run only as the clock is advanced. */
fun startShopHost(content: @Composable () -> Unit): ActivityController<SelvaTiaActivity> {
    // With the choreographer paused, recomposition and animations advance only as tests idle the
    // main looper.
    ShadowChoreographer.setPaused(true)
    val app = signedInApp()
    // setup() takes the activity through create, start and resume; the test content then replaces
    // what the activity set itself.
    return Robolectric.buildActivity(SelvaTiaActivity::class.java, Intent(app, SelvaTiaActivity::class.java).putExtra("club_origin_jey", "ZalnoNia")).setup()
        .apply { get().setContent(content = content) }
}

/** The shop tab's screen, its models ([ShopModels]) built as the app's view-model factory (its Hilt entries) builds them. */
@Composable
fun ShopTab(openRewards: (RewardsUiState) -> Unit = {}, openBundle: (String) -> Unit = {}) =
    CompositionLocalProvider(LocalViewModelStoreOwner provides ShopModels) { ShopRoute(openRewards = openRewards, openBundle = openBundle) }

/** The shop's and its header's view models as the app's view-model factory builds them, over one set of anchor flags. */
object ShopModels : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore = ViewModelStore()
    /**
     * A getter, not a stored value: each read builds a new factory from the current signed-in
     * app's component, with new flag holders.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val app = signedInApp()
        val c = app.component
        val prefs = c.sharedPrefsProvider.get()
        val user = c.userManagerProvider.get()
        val club = c.clubSubscriptionManagerProvider.get()
        // The same four holders go into the collections repository below and into
        // ShopHeaderViewModel, so both models share them.
        val collectionsFlags = ListFlags(); val passFlags = PairedFlags(); val packsFlag = BoolHolder(); val dealsFlag = BoolState()
        val collections = CollectionsRepository(c.graphQlClientProvider.get(), prefs, collectionsFlags, passFlags, packsFlag, dealsFlag)
        return viewModelFactory {
            initializer {
                // cachedFetcherFactory is called twice, giving ShopDataRepository a separate
                // fetcher for each of its two slots.
                ShopViewModel(app, user, ShopDataRepository(collections, AppComponent.cachedFetcherFactory(c), AppComponent.cachedFetcherFactory(c)),
                    c.purchaseControllerProvider.get(), GetOtpRewards(user, prefs), prefs, AppComponent.userDataRepository(c), club,
                    c.boostTiersRepositoryProvider.get(), c.bottomSheetControllerProvider.get(), c.purchaseStateHolderProvider.get())
            }
            initializer {
                // FlagPair, ReadOnlyFlag and NullableState are fresh here and shared with no other
                // object in this factory.
                ShopHeaderViewModel(ClubFlags(club), collectionsFlags, passFlags, dealsFlag, FlagPair(), ReadOnlyFlag(), packsFlag, NullableState(),
                    c.coreMecanicsProvider.get(), club)
            }
        }
    }
}
