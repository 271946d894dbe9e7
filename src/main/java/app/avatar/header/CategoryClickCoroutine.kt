package app.avatar.header

import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import q70.k0_2

/**
 * Returns a suspending block. selectCategory runs only once that block is started.
 */
internal fun CategoryClickCoroutine(
    viewModel: AvatarBottomSheetSelectorsViewModel,
    categoryId: String
): suspend k0_2.() -> Unit = {
    viewModel.avatarManager.selectCategory(categoryId)
}
