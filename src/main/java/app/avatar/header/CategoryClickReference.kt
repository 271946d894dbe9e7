package app.avatar.header

import androidx.lifecycle.viewModelScope
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import q70.a1_2
import q70.g_2

internal class CategoryClickReference(
    private val viewModel: AvatarBottomSheetSelectorsViewModel
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        // Runs selectCategory in a coroutine started through g_2.b on viewModel.viewModelScope.
        g_2.b(
            viewModel.viewModelScope,
            a1_2.a,
            null,
            CategoryClickCoroutine(viewModel, categoryId),
            2
        )
    }
}
