/*
 * Draws the shop screen and connects it to its view model. ShopRoute collects the model's state
 * while the screen is at least started and reports which list item is first visible. It also
 * handles the model's one-shot events: navigation, scrolling and opening the paywall. It keeps the
 * card pack sheet flag and the paywall state locally. ShopScreen is stateless: it places the
 * header and section list in a Scaffold and shows the dialog, the two bottom sheets and the
 * paywall from what it is given. ShopSectionList puts one Section in each LazyColumn item, and
 * ShopSection picks the card for that section's type. One LazyListState, created in ShopRoute, is
 * shared by the header elevation, the scroll reporting and the ScrollToIndex events.
 */
package com.evrobex.selmenix.shop.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cardpack.ui.CardPackDetailsUi
import app.shop.ui.ShopBoxDetail as CardPackDetails
import app.category.ShopCategory
import app.image.ShopCollectionUi
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.libraries.navigation.domain.RewardsUiState
import app.dialog3.showConfirmDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.lifecycle.BindLifecycleCallbacks as LifecycleEffect
import app.bundle.PaywallState
import dravotor.showConfirmation as PaywallDialog
import app.sections.Section
import app.branodor.ShopBranodorBanner
import app.unlock.UnlockScreen
import androidx.compose.foundation.layout.height
import app.media.cardBackground as shadowBackground
import shopstate.ShopScreenState
import ui.ShopHeaderScreen as ShopHeader
import rewards.ui.DiamondsLockedContent as UnlockDiamondsContent
import otp.OtpRewardType
import club.zenvinex.BetLimit
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import ui.collection.CollectionBanner
import androidx.compose.foundation.layout.Row
import shop.card.CardPack
import app.shop3.ShopDailyCards
import app.ui.BundleCard
import app.shop.club.ClubJoinCard
import app.ui.card.clickableWithTag
import app.media.cardBackground
import app.shop6.ShopBanner
import app.zalnonia.ZalnoNiaScreen
import com.evrobex.selmenix.shop.ui.cardPacks.ads.PririLixContent
import ui.clubsuperpass.ClubTelsaToContent

/**
 * The lazy delegate computes this on first read; the value is always 0.dp.
 */
val headerElevation: Dp by lazy { 0.dp }

