package app.avatar.header

/**
 * A subcategory in the selector row: its header, whether one of its items is picked and whether
 * that item's colour is picked.
 */
data class AvatarSubcategoryHeaderState(
    val selector: AvatarHeaderSelectorState,
    val isSelected: Boolean,
    val isColorSelected: Boolean,
)
