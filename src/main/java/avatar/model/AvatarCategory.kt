package avatar.model

/**
 * Every field has a default, so a category needs no arguments.
 */
data class AvatarCategory(
    val id: String = "",
    val name: String = "",
    val icon: String? = null,
    val subcategories: List<AvatarSubcategory> = emptyList(),
    /* The name that should be used for tracking */
    val trackingName: String? = null
)