/**
 * Renders everything from its parameters and holds no shop state of its own, only the
 * unlock-diamonds sheet state and a coroutine scope. The card pack sheet follows showSheet rather
 * than state.cardPackDetails, so the caller decides when it appears and when it is removed after
 * hiding. The opt-in is required by ModalBottomSheet and SheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopScreen(
    modifier: Modifier = Modifier,
    state: ShopScreenState,
    headerScrollState: LazyListState = rememberLazyListState(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    showSheet: Boolean = false,
    detail: PaywallState?,
    onClubDisplayed: () -> Unit,
    onCollectionClick: (ShopCollectionUi.Metadata) -> Unit = {},
    onCollectionDisplayed: (ShopCollectionUi.Metadata) -> Unit = {},
    onTelsaToDisplayed: () -> Unit = {},
    onBagsDisplayed: () -> Unit = {},
    onDailyDealClick: (String) -> Unit = {},
    onDailyDealNotificationClick: () -> Unit = {},
    onDailyDealDisplayed: () -> Unit = {},
    onCardPackClick: (String) -> Unit = {},
    onPacksDisplayed: () -> Unit = {},
    onBundleClick: (String) -> Unit = {},
    onBonusClick: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
    onPendingBoxClick: (String) -> Unit = {},
    onDismissCardPackDetails: () -> Unit = {},
    onUnlockDiamondsClick: () -> Unit = {},
    onPurchaseCardPackClick: () -> Unit = {},
    goToProfile: () -> Unit = {},
    onPassShopClick: () -> Unit = {},
    onAnchorClick: (ShopCategory) -> Unit = {},
    onShowPaywall: () -> Unit,
    onRewardsSelected: (RewardsUiState) -> Unit = {},
    onCategorySelected: (BetLimit) -> Unit = {},
    onPaywallConfirm: () -> Unit,
    onPaywallDismiss: () -> Unit,
) {
    // The effect is keyed on the controller, so the bar colors are set once per controller
    // instance rather than on every recomposition. The true argument asks for dark icons on the
    // transparent status bar and on the white navigation bar.
    val systemUiController = rememberSystemUiController()
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, true)
        systemUiController.setNavigationBarColor(Color.White, true)
    }

    // derivedStateOf makes readers recompose only when this boolean flips, not on every scrolled
    // pixel. For example, index 0 with offset 0 gives true, while index 0 with offset 5 or index 1
    // with offset 0 gives false.
    val isAtTop by remember {
        derivedStateOf {
            headerScrollState.firstVisibleItemIndex == 0 && headerScrollState.firstVisibleItemScrollOffset == 0
        }
    }
    // The header is elevated once the list has been scrolled away from the top
    val elevation by animateDpAsState(
        targetValue = if (!isAtTop) 4.dp else 0.dp,
        label = "header_elevation",
    )

    // Because contentWindowInsets is zero, innerPadding comes only from the top bar's measured
    // height. The header draws its white background before applying statusBarsPadding, so the
    // background also fills the area behind the transparent status bar and the header's contents
    // sit below it.
    Scaffold(
        modifier = modifier,
        topBar = {
            ShopHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadowBackground(shape = RectangleShape, color = Color.White, elevation = elevation)
                    .statusBarsPadding(),
                goToProfile = goToProfile,
                onAnchorClick = onAnchorClick,
                onDiamondsCountClick = onShowPaywall,
            )
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        ShopSectionList(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            lazyListState = headerScrollState,
            items = state.items,
            onBack = onBack,
            onPendingBoxClick = onPendingBoxClick,
            onCollectionClick = onCollectionClick,
            onClubDisplayed = onClubDisplayed,
            onCollectionDisplayed = onCollectionDisplayed,
            onTelsaToDisplayed = onTelsaToDisplayed,
            onPassShopClick = onPassShopClick,
            onBagsDisplayed = onBagsDisplayed,
            onBundleClick = onBundleClick,
            onDailyDealClick = onDailyDealClick,
            onDailyDealNotificationClick = onDailyDealNotificationClick,
            onDailyDealDisplayed = onDailyDealDisplayed,
            onCardPackClick = onCardPackClick,
            onPacksDisplayed = onPacksDisplayed,
            onBonusClick = onBonusClick,
            onCategorySelected = onCategorySelected,
            onRewardsSelected = onRewardsSelected,
        )
    }

    // The dialog stays composed while state.dialog is non-null. A tap outside and the cancel
    // button both call onDismiss, so the model clears the dialog the same way in either case.
    if (state.dialog != null) {
        Dialog(onDismissRequest = onDismiss) {
            showConfirmDialog(
                modifier = Modifier.wrapContentSize(),
                title = state.dialog.message,
                onCancel = onDismiss,
                onConfirm = onConfirm,
            )
        }
    }

    // Both sheets set their own contentWindowInsets to zero, so the navigation bar height is added
    // to their bottom padding by hand. With a 24dp bar, the unlock content gets 68dp of bottom
    // padding and the card pack details get 44dp.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // This is a separate state from sheetState, which drives the card pack sheet and is owned by
    // the caller.
    val unlockDiamondsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The sheet exists only while unlockDiamonds is non-null, and that value is passed on as the
    // amount. A swipe down or an outside tap goes through onDismissRequest straight to
    // onUnlockDiamondsClick, because the sheet is already closing in that case.
    state.unlockDiamonds?.let { amount ->
        ModalBottomSheet(
            onDismissRequest = onUnlockDiamondsClick,
            sheetState = unlockDiamondsSheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // The content's own dismiss first animates the sheet closed and then calls
            // onUnlockDiamondsClick from invokeOnCompletion, so the model clears the amount only
            // after the slide-out. invokeOnCompletion also runs if the hide coroutine is
            // cancelled, so the callback still fires.
            UnlockDiamondsContent(
                amount = amount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = bottomInset + 44.dp),
                onDismiss = {
                    scope.launch { unlockDiamondsSheetState.hide() }
                        .invokeOnCompletion { onUnlockDiamondsClick() }
                },
            )
        }
    }

    // showSheet can stay true for a short time after the details become null: ShopRoute waits for
    // sheetState.hide() to finish before it clears the flag.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismissCardPackDetails,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // The empty CardPackDetailsUi() covers that closing window, when the sheet is still
            // composed but the details are gone. fillMaxHeight(0.9f) limits the content to 90% of
            // the height the sheet offers.
            CardPackDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = bottomInset + 20.dp),
                box = state.cardPackDetails ?: CardPackDetailsUi(),
                onCtaClick = onPurchaseCardPackClick,
                onDismiss = onDismissCardPackDetails,
            )
        }
    }

    // detail comes from ShopRoute's paywallState. It is set by the OpenDravoTor event or by a tap
    // on the diamonds counter, and cleared by onPaywallDismiss.
    if (detail != null) {
        PaywallDialog(detail, onPaywallConfirm, onPaywallDismiss)
    }
}

/**
 * Connects ShopViewModel to the stateless ShopScreen. Model calls are passed as method references,
 * and navigation is passed through as lambdas. The opt-in is needed for
 * rememberModalBottomSheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopRoute(
    modifier: Modifier = Modifier,
    model: ShopViewModel = viewModel(),
    openOTP: (OtpRewardType) -> Unit = {},
    openCollectionDetails: (String) -> Unit = {},
    openRewards: (state: RewardsUiState) -> Unit = {},
    openZalnoNia: () -> Unit = {},
    openPrivateProfile: () -> Unit = {},
    openBundle: (String) -> Unit = {},
    openSelvaTia: (BetLimit) -> Unit = {},
) {
    // The model's onScreenShown and onScreenHidden are handed to the lifecycle binder, paired with
    // the resume and stop callbacks.
    LifecycleEffect(
        onResume = { model.onScreenShown() },
        onStop = { model.onScreenHidden() },
    )

    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED and
    // starts again on return.
    val state by model.state.collectAsStateWithLifecycle()
    // This list state is hoisted here so that one instance can be scrolled by events, watched for
    // reporting, and read by ShopScreen for the header elevation.
    val lazyListState = rememberLazyListState()

    // snapshotFlow emits whenever the first visible index changes, and distinctUntilChanged drops
    // repeats. Scrolling from item 2 into item 3 therefore reports 3 once, and offset changes
    // within one item are not reported at all.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { index -> model.onScrolledToItem(index) }
    }

    // This scope belongs to the composition. Scroll animations are launched in it so the event
    // collector is not suspended while a scroll runs.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both values are kept with remember, not rememberSaveable, so they reset when the activity is
    // recreated.
    var showSheet by remember { mutableStateOf(false) }
    var paywallState by remember { mutableStateOf<PaywallState?>(null) }

    // Keeps the card pack sheet in sync with the presence of card pack details
    LaunchedEffect(state.cardPackDetails) {
        // The effect is keyed on the details. If new details arrive while a hide is still
        // suspended, that run is cancelled and the effect restarts, setting showSheet back to
        // true.
        if (state.cardPackDetails != null) {
            showSheet = true
        } else {
            // hide() suspends until the slide-out animation finishes. Only then does clearing
            // showSheet remove the sheet, so it never disappears mid-animation.
            sheetState.hide()
            showSheet = false
        }
    }

    // The lifecycle is read from the composition, so events follow the same start/stop window as
    // the state collection.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // With the Unit key, this effect starts once per composition of ShopRoute. repeatOnLifecycle
    // cancels the collection on stop and runs a new one on each start.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // OpenOTP is ignored when its reward is null. The other events call navigation, scroll
            // the list, or set the paywall.
            model.events.collect { event ->
                when (event) {
                    is ShopEvent.OpenOTP -> event.reward?.let(openOTP)
                    is ShopEvent.OpenRewardAnimation -> openRewards(event.rewards)
                    is ShopEvent.OpenBundleDetails -> openBundle(event.boxId)
                    is ShopEvent.ScrollToIndex -> {
                        // Launching the scroll separately lets later events be handled while it
                        // animates. A second ScrollToIndex starts another animation on the same
                        // state.
                        scope.launch { lazyListState.animateScrollToItem(event.index) }
                    }
                    is ShopEvent.OpenDravoTor -> {
                        // Setting this makes ShopScreen show the paywall on its next
                        // recomposition. It stays open until onPaywallDismiss sets it back to
                        // null.
                        paywallState = event.type
                    }
                }
            }
        }
    }

    // The remembered lambdas keep the same instance across recompositions. The ones that capture
    // openSelvaTia are rebuilt only when it changes. onShowPaywall sets the paywall locally
    // instead of going through the model.
    ShopScreen(
        modifier = modifier,
        state = state,
        headerScrollState = lazyListState,
        sheetState = sheetState,
        showSheet = showSheet,
        detail = paywallState,
        onClubDisplayed = model::onClubDisplayed,
        onCollectionClick = { collectionMetada ->
            model.onCollectionClick(collectionMetada.id)
            openCollectionDetails(collectionMetada.id)
        },
        onCollectionDisplayed = { collectionMetadata ->
            model.onCollectionDisplayed(collectionMetadata.id)
        },
        onTelsaToDisplayed = model::onTelsaToDisplayed,
        onBagsDisplayed = model::onBagsDisplayed,
        onDailyDealClick = model::onDailyDealClick,
        onDailyDealNotificationClick = model::onDailyDealNotificationClick,
        onDailyDealDisplayed = model::onDailyDealDisplayed,
        onCardPackClick = model::onCardPackClick,
        onPacksDisplayed = model::onPacksDisplayed,
        onBundleClick = model::onBundleClick,
        onBonusClick = model::onBonusClick,
        onDismiss = model::onDismissDialogClick,
        onConfirm = model::onConfirmDialogClick,
        onBack = openZalnoNia,
        onPendingBoxClick = model::onPendingBoxClick,
        onDismissCardPackDetails = model::onDismissCardPackDetails,
        onUnlockDiamondsClick = model::onUnlockDiamondsClick,
        onPurchaseCardPackClick = model::purchaseCardPackClick,
        goToProfile = openPrivateProfile,
        onPassShopClick = remember(openSelvaTia) { { openSelvaTia(BetLimit.PassShop) } },
        onAnchorClick = model::onAnchorClick,
        onShowPaywall = remember { { paywallState = PaywallState.MoreDiamonds } },
        onRewardsSelected = openRewards,
        onCategorySelected = openSelvaTia,
        onPaywallConfirm = remember(openSelvaTia) { { openSelvaTia(BetLimit.Diamonds) } },
        onPaywallDismiss = remember { { paywallState = null } },
    )
}

/**
 * Each section is one lazy item, with 8dp above and below the list and 16dp between items. No key
 * is given, so items are identified by position, and remembered item state follows the index when
 * sections are added or removed.
 */
