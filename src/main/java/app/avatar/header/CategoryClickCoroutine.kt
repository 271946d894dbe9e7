/*
 * Builds a suspending block that, when run, calls selectCategory with the given id on the view
 * model's avatarManager.
 */
package app.avatar.header

import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import kotlinx.coroutines.CoroutineScope

internal fun CategoryClickCoroutine(
    viewModel: AvatarBottomSheetSelectorsViewModel,
    categoryId: String
): suspend CoroutineScope.() -> Unit = {
    viewModel.avatarManager.selectCategory(categoryId)
}
