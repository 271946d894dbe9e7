/*
 * Builds a suspending block that, when run, calls selectSubcategory with the given id on the view
 * model's avatarManager.
 */
package app.avatar.header

import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import kotlinx.coroutines.CoroutineScope

internal fun SubcategoryClickCoroutine(
    viewModel: AvatarBottomSheetSelectorsViewModel,
    subcategoryId: String
): suspend CoroutineScope.() -> Unit = {
    viewModel.avatarManager.selectSubcategory(subcategoryId)
}