@Composable
fun ShopSectionList(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    items: List<Section>,
    onBack: () -> Unit,
    onPendingBoxClick: (String) -> Unit,
    onCollectionClick: (ShopCollectionUi.Metadata) -> Unit,
    onClubDisplayed: () -> Unit,
    onCollectionDisplayed: (ShopCollectionUi.Metadata) -> Unit,
    onTelsaToDisplayed: () -> Unit,
    onPassShopClick: () -> Unit,
    onBagsDisplayed: () -> Unit,
    onBundleClick: (String) -> Unit,
    onDailyDealClick: (String) -> Unit,
    onDailyDealNotificationClick: () -> Unit,
    onDailyDealDisplayed: () -> Unit,
    onCardPackClick: (String) -> Unit,
    onPacksDisplayed: () -> Unit,
    onBonusClick: (String) -> Unit,
    onCategorySelected: (BetLimit) -> Unit,
    onRewardsSelected: (RewardsUiState) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Because each item is exactly one section, firstVisibleItemIndex and the ScrollToIndex
        // index both mean a position in state.items.
        items(items) { section ->
            ShopSection(
                section = section,
                onBack = onBack,
                onPendingBoxClick = onPendingBoxClick,
                onCollectionClick = onCollectionClick,
                onClubDisplayed = onClubDisplayed,
                onCollectionDisplayed = onCollectionDisplayed,
                onTelsaToDisplayed = onTelsaToDisplayed,
                onPassShopClick = onPassShopClick,
                onBagsDisplayed = onBagsDisplayed,
                onBundleClick = onBundleClick,
                onDailyDealClick = onDailyDealClick,
                onDailyDealNotificationClick = onDailyDealNotificationClick,
                onDailyDealDisplayed = onDailyDealDisplayed,
                onCardPackClick = onCardPackClick,
                onPacksDisplayed = onPacksDisplayed,
                onBonusClick = onBonusClick,
                onCategorySelected = onCategorySelected,
                onRewardsSelected = onRewardsSelected,
            )
        }
    }
}

