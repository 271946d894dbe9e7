/*
 * Drives a shop collection screen. It loads a collection's details and an item list from
 * fetchDeals once at creation. While resumed, it merges them with a one-second ticker, the
 * session's diamond count, the selected item id and a loading flag to rebuild ShopDetailsUiState.
 * That state holds one price row per asset, a timer row and a notification row, plus a bottom
 * sheet built by buildUiState when an item is selected. The internal fields can be read by the
 * helpers the click handlers pass this view model to. No state is built until onResume runs, and
 * onPause stops it.
 */
package app.cardflow

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.avatar3.UiItem
import app.bitmap.updateWidgets
import app.image.AssetThumbnailUi
import app.items.PremiumRepository
import app.log.AppLog
import app.shopdetails.BottomSheetShopDetailsUiState
import app.shopdetails.BuyButtonBottomSheetShopDetailsUiState
import app.shopdetails.DiamondAccountShopDetailsUiState
import app.shopdetails.ItemShopDetailsUiState
import app.shopdetails.NotificationShopDetailsUiState
import app.shopdetails.PriceItemShopDetailsUiState
import app.shopdetails.Rarity
import app.shopdetails.ShopDetailsUiState
import app.shopdetails.ThumbnailAssetCameraUi
import app.ui4.launchCollection
import account.sync.UserDataRepository
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.ui.spanned.orZero
import hashing.CardRarity as AssetRarity
import hashing.CollectionAssetDetails
import hashing.ShopCollectionDetails
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notifications.ContainsNotificationKeyLambda
import notifications.ShopCollectionContext
import shop.collection.buildCollectionStatus
import shop2.CollectionsRepository
import h90.DateTime

/**
 * The initial state holds seven default item rows, which stay until the first combined emission
 * replaces the whole state.
 */
