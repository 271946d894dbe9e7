/*
 * Holds an asset's AssetType name, a details string and an Int count of units.
 */
package app.graphql2

import app.inputs.AssetType

data class UserAsset(
    val name: AssetType,
    val details: String,
    val units: Int
)
