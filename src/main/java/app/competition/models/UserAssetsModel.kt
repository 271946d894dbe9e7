package app.competition.models

/**
 * name is the AssetCategory that toUserAssetsModel maps from the asset's AssetType.
 */
data class UserAssetsModel(
    val name: AssetCategory,
    val details: String,
    val units: Int,
) {
    /** The same fields under the names UserSync reads: the category, its type detail and the count. */
    val category: AssetCategory get() = name
    val type: String get() = details
    val quantity: Int get() = units
    val count: Int get() = units
}
