package app.competition.models

/**
 * name is the AssetCategory that toUserAssetsModel maps from the asset's AssetType.
 */
data class UserAssetsModel(
    val name: AssetCategory,
    val details: String,
    val units: Int,
)
