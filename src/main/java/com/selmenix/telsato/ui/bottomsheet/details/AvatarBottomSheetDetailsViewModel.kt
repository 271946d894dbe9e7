/*
 * Holds the state for a bottom sheet that shows the details of one avatar item. The item is
 * rebuilt from navigation arguments in saved state. The first init block fills navArgs, and the
 * second reads it, so the two blocks must stay in this order. Each time the user, item or
 * selection flow emits, the state is rebuilt with the item, the related purchased items of its
 * asset group, the price, the discount and whether the balance is enough. The buy and cancel
 * actions hand off to the syncDetails and resetAndSendEffect extensions inside viewModelScope.
 */
package com.selmenix.telsato.ui.bottomsheet.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.rarity.AssetRarity
import app.feed2.AvatarManager
import avatar.model.AvatarCamera
import avatar.model.AvatarItem
import avatar.model.AvatarParent
import avatar.model.toSelectorItem
import ui.launchCollection
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.avatar.details.DetailsUiEffect
import app.avatar.details.resetAndSendEffect
import app.avatar.details.syncDetails
import app.avatar.details.AvatarBottomSheetDetailsUiState as DetailsUiState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui.spanned.orZero
import kotlinx.coroutines.Dispatchers
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import account.sync.UserSync

/**
 * The UI shows a default DetailsUiState until the combined flows first emit.
 */
class AvatarBottomSheetDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val avatarManager: AvatarManager,
    internal val userManager: UserSync
) : ViewModelBase<DetailsUiState, DetailsUiEffect>(initialUIState = DetailsUiState()) {

    /**
     * Set once in the first init block and read by every state rebuild, so it fixes which item the
     * sheet describes.
     */
    internal val navArgs: AvatarItem

    init {
        // Navigation arguments of the details destination
        val id = DestinationsStringNavType.get(savedStateHandle, "id")
            ?: throw RuntimeException("'id' argument is not mandatory and not nullable but was not present!")
        // name, assetGroup, offerPrice and trackingName are the only arguments read without a null
        // check, so each stays null when absent.
        val name = DestinationsStringNavType.get(savedStateHandle, "name")
        val thumbnail = DestinationsStringNavType.get(savedStateHandle, "thumbnail")
            ?: throw RuntimeException("'thumbnail' argument is not mandatory and not nullable but was not present!")
        val asset = DestinationsStringNavType.get(savedStateHandle, "asset")
            ?: throw RuntimeException("'asset' argument is not mandatory and not nullable but was not present!")
        val price = DestinationsIntNavType.get(savedStateHandle, "price")
            ?: throw RuntimeException("'price' argument is not mandatory and not nullable but was not present!")
        val isPurchase = DestinationsBooleanNavType.get(savedStateHandle, "isPurchase")
            ?: throw RuntimeException("'isPurchase' argument is not mandatory and not nullable but was not present!")
        // parent, thumbnailCamera, camera and rarity are read with savedStateHandle.get and not
        // through a nav-type helper.
        val parent = savedStateHandle.get<AvatarParent>("parent")
            ?: throw RuntimeException("'parent' argument is mandatory, but was not present!")
        val assetGroup = DestinationsStringNavType.get(savedStateHandle, "assetGroup")
        // A null offerPrice means no discount is shown, and a null assetGroup leaves smallItems
        // empty.
        val offerPrice = DestinationsIntNavType.get(savedStateHandle, "offerPrice")
        val isNew = DestinationsBooleanNavType.get(savedStateHandle, "isNew")
            ?: throw RuntimeException("'isNew' argument is not mandatory and not nullable but was not present!")
        // The saved-state key is "default", not "isDefault".
        val isDefault = DestinationsBooleanNavType.get(savedStateHandle, "default")
            ?: throw RuntimeException("'default' argument is not mandatory and not nullable but was not present!")
        val zIndex = DestinationsIntNavType.get(savedStateHandle, "zIndex")
            ?: throw RuntimeException("'zIndex' argument is not mandatory and not nullable but was not present!")
        val thumbnailCamera = savedStateHandle.get<AvatarCamera>("thumbnailCamera")
            ?: throw RuntimeException("'thumbnailCamera' argument is not mandatory and not nullable but was not present!")
        val camera = savedStateHandle.get<AvatarCamera>("camera")
            ?: throw RuntimeException("'camera' argument is not mandatory and not nullable but was not present!")
        val trackingName = DestinationsStringNavType.get(savedStateHandle, "trackingName")
        // A stored value that is not an AssetRarity fails the cast with ClassCastException before
        // the null check is reached.
        val rarity = savedStateHandle.get<Any?>("rarity") as AssetRarity?
            ?: throw RuntimeException("'rarity' argument is not mandatory and not nullable but was not present!")
        // The arguments are positional, so their order must match AvatarItem's constructor.
        navArgs = AvatarItem(
            id, name, thumbnail, asset, price, isPurchase, parent, assetGroup, offerPrice,
            isNew, isDefault, zIndex, thumbnailCamera, camera, trackingName, rarity
        )
    }

    init {
        // combine waits until all three flows have emitted once, then recomputes the state when
        // any one of them emits again.
        launchCollection(
            flow = combine(userManager.userFlow, avatarManager.items, avatarManager.selection) { user, selections, selected ->
                val color = selected.subcategory
                // Each entry is compared against a selected item's parent id.
                val tags = color.thumbnailCompanions
                val selectedTags = arrayListOf<AvatarItem?>()
                val backItems = tags
                // Adds one entry per companion subcategory of the selected subcategory, in order: the first current selection whose parent
                // id equals that tag, or null when none matches.
                backItems.forEach {
                    // Example: if the companion tags are [a, b] and only one current selection has
                    // parent id b, selectedTags becomes [null, itemB].
                    val backItem = selections.map { it.item }.firstOrNull { backSelected ->
                        backSelected.parent.id == it
                    }
                    selectedTags.add(backItem)
                }

                updateUiState {
                    // Dropping the nulls leaves only the matched companions, so the example gives
                    // [itemB]. Both the main item and the small items are built with this list.
                    val selectedTagsList = selectedTags.filterNotNull()

                    // Without an asset group on this item, no related items are listed.
                    val items = if (navArgs.assetGroup != null) {
                        // Lists purchased items of the same asset group, leaving out this
                        // item itself.
                        val itemsFiltered = selected.items
                            .filter { it.assetGroup == navArgs.assetGroup }
                            .filter { it.id != navArgs.id }
                            .filter { it.isPurchase }
                            .map {
                                // The same companion list is passed for every small item, so they
                                // are all previewed with the current companion selections.
                                it.toSelectorItem(selectedTagsList, null)
                            }

                        itemsFiltered
                    } else {
                        listOf()
                    }

                    val avatarItem = navArgs
                    val itemSelector = avatarItem.toSelectorItem(selectedTagsList, null)
                    val offerPrice = navArgs.offerPrice
                    // Example: price 200 and offerPrice 150 give (200 − 150) / 200 × 100 = 25
                    // percent. An item already purchased shows no discount, even when it has an
                    // offer.
                    val discount = if (navArgs.isPurchase || offerPrice == null) {
                        null
                    } else {
                        ((navArgs.price - offerPrice).toFloat() / navArgs.price * 100).roundToInt()
                    }

                    // The detail view always shows the item as not new. isBuyEnable compares
                    // against the full price, not offerPrice.
                    DetailsUiState(
                        item = itemSelector.copy(
                            isNew = false
                        ),
                        smallItems = items,
                        price = navArgs.price.orZero(),
                        offerPercent = discount,
                        isBuyEnable = user.diamonds >= navArgs.price
                    )
                }
            },
            scope = viewModelScope,
            dispatcher = Dispatchers.Default
        )
    }

    /** The buy button: buys the item when the balance covers it, then closes the sheet. */
    fun onBuyItemClick() {
        // Because this runs in viewModelScope, the work is cancelled if the ViewModel is cleared
        // before syncDetails finishes.
        viewModelScope.launch { syncDetails() }
    }

    /** The cancel button (and back): drops the previewed item and closes the sheet. */
    fun onCancelClick() {
        // Like the buy action, this is launched in viewModelScope and stops when the ViewModel is
        // cleared.
        viewModelScope.launch { resetAndSendEffect() }
    }
}
