/*
 * Builds the state for an avatar bottom sheet's category and subcategory selector rows from an
 * AvatarManager's flows. The init block combines four manager flows and hands each set of values
 * to a private combiner. The combiner maps all categories, and the selected category's own
 * subcategories, into header states. Each result replaces the UI state, collected on the main
 * dispatcher.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.util.isTrue
import app.ui4.launchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import app.feed2.AvatarItemSelection
import app.feed2.AvatarManager
import avatar.model.AvatarCategory
import avatar.model.AvatarSubcategory
import app.avatar.header.AvatarBottomSheetSelectorsUiState
import app.avatar.header.AvatarHeaderSelectorState
import app.avatar.header.AvatarSubcategoryHeaderState

internal class AvatarBottomSheetSelectorsViewModel(
    val avatarManager: AvatarManager
) : ViewModelBase<AvatarBottomSheetSelectorsUiState, Unit>(AvatarBottomSheetSelectorsUiState()) {

    init {
        avatarManager.run {
            // combine emits only after every source has emitted once, and again on any later
            // change; filterNotNull holds back emission while no category or subcategory is
            // selected.
            combine(
                entries,
                selectedCategory.filterNotNull(),
                selectedSubcategory.filterNotNull(),
                items
            ) {
                options: List<AvatarCategory>,
                selectedOption: AvatarCategory,
                selection: AvatarSubcategory,
                items: List<AvatarItemSelection> ->
                SelectorsCombiner(options, selectedOption, selection, items).combine()
            }
        }.onEach { state ->
            updateUiState { state }
        }.launchCollection(viewModelScope, Dispatchers.Main)
    }

    /**
     * Holds one snapshot of the combined values; a new instance is built for each emission.
     */
    private class SelectorsCombiner(
        private val options: List<AvatarCategory>,
        private val selectedOption: AvatarCategory,
        private val selection: AvatarSubcategory,
        private val items: List<AvatarItemSelection>
    ) {

        fun combine(): AvatarBottomSheetSelectorsUiState = AvatarBottomSheetSelectorsUiState(
            categoriesSelector = combineHeaderStates(options, selectedOption),
            subcategoriesSelector = combineSubcategoryHeaderStates(
                selectedOption.subcategories,
                selection
            )
        )

        private fun combineHeaderStates(
            options: List<AvatarCategory>,
            selectedOption: AvatarCategory
        ): List<AvatarHeaderSelectorState> = options.map {
            AvatarHeaderSelectorState(
                id = it.id,
                title = it.name,
                icon = it.icon,
                selected = it.id == selectedOption.id
            )
        }

        private fun combineSubcategoryHeaderStates(
            subcategories: List<AvatarSubcategory>,
            selection: AvatarSubcategory
        ): List<AvatarSubcategoryHeaderState> {
            // Each subcategory uses the first item whose parent is that subcategory. So every
            // subcategory with items in the list shows its item or colour as selected.
            return subcategories.map { subcategory ->
                val item = items.firstOrNull { it.item.parent.id == subcategory.id }
                // selector.selected marks the current tab, while isSelected and isColorSelected
                // come from the matched item; isSelected is false when no item matches or its
                // assetGroup is null.
                AvatarSubcategoryHeaderState(
                    selector = AvatarHeaderSelectorState(
                        id = subcategory.id,
                        title = subcategory.name,
                        icon = subcategory.icon,
                        selected = subcategory.id == selection.id
                    ),
                    isSelected = item?.item?.assetGroup != null,
                    isColorSelected = item?.colorizedSelected.isTrue
                )
            }
        }
    }
}
