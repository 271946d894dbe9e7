/*
 * Holds category and subcategory selector lists, both empty by default.
 */
package app.avatar.header

data class AvatarBottomSheetSelectorsUiState(
    val categoriesSelector: List<AvatarHeaderSelectorState> = emptyList(),
    val subcategoriesSelector: List<AvatarSubcategoryHeaderState> = emptyList()
)
