/*
 * Turns the avatar manager's flows into the preview list shown by a selector sheet, and passes
 * preview clicks back to the manager. Two collectors start in init. One marks the current previews
 * as loading when a new subcategory arrives. The other rebuilds the whole state through
 * buildUiState each time either combined flow emits. buildUiState picks which items to preview,
 * groups them by rarity and maps them to selector rows. Both collectors and click handling run on
 * Dispatchers.Default within viewModelScope.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import androidx.lifecycle.viewModelScope
import app.rarity.AssetRarity
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.ui4.launchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.feed2.AvatarItemSelection
import app.feed2.AvatarManager
import avatar.model.toSelectorItem
import app.avatar.header.AvatarPreviewsUiState
import app.avatar.header.FallbackComparator
import app.avatar.header.OrdinalComparator
import app.util.orFalse

class AvatarPreviewsViewModel(
  val avatarManager: AvatarManager
) : ViewModelBase<AvatarPreviewsUiState, ItemPreviewEvent>(AvatarPreviewsUiState()) {

    init {
//    Mark the current previews as loading under the new subcategory's page id
        avatarManager.selectedSubcategory.filterNotNull()
            .onEach { subcategory ->


                updateUiState {
                    // A new state replaces the old one, so only isLoading, pageId and items are
                    // set here. The page id always ends in "_false": for example, subcategory id
                    // "hats" gives "hats_false".
                    AvatarPreviewsUiState(
                        isLoading = true,
                        pageId = subcategory.id.plus("_").plus(false),
                        items = items.map { item ->
                            when (item) {
                                is SelectorItem.Items -> {
                                    // Only preview rows get the loading flag; section rows pass
                                    // through unchanged.
                                    item.copy(
                                        preview = item.preview.map {
                                            it.copy(isLoading = true)
                                        }
                                    )
                                }
                                is SelectorItem.Section -> item
                            }
                        }
                    )
                }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
        // The combine lambda passes the first flow's value as the user selection list and the
        // second as the subcategory selection. Null states are dropped by the wrapper before they
        // reach updateUiState.
        NullFilteringFlow(
            combine(avatarManager.items, avatarManager.selection) { items, selection ->
                buildUiState(items, selection)
            }
        )
            .onEach { state ->
                updateUiState { state }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

    fun onPreviewClick(metadata: AvatarItemPreviewUiState.Metadata) {
        // Launched in viewModelScope, so a pending selection is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            avatarManager.selectPreview(metadata)
        }
    }

    private fun buildUiState(
        userSelection: List<AvatarItemSelection>,
        selectedSubcategory: AvatarManager.SubcategorySelection,
    ): AvatarPreviewsUiState {
//        With an extract selected, only the items sharing the asset group of the
//        user's selected item are shown.
//        Otherwise each asset group is reduced to one item: the stored default id,
//        else the item marked as default, else the first one.
//        Items without an asset group are all shown.
        val subcategory = selectedSubcategory.subcategory
        // This is the first selection whose item belongs to this subcategory. When there is none,
        // the selected item and the extract flag below fall back to null and false.
        val selectedItemUserSelection = userSelection.find { itemSelection ->
            itemSelection.item.parent.id == subcategory.id
        }

        // Keeps one item per companion subcategory id that has a user selection, in
        // thumbnailCompanions order. Ids with nothing selected are dropped.
        val thumbnailCompanions = subcategory.thumbnailCompanions.mapNotNull { id ->
            userSelection.find { itemSelection ->
                itemSelection.item.parent.id == id
            }?.item
        }
        val selectedItemFromUserSelection = selectedItemUserSelection?.item
        val extractSelected = selectedItemUserSelection?.colorizedSelected.orFalse()

        val groupFilteredItems = selectedSubcategory.items
            .groupBy { it.assetGroup }
        // If the selected item has no asset group, this keeps the items that also have none.
        val previewItems = if (extractSelected) {
            selectedSubcategory.items.filter { item ->
                item.assetGroup == selectedItemFromUserSelection?.assetGroup
            }
        } else {
            // groupBy keeps groups in order of first appearance, so the result follows the
            // original item order, group by group.
            groupFilteredItems
                .flatMap { (assetGroup, items) ->
                    if (assetGroup == null) {
                        items
                    } else {
                        // Example: for a group [a, b marked default, c], a stored id of c gives
                        // [c]. No stored id, or one not in the group, gives [b]. If no item has
                        // the default flag either, take(1) gives [a].
                        val result = avatarManager.defaultItemIds[assetGroup]
                            ?.let { itemId ->
                                items.find { item ->
                                    item.id == itemId
                                }?.let { defaultItem ->
                                    listOf(defaultItem)
                                }
                            }
                            ?: run {
                                val defaultItem = items.find { item ->
                                    item.default
                                }
                                if (defaultItem != null) {
                                    listOf(defaultItem)
                                } else {
                                    items.take(1)
                                }
                            }
                        result
                    }
                }
        }
        // Example: subcategory "hats" with an extract selected gives "hats_true".
        val newPageId = subcategory.id.plus("_").plus(extractSelected)

        val uiItems = previewItems.groupBy { itemPreview ->
            itemPreview.rarity
        }.toSortedMap(FallbackComparator(OrdinalComparator()))
            .let { uiItemsByRarity ->
                if (uiItemsByRarity.keys.singleOrNull() == AssetRarity.Basics) {
                    uiItemsByRarity.getValue(AssetRarity.Basics).map { item ->
                        item.toSelectorItem(
                            companions = thumbnailCompanions,
                            selected = selectedItemFromUserSelection
                        )
                    }.let { items ->
                        listOf(SelectorItem.Items(preview = items))
                    }

                } else {
                    // In every other case, each rarity emits a Section header followed by its
                    // Items row, in the sorted map's key order.
                    uiItemsByRarity.flatMap { (rarity, items) ->
                        listOf(
                            SelectorItem.Section(rarity),
                            SelectorItem.Items(
                                preview = items.map { item ->
                                    val shirtSelection= item.toSelectorItem(
                                        companions = thumbnailCompanions,
                                        selected =  selectedItemFromUserSelection
                                    )
                                    shirtSelection
                                }
                            )
                        )
                    }
                }

            }

        // isLoading false clears the flag set by the subcategory collector in init.
        return AvatarPreviewsUiState(
            pageId = newPageId, items = uiItems, isLoading = false
        )
    }
}
