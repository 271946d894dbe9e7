package aa

/**
 * A part of the settings' avatar editor: an item of one of its catalog subcategories ([type]: background, color,
 * accessory, mouth, eyes), its picture and whether the user owns it.
 */
data class Asset(
    val id: String,
    val type: String,
    val url: String,
    val isOwned: Boolean,
)
