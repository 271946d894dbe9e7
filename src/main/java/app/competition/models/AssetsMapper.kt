/*
 * Converts API asset types and user assets into the competition model's AssetCategory and
 * UserAssetsModel. The extension functions do the work and AssetsMapper only forwards to them, so
 * both call forms give the same result.
 */
package app.competition.models

import app.graphql2.UserAsset
import app.inputs.AssetType

fun AssetType.toAssetCategory(): AssetCategory = when (this) {
    AssetType.AVATAR -> AssetCategory.Avatar
    AssetType.AVATAR_2D -> AssetCategory.Avatar2d
    AssetType.BADGE -> AssetCategory.Badge
    AssetType.TROPHY_1 -> AssetCategory.Trophy1
    AssetType.TROPHY_2 -> AssetCategory.Trophy2
    AssetType.TROPHY_3 -> AssetCategory.Trophy3
    AssetType.BOOST -> AssetCategory.Boost
    AssetType.BLOCKER -> AssetCategory.Blocker
    AssetType.SNAPCHATLENS -> AssetCategory.Snapchatlens
    AssetType.MICROBETTICKET -> AssetCategory.Microbetticket
    AssetType.TELSATO -> AssetCategory.Telsato
    AssetType.PHYSICALGOODIES -> AssetCategory.Physicalgoodies
    AssetType.UNKNOWN -> AssetCategory.Unknown
    // Both UNKNOWN and UNKNOWN__ map to Unknown, so those two cannot be told apart after mapping.
    AssetType.UNKNOWN__ -> AssetCategory.Unknown
}

/**
 * The name is converted through toAssetCategory, while details and units are copied unchanged.
 */
fun UserAsset.toUserAssetsModel() = UserAssetsModel(
    name = name.toAssetCategory(),
    details = details,
    units = units
)

/** The same mapping as a call on the mapper, the form the leaderboard and trophy screens use. */
object AssetsMapper {
    fun toUserAssetsModel(asset: UserAsset): UserAssetsModel = asset.toUserAssetsModel()
}