class ShopCollectionViewModel(
    internal val context: Context,
    internal val collectionId: String,
    private val shopApiClient: CollectionsRepository,
    internal val purchaseApiClient: PremiumRepository,
    internal val userManager: UserSync,
    internal val userUpdater: UserDataRepository,
    internal val notificationManager: ShopCollectionContext,
) : ViewModelBase<ShopDetailsUiState, UiEffect>(
    ShopDetailsUiState(
        assets = listOf(
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
            ItemShopDetailsUiState(),
        )
    )
) {

    /**
     * Null until loadShopCollection succeeds; the filterNotNull in onResume holds back the UI
     * pipeline until then.
     */
    internal val shopCollectionState = MutableStateFlow<ShopCollectionDetails?>(null)

    // Emits once per second so the timers in the UI state get refreshed
    private val tickerFlow = flow {
        while (true) {
            // Emits before the first delay, so the pipeline can build as soon as the other sources
            // are ready; the flow is cold and starts again on each onResume.
            emit(Unit)
            delay(1000)
        }
    }

    /**
     * Read in onResume as values[3] and cast to String?, this is the id matched against the
     * collection's assets to choose the bottom sheet item; null means no sheet.
     */
    internal val balanceState = MutableStateFlow<String?>(null)
    /**
     * Null until loadItems succeeds; it feeds the bottom sheet's avatar item list.
     */
    private val itemsState = MutableStateFlow<List<CollectionAssetDetails>?>(null)
    /**
     * Passed into buildUiState, where true disables the buy button.
     */
    internal val isLoadingState = MutableStateFlow(false)
    /**
     * Created on the first combined emission and awaited on every later one; once it has
     * completed, await returns at once, so updateWidgets is started only once per view model.
     */
    private var pendingLoad: Deferred<Unit>? = null
    /**
     * Holds the running combine collection so that onPause can cancel it.
     */
    private var uiStateJob: Job? = null

    init {
        // The loads run one after the other on Main: items are fetched only after the collection
        // call returns, whether it succeeded or failed.
        viewModelScope.launch(Dispatchers.Main) {
            loadShopCollection()
            loadItems()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticker and all recomputation while the screen is not visible; onResume starts
        // a fresh job.
        uiStateJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // combineTransform runs the block only after each of the six flows has emitted at least
        // once, then again on any new value, so at least once a second because of the ticker.
        // values keeps the order of the sources, which the casts below rely on; index 1, the
        // ticker, is read by no cast.
        uiStateJob = combineTransform<Any?, Unit>(
            shopCollectionState.filterNotNull(),
            tickerFlow,
            userManager.sessionJob.map { it.diamonds },
            balanceState,
            itemsState.filterNotNull(),
            isLoadingState
        ) { values ->
            val shopCollection = values[0] as ShopCollectionDetails
            val diamonds = values[2] as Int
            val selectedItemId = values[3] as String?
            @Suppress("UNCHECKED_CAST")
            val items = values[4] as List<CollectionAssetDetails>
            val isLoading = values[5] as Boolean

            // Only the first emission starts the job, and its await holds this emission, and so
            // the whole UI update, until updateWidgets returns.
            if (pendingLoad == null) pendingLoad = viewModelScope.async(Dispatchers.Default) {
                updateWidgets(context, ArrayList(items.map { it.url }), "")
            }
            pendingLoad?.await()

            val timerState = buildCollectionStatus(
                appContext = context,
                collectionStart = shopCollection.startTime,
                collectionEnd = shopCollection.endTime,
                isCollected = false
            )
            // isBottomSheet false selects the list screen's notify-me text; isPurchased false ties
            // visibility to the start time alone.
            val notificationState = buildNotificationState(
                context = context,
                notificationManager = notificationManager,
                shopCollectionId = shopCollection.id,
                shopCollectionStartTime = shopCollection.startTime,
                isBottomSheet = false,
                isPurchased = false
            )

            // Each asset becomes one row in the collection's order, with its card rarity mapped
            // one to one onto the UI rarity.
            val assets = shopCollection.assets.map { asset ->
                val assetRarity = when (asset.rarity) {
                    AssetRarity.BASIC -> Rarity.BASIC
                    AssetRarity.LIMITED -> Rarity.LIMITED
                    AssetRarity.RARE -> Rarity.RARE
                    AssetRarity.LEGENDARY -> Rarity.LEGENDARY
                }

                // A price of 0 gives the free label with displayDiamond false, while 25 gives
                // "x25" with the diamond shown. Prices are shown only strictly between start and
                // end, and purchased assets are disabled.
                ItemShopDetailsUiState(
                    name = asset.name,
                    thumbnail = AssetThumbnailUi(
                        url = asset.url,
                        rarity = assetRarity,
                        camera = ThumbnailAssetCameraUi(
                            positionX = asset.camera.positionX,
                            positionY = asset.camera.positionY,
                            cropWidth = asset.camera.cropWidth,
                            cropHeight = asset.camera.cropHeight,
                            scale = asset.camera.scale
                        )
                    ),
                    rarity = assetRarity,
                    price = PriceItemShopDetailsUiState(
                        value = if (0 == asset.price) {
                            context.getString(R.string.common_free)
                        } else {
                            "x${asset.price}"
                        },
                        showPrice = DateTime.now().run {
                            isAfter(shopCollection.startTime) &&
                                isBefore(shopCollection.endTime)
                        },
                        isEnable = !asset.isPurchased,
                        displayDiamond = 0 != asset.price
                    )
                )
            }

            // find returns null when selectedItemId is null or matches no asset, and buildUiState
            // then returns null, so there is no sheet.
            val selectedItem = shopCollection.assets.find { it.id == selectedItemId }
            val bottomSheetState = buildUiState(
                context = context,
                notificationManager = notificationManager,
                shopCollection = shopCollection,
                item = selectedItem,
                diamonds = diamonds.orZero(),
                items = items,
                isLoading = isLoading
            )
            // isLoading is always false here; the isLoading flow only affects the buy button.
            updateUiState {
                ShopDetailsUiState(
                    isLoading = false,
                    imgHeader = shopCollection.bannerUrl,
                    timerState = timerState,
                    notificationState = notificationState,
                    title = shopCollection.title,
                    subtitle = shopCollection.subtitle,
                    assets = assets,
                    bottomSheetState = bottomSheetState
                )
            }
            // The Unit emission gives launchCollection something to collect; the real work is the
            // updateUiState call above.
            emit(Unit)
        }.launchCollection(viewModelScope, Dispatchers.Main)
    }

    /**
     * Builds the bottom sheet for the selected item, or returns null when no item is selected.
     */
    private suspend fun buildUiState(
        context: Context,
        notificationManager: ShopCollectionContext,
        shopCollection: ShopCollectionDetails,
        item: CollectionAssetDetails?,
        diamonds: Int,
        items: List<CollectionAssetDetails>,
        isLoading: Boolean
    ): BottomSheetShopDetailsUiState? {
        val close = context.getString(com.selmenix.social.R.string.common_close)
        // With an item selected, this removes the entries matched by the two predicates from a
        // copy of items, appends the selected item and sorts with ItemLevelComparator when two or
        // more remain. Without one, the list is left as is and discarded by the return below.
        val uiItems = items.toMutableList().apply {
            if (item != null) {
                removeIf(ItemFilterPredicate(LevelOneFilter))
                removeIf(
                    SameLevelFilterPredicate(SameLevelFilter(item))
                )
                add(item)
            }

            if (1 < size) sortWith(ItemLevelComparator())
        }.map { UiItem(it.url, it.thumbnail) }

        if (item == null) return null
        val diamondsAccount = DiamondAccountShopDetailsUiState(
            showDiamondAccount = !item.isPurchased,
            account = diamonds
        )

        val rarity = when (item.rarity) {
            AssetRarity.BASIC -> Rarity.BASIC
            AssetRarity.LIMITED -> Rarity.LIMITED
            AssetRarity.RARE -> Rarity.RARE
            AssetRarity.LEGENDARY -> Rarity.LEGENDARY
        }
        // Unlike the list timer, this one passes the item's purchase flag as isCollected.
        val timerState = buildCollectionStatus(
            appContext = context,
            collectionStart = shopCollection.startTime,
            collectionEnd = shopCollection.endTime,
            isCollected = item.isPurchased
        )
        val title = item.name
        val notificationUiState = buildNotificationState(
            context = context,
            notificationManager = notificationManager,
            shopCollectionId = shopCollection.id,
            shopCollectionStartTime = shopCollection.startTime,
            isBottomSheet = true,
            isPurchased = item.isPurchased
        )
        // A price of 0 uses the locked button title; any other price fills the buy format string.
        val text = if (item.price == 0) {
            context.getString(R.string.rewards_diamonds_locked_button_title)
        } else {
            context.getString(R.string.avatar_item_buy, item.price)
        }

        // The button is enabled only inside the collection window, while not loading and with
        // enough diamonds. With a price of 50, 40 diamonds keeps it disabled and 50 diamonds
        // enables it.
        val buyButton = BuyButtonBottomSheetShopDetailsUiState(
            text = text,
            showButton = !item.isPurchased,
            displayDiamonds = 0 != item.price,
            isEnable = DateTime.now().run {
                isAfter(shopCollection.startTime) &&
                    isBefore(shopCollection.endTime)
            } && isLoading.not() && diamonds >= item.price
        )

        return BottomSheetShopDetailsUiState(
            diamondAccountState = diamondsAccount,
            avatarItems = uiItems,
            title = title,
            rarity = rarity,
            timerState = timerState,
            notificationState = notificationUiState,
            buyButtonState = buyButton,
            cancelText = close
        )
    }

    /**
     * A failure is logged and shown as a snackbar; itemsState then stays null, so the UI pipeline
     * does not build.
     */
    private suspend fun loadItems() {
        shopApiClient.fetchDeals()
            .onSuccess {
                itemsState.value = it
            }.onFailure {
                AppLog.forest.error("Error loading assets", it)
                sendUiEffect(
                    UiEffect.ShowSnackbar(
                        context.getString(com.selmenix.social.R.string.common_error_message)
                    )
                )
            }
    }

    /**
     * Handles failure the same way as loadItems. On failure shopCollectionState keeps its previous
     * value, which is null on the first load.
     */
    internal suspend fun loadShopCollection() {
        shopApiClient.fetchCardDetails(collectionId)
            .onSuccess {
                shopCollectionState.value = it
            }.onFailure {
                AppLog.forest.error("Error loading shop collection", it)
                sendUiEffect(
                    UiEffect.ShowSnackbar(
                        context.getString(com.selmenix.social.R.string.common_error_message)
                    )
                )
            }
    }

    private suspend fun buildNotificationState(
        context: Context,
        notificationManager: ShopCollectionContext,
        shopCollectionId: String,
        shopCollectionStartTime: DateTime,
        isBottomSheet: Boolean,
        isPurchased: Boolean
    ): NotificationShopDetailsUiState {
        // Visible only before the collection starts and only while the item is not purchased.
        val isVisible = DateTime.now().run {
            isBefore(shopCollectionStartTime)
        } && isPurchased.not()

        // Whether notifications are already on for this collection id comes from the helper
        // lambda, independent of the visibility rule above.
        val isEnabled = ContainsNotificationKeyLambda(notificationManager, shopCollectionId)()

        // The bottom sheet variant gets an empty label.
        val text = if (isBottomSheet) {
            ""
        } else {
            context.getString(R.string.shop_collection_notify_me)
        }

        return NotificationShopDetailsUiState(
            showNotification = isVisible,
            notificationAreEnable = isEnabled,
            text = text
        )
    }

    /**
     * Each click handler launches in viewModelScope and hands this view model to a helper, so the
     * work is cancelled when the scope ends.
     */
    fun onNotificationClick() {
        viewModelScope.launch { CardActionCoroutine(this@ShopCollectionViewModel) }
    }

    fun onItemClick(index: Int) {
        viewModelScope.launch { SelectItemLambda(this@ShopCollectionViewModel, index)() }
    }

    fun onBuyClick() {
        viewModelScope.launch { PurchaseItemLambda(this@ShopCollectionViewModel)() }
    }

    fun clearBottomSheet() {
        viewModelScope.launch { ClearSelectionLambda(this@ShopCollectionViewModel)() }
    }

    /**
     * Lets callers create the view model from a collection id alone.
     */
    interface ShopCollectionFactory {
        fun create(collectionId: String): ShopCollectionViewModel
    }
}