/** The side inset of the shop's section cards. */
val horizontalPadding: Dp = 16.dp

/**
 * One shop section, drawn by its own card; the callbacks go to the card that the section's type
 * shows.
 */
@Composable
fun ShopSection(
    section: Section,
    onBack: () -> Unit,
    onPendingBoxClick: (String) -> Unit,
    onCollectionClick: (ShopCollectionUi.Metadata) -> Unit,
    onClubDisplayed: () -> Unit,
    onCollectionDisplayed: (ShopCollectionUi.Metadata) -> Unit,
    onTelsaToDisplayed: () -> Unit,
    onPassShopClick: () -> Unit,
    onBagsDisplayed: () -> Unit,
    onBundleClick: (String) -> Unit,
    onDailyDealClick: (String) -> Unit,
    onDailyDealNotificationClick: () -> Unit,
    onDailyDealDisplayed: () -> Unit,
    onCardPackClick: (String) -> Unit,
    onPacksDisplayed: () -> Unit,
    onBonusClick: (String) -> Unit,
    onCategorySelected: (BetLimit) -> Unit,
    onRewardsSelected: (RewardsUiState) -> Unit = {},
) {
    // On a 360dp-wide screen, cardModifier leaves 328dp for the card. The ads banner and the
    // collections pager do not use it: the pager spans the full width and takes its side inset
    // from contentPadding.
    val cardModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
    // Section types not matched below fall to else and draw nothing. Their empty item still takes
    // part in the 16dp spacing.
    when (section) {
        // AdsBanner is matched by equality, not with is, and gets no modifier, so its content sets
        // its own width and padding.
        Section.AdsBanner -> PririLixContent(onRewards = onRewardsSelected)
        is Section.ZalnoNiaSection -> ZalnoNiaScreen(modifier = cardModifier, onBack = onBack)
        is Section.BagsSection -> ShopBanner(
            modifier = cardModifier,
            state = section,
            onClick = onBundleClick,
            onDisplayed = onBagsDisplayed,
        )
        is Section.CollectionsSection -> {
            // One collection a page, 16dp in from both sides and 8dp apart.
            val pagerState = rememberPagerState(pageCount = { section.collections.size })
            // pageCount reads the collection count each time it is asked, so page indexes stay in
            // range for the current list. An empty list gives zero pages and an empty pager.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                pageSpacing = 8.dp,
            ) { page ->
                val collection = section.collections[page]
                // The height is the width divided by 1.28. A 328dp-wide page (360dp minus 16dp on
                // each side) is about 256dp tall.
                CollectionBanner(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.28f),
                    state = collection,
                    onClick = { onCollectionClick(collection.metadata) },
                    onDisplayed = { onCollectionDisplayed(collection.metadata) },
                )
            }
        }
        is Section.CardsPackSection -> {
            // The Unit key runs the effect once each time the item enters composition. The
            // LazyColumn disposes items that scroll out of view, so scrolling away and back
            // reports the packs as displayed again.
            LaunchedEffect(Unit) { onPacksDisplayed() }
            // The packs share the row's width, 8dp apart.
            Row(modifier = cardModifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every pack has weight 1, so the packs split the row equally. Three packs in a
                // 328dp row with two 8dp gaps are each 104dp wide.
                section.packs.forEach { pack ->
                    CardPack(modifier = Modifier.weight(1f), state = pack, onClick = { onCardPackClick(pack.id) })
                }
            }
        }
        is Section.DailyDealSection -> {
            // As with the packs, this runs again whenever the daily deal item is composed anew
            // after leaving the viewport.
            LaunchedEffect(Unit) { onDailyDealDisplayed() }
            ShopDailyCards(
                modifier = cardModifier,
                state = section,
                onClick = onDailyDealClick,
                onBannerClick = onDailyDealNotificationClick,
            )
        }
        is Section.BoxSection -> BundleCard(
            modifier = cardModifier
                .aspectRatio(2f)
                .cardBackground(RoundedCornerShape(24.dp), Color.Black)
                .clickableWithTag(section.key) { onBundleClick(section.metadata.boxId) },
            section = section,
        )
        // Joining opens the club paywall, the shop as its origin.
        is Section.ClubBanner -> ClubJoinCard(
            modifier = cardModifier,
            state = section.state,
            onJoin = { onCategorySelected(BetLimit.Shop) },
            onDisplayed = onClubDisplayed,
        )
        is Section.TelsaToSection -> ClubTelsaToContent(
            modifier = cardModifier.clickable(onClick = onPassShopClick),
            section = section,
            onLoaded = onTelsaToDisplayed,
        )
        // A pending box opens (its transaction's gifts) from its button.
        is Section.PendingBoxesSection -> UnlockScreen(
            modifier = cardModifier.height(72.dp),
            state = section,
            onUnlock = { onPendingBoxClick(section.metadata.transactionId) },
        )
        // The Branodor boxes reuse onBundleClick, as the bundle cards do.
        is Section.Branodor -> ShopBranodorBanner(modifier = cardModifier, state = section.state, onClick = onBundleClick)
        else -> Unit
    }
}
