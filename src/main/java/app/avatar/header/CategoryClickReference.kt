/*
 * Each invoke launches its own coroutine on Dispatchers.Default in viewModelScope. The click
 * returns at once, several selections may run together, and unfinished ones are cancelled when the
 * view model is cleared.
 */
package app.avatar.header

import androidx.lifecycle.viewModelScope
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CategoryClickReference(
    private val viewModel: AvatarBottomSheetSelectorsViewModel
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        // Runs selectCategory in a coroutine started through launch on viewModel.viewModelScope.
        viewModel.viewModelScope.launch(
            Dispatchers.Default,
            block = CategoryClickCoroutine(viewModel, categoryId)
        )
    }
}
