/*
 * Lays out the avatar sheet's selectors page from a Hilt view model. The state's category list
 * feeds the upper chip row and its subcategory list feeds the lower row, and each row's taps go
 * back to the view model through a click reference. The item grid below is a separate
 * SelectorScreen.
 */
package app.avatar.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import avatar.model.AvatarItem
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import com.selmenix.telsato.ui.bottomsheet.selector.SelectorScreen

/**
 * The selectors page of the avatar sheet: category chips, the chips of the selected category's
 * subcategories, then the item grid; picking an item hands it to [selectorHandler].
 */
@Composable
fun AvatarBottomSheetSelectors(
    modifier: Modifier = Modifier,
    selectorHandler: (AvatarItem) -> Unit = NoOpDetailsHandler
) {
    val viewModel: AvatarBottomSheetSelectorsViewModel = hiltViewModel()
    viewModel.BindLifecycle()
    // collectAsState recomposes the page whenever the view model emits a new state, so both chip
    // rows show the latest emitted selection.
    val state by viewModel.uiStateFlow.collectAsState()
    Column(modifier) {
        SelectorRow(Modifier.padding(top = 12.dp).height(40.dp), state.categoriesSelector, CategoryClickReference(viewModel))
        SelectorRowCompact(Modifier.padding(top = 8.dp).height(48.dp), state.subcategoriesSelector, SubcategoryClickReference(viewModel))
        Spacer(Modifier.height(16.dp))
        // fillMaxSize lets the grid take the height left under the two chip rows and the 16 dp
        // spacer.
        SelectorScreen(Modifier.fillMaxSize(), selectorHandler)
    }
}
