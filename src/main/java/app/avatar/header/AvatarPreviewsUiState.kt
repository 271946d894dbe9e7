package app.avatar.header

import com.selmenix.telsato.ui.bottomsheet.selector.SelectorItem

/**
 * The item previews of the selected subcategory page. pageId names the page (subcategory id and
 * whether an extract is selected), so the grid knows when it shows another page.
 */
data class AvatarPreviewsUiState(
    val isLoading: Boolean = true,
    val pageId: String = "",
    val items: List<SelectorItem> = emptyList(),
)
